/*
 * Extension helpers that play animation resources on a view, switch a view's visibility, hide or
 * show the soft keyboard, build the date picker theme and resolve colour resources on both older
 * and newer API levels. The functions share no state. Each reads what it needs from its receiver's
 * context or from resources at call time, so they can be called in any order once a context
 * exists.
 */
package com.lorratia.sim.extensions

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import com.aminography.primecalendar.PrimeCalendar
import com.aminography.primedatepicker.picker.theme.LightThemeFactory
import com.aminography.primedatepicker.picker.theme.base.ThemeFactory
import com.lorratia.sim.R
import java.util.Calendar

/**
 * Loads the bounce animation, then replaces its interpolator with a BounceInterpolator built from
 * the two given numbers before starting it, so any interpolator set in the resource is overridden.
 */
fun View.didTapButton() {
    val myAnim = AnimationUtils.loadAnimation(context, R.anim.bounce)
    val interpolator = BounceInterpolator(0.12, 12.0)
    myAnim.interpolator = interpolator
    this.startAnimation(myAnim)
}

/**
 * Each anim helper loads a fresh Animation from its resource on every call and starts it at once;
 * starting one replaces any animation already set on the view.
 */
fun View.animBlink() {
    val anim = AnimationUtils.loadAnimation(this.context, R.anim.blink)
    this.startAnimation(anim)
}

fun View.animSlideUp() {
    val anim = AnimationUtils.loadAnimation(this.context, R.anim.slide_up)
    this.startAnimation(anim)
}

fun View.animSlideDown() {
    val anim = AnimationUtils.loadAnimation(this.context, R.anim.slide_down)
    this.startAnimation(anim)
}

fun View.animFadeIn() {
    val anim = AnimationUtils.loadAnimation(this.context, R.anim.fade_in)
    this.startAnimation(anim)
}

fun View.animFadeOut() {
    val anim = AnimationUtils.loadAnimation(this.context, R.anim.fade_out)
    this.startAnimation(anim)
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

/**
 * GONE takes the view out of layout so its neighbours reclaim the space, whereas invisible() keeps
 * the space but draws nothing.
 */
fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * Hides the soft keyboard for whichever view holds focus; with no focused view neither branch does
 * anything.
 */
fun Activity.hideKeyboard() {
    var view = this.currentFocus
    // From Android O the hide calls run later through the view's message queue instead of right
    // away; the InputMethodManager is fetched now and captured by the posted lambda.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The focused view is looked up again when the posted action runs
        view?.post {
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            inputMethodManager.hideSoftInputFromInputMethod(currentFocus?.windowToken, 0)
        }
    } else {
        // Below O the token comes from the view captured on entry, and both hide calls run
        // synchronously.
        if (view != null) {
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            imm.hideSoftInputFromInputMethod(view.windowToken, 0)
        }
    }
}

/**
 * Toggles with SHOW_FORCED without checking focus, so calling it while the keyboard is already up
 * hides it again.
 */
fun Activity.showKeyboard() {
    val inputMethodManager = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * Builds a new light picker theme on every call; each colour override calls the factory's getColor
 * whenever the picker asks for it.
 */
fun getDefaultTheme(): ThemeFactory {
    return object : LightThemeFactory() {

        override fun getTypefacePath(): String {
            return "fonts/notosans_regular.ttf"
        }

        /**
         * Keys are the Calendar day constants, SUNDAY 1 through SATURDAY 7, and all seven map to
         * the same black, so weekends get no separate colour.
         */
        override fun getCalendarViewWeekLabelTextColors(): SparseIntArray {
            val color = getColor(R.color.black)
            val colors = SparseIntArray(7)
            colors.put(Calendar.SUNDAY, color)
            colors.put(Calendar.SATURDAY, color)
            colors.put(Calendar.MONDAY, color)
            colors.put(Calendar.TUESDAY, color)
            colors.put(Calendar.WEDNESDAY, color)
            colors.put(Calendar.THURSDAY, color)
            colors.put(Calendar.FRIDAY, color)
            return colors
        }

        override fun getSelectionBarBackgroundColor(): Int {
            return getColor(R.color.colorPrimary)
        }

        override fun getSelectionBarRangeDaysItemBackgroundColor(): Int {
            return getColor(R.color.selectionBarRangeDaysItemBackgroundColor)
        }

        override fun getCalendarViewTodayLabelTextColor(): Int {
            return getColor(R.color.green)
        }

        override fun getCalendarViewPickedDayBackgroundColor(): Int {
            return getColor(R.color.colorPrimary)
        }

        override fun getCalendarViewPickedDayInRangeBackgroundColor(): Int {
            return getColor(R.color.calendarViewPickedDayInRangeBackgroundColor)
        }

        override fun getCalendarViewMonthLabelTextColor(): Int {
            return getColor(R.color.colorPrimary)
        }

        override fun getGotoViewBackgroundColor(): Int {
            return getColor(R.color.colorPrimary)
        }

        override fun getGotoViewDividerColor(): Int {
            return getColor(R.color.white)
        }

        override fun getSelectionBarSingleDayLabelFormatter(): ((PrimeCalendar) -> String)? {
            // The selection bar shows the picked date's short date string passed through
            // singleDayLabelFullDate; the range formatter below does the same through
            // rangeDayLabelFullDate.
            return({ it.shortDateString.singleDayLabelFullDate()})
        }

        override fun getSelectionBarRangeDaysLabelFormatter(): ((PrimeCalendar) -> String)? {
            return ({ it.shortDateString.rangeDayLabelFullDate() })
        }
    }
}

/**
 * From API 23 this uses Context.getColor, which applies the context's theme; older devices fall
 * back to Resources.getColor, which takes no theme.
 */
fun Context.getColorHelper(id: Int): Int {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) getColor(id) else resources.getColor(id)
}
