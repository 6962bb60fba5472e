// Stand-in for primecalendar's PrimeCalendar (a calendar date with the date strings the app reads).
package com.aminography.primecalendar

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class PrimeCalendar(protected val calendar: Calendar) {

    /** Milliseconds since the epoch of this calendar's moment. */
    var timeInMillis: Long
        get() = calendar.timeInMillis
        set(value) {
            calendar.timeInMillis = value
        }

    /** Reads a java.util.Calendar field, e.g. Calendar.DATE. */
    operator fun get(field: Int): Int = calendar.get(field)

    /** Sets a java.util.Calendar field; values past the field's range roll over (lenient). */
    operator fun set(field: Int, value: Int) {
        calendar.set(field, value)
    }

    /** The date as "yyyy/MM/dd", e.g. 2024/03/07. */
    val shortDateString: String
        get() = format("yyyy/MM/dd")

    /** The date as "EEEE, d MMMM yyyy" in the default locale, e.g. Thursday, 7 March 2024. */
    val longDateString: String
        get() = format("EEEE, d MMMM yyyy")

    private fun format(pattern: String): String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        sdf.timeZone = calendar.timeZone
        return sdf.format(calendar.time)
    }
}
