package com.lorratia.sim.ui.user.nav.home

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.ui.cashless.QrisActivity
import com.lorratia.sim.ui.user.main.MainUser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J11: location with its fees and discount (`hargaKota`), date, payment type, `paymentPublic`. */
@RunWith(RobolectricTestRunner::class)
class BillActivityTest {

    /** The bill as the test screen opens it, for an applicant who took both tests. */
    private fun open(n: Int): BillActivity {
        val pemohon = Booking.applicant(n, submitted = true, tested = true)
        val intent = Intent(Booking.app, BillActivity::class.java).putExtra(BillActivity.DATA_PENGAJUAN, pemohon)
        return Robolectric.buildActivity(BillActivity::class.java, intent).setup().get()
    }

    /** Opens the location list, searches [name] and picks the one match. */
    private fun BillActivity.location(name: String) {
        Booking.tap(cvLoc)
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvItem)
        TestEnv.idleUntil("the locations") { list.adapter!!.itemCount == 3 }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.etSearch).setText(name)
        assertEquals(1, list.adapter!!.itemCount)
        Booking.tapItem(list, 0)
    }

    /** Picks the day the date picker opens on (today). */
    private fun BillActivity.today() {
        Booking.tap(cvDate)
        val picker = supportFragmentManager.findFragmentByTag("PrimeDatePickerBottomSheet")!!
        val buttons = (picker.requireView() as ViewGroup).getChildAt(2) as ViewGroup
        Booking.tap(buttons.getChildAt(1))
    }

    private fun BillActivity.pay(type: View): Intent {
        Booking.tap(type)
        Booking.tap(cvDone)
        Booking.tapInDialog(R.id.tvYes)
        return TestEnv.nextStarted(this)
    }

    @Test
    fun cashBookingReturnsToMain() {
        val screen = open(5)
        assertEquals("NIK 3273016006000050", screen.tvNIK.text.toString())
        screen.location("semarang")
        screen.today()
        val next = screen.pay(screen.cvTunai)
        assertEquals(MainUser::class.java.name, next.component?.className)
        assertEquals(screen.getString(R.string.save_berhasil), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun feeRowsDiscountAndQris() {
        val screen = open(6)
        screen.location("kabupaten")
        val rows = { listOf(screen.layAdmin, screen.layReg, screen.layDisc, screen.tvKetDisc).map { it.visibility == View.VISIBLE } }
        assertEquals(listOf(true, false, true, true), rows())
        assertEquals(listOf("Diskon Pelajar", "- Rp. 10,000", "Rp. 65,000"),
            listOf(screen.tvDisc, screen.tvNominalDisc, screen.tvTotal).map { it.text.toString() })
        // Another place: no discount, a registration fee row.
        screen.location("kota bandung")
        assertEquals(listOf(true, true, false, false), rows())
        assertEquals("Rp. 90,000", screen.tvTotal.text.toString())
        // A group price: one row for all.
        screen.location("semarang")
        assertEquals(listOf(false, false, false, false), rows())
        assertEquals("Rp. 85,000", screen.tvBiayaTes.text.toString())
        // The confirm bar shows once place, day and payment type are all chosen.
        screen.today()
        assertEquals(View.GONE, screen.cvBottom.visibility)
        Booking.tap(screen.cvQris)
        assertEquals(View.VISIBLE, screen.cvBottom.visibility)
        val next = screen.pay(screen.cvQris)
        assertEquals(QrisActivity::class.java.name, next.component?.className)
        assertEquals("85000", next.getStringExtra("qrisAmount"))
        assertEquals(true, next.getStringExtra("qrisReg")?.startsWith("REG"))
    }
}
