package com.lorratia.sim.ui.user.nav.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.model.SendSimData
import com.lorratia.sim.prefs.DataPreference
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J8: the licence types from `Alljenissim`, the choice rules, the stored choice. */
@RunWith(RobolectricTestRunner::class)
class SelectSimActivityTest {

    private fun open(): SelectSimActivity {
        DataPreference.setID(Booking.app, "801")
        val screen = Robolectric.buildActivity(SelectSimActivity::class.java).setup().get()
        TestEnv.idleUntil("the licence types") { screen.rvSimD.adapter!!.itemCount == 1 }
        return screen
    }

    /** Taps item [i] of a row; with [card] given, picks that card in the sheet and saves. */
    private fun SelectSimActivity.pick(row: RecyclerView, i: Int, card: Int? = null) {
        ShadowToast.reset()
        Booking.tapItem(row, i)
        if (card != null) {
            Booking.tapInDialog(card)
            Booking.tapInDialog(R.id.cvSave)
        }
    }

    private fun stored() = Gson().fromJson(DataPreference.getDataSim(Booking.app), Array<SendSimData>::class.java)
        .map { "${it.id_sim}/${it.id_pengajuan}" }

    @Test
    fun choiceIsStoredAndTheHealthFormOpens() {
        val screen = open()
        screen.pick(screen.rvSimA, 0, R.id.cvBaru)
        screen.pick(screen.rvSimC, 0, R.id.cvHilang)
        Booking.tap(screen.cvConfirm)
        Booking.tapInDialog(R.id.tvYes)
        assertEquals(CompleteActivity::class.java.name, TestEnv.nextStarted(screen).component?.className)
        assertEquals(listOf("1/1", "5/3"), stored())
    }

    @Test
    fun choiceRules() {
        val screen = open()
        val check = screen.getString(R.string.mohon_cek_keterangan)
        Booking.tap(screen.cvConfirm)
        assertEquals(screen.getString(R.string.pilih_pengajuan_sim), ShadowToast.getTextOfLatestToast())
        screen.pick(screen.rvSimA, 0, R.id.cvPerpanjangan)
        // A second choice of the same category, of B with A, or of D: each refused with its toast.
        for ((row, i) in listOf(screen.rvSimA to 1, screen.rvSimB to 0, screen.rvSimD to 0)) {
            val dialog = ShadowDialog.getLatestDialog()
            screen.pick(row, i)
            assertEquals(check, ShadowToast.getTextOfLatestToast())
            assertEquals(dialog, ShadowDialog.getLatestDialog())
        }
        screen.pick(screen.rvSimC, 0, R.id.cvBaru)
        screen.pick(screen.rvSimB, 1)
        assertEquals(screen.getString(R.string.maks_2_pengajuan), ShadowToast.getTextOfLatestToast())
        // Tapping a marked item unmarks it; its row shows no mark and the choice drops it.
        screen.pick(screen.rvSimA, 0)
        assertEquals(View.GONE, screen.rvSimA.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<View>(R.id.rlSelect).visibility)
        screen.pick(screen.rvSimB, 0, R.id.cvBaru)
        Booking.tap(screen.cvConfirm)
        Booking.tapInDialog(R.id.tvYes)
        assertEquals(listOf("5/1", "3/1"), stored())
    }
}
