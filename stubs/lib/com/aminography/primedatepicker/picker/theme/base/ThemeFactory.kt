// Stand-in for primedatepicker's ThemeFactory (colours, font and labels of the date picker).
package com.aminography.primedatepicker.picker.theme.base

import android.content.Context
import android.util.SparseIntArray
import androidx.core.content.ContextCompat
import com.aminography.primecalendar.PrimeCalendar

abstract class ThemeFactory {

    /** Set by the picker before it reads the theme; getColor resolves resources through it. */
    var context: Context? = null

    fun getColor(colorResId: Int): Int {
        val ctx = context ?: throw IllegalStateException("The theme has not been applied to a picker yet")
        return ContextCompat.getColor(ctx, colorResId)
    }

    /** Asset path of the font for the picker's texts, or null for the default font. */
    open fun getTypefacePath(): String? = null

    abstract fun getCalendarViewWeekLabelTextColors(): SparseIntArray
    abstract fun getSelectionBarBackgroundColor(): Int
    abstract fun getSelectionBarRangeDaysItemBackgroundColor(): Int
    abstract fun getCalendarViewTodayLabelTextColor(): Int
    abstract fun getCalendarViewPickedDayBackgroundColor(): Int
    abstract fun getCalendarViewPickedDayInRangeBackgroundColor(): Int
    abstract fun getCalendarViewMonthLabelTextColor(): Int
    abstract fun getGotoViewBackgroundColor(): Int
    abstract fun getGotoViewDividerColor(): Int

    /** Text of the selection bar for a picked day; null means the calendar's shortDateString. */
    open fun getSelectionBarSingleDayLabelFormatter(): ((PrimeCalendar) -> String)? = null

    /** Text of the selection bar for each end of a picked range; null means shortDateString. */
    open fun getSelectionBarRangeDaysLabelFormatter(): ((PrimeCalendar) -> String)? = null
}
