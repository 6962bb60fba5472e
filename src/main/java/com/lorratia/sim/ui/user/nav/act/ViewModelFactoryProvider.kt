/*
 * Wraps an activity as a no-argument function, so the factory lookup waits until the function is
 * invoked.
 */
package com.lorratia.sim.ui.user.nav.act

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

// Supplies the activity's default view model factory.
class ViewModelFactoryProvider(
	private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		// Looked up again on every call; nothing is cached here.
		return activity.defaultViewModelProviderFactory
	}
}
