package com.lorratia.sim.ui.user.nav.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.github.dhaval2404.imagepicker.ImagePickerActivity
import com.github.dhaval2404.imagepicker.ImagePickerFileProvider
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J9: the health form, its photos through the image picker, `pengajuansim`. */
@RunWith(RobolectricTestRunner::class)
class CompleteActivityTest {

    private val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(1600, 1200, BufferedImage.TYPE_INT_RGB), "png", it) }
        .toByteArray()

    private fun open(): CompleteActivity {
        shadowOf(Booking.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        return Robolectric.buildActivity(CompleteActivity::class.java).setup().get()
    }

    private fun CompleteActivity.fill() {
        etTinggi.setText("172")
        etBerat.setText("64")
        listOf(tandaLahirTidak, tattoAda, cacatTidak, penyakitTidak, obatTidak).forEach { Booking.tap(it) }
    }

    /** Taps a photo slot, then the picker's source; the gallery or camera answers with [png]. */
    private fun CompleteActivity.photo(slot: Int, camera: Boolean) {
        Booking.tap(findViewById(slot))
        TestEnv.idleUntil("the picker dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        Booking.tapInDialog(if (camera) R.id.tvCamera else R.id.tvGallery)
        val toPicker = shadowOf(this).nextStartedActivityForResult.intent
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, toPicker).setup().get()
        val toSource = shadowOf(picker).nextStartedActivityForResult.intent
        val answer = if (camera) {
            val out = toSource.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            ImagePickerFileProvider.fileFor(this, out)!!.writeBytes(png)
            Intent()
        } else {
            Intent().setData(Uri.fromFile(File.createTempFile("pick", ".png").apply { writeBytes(png) }))
        }
        shadowOf(picker).receiveResult(toSource, Activity.RESULT_OK, answer)
        TestEnv.idleUntil("the picked image") { picker.isFinishing }
        shadowOf(this).receiveResult(toPicker, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    @Test
    fun healthFormIsSentAndTheTestOpens() {
        Booking.applicant(1)
        val screen = open()
        screen.fill()
        screen.photo(R.id.imgBadan, camera = false)
        screen.photo(R.id.imgGigi, camera = true)
        Booking.tap(screen.cvNext)
        Booking.tapInDialog(R.id.tvYes)
        assertEquals(StartTestActivity::class.java.name, TestEnv.nextStarted(screen).component?.className)
    }

    @Test
    fun formChecksAndServerRefusal() {
        Booking.applicant(2)
        val screen = open()
        val empty = screen.getString(R.string.form_kosong)
        Booking.tap(screen.cvNext)
        assertEquals(empty, ShadowToast.getTextOfLatestToast())
        // Filled in, with the body photo but not the teeth photo.
        screen.fill()
        screen.photo(R.id.imgBadan, camera = false)
        ShadowToast.reset()
        Booking.tap(screen.cvNext)
        assertEquals(empty, ShadowToast.getTextOfLatestToast())
        // "Ada" for a condition needs its detail: the field is emptied for it.
        screen.photo(R.id.imgGigi, camera = false)
        Booking.tap(screen.cacatAda)
        ShadowToast.reset()
        Booking.tap(screen.cvNext)
        assertEquals(empty, ShadowToast.getTextOfLatestToast())
        // The server refuses a height that is not a number; its message is shown and the form stays.
        screen.etKetCacat.setText("Kaki kiri")
        screen.etTinggi.setText("-")
        ShadowToast.reset()
        Booking.tap(screen.cvNext)
        Booking.tapInDialog(R.id.tvYes)
        TestEnv.idleUntil("the server's answer") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Tinggi dan berat badan wajib diisi dengan angka", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }
}
