/*
 * Tests the doctor's activity tab, whose handled and not-handled lists are loaded from the local
 * server for a chosen day. Each test books fresh applicants through DoctorRun and, where needed,
 * records the doctor's examination so they count as handled. It then signs in from the app's start
 * and waits until the rows appear. Rows are read straight from the adapters, and view holders come
 * from forcing a fixed layout. Firebase is signed out after each test, so every test begins signed
 * out.
 */
package com.lorratia.sim.ui.doctor.nav.act

import android.content.Intent
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aminography.primedatepicker.picker.PrimeDatePicker
import com.google.firebase.auth.FirebaseAuth
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.response.ActDoctorModel
import com.lorratia.sim.ui.adapter.ActHandledAdapter
import com.lorratia.sim.ui.adapter.ActNotHandledAdapter
import com.lorratia.sim.ui.doctor.DoctorRun
import com.lorratia.sim.ui.doctor.DoctorRun.started
import com.lorratia.sim.ui.doctor.DoctorRun.tap
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.time.LocalDate
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ActDoctorFragTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Signs the doctor in from the app's start and opens the tab. */
    private fun actTab(): ActDoctorFrag = DoctorRun.openTab(R.id.act_doctor, 1)

    /**
     * Picks the first child fragment of type T, so the two list tabs are told apart by class, not
     * by position.
     */
    private inline fun <reified T> ActDoctorFrag.tab(): T = childFragmentManager.fragments.first { it is T } as T

    /**
     * The handled adapter is tried first. Any other adapter, or none, fails the cast to
     * ActNotHandledAdapter.
     */
    private fun rows(rv: RecyclerView): List<ActDoctorModel> =
        (rv.adapter as? ActHandledAdapter)?.data ?: (rv.adapter as ActNotHandledAdapter).data

    /**
     * Measures and lays out at 1080 by 4000 pixels, so holders exist for the visible rows. Without
     * a layout, findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun RecyclerView.holder(position: Int): RecyclerView.ViewHolder {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!
    }

    @Test
    fun handledListOfTodayRefreshesSearchesAndOpensThePdf() {
        val (first, firstNik) = DoctorRun.booked("Handled Pertama").also { DoctorRun.examined(it.first) }
        val act = actTab()
        val handled = act.tab<HandledFragment>()
        TestEnv.idleUntil("today's handled list") { rows(handled.recyclerView).any { it.id_kesehatan == first } }
        // The tab title is R.string.handled formatted with the current row count, so it must match
        // the list as loaded.
        assertEquals(String.format(act.getString(R.string.handled), rows(handled.recyclerView).size), act.tabLayout.getTabAt(0)!!.text)

        // Handled after the list was loaded: shown after a pull to refresh.
        val (second, secondNik) = DoctorRun.booked("Handled Kedua").also { DoctorRun.examined(it.first) }
        // onRefresh() is what a pull calls. The second applicant, examined after the first load,
        // appears only after it.
        handled.onRefresh()
        TestEnv.idleUntil("the refreshed list") { rows(handled.recyclerView).any { it.id_kesehatan == second } }

        handled.etSearch.setText(secondNik)
        // Search filters the loaded rows at once, by NIK or by name regardless of case. The second
        // NIK leaves only the second row, and the lowercase name leaves only the first.
        assertEquals(listOf(second), rows(handled.recyclerView).map { it.id_kesehatan })
        handled.etSearch.setText("handled pertama")
        assertEquals(listOf(firstNik), rows(handled.recyclerView).map { it.nik })

        // The row's PDF button opens DownloadDialog on link_pdf, which saves the result as <NIK>-<time>.pdf.
        TestEnv.tapBeforeLayout(handled.recyclerView, R.id.ivPdf)
        (handled.recyclerView.holder(0) as ActHandledAdapter.ViewHolder).ivPdf.tap()
        val documents = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "SIM Sehat/Documents")
        // The file name must start with the first NIK and end in .pdf. The time part between them
        // is not checked.
        TestEnv.idleUntil("the downloaded PDF") { documents.list()?.any { it.startsWith("$firstNik-") && it.endsWith(".pdf") } == true }
    }

    @Test
    fun aPickedDayListsOnlyThatDay() {
        val (kes, _) = DoctorRun.booked("Handled Hari Ini").also { DoctorRun.examined(it.first) }
        val act = actTab()
        val handled = act.tab<HandledFragment>()
        TestEnv.idleUntil("today's handled list") { rows(handled.recyclerView).any { it.id_kesehatan == kes } }

        handled.cvDate.tap()
        TestEnv.idleUntil("the date picker") { handled.childFragmentManager.findFragmentByTag("PrimeDatePickerBottomSheet") != null }
        val picker = handled.childFragmentManager.findFragmentByTag("PrimeDatePickerBottomSheet") as PrimeDatePicker
        // The stand-in's sheet: a DatePicker, then Cancel and OK.
        val sheet = picker.requireView() as ViewGroup
        // DatePicker months are zero-based, hence monthValue - 1. In the sheet's button row, the
        // second child is OK, which applies the picked day.
        val yesterday = LocalDate.now().minusDays(1)
        (sheet.getChildAt(1) as DatePicker).updateDate(yesterday.year, yesterday.monthValue - 1, yesterday.dayOfMonth)
        (sheet.getChildAt(2) as ViewGroup).getChildAt(1).tap()

        // Waiting for today's row to vanish shows the list was reloaded for yesterday alone.
        TestEnv.idleUntil("yesterday's list") { rows(handled.recyclerView).none { it.id_kesehatan == kes } }
    }

    @Test
    fun notHandledRowOpensTheWhatsAppChatOrToastsWithoutPhone() {
        val (kes, nik) = DoctorRun.booked("Belum Ditangani")
        val act = actTab()
        val notHandled = act.tab<NotHandledFragment>()
        TestEnv.idleUntil("today's not-handled list") { rows(notHandled.recyclerView).any { it.id_kesehatan == kes } }
        assertEquals(String.format(act.getString(R.string.not_handled), rows(notHandled.recyclerView).size), act.tabLayout.getTabAt(1)!!.text)

        notHandled.etSearch.setText(nik)
        // single() also checks that the NIK search leaves exactly one row.
        val row = rows(notHandled.recyclerView).single()
        TestEnv.tapBeforeLayout(notHandled.recyclerView)
        notHandled.recyclerView.holder(0).itemView.tap()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tvMsg).text.contains("Belum Ditangani"))
        dialog.findViewById<View>(R.id.tvChat).tap()
        // The chat opens as an ACTION_VIEW intent whose data is the row's linkwa. started() skips
        // other intents, such as MainDoctor's permission request.
        assertEquals(row.linkwa, act.requireActivity().started("the chat") { it.action == Intent.ACTION_VIEW }.dataString)
        assertTrue(row.linkwa!!.startsWith("https://wa.me/62"))

        // Calling the click handler directly with a null phone only toasts. No new dialog opens,
        // so the latest dialog is still the earlier one.
        notHandled.itemClickNotHandled(null, 0, row.copy(phone = null))
        assertEquals("Nomor WhatsApp tidak ditemukan!", ShadowToast.getTextOfLatestToast())
        assertEquals(dialog, ShadowDialog.getLatestDialog())
    }
}
