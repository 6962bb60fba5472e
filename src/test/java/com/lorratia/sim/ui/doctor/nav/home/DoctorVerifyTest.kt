package com.lorratia.sim.ui.doctor.nav.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.TestEnv.tap
import com.lorratia.sim.data.remote.ApiService
import com.lorratia.sim.data.remote.ServiceGenerator
import com.lorratia.sim.data.remote.model.SendPersonalModel
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.activity.gallery.GalleryActivity
import com.lorratia.sim.ui.doctor.nav.home.DoctorSide.click
import com.lorratia.sim.ui.doctor.nav.home.DoctorSide.dialogClick
import com.lorratia.sim.ui.doctor.nav.home.DoctorSide.type
import com.lorratia.sim.ui.doctor.main.MainDoctor
import com.lorratia.sim.ui.user.Applicant
import com.veinhorn.scrollgalleryview.ScrollGalleryView
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The applicant's side (as the applicant app calls the server) and the doctor's sign-in, through the app's own client. */
object DoctorSide {
    const val DOCTOR = "dokter.bandung@example.test"
    private val app get() = RuntimeEnvironment.getApplication()
    private fun api(): ApiService {
        return ServiceGenerator.createService(app, ApiService::class.java)
    }

    /** Stores what LoginActivity stores for the account the server signs in. */
    fun signIn(email: String = DOCTOR) {
        val data = runBlocking { api().login(email, "uid-$email", "", "", "android", null) }.body()!!.data!!
        DataPreference.setEmail(app, data.email)
        DataPreference.setName(app, data.nama)
        DataPreference.setID(app, data.id)
        DataPreference.setPolres(app, data.nama_polrestabes)
        LocalePreference.setIsUser(app, data.user_type!!.toInt())
        LocalePreference.setIsLogin(app)
    }

    /** Registers an applicant with this 16-digit NIK, submits, answers both tests and books today in Bandung; returns the request's QR. */
    fun bookApplicant(nik: String, paid: Boolean = false): String {
        val a = Applicant("pemohon$nik@example.test", "Pemohon $nik", nik, "0813" + nik.takeLast(8), signIn = false)
        val photo = android.util.Base64.encodeToString(png("foto"), android.util.Base64.NO_WRAP)
        val health = Gson().toJson(SendPersonalModel(a.id, "170", "65", "-", "0", "0", "-", "0", "-", "0", "", "", photo, photo))
        return a.qr(a.book(health = health, paid = paid))
    }

    /** A PNG of a QR code holding [text]. */
    fun png(text: String): ByteArray {
        val m = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val img = BufferedImage(m.width, m.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until m.width) for (y in 0 until m.height) img.setRGB(x, y, if (m[x, y]) 0 else 0xFFFFFF)
        return java.io.ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    fun file(bytes: ByteArray): File = File.createTempFile("sim", ".png").apply { writeBytes(bytes); deleteOnExit() }

    /** A tap, then the main looper runs past the screens' 550 ms tap delays. */
    fun Activity.click(id: Int) = tap(findViewById(id))

    fun dialogClick(id: Int) = tap(ShadowDialog.getLatestDialog().findViewById(id))

    fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
}

@RunWith(RobolectricTestRunner::class)
class DoctorVerifyTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun home(): MainDoctor {
        DoctorSide.signIn()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        return Robolectric.buildActivity(MainDoctor::class.java).setup().get()
    }

    /** The scanner reads [qr]; [rotate]d, both scanners may read it, as a turned device's camera does. */
    private fun scan(qr: String, rotate: Boolean = false): Activity {
        val main = home()
        main.click(R.id.cvScanQR)
        System.setProperty("sim.scanner.image", DoctorSide.file(DoctorSide.png(qr)).path)
        return TestEnv.open(TestEnv.nextStarted(main), rotate)
    }

