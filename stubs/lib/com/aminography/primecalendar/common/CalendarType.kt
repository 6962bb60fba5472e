// Stand-in for primecalendar's CalendarType (which calendar system CalendarFactory makes).
package com.aminography.primecalendar.common

enum class CalendarType { CIVIL }
