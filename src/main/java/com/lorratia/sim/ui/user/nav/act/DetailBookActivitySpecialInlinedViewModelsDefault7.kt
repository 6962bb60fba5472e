package com.lorratia.sim.ui.user.nav.act

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

// Supplies the activity's default view model factory.
class DetailBookActivitySpecialInlinedViewModelsDefault7(
	private val activity: ComponentActivity,
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
	override fun invoke():  ViewModelProvider.Factory {
		// Read on every call rather than cached, so the activity's current default factory is
		// returned.
		return activity.defaultViewModelProviderFactory
	}
}
