/*
 * Exercises LinkAjaQrActivity against the local server with a bill booked for a fresh applicant.
 * The QR and order id appear, and the status sheet reports UNPAID. Once the server marks the order
 * paid, the back key leads to StatusPaymentActivity. Without a push token the screen only shows a
 * message and never fills the order id. The doctor id, request number, amount and token are
 * written to preferences before the screen opens.
 */
package com.lorratia.sim.ui.cashless

import android.content.Intent
import android.widget.TextView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.doctor.nav.home.StatusPaymentActivity
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LinkAjaQrActivityTest {

    /** LinkAjaQrActivity with the saved bill and doctor, as the doctor's PaymentActivity leaves them. */
    private fun openQr(bill: Bill, fcm: String?, rotate: Boolean = false): LinkAjaQrActivity {
        val app = RuntimeEnvironment.getApplication()
        DataPreference.setID(app, "9001")
        DataPreference.setNoPengajuan(app, bill.no)
        DataPreference.setNominal(app, bill.amount)
        // A null token here is the case noPushTokenAsksNoQr relies on.
        LocalePreference.setFCM(app, fcm)
        return TestEnv.open(Intent(app, LinkAjaQrActivity::class.java), rotate) as LinkAjaQrActivity
    }

    private fun sheetText() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMsg).text.toString()

    @Test
    fun qrThenUnpaidStatusThenPaidOnBack() {
        val bill = newBill(2501)
        val qr = openQr(bill, "fcm-doctor", rotate = true)
        TestEnv.idleUntil("the order id") { qr.tvOrderId.text.isNotEmpty() }
        assertNotNull(qr.ivQr.drawable)

        qr.cvStatus.performClick()
        // 600 ms runs past the screens' 550 ms tap delay, so the status request is sent. The sheet
        // only appears after its reply, hence the wait that follows.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        TestEnv.idleUntil("the status sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("UNPAID", sheetText())
        assertFalse(qr.isFinishing)

        // The order id the screen shows is the one marked paid, so the status asked on back now
        // comes back paid.
        TestEnv.server.markPaid(qr.tvOrderId.text.toString())
        qr.onBackPressed()
        assertEquals(StatusPaymentActivity::class.java.name, TestEnv.nextStarted(qr).component?.className)
    }

    @Test
    fun noPushTokenAsksNoQr() {
        val qr = openQr(newBill(2502), null)
        assertEquals("Tidak dapat menerima notifikasi pembayaran", sheetText())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals("", qr.tvOrderId.text.toString())
    }
}
