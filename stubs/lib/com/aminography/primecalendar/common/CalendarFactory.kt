// Stand-in for primecalendar's CalendarFactory (makes a calendar of a given type set to now).
package com.aminography.primecalendar.common

import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.civil.CivilCalendar

object CalendarFactory {
    fun newInstance(type: CalendarType): PrimeCalendar = when (type) {
        CalendarType.CIVIL -> CivilCalendar()
    }
}
