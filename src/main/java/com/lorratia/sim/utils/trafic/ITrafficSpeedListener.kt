package com.lorratia.sim.utils.trafic

/**
 * Receives the measured speeds in bytes per second, on the measurer's own thread.
 */
interface ITrafficSpeedListener {
    fun onTrafficSpeedMeasured(upStream: Double, downStream: Double)
}
