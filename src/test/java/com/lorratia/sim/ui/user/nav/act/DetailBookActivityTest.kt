package com.lorratia.sim.ui.user.nav.act

import android.Manifest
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
import com.lorratia.sim.ui.user.main.MainUser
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

    private fun pendingList(main: MainUser): RecyclerView {
        main.navigationBottom.selectedItemId = R.id.act_user
        var list: RecyclerView? = null
        TestEnv.idleUntil("the pending list") {
            val act = main.supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.primaryNavigationFragment as? ActUserFrag
            list = act?.childFragmentManager?.fragments?.filterIsInstance<PendingFragment>()?.firstOrNull()
                ?.view?.findViewById(R.id.recyclerView)
            list?.adapter?.itemCount == 1 && list!!.childCount == 1
        }
        return list!!
    }

    private fun mainUser(): MainUser {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        return Robolectric.buildActivity(MainUser::class.java).setup().get()
    }

    private fun detail(row: ActUserModel, editLoc: Int = 0) = Robolectric.buildActivity(DetailBookActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), DetailBookActivity::class.java)
            .putExtra("dataPending", row).putExtra("editLocWCO", editLoc)).setup().get()

    private fun afterTap() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    @Test
    fun pendingRowOpensDetailWithItsQr() {
        val a = Applicant("j14detail")
        a.book()
        val main = mainUser()
        pendingList(main).getChildAt(0).performClick()
        val detail = TestEnv.open(TestEnv.nextStarted(main)) as DetailBookActivity
        assertEquals(a.name, detail.tvNama.text.toString())
        assertEquals(detail.getString(R.string.belum_terbayar), detail.tvStatus.text.toString())
        detail.cvQR.performClick()
        afterTap()
        val qr = ShadowDialog.getLatestDialog().findViewById<ImageView>(R.id.imgQR)
        TestEnv.idleUntil("the QR image") { qr.drawable != null }
    }

    @Test
    fun cancelClosesDetailAndReloadsPendingList() {
        val a = Applicant("j14cancel")
        a.book()
        val main = mainUser()
        val list = pendingList(main)
        list.getChildAt(0).performClick()
        val request = TestEnv.nextStarted(main)
        val detail = TestEnv.open(request) as DetailBookActivity
        detail.cvCancel.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()
        TestEnv.idleUntil("the detail to close") { detail.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null)
        TestEnv.idleUntil("the reloaded, empty list") { list.adapter!!.itemCount == 0 }
    }

    @Test
    fun paidBookingMovesToAnotherPlace() {
        val a = Applicant("j14loc")
        a.book()
        TestEnv.server.markPaid(a.pending().id_kesehatan!!)
        val detail = detail(a.pending(), editLoc = 1)
        assertEquals(View.VISIBLE, detail.cvSaveLoc.visibility)
        detail.cvLoc.performClick()
        val picker = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvItem)
        TestEnv.idleUntil("the places") { picker.childCount > 1 }
        val place = (0 until picker.childCount).map { picker.getChildAt(it) }
            .first { (it.findViewById<TextView>(R.id.tvItem)).text.toString() != a.pending().kabkota }
        val name = place.findViewById<TextView>(R.id.tvItem).text.toString()
        place.performClick()
        detail.cvSaveLoc.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()
        TestEnv.idleUntil("the saved place") { ShadowToast.getTextOfLatestToast() == detail.getString(R.string.save_berhasil) }
        assertEquals(name, a.pending().kabkota)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)
    }

    @Test
    fun qrisBeforeExpiryOpensQrisActivity() {
        val a = Applicant("j14qris")
        a.book()
        a.qris(a.pending())
        val detail = detail(a.pending())
        assertEquals(detail.getString(R.string.selesaikan_pembayaran), detail.tvQris.text.toString())
        detail.cvQris.performClick()
        afterTap()
        val next = TestEnv.nextStarted(detail)
        assertEquals(QrisActivity::class.java.name, next.component!!.className)
        assertEquals(a.pending().no_pengajuan, next.getStringExtra("qrisReg"))
    }

    @Test
    fun qrisAfterExpiryAsksTheGatewayForTheStatus() {
        val a = Applicant("j14expired")
        a.book()
        a.qris(a.pending())
        // The row as the list gives it once the bill's expiry time has passed.
        val row = a.pending().apply { date_expired_paid = "2020-01-01 10:00:00" }
        val detail = detail(row)
        assertEquals(detail.getString(R.string.cek_status_pembayaran), detail.tvQris.text.toString())
        detail.cvQris.performClick()
        afterTap()
        TestEnv.idleUntil("the unpaid status sheet") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("UNPAID", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvMsg).text.toString())
        assertNull(shadowOf(detail).nextStartedActivity)
    }
}
