package com.lorratia.sim.ui.user.nav.act

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

// Supplies the activity's view model store.
class DetailBookActivitySpecialInlinedViewModelsDefault2(
	private val activity: ComponentActivity,
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
	override fun invoke():  ViewModelStore {
		// Read from the activity on every call; no store is held between calls.
		return activity.viewModelStore
	}
}
