/*
 * Returns the activity's ViewModelStore, looked up again each time this function object is
 * invoked.
 */
package com.lorratia.sim.ui.activity.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
