// Stand-in for primedatepicker's SingleDayPickCallback (told the day picked in single-day mode).
package com.aminography.primedatepicker.picker.callback

import com.aminography.primecalendar.PrimeCalendar

fun interface SingleDayPickCallback {
    fun onSingleDayPicked(singleDay: PrimeCalendar)
}
