@file:JvmName("ReceiverArguments")

package com.lorratia.sim.extensions

import android.app.Activity
import android.content.Context
import android.view.View

/*
 * The extensions of UIExtensions and LocaleExtensions in the form most screens call them: with
 * the receiver as the first argument. Each hands on to the extension itself.
 */

fun animFadeIn(view: View) = view.animFadeIn()
fun animFadeOut(view: View) = view.animFadeOut()
fun didTapButton(view: View) = view.didTapButton()
fun visible(view: View) = view.visible()
fun gone(view: View) = view.gone()
fun invisible(view: View) = view.invisible()
fun hideKeyboard(activity: Activity) = activity.hideKeyboard()
fun getColorHelper(context: Context, id: Int) = context.getColorHelper(id)

fun toastShort(context: Context?, string: String) = context.toastShort(string)
fun toastLong(context: Context?, string: String) = context.toastLong(string)
fun isNetworkAvailable(context: Context?) = context.isNetworkAvailable()
fun isValidContextForGlide(context: Context?) = context.isValidContextForGlide()
fun goToSettings(activity: Activity) = activity.goToSettings()
fun imageDirectory(context: Context) = context.imageDirectory()
fun imageToBase64(path: String) = path.imageToBase64()
fun fullDateToSqlDate(date: String) = date.fullDateToSqlDate()
fun sqlDateToFullDate(date: String) = date.sqlDateToFullDate()
fun primeCalenderFullDate(date: String) = date.primeCalenderFullDate()
fun rangeCalenderSqlDate(date: String) = date.rangeCalenderSqlDate()
fun singleDayLabelFullDate(date: String) = date.singleDayLabelFullDate()
fun rangeDayLabelFullDate(date: String) = date.rangeDayLabelFullDate()
