// Stand-in for primecalendar's CivilCalendar (the Gregorian calendar, now by default).
package com.aminography.primecalendar.civil

import com.aminography.primecalendar.PrimeCalendar
import java.util.GregorianCalendar

class CivilCalendar : PrimeCalendar(GregorianCalendar())
