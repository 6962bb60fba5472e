/*
 * Exercises QrisActivity, opened with a request number, an amount and a back flag in its intent,
 * against the local server. openQris waits until either the QR image or a message dialog appears,
 * so each test starts from a settled screen. Done asks the payment status. If paid, it opens
 * StatusPaymentActivity marked public. If unpaid, it goes to MainUser, or closes the screen when
 * back is allowed. A wrong amount shows the server's refusal and a reload link. The payment push
 * is acted on only while the screen is resumed.
 */
package com.lorratia.sim.ui.cashless

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.lorratia.sim.R
import com.google.firebase.messaging.RemoteMessage
import com.lorratia.sim.TestEnv
import com.lorratia.sim.extensions.defaultDirectory
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.doctor.nav.home.StatusPaymentActivity
import com.lorratia.sim.ui.user.main.MainUser
import com.lorratia.sim.utils.fcm.PushService
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class QrisActivityTest {

    /** QrisActivity as BillActivity (no back) or DetailBookActivity (back allowed) opens it. */
    private fun openQris(bill: Bill, back: Boolean, amount: String = bill.amount): QrisActivity {
        LocalePreference.setFCM(RuntimeEnvironment.getApplication(), "fcm-qris")
        val intent = Intent(RuntimeEnvironment.getApplication(), QrisActivity::class.java)
            .putExtra(QrisActivity.QRIS_REG, bill.no).putExtra(QrisActivity.QRIS_AMOUNT, amount)
            .putExtra(QrisActivity.QRIS_BACK, back)
        val qris = Robolectric.buildActivity(QrisActivity::class.java, intent).setup().recreate().get()
        // Either condition ends the wait, so a refused request returns as soon as its dialog
        // shows. The caller checks which of the two happened.
        TestEnv.idleUntil("the QR or a message") { qris.qrcode.drawable != null || ShadowDialog.getLatestDialog() != null }
        return qris
    }

    private fun done(qris: QrisActivity) {
        qris.cvDone.performClick()
        // 600 ms runs past the 550 ms tap delay, so the status request is made before the caller
        // asserts.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    @Test
    fun qrIsShownSavedAndPaidOpensStatus() {
        val bill = newBill(1201)
        val qris = openQris(bill, back = false)
        assertNotNull(qris.qrcode.drawable)
        assertTrue(qris.exp.text.startsWith("Berlaku hingga "))
        assertEquals(bill.no, qris.keterangan.text.toString())

        qris.cvDownload.performClick()
        ShadowLooper.idleMainLooper() // ButterKnife takes the next click after this pass
        // The QR is saved under defaultDirectory(), named by the request number plus .png. A
        // non-zero length shows the image was written.
        assertTrue(File(qris.defaultDirectory(), "${bill.no}.png").length() > 0)

        TestEnv.server.markPaid(bill.no)
        done(qris)
        val next = TestEnv.nextStarted(qris)
        assertEquals(StatusPaymentActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra(StatusPaymentActivity.IS_PUBLIC, false))
    }

    @Test
    fun unpaidGoesHomeOrBackAsCalled() {
        val home = openQris(newBill(1202), back = false)
        done(home)
        assertEquals(MainUser::class.java.name, TestEnv.nextStarted(home).component?.className)

        val fromDetail = openQris(newBill(1203), back = true)
        assertEquals(View.VISIBLE, fromDetail.imageBack.visibility)
        done(fromDetail)
        TestEnv.idleUntil("the screen to close") { fromDetail.isFinishing }
    }

    @Test
    fun refusedQrOffersReloadAndAsksNoStatus() {
        // An amount other than the bill's total makes the server refuse the QR, so no image is
        // shown and the message dialog ends the wait.
        val qris = openQris(newBill(1205), back = false, amount = "1000")
        val sheet = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMsg)
        assertEquals("Nominal tidak sesuai tagihan", sheet.text.toString())
        assertEquals(View.VISIBLE, qris.tvReloadQR.visibility)
        done(qris)
        // With no QR, Done only toasts and asks no status. Nothing is started and the screen stays
        // open.
        assertEquals("QR code tidak didapat", ShadowToast.getTextOfLatestToast())
        assertFalse(qris.isFinishing)
    }

    @Test
    fun paymentPushOpensStatus() {
        val qris = openQris(newBill(1204), back = false)
        // The push itself is the host's: it hands the message to the app's service.
        val push = { Robolectric.setupService(PushService::class.java).onMessageReceived(RemoteMessage(Bundle())) }
        // While the user is away from the screen it does not listen; back on it, it does.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(qris)
        // Paused, the push is dropped: nothing is started even after the looper has run.
        push()
        ShadowLooper.idleMainLooper()
        assertNull(shadowOf(qris).nextStartedActivity)
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(qris)
        // Resumed, the same empty message opens the public status screen, as a paid Done would.
        push()
        val next = TestEnv.nextStarted(qris)
        assertEquals(StatusPaymentActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra(StatusPaymentActivity.IS_PUBLIC, false))
    }
}
