package com.lorratia.sim.extensions

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.exp

/**
 * A damped bounce: the value overshoots 1 and settles, faster for a smaller amplitude and with
 * more swings for a higher frequency.
 */
class BounceInterpolator(private val amplitude: Double, private val frequency: Double) : Interpolator {
    override fun getInterpolation(time: Float): Float =
        (-1 * exp(-time / amplitude) * cos(frequency * time) + 1).toFloat()
}
