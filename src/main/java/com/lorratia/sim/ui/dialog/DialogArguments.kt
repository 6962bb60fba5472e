@file:JvmName("DialogArguments")

package com.lorratia.sim.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.ActivityResultLauncher

/*
 * The dialogs of DefaultDialog in the forms the screens call them: with the context as the first
 * argument, and the no-internet sheet with isBlock for its type 1. Each hands on to the dialog.
 */

fun bottomSheetNoInternet(context: Context, layoutInflater: LayoutInflater, type: Int) =
    context.bottomSheetNoInternet(layoutInflater, type)

fun Context.bottomSheetNoInternet(layoutInflater: LayoutInflater, isBlock: Boolean) =
    bottomSheetNoInternet(layoutInflater, if (isBlock) 1 else 0)

fun bottomSheetError(context: Context, layoutInflater: LayoutInflater, msg: String) =
    context.bottomSheetError(layoutInflater, msg)

fun bottomSheetStatusPayment(context: Context, layoutInflater: LayoutInflater, msg: String, type: Int) =
    context.bottomSheetStatusPayment(layoutInflater, msg, type)

fun bottomSheetAbout(context: Context, layoutInflater: LayoutInflater) = context.bottomSheetAbout(layoutInflater)

fun dialogConfirmlogout(context: Context, layoutInflater: LayoutInflater, activity: Activity?) =
    context.dialogConfirmlogout(layoutInflater, activity)

fun dialogUpdateApps(context: Context, layoutInflater: LayoutInflater) = context.dialogUpdateApps(layoutInflater)

fun dialogImagePicker(activity: Activity, layoutInflater: LayoutInflater, launcher: ActivityResultLauncher<Intent>) =
    activity.dialogImagePicker(layoutInflater, launcher)

fun dialogImagePickerPublic(
    activity: Activity,
    layoutInflater: LayoutInflater,
    type: Int,
    launcher: ActivityResultLauncher<Intent>
) = activity.dialogImagePickerPublic(layoutInflater, type, launcher)
