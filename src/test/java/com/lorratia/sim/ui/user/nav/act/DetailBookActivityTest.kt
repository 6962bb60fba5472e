/*
 * These tests cover the applicant's booking detail screen against the local server. detail() opens
 * DetailBookActivity directly with a row in the "dataPending" extra and an "editLocWCO" flag, then
 * recreates it once. Other tests reach the screen from MainUser's activity list instead. The tests
 * cover the row and its QR, cancelling with a result that reloads the list, moving a paid booking,
 * and the QRIS card. That card opens QrisActivity before the bill expires and checks the payment
 * status afterwards.
 */
package com.lorratia.sim.ui.user.nav.act

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.response.ActUserModel
import com.lorratia.sim.ui.cashless.QrisActivity
import com.lorratia.sim.ui.user.Applicant
import com.lorratia.sim.ui.user.actList
import com.lorratia.sim.ui.user.openMainUser
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailBookActivityTest {

    /**
     * editLoc defaults to 0, and only the place-change test passes 1.
     */
    private fun detail(row: ActUserModel, editLoc: Int = 0) = Robolectric.buildActivity(DetailBookActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DetailBookActivity::class.java)
            .putExtra("dataPending", row).putExtra("editLocWCO", editLoc)).setup().recreate().get()

    /** The cards run their action 550 ms after the tap. */
    private fun afterTap() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /**
     * Confirms whichever dialog is newest by clicking its tvYes.
     */
    private fun yes() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()

    @Test
    fun pendingRowOpensDetailWithItsQr() {
        // book() sends the request, answers both tests and books today, which leaves one unpaid
        // pending row.
        val a = Applicant("j14detail").apply { book() }
        val main = openMainUser(R.id.home_user)
        // actList waits until page 0 shows exactly one row, so the first child is this booking.
        main.actList(0, 1).getChildAt(0).performClick()
        // The list starts the detail through an intent, and TestEnv.open builds the activity from
        // that intent.
        val detail = TestEnv.open(TestEnv.nextStarted(main)) as DetailBookActivity
        assertEquals(a.name, detail.tvNama.text.toString())
        assertEquals(detail.getString(R.string.belum_terbayar), detail.tvStatus.text.toString())
        detail.cvQR.performClick()
        afterTap()
        val qr = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.imgQR)
        // The QR is fetched and drawn asynchronously; a null drawable means it is still loading.
        TestEnv.idleUntil("the QR image") { qr.drawable != null }
    }

    @Test
    fun cancelClosesDetailAndReloadsPendingList() {
        Applicant("j14cancel").book()
        val main = openMainUser(R.id.home_user)
        val list = main.actList(0, 1)
        TestEnv.tapBeforeLayout(list)
        list.getChildAt(0).performClick()
        val request = TestEnv.nextStarted(main)
        val detail = TestEnv.open(request) as DetailBookActivity
        detail.cvCancel.performClick()
        yes()
        TestEnv.idleUntil("the detail to close") { detail.isFinishing }
        // Cancelling finishes the detail with RESULT_OK. The test then hands that result to
        // MainUser itself, using the original request intent.
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null)
        // The reloaded pending list must be empty once the booking is cancelled.
        TestEnv.idleUntil("the reloaded, empty list") { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun paidBookingMovesToAnotherPlace() {
        val a = Applicant("j14loc").apply { book() }
        // The booking is marked paid on the server before the detail opens, with editLoc 1.
        TestEnv.server.markPaid(a.pending().id_kesehatan!!)
        val detail = detail(a.pending(), editLoc = 1)
        detail.cvLoc.performClick()
        val places = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvItem)
        // More than one place is needed so that a different kabkota can be chosen.
        TestEnv.idleUntil("the places") { places.childCount > 1 }
        // Picks the first listed place whose name differs from the booking's current kabkota, so
        // the save is a real change.
        val place = (0 until places.childCount).map { places.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvItem).text.toString() != a.pending().kabkota }
        place.performClick()
        detail.cvSaveLoc.performClick()
        yes()
        TestEnv.idleUntil("the saved place") { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.save_berhasil) }
        // a.pending() is fetched again, so the comparison uses the server's row after the save.
        assertEquals(place.findViewById<TextView>(R.id.tvItem).text.toString(), a.pending().kabkota)
    }

    @Test
    fun qrisOpensItsPageBeforeExpiryAndAsksForTheStatusAfter() {
        // qris() requests a QRIS bill for the pending row before the detail opens.
        val a = Applicant("j14qris").apply { book(); qris() }
        val before = detail(a.pending())
        before.cvQris.performClick()
        afterTap()
        val next = TestEnv.nextStarted(before)
        // Before expiry, the card starts QrisActivity with the row's no_pengajuan as "qrisReg".
        assertEquals(QrisActivity::class.java.name to a.pending().no_pengajuan, next.component!!.className to next.getStringExtra("qrisReg"))
        // The row as the list gives it once the bill's expiry time has passed.
        val after = detail(a.pending().apply { date_expired_paid = "2020-01-01 10:00:00" })
        // With date_expired_paid set to a past time, the card's label changes to
        // cek_status_pembayaran.
        assertEquals(after.getString(R.string.cek_status_pembayaran), after.tvQris.text.toString())
        after.cvQris.performClick()
        afterTap()
        // The status check runs asynchronously, and the sheet counts as shown once its tvMsg
        // exists.
        TestEnv.idleUntil("the unpaid status sheet") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvMsg) != null }
        assertEquals("UNPAID", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMsg).text.toString())
        // After expiry the card shows the "UNPAID" sheet and starts no activity.
        assertNull(shadowOf(after).nextStartedActivity)
    }
}
