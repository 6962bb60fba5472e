/*
 * Builds the app's reusable dialogs and bottom sheets as extension functions on Context or
 * Activity, each inflating its own layout and wiring its click handlers before or after showing.
 * Most helpers show themselves, but bottomSheetNoInternet only builds and returns its sheet, so
 * the caller must call show(). The image picker helpers hand the picker intent to a
 * caller-supplied launcher, so the picked image arrives in the caller's result callback, not here.
 * Other helpers leave the app through intents: the login screen after logout, an external view
 * intent for updates, and a caller-given URI for chat.
 */
package com.lorratia.sim.ui.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import coil.Coil
import coil.request.ImageRequest
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.lorratia.sim.R
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.imageDirectory
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.activity.login.LoginActivity

/**
 * Returns the configured sheet without showing it. Type 1 makes the sheet blocking: there is no
 * back button, and back-press or outside taps cannot cancel it. Any other value, including 0,
 * leaves it cancelable with the back button.
 */
fun Context.bottomSheetNoInternet(layoutInflater: LayoutInflater, type: Int): BottomSheetDialog {
    val view = layoutInflater.inflate(R.layout.bs_no_internet, null)
    // apply runs the block on the new dialog, and the return inside it exits the whole function
    // with that dialog.
    BottomSheetDialog(this).apply {
        setContentView(view)
        val imageBack = view.findViewById<ImageView>(R.id.imageBack)
        imageBack.setOnClickListener {
            dismiss()
        }
        when (type) {
            0 -> {}
            1 -> {
                imageBack.gone()
                this.setCancelable(false)
            }
        }
        return this
    }
}

/**
 * Shows immediately, with msg as the text. The listener is attached after show(), which works
 * because nothing can be tapped until the sheet is on screen.
 */
fun Context.bottomSheetError(layoutInflater: LayoutInflater, msg: String) {
    val view = layoutInflater.inflate(R.layout.bs_error, null)
    BottomSheetDialog(this).apply {
        setContentView(view)
        val imageBack = view.findViewById<ImageView>(R.id.imageBack)
        val tvMsg = view.findViewById<TextView>(R.id.tvMsg)
        tvMsg.text = msg
        this.show()
        imageBack.setOnClickListener {
            dismiss()
        }
    }
}

/**
 * Type 1 styles the message as a success, in the primary color and all caps. Every other value,
 * such as 0 or 2, falls to the else branch and shows it in red as a failure.
 */
fun Context.bottomSheetStatusPayment(layoutInflater: LayoutInflater, msg: String, type: Int) {
    val view = layoutInflater.inflate(R.layout.bs_status_payment, null)
    BottomSheetDialog(this).apply {
        setContentView(view)
        val imageBack = view.findViewById<ImageView>(R.id.imageBack)
        val tvMsg = view.findViewById<TextView>(R.id.tvMsg)
        tvMsg.text = msg

        when (type) {
            1 -> {
                // The theme-less getColor(int) resolves the color from resources without the
                // current theme.
                tvMsg.setTextColor(resources.getColor(R.color.colorPrimary))
                tvMsg.isAllCaps = true
            }
            else -> {
                tvMsg.setTextColor(resources.getColor(R.color.red))
            }
        }

        this.show()
        imageBack.setOnClickListener {
            dismiss()
        }
    }
}

/**
 * Offers a gallery or camera choice and dismisses the dialog before starting the picker. The
 * picker only builds an intent, and the launcher started here delivers its result to whoever
 * registered it.
 */
fun Activity.dialogImagePicker(
    layoutInflater: LayoutInflater,
    launcher: ActivityResultLauncher<Intent>
) {
    val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
    val view = layoutInflater.inflate(R.layout.dialog_image_picker, null)
    val tvGallery = view.findViewById<TextView>(R.id.tvGallery)
    val tvCamera = view.findViewById<TextView>(R.id.tvCamera)
    builder.setView(view)
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    dialog.show()
    tvGallery.setOnClickListener {
        dialog.dismiss()
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
            .compress(512)
            .maxResultSize(1080, 1080)
            .createIntent { intent ->
                launcher.launch(intent)
            }
    }
    tvCamera.setOnClickListener {
        dialog.dismiss()
        ImagePicker.with(this)
            .cameraOnly()
            .compress(512)
            .maxResultSize(1080, 1080)
            .saveDir(imageDirectory())
            .createIntent { intent ->
                launcher.launch(intent)
            }
    }
}

/**
 * Same picker flow as dialogImagePicker, plus a title and sample image chosen by type. Type 1
 * shows the half-body photo guide, and every other value shows the teeth photo guide.
 */
