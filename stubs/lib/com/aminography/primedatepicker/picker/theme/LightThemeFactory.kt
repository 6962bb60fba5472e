// Stand-in for primedatepicker's LightThemeFactory (the light colour set of the date picker).
package com.aminography.primedatepicker.picker.theme

import android.graphics.Color
import android.util.SparseIntArray
import com.aminography.primedatepicker.picker.theme.base.ThemeFactory
import java.util.Calendar

/**
 * Colours here are fixed and need no context; the library's light theme resolves them from
 * resources through getColor.
 */
open class LightThemeFactory : ThemeFactory() {

    override fun getCalendarViewWeekLabelTextColors(): SparseIntArray {
        val colors = SparseIntArray(7)
        for (day in Calendar.SUNDAY..Calendar.SATURDAY) colors.put(day, Color.DKGRAY)
        return colors
    }

    override fun getSelectionBarBackgroundColor(): Int = Color.rgb(0x00, 0x96, 0x88)
    override fun getSelectionBarRangeDaysItemBackgroundColor(): Int = Color.rgb(0x4D, 0xB6, 0xAC)
    override fun getCalendarViewTodayLabelTextColor(): Int = Color.rgb(0xE9, 0x1E, 0x63)
    override fun getCalendarViewPickedDayBackgroundColor(): Int = Color.rgb(0x00, 0x96, 0x88)
    override fun getCalendarViewPickedDayInRangeBackgroundColor(): Int = Color.rgb(0xB2, 0xDF, 0xDB)
    override fun getCalendarViewMonthLabelTextColor(): Int = Color.DKGRAY
    override fun getGotoViewBackgroundColor(): Int = Color.rgb(0x00, 0x96, 0x88)
    override fun getGotoViewDividerColor(): Int = Color.WHITE
}
