// Stand-in for primedatepicker's PrimeDatePicker (a dialog to pick one day between optional bounds).
package com.aminography.primedatepicker.picker

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primecalendar.civil.CivilCalendar
import com.aminography.primedatepicker.picker.callback.SingleDayPickCallback
import com.aminography.primedatepicker.picker.theme.LightThemeFactory
import com.aminography.primedatepicker.picker.theme.base.ThemeFactory
import java.util.GregorianCalendar

/**
 * A platform DatePicker in a dialog. Bounds and the first day of the week live in the arguments;
 * the callback and theme are held by the instance, so a picker recreated by the system only
 * closes when a day is picked.
 */
open class PrimeDatePicker : DialogFragment() {

    companion object {
        private const val ARG_INITIAL = "primedatepicker.initial"
        private const val ARG_MIN = "primedatepicker.min"
        private const val ARG_MAX = "primedatepicker.max"
        private const val ARG_FIRST_DAY = "primedatepicker.firstDayOfWeek"

        /** Starts building a picker that opens on [initialDateCalendar]. */
        fun bottomSheetWith(initialDateCalendar: PrimeCalendar): Builder = Builder(initialDateCalendar)
    }

    private var callback: SingleDayPickCallback? = null
    private var themeFactory: ThemeFactory? = null

    class Builder(private val initialDateCalendar: PrimeCalendar) {
        private var callback: SingleDayPickCallback? = null
        private var minDate: PrimeCalendar? = null
        private var maxDate: PrimeCalendar? = null
        private var firstDayOfWeek = 0
        private var themeFactory: ThemeFactory? = null

        fun pickSingleDay(callback: SingleDayPickCallback): Builder {
            this.callback = callback
            return this
        }

        fun minPossibleDate(minDate: PrimeCalendar): Builder {
            this.minDate = minDate
            return this
        }

        fun maxPossibleDate(maxDate: PrimeCalendar): Builder {
            this.maxDate = maxDate
            return this
        }

        /** A java.util.Calendar day constant, e.g. Calendar.MONDAY. */
        fun firstDayOfWeek(firstDayOfWeek: Int): Builder {
            this.firstDayOfWeek = firstDayOfWeek
            return this
        }

        fun applyTheme(themeFactory: ThemeFactory): Builder {
            this.themeFactory = themeFactory
            return this
        }

        fun build(): PrimeDatePicker {
            val picker = PrimeDatePicker()
            picker.arguments = Bundle().apply {
                putLong(ARG_INITIAL, initialDateCalendar.timeInMillis)
                minDate?.let { putLong(ARG_MIN, it.timeInMillis) }
                maxDate?.let { putLong(ARG_MAX, it.timeInMillis) }
                putInt(ARG_FIRST_DAY, firstDayOfWeek)
            }
            picker.callback = callback
            picker.themeFactory = themeFactory
            return picker
        }
    }

    /** Hands a picker the system recreated (found again by its tag) the callback it lost. */
    fun setDayPickCallback(callback: SingleDayPickCallback?) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val args = requireArguments()
        val theme = themeFactory ?: LightThemeFactory()
        theme.context = context
        val typeface = theme.getTypefacePath()?.let {
            try {
                Typeface.createFromAsset(context.assets, it)
            } catch (e: RuntimeException) {
                null
            }
        }
        val accent = theme.getCalendarViewPickedDayBackgroundColor()
        val pad = dp(16)

        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)

        val selectionBar = TextView(context)
        selectionBar.setBackgroundColor(theme.getSelectionBarBackgroundColor())
        selectionBar.setTextColor(Color.WHITE)
        selectionBar.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        selectionBar.setPadding(pad, pad, pad, pad)
        if (typeface != null) selectionBar.typeface = typeface
        root.addView(selectionBar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // This stub puts the platform DatePicker, a text bar and Cancel/OK buttons in a plain
        // dialog. The library's bottomSheetWith shows a bottom sheet with its own calendar view,
        // so positions that hold here, such as child 1 of the root's child 2 being OK, do not hold
        // for the library.
        val datePicker = DatePicker(context)
        if (args.containsKey(ARG_MAX)) datePicker.maxDate = args.getLong(ARG_MAX)
        if (args.containsKey(ARG_MIN)) datePicker.minDate = args.getLong(ARG_MIN)
        val firstDay = args.getInt(ARG_FIRST_DAY)
        if (firstDay in 1..7) datePicker.firstDayOfWeek = firstDay
        val initial = GregorianCalendar()
        var initialMillis = args.getLong(ARG_INITIAL, System.currentTimeMillis())
        if (args.containsKey(ARG_MAX) && initialMillis > args.getLong(ARG_MAX)) initialMillis = args.getLong(ARG_MAX)
        if (args.containsKey(ARG_MIN) && initialMillis < args.getLong(ARG_MIN)) initialMillis = args.getLong(ARG_MIN)
        initial.timeInMillis = initialMillis
        val label = theme.getSelectionBarSingleDayLabelFormatter()
        val showDay = { y: Int, m: Int, d: Int -> selectionBar.text = day(y, m, d).let { label?.invoke(it) ?: it.shortDateString } }
        datePicker.init(
            initial.get(GregorianCalendar.YEAR), initial.get(GregorianCalendar.MONTH), initial.get(GregorianCalendar.DAY_OF_MONTH)
        ) { _, y, m, d -> showDay(y, m, d) }
        showDay(datePicker.year, datePicker.month, datePicker.dayOfMonth)
        root.addView(datePicker, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        })

        val buttons = LinearLayout(context)
        buttons.orientation = LinearLayout.HORIZONTAL
        buttons.gravity = Gravity.END
        buttons.setPadding(pad, 0, pad, pad / 2)
        val cancel = button(getString(android.R.string.cancel), accent, typeface)
        cancel.setOnClickListener { dismissAllowingStateLoss() }
        val ok = button(getString(android.R.string.ok), accent, typeface)
        ok.setOnClickListener {
            datePicker.clearFocus()
            val picked = day(datePicker.year, datePicker.month, datePicker.dayOfMonth)
            dismissAllowingStateLoss()
            callback?.onSingleDayPicked(picked)
        }
        buttons.addView(cancel)
        buttons.addView(ok)
        root.addView(buttons, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    private fun day(year: Int, month: Int, dayOfMonth: Int): PrimeCalendar {
        val calendar = CivilCalendar()
        calendar.timeInMillis = GregorianCalendar(year, month, dayOfMonth).timeInMillis
        return calendar
    }

    private fun button(text: String, color: Int, typeface: Typeface?): TextView {
        val view = TextView(requireContext())
        view.text = text.uppercase()
        view.setTextColor(color)
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        view.setPadding(dp(16), dp(12), dp(16), dp(12))
        view.isClickable = true
        if (typeface != null) view.typeface = typeface
        return view
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
