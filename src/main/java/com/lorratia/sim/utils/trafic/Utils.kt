package com.lorratia.sim.utils.trafic

import java.util.Locale

object Utils {
    /**
     * A speed in bytes per second as text, in bits (b/s, Kb/s, Mb/s) or bytes (B/s, KB/s, MB/s).
     */
    fun parseSpeed(bytesPerSecond: Double, inBits: Boolean): String {
        val value = if (inBits) bytesPerSecond * 8 else bytesPerSecond
        val unit = if (inBits) "b/s" else "B/s"
        return when {
            value < 1000 -> String.format(Locale.US, "%.0f %s", value, unit)
            value < 1000 * 1000 -> String.format(Locale.US, "%.1f K%s", value / 1000, unit)
            else -> String.format(Locale.US, "%.1f M%s", value / (1000 * 1000), unit)
        }
    }
}
