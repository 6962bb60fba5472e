/*
 * Returns the activity's default ViewModel factory, looked up again on each invocation rather than
 * stored when constructed.
 */
package com.lorratia.sim.ui.activity.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
