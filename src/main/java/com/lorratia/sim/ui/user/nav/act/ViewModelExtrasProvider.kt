package com.lorratia.sim.ui.user.nav.act

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the producer's extras when present, otherwise the activity's defaults.
class ViewModelExtrasProvider(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val activity: ComponentActivity,
) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// Activity defaults apply both when the producer is null and when it returns null.
		return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
	}
}
