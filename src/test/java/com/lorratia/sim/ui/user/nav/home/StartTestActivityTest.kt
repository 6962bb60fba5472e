package com.lorratia.sim.ui.user.nav.home

import android.view.View
import android.widget.TextView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.response.DataJawabanPemohon
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

/** J10: the sight and hearing tests, answers to `jawaban`, the scores, retry, then the bill. */
@RunWith(RobolectricTestRunner::class)
class StartTestActivityTest {

    private fun open(n: Int): StartTestActivity {
        Booking.applicant(n, submitted = true)
        val screen = Robolectric.buildActivity(StartTestActivity::class.java).setup().get()
        Booking.tap(screen.cvStartTest)
        TestEnv.idleUntil("the sight questions") { screen.viewPenglihatan.visibility == View.VISIBLE }
        return screen
    }

    /** Answers the shown questions with the options (0..3) given, each confirmed; waits for the score. */
    private fun StartTestActivity.answer(options: List<TextView>, next: View, vararg picks: Int): String {
        for (pick in picks) {
            Booking.tap(options[pick])
            Booking.tap(next)
            Booking.tapInDialog(R.id.tvYes)
        }
        TestEnv.idleUntil("the score") { viewResultTest.visibility == View.VISIBLE }
        return "${tvBenar.text} ${tvSalah.text}"
    }

    private val StartTestActivity.sight get() = listOf(penglihatan_1, penglihatan_2, penglihatan_3, penglihatan_4)
    private val StartTestActivity.hearing get() = listOf(pendengaran_1, pendengaran_2, pendengaran_3, pendengaran_4)

    @Test
    fun bothTestsThenTheBill() {
        val screen = open(3)
        assertEquals("3 benar dari 3 soal", screen.answer(screen.sight, screen.cvNextPenglihatan, 1, 0, 2))
        Booking.tap(screen.cvSelesai)
        TestEnv.idleUntil("the hearing questions") { screen.viewPendengaran.visibility == View.VISIBLE }
        // The sound of the question comes from the server's media (MediaPlayer is the host's).
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:${TestEnv.server.port}/media/beep-2.wav"),
            ShadowMediaPlayer.MediaInfo(2000, 0))
        Booking.tap(screen.imgPlay)
        TestEnv.idleUntil("the sound playing") { screen.seekBarAudio.max == 2000 }
        assertEquals("3 benar dari 3 soal", screen.answer(screen.hearing, screen.cvNextPendengaran, 1, 2, 0))
        Booking.tap(screen.cvSelesai)
        val bill = TestEnv.nextStarted(screen)
        assertEquals(BillActivity::class.java.name, bill.component?.className)
        assertEquals("SIM A", bill.getParcelableExtra<DataJawabanPemohon>(BillActivity.DATA_PENGAJUAN)?.pengajuan)
    }

    @Test
    fun scoredFromRightAndWrongAnswersAndRetried() {
        val screen = open(4)
        Booking.tap(screen.cvNextPenglihatan)
        assertEquals(screen.getString(R.string.belum_menjawab), ShadowToast.getTextOfLatestToast())
        // Right, wrong, right.
        assertEquals("2 benar dari 3 soal", screen.answer(screen.sight, screen.cvNextPenglihatan, 1, 1, 2))
        Booking.tap(screen.cvUlangi)
        TestEnv.idleUntil("the sight questions again") { screen.viewPenglihatan.visibility == View.VISIBLE }
        assertEquals("Soal 1 dari 3", screen.tvJmlPenglihatan.text.toString())
        assertEquals("0 benar dari 3 soal", screen.answer(screen.sight, screen.cvNextPenglihatan, 3, 3, 3))
    }
}
