package com.lorratia.sim.ui.user.nav.act

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

// Uses the producer's extras when present, otherwise the activity's defaults.
class DetailBookActivitySpecialInlinedViewModelsDefault6(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val activity: ComponentActivity,
) : Lambda<CreationExtras>(0), () -> CreationExtras {
	override fun invoke():  CreationExtras {
		// Activity defaults apply both when the producer is null and when it returns null.
		return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
	}
}