    private fun searchNik(nik: String): Activity {
        val main = home()
        main.click(R.id.cvSearchNIK)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etNIK).setText(nik)
        dialogClick(R.id.cvSearch)
        val pick = TestEnv.open(TestEnv.nextStarted(main), rotate = true)
        pick.click(R.id.cvDone)
        assertEquals(pick.getString(R.string.take_photo), ShadowToast.getTextOfLatestToast())
        pick.click(R.id.cvPhoto)
        dialogClick(R.id.tvGallery)
        // The photo comes back from the image picker's screen.
        shadowOf(pick).receiveResult(TestEnv.nextStarted(pick), Activity.RESULT_OK, Intent().setData(Uri.fromFile(DoctorSide.file(DoctorSide.png("msth")))))
        pick.click(R.id.cvDone)
        return TestEnv.open(TestEnv.nextStarted(pick), rotate = true)
    }

    private fun confirmFinal(result: Activity): Intent {
        result.click(R.id.cvMemenuhiSyarat)
        result.click(R.id.cvConfirm)
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etKeterangan).setText("Sehat")
        dialogClick(R.id.cvSearch)
        return TestEnv.nextStarted(result)
    }

    /** Scans the applicant, verifies data and tests, picks "meets" with a note; returns the next screen. */
    private fun scanToFinal(nik: String, paid: Boolean): String {
        val verifData = TestEnv.open(TestEnv.nextStarted(scan(DoctorSide.bookApplicant(nik, paid))), rotate = true)
        assertEquals(0, verifData.intent.getIntExtra("msth", -1))
        assertEquals(1, verifData.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        verifData.click(R.id.cvNext)
        assertEquals(nik, verifData.findViewById<TextView>(R.id.tvNIK).text.toString())
        verifData.type(R.id.etBerat, "")
        verifData.click(R.id.cvNext)
        assertEquals(verifData.getString(R.string.form_kosong), ShadowToast.getTextOfLatestToast())
        verifData.click(R.id.imgBadan)
        dialogClick(R.id.tvPhoto)
        dialogClick(R.id.tvGallery)
        shadowOf(verifData).receiveResult(TestEnv.nextStarted(verifData), Activity.RESULT_OK, Intent().setData(Uri.fromFile(DoctorSide.file(DoctorSide.png("badan")))))
        verifData.type(R.id.etBerat, "66")
        verifData.click(R.id.cvNext)
        dialogClick(R.id.tvYes)
        val person = Gson().fromJson(DataPreference.getDataPerson(app), SendPersonalModel::class.java)
        assertEquals("66", person.berat)
        assertTrue(person.foto_badan!!.isNotEmpty())

        val test = TestEnv.open(TestEnv.nextStarted(verifData), rotate = true)
        test.click(R.id.cvNextOne)
        assertEquals(test.getString(R.string.form_kosong), ShadowToast.getTextOfLatestToast())
        test.type(R.id.etSystole, "120"); test.type(R.id.etDiastole, "80"); test.type(R.id.etNadi, "72")
        test.click(R.id.cvNextOne)
        test.click(R.id.cvNextTwo)
        assertEquals(test.getString(R.string.form_kosong), ShadowToast.getTextOfLatestToast())
        test.click(R.id.layNormal_2); test.click(R.id.cvNextTwo)
        test.click(R.id.layNormal_3); test.click(R.id.layHasilNormal)
        test.type(R.id.etMataKanan, "6/6"); test.type(R.id.etMataKiri, "6/6")
        test.click(R.id.cvNextThree)
        dialogClick(R.id.tvYes)

        val result = TestEnv.open(TestEnv.nextStarted(test), rotate = true)
        @Suppress("DEPRECATION") result.onBackPressed()
        assertEquals(result.getString(R.string.selesaikan_proses_ini), ShadowToast.getTextOfLatestToast())
        result.click(R.id.cvConfirm)
        assertEquals(result.getString(R.string.selected_result), ShadowToast.getTextOfLatestToast())
        return confirmFinal(result).component!!.className
    }

    /** Scan, verify data and tests, final result; unpaid goes to the payment screen. */
    @Test
    fun scanVerifyAndFinalResult() = assertEquals(PaymentActivity::class.java.name, scanToFinal("3273080000000001", false))

    /** When already paid, the final result settles with Payment type 3 and shows the status screen. */
    @Test
    fun finalResultWhenPaid() = assertEquals(StatusPaymentActivity::class.java.name, scanToFinal("3273080000000004", true))

    /** A QR the server does not know gives its message and the scanner reads again; no frame stops it. */
    @Test
    fun unknownQrScansAgain() {
        val scanner = scan("SIMQR-TIDAKDIKENAL", rotate = true)
        // Turned, the first screen may have read the code once before; a third answer is a read again.
        TestEnv.idleUntil("scans again") { ShadowToast.shownToastCount() >= 3 }
        assertEquals("Data pengajuan tidak ditemukan", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(scanner).nextStartedActivity)
        // With no camera frame the scanner reports an error and stops.
        System.clearProperty("sim.scanner.image")
        TestEnv.idleUntil("the scanner's error") { ShadowToast.getTextOfLatestToast().startsWith("Camera initialization error") }
    }

    /** NIK search, certificate photo; unpaid goes to the payment screen, the photo opens in the gallery. */
    @Test
    fun searchNikUnpaid() {
        DoctorSide.bookApplicant("3273080000000002")
        val verifData = searchNik("3273080000000002")
        assertEquals(1, verifData.intent.getIntExtra("msth", -1))
        assertTrue(DataPreference.getPhotoMSTH(app)!!.isNotEmpty())
        verifData.click(R.id.cvNext)
        verifData.click(R.id.imgBadan)
        val gallery = TestEnv.open(TestEnv.nextStarted(verifData), rotate = true) as GalleryActivity
        assertEquals(gallery.getString(R.string.photo_badan), gallery.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(1, (gallery.findViewById<ScrollGalleryView>(R.id.galleryView).getChildAt(0) as ViewPager).adapter!!.count)
        verifData.click(R.id.cvNext)
        dialogClick(R.id.tvYes)
        assertEquals(PaymentActivity::class.java.name, TestEnv.nextStarted(verifData).component!!.className)
    }

    /** An applicant who already paid is settled with Payment type 3 and sees the status screen. */
    @Test
    fun searchNikPaid() {
        DoctorSide.bookApplicant("3273080000000003", paid = true)
        val verifData = searchNik("3273080000000003")
        verifData.click(R.id.cvNext)
        verifData.click(R.id.cvNext)
        dialogClick(R.id.tvYes)
        assertEquals(StatusPaymentActivity::class.java.name, TestEnv.nextStarted(verifData).component!!.className)
    }
}
