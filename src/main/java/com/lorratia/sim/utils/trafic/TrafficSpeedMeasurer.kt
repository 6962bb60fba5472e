/*
 * Measures upload and download speed from the device-wide byte counters. startMeasuring records a
 * baseline of both counters and the clock, then starts a HandlerThread that runs the sample
 * Runnable every INTERVAL_MS. Each pass divides the counter growth by the elapsed seconds, reports
 * the result, and moves the baseline forward. The listener field is read on that background thread
 * at each pass, so registering or removing a listener takes effect at the next sample.
 * stopMeasuring quits the thread and clears the field, which also ends the chain of reposts.
 */
package com.lorratia.sim.utils.trafic

import android.net.TrafficStats
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock

/**
 * Samples the device's sent and received byte counters once a second on a background thread and
 * reports the speed since the last sample to the registered listener.
 */
class TrafficSpeedMeasurer(private val trafficType: TrafficType) {

    enum class TrafficType { ALL }

    private var listener: ITrafficSpeedListener? = null
    private var thread: HandlerThread? = null
    private var lastTx = 0L
    private var lastRx = 0L
    private var lastTime = 0L

    private val sample: Runnable = object : Runnable {
        override fun run() {
            val tx = TrafficStats.getTotalTxBytes()
            val rx = TrafficStats.getTotalRxBytes()
            val now = SystemClock.elapsedRealtime()
            val seconds = (now - lastTime) / 1000.0
            // A zero interval, or a counter that went backwards, skips the report but still resets
            // the baseline below. For example, 250,000 more received bytes over 1.0 s reports
            // 250000.0 B/s downstream.
            if (seconds > 0 && tx >= lastTx && rx >= lastRx) {
                listener?.onTrafficSpeedMeasured((tx - lastTx) / seconds, (rx - lastRx) / seconds)
            }
            lastTx = tx
            lastRx = rx
            lastTime = now
            // The Runnable reposts itself only while thread is set, so once stopMeasuring clears
            // it no new pass is scheduled.
            thread?.let { Handler(it.looper).postDelayed(this, INTERVAL_MS) }
        }
    }

    /**
     * The baseline is taken here so that the first report covers only the first interval after
     * start.
     */
    fun startMeasuring() {
        lastTx = TrafficStats.getTotalTxBytes()
        lastRx = TrafficStats.getTotalRxBytes()
        lastTime = SystemClock.elapsedRealtime()
        thread = HandlerThread("TrafficSpeedMeasurer").also {
            it.start()
            Handler(it.looper).postDelayed(sample, INTERVAL_MS)
        }
    }

    fun stopMeasuring() {
        thread?.quit()
        thread = null
    }

    fun registerListener(listener: ITrafficSpeedListener) {
        this.listener = listener
    }

    fun removeListener() {
        listener = null
    }

    companion object {
        private const val INTERVAL_MS = 1000L
    }
}
