package com.lorratia.sim.extensions

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The date conversions behind the bill's day and the doctor's day lists hand back text they cannot
 * read, as their siblings (dateSqlFullDate and the rest) do, instead of failing on a null date.
 */
class LocaleExtensionsTest {

    @Test
    fun unreadableTextComesBackAsGiven() {
        assertEquals("", "".dateSqlDDMMMYYYY())
        assertEquals("", "".ddmmmyyyyToSqlDate())
        assertEquals("", "".primeCalenderFullDate())
        assertEquals("", "".singleDayLabelFullDate())
        assertEquals("", "".rangeDayLabelFullDate())
        assertEquals("Senin, 1 Januari", "Senin, 1 Januari".rangeCalenderSqlDate())
    }
}
