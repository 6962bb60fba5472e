/*
 * Wraps an activity as a no-argument function that fetches its store only when invoked.
 */
package com.lorratia.sim.ui.user.nav.act

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

// Supplies the activity's view model store.
class ViewModelStoreProvider(
	private val activity: ComponentActivity,
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		// Not cached; each call reads the property again.
		return activity.viewModelStore
	}
}
