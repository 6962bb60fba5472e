/*
 * These tests drive the doctor's payment screen under Robolectric against the local test server.
 * Each test gets its bill from bill(), which signs the doctor in, books and examines an applicant,
 * stores the id_kesehatan in DataPreference and opens PaymentActivity. confirm() selects a payment
 * card, taps the pay card and answers yes on the newest dialog, so the option has to be tapped
 * before cvPayment. row() reads today's handled row back from the server, so each test can compare
 * is_paid and ket_pembayaran with what the screen sent.
 */
package com.lorratia.sim.ui.doctor.nav.home

import android.app.Activity
import android.content.Intent
import android.view.View
import com.google.firebase.auth.FirebaseAuth
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.response.ActDoctorModel
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.cashless.LinkAjaQrActivity
import com.lorratia.sim.ui.doctor.DoctorRun
import com.lorratia.sim.ui.doctor.DoctorRun.started
import com.lorratia.sim.ui.doctor.DoctorRun.tap
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {

    /**
     * Runs after each test, so a Firebase user signed in by one test does not carry into the next.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /**
     * The doctor signed in, an applicant booked and examined by that doctor, its id_kesehatan kept as
     * the scan screen keeps it, and PaymentActivity opened as the final-result screen opens it.
     */
    private fun bill(name: String): Pair<PaymentActivity, String> {
        val main = DoctorRun.signIn()
        // Takes the id_kesehatan from the pair that booked returns and has the doctor examine it
        // before the payment screen opens.
        val kes = DoctorRun.booked(name).first.also { DoctorRun.examined(it) }
        DataPreference.setIdKesehatan(main, kes)
        // setup() runs the activity to resumed, and recreate() then destroys and rebuilds it. The
        // bill is therefore checked after a configuration change, and get() returns the rebuilt
        // instance.
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, Intent(main, PaymentActivity::class.java)).setup().recreate().get()
        // The name arrives asynchronously from the server, so the loopers are idled until tvNama
        // matches instead of being asserted at once.
        TestEnv.idleUntil("the bill") { pay.tvNama.text.toString() == name }
        return pay to kes
    }

    private fun confirm(pay: PaymentActivity, option: View) {
        option.tap()
        pay.cvPayment.tap()
        // The confirmation opened by cvPayment is the latest dialog, and its tvYes sends the
        // chosen option.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).tap()
    }

    /**
     * Waits, through DoctorRun.started, for a started intent whose component is the given class,
     * using the simple name as the wait label.
     */
    private fun PaymentActivity.opened(screen: Class<*>) = started(screen.simpleName) { it.component?.className == screen.name }

    /**
     * The window runs from today to today, so the row must have been handled today; first throws
     * if no row has that id_kesehatan.
     */
    private fun row(kes: String): ActDoctorModel = runBlocking {
        val today = LocalDate.now().toString()
        DoctorRun.api.getHandled(DoctorRun.DOCTOR, today, today).body()!!.data!!.first { it.id_kesehatan == kes }
    }

    @Test
    fun cashPaysTheBillAndOpensTheStatus() {
        val (pay, kes) = bill("Bayar Tunai")
        assertEquals(listOf("SIM A", "SIM B I", "SIM Baru", "Perpanjangan SIM"),
            listOf(pay.sim_1, pay.sim_2, pay.tvType_1, pay.tvType_2).map { it.text.toString() })
        assertEquals(View.VISIBLE, pay.layReg.visibility)
        assertEquals(View.GONE, pay.layDisc.visibility)
        // The nominal kept in DataPreference must equal the server's total_harga for the same row.
        assertEquals(row(kes).total_harga, DataPreference.getNominal(pay))

        confirm(pay, pay.cvTunai)
        pay.opened(StatusPaymentActivity::class.java)
        // After the cash payment, PaymentActivity finishes itself and the server row reads is_paid
        // "1".
        assertTrue(pay.isFinishing)
        assertEquals(listOf("1", "Tunai"), row(kes).let { listOf(it.is_paid, it.ket_pembayaran) })
    }

    @Test
    fun freeSendsOnlyAfterTheDocumentPhoto() {
        val (pay, kes) = bill("Bayar Gratis")
        // Tapping pay with no option selected shows the selected_payment toast and opens no
        // dialog.
        pay.cvPayment.tap()
        assertEquals(pay.getString(R.string.selected_payment), ShadowToast.getTextOfLatestToast())
        // Back is refused with the selesaikan_proses_ini toast, and the activity stays open.
        pay.onBackPressed()
        assertEquals(pay.getString(R.string.selesaikan_proses_ini), ShadowToast.getTextOfLatestToast())
        assertFalse(pay.isFinishing)

        confirm(pay, pay.cvFree)
        // The free option first starts PickDocumentActivity for a result with request code 1001
        // and does not pay at once.
        TestEnv.idleUntil("the document photo screen") { shadowOf(pay).peekNextStartedActivityForResult() != null }
        val pick = shadowOf(pay).nextStartedActivityForResult
        assertEquals(PickDocumentActivity::class.java.name, pick.intent.component!!.className)
        assertEquals(1001, pick.requestCode)

        // PickDocumentActivity keeps the photo, then answers RESULT_OK.
        DataPreference.setPhotoFree(pay, "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==")
        // The payment is sent and the status screen opened only once the photo is stored and
        // RESULT_OK comes back.
        shadowOf(pay).receiveResult(pick.intent, Activity.RESULT_OK, null)
        pay.opened(StatusPaymentActivity::class.java)
        assertEquals(listOf("1", "Gratis"), row(kes).let { listOf(it.is_paid, it.ket_pembayaran) })
    }

    @Test
    fun linkAjaOpensTheQrAndKeepsTheBill() {
        val (pay, kes) = bill("Bayar LinkAja")
        confirm(pay, pay.cvLinkAja)
        pay.opened(LinkAjaQrActivity::class.java)
        // LinkAja keeps PaymentActivity open and leaves is_paid at "0" while the QR screen is
        // shown.
        assertFalse(pay.isFinishing)
        assertEquals(listOf("0", "LinkAja"), row(kes).let { listOf(it.is_paid, it.ket_pembayaran) })
    }
}