fun Activity.dialogImagePickerPublic(
    layoutInflater: LayoutInflater,
    type: Int,
    launcher: ActivityResultLauncher<Intent>
) {
    val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
    val view = layoutInflater.inflate(R.layout.dialog_image_picker_public, null)
    val tvGallery = view.findViewById<TextView>(R.id.tvGallery)
    val tvCamera = view.findViewById<TextView>(R.id.tvCamera)
    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
    val imageView = view.findViewById<ImageView>(R.id.imageView)

    when(type){
        1 ->{
            tvTitle.text = resources.getText(R.string.photo_badan)
            // Coil loads the drawable asynchronously into imageView, so the sample may appear a
            // moment after the dialog shows.
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(R.drawable.photo_setengah_badan)
                    .target(imageView)
                    .build()
            )
        }
        else ->{
            tvTitle.text = resources.getText(R.string.photo_gigi)
            Coil.imageLoader(imageView.context).enqueue(
                ImageRequest.Builder(imageView.context)
                    .data(R.drawable.photo_gigi)
                    .target(imageView)
                    .build()
            )
        }
    }

    builder.setView(view)
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    dialog.show()
    tvGallery.setOnClickListener {
        dialog.dismiss()
        ImagePicker.with(this)
            .galleryOnly()
            .galleryMimeTypes(arrayOf("image/png", "image/jpg", "image/jpeg"))
            .compress(512)
            .maxResultSize(1080, 1080)
            .createIntent { intent ->
                launcher.launch(intent)
            }
    }
    tvCamera.setOnClickListener {
        dialog.dismiss()
        ImagePicker.with(this)
            .cameraOnly()
            .compress(512)
            .maxResultSize(1080, 1080)
            .saveDir(imageDirectory())
            .createIntent { intent ->
                launcher.launch(intent)
            }
    }
}

/**
 * Logout wipes both preference stores and the Firebase session before navigating away, so
 * LoginActivity starts with no stored user.
 */
fun Context.dialogConfirmlogout(layoutInflater: LayoutInflater, activity: Activity?) {
    val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
    val view = layoutInflater.inflate(R.layout.dialog_logout, null)
    val tvCancel = view.findViewById<TextView>(R.id.tvCancel)
    val tvYes = view.findViewById<TextView>(R.id.tvYes)
    builder.setView(view)
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    dialog.show()
    tvCancel.setOnClickListener { dialog.dismiss() }
    tvYes.setOnClickListener {
        //clear
        LocalePreference.clearLogin(this)
        DataPreference.clearDataUser(this)
        FirebaseAuth.getInstance().signOut()
        dialog.dismiss()
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK plus CLEAR_TASK removes every existing activity in the task, so back cannot
        // return to logged-in screens. NEW_TASK also lets a non-Activity Context start the
        // activity.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        this.startActivity(intent)
        // The fade transition only applies when a caller passes an Activity. With null, the
        // default transition plays.
        activity?.overridePendingTransition(R.anim.fade, R.anim.fade)
    }
}

fun Context.bottomSheetAbout(layoutInflater: LayoutInflater) {
    val view = layoutInflater.inflate(R.layout.bs_about, null)
    BottomSheetDialog(this).apply {
        setContentView(view)
        val imageBack = view.findViewById<ImageView>(R.id.imageBack)
        val version = view.findViewById<TextView>(R.id.version)
        version.text = "V-1.2.1"
        // Opens fully expanded and skips the collapsed state, so a downward swipe goes straight to
        // hidden.
        this.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        this.behavior.skipCollapsed = true
        this.behavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any drag snaps the sheet back to expanded, which blocks resizing by drag.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    this@apply.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
                // Reaching the hidden state dismisses the dialog, so the sheet does not linger
                // invisible.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@apply.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })

        imageBack.setOnClickListener {
            dismiss()
        }
        this.show()
    }
}

/**
 * A non-cancelable dialog. Back-press and outside taps do nothing, and the update button never
 * dismisses it, so it stays on screen after the store opens or fails to open.
 */
fun Context.dialogUpdateApps(layoutInflater: LayoutInflater) {
    val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
    val view = layoutInflater.inflate(R.layout.dialog_update_apps, null)
    val tvUpdate = view.findViewById<TextView>(R.id.tvUpdate)
    builder.setCancelable(false)
    builder.setView(view)
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    dialog.show()
    tvUpdate.setOnClickListener {
        try {
            this.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.lorratia.sim")
                )
            )
        } catch (ex: ActivityNotFoundException) {
            // If no app can handle the view intent, the exception is only logged and the dialog
            // stays open.
            ex.printStackTrace()
        }
    }
}

/**
 * msg fills the placeholder in the msg_send_wa string, and chat must be a parseable URI string
 * used as the view intent's target.
 */
fun Context.dialogChatWA(layoutInflater: LayoutInflater, msg:String, chat:String) {
    val builder = AlertDialog.Builder(this, R.style.AlertDialogAnimationStyle)
    val view = layoutInflater.inflate(R.layout.dialog_chat_wa, null)
    val tvChat = view.findViewById<TextView>(R.id.tvChat)
    val imageBack = view.findViewById<ImageView>(R.id.imageBack)
    val tvMsg = view.findViewById<TextView>(R.id.tvMsg)
    tvMsg.text = String.format(resources.getString(R.string.msg_send_wa), msg)
    builder.setView(view)
    val dialog = builder.create()
    dialog.window?.setBackgroundDrawableResource(R.drawable.bg_dialog)
    dialog.show()
    tvChat.setOnClickListener {
        try {
            this.startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse(chat)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
        }
        // Dismissal runs after the try block, so the dialog closes whether or not an app handled
        // the URI.
        dialog.dismiss()


    }

    imageBack.setOnClickListener {
        dialog.dismiss()
    }
}
