/*
 * Checks the profile tab of the main user screen. Its fields show the applicant's name and email,
 * and its rows open the edit form, the policy page and the about dialog. Logout clears the stored
 * login and opens login in a cleared task. A rating below four leads to a written review instead
 * of the store page. Each check reads the next started activity or the latest dialog after a
 * performClick.
 */
package com.lorratia.sim.ui.user.nav.profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.activity.login.LoginActivity
import com.lorratia.sim.ui.activity.login.RegisterActivity
import com.lorratia.sim.ui.activity.webview.WebViewActivity
import com.lorratia.sim.ui.user.Applicant
import com.lorratia.sim.ui.user.openMainUser
import com.lorratia.sim.ui.user.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileUserFragTest {

    /**
     * Opens the main screen on the profile tab and returns the tab's fragment.
     */
    private fun profile() = openMainUser(R.id.profile_user).tab as ProfileUserFrag

    @Test
    fun profileShowsDataAndOpensItsPagesThenLogsOut() {
        val a = Applicant("j16profile")
        val frag = profile()
        val main = frag.requireActivity()
        assertEquals(a.name, frag.tvFullName.text.toString())
        assertEquals(a.email, frag.tvEmail.text.toString())
        frag.llData.performClick()
        TestEnv.nextStarted(main).let {
            assertEquals(RegisterActivity::class.java.name, it.component!!.className)
            // The register screen is reused here, started with isEdit set to true.
            assertTrue(it.getBooleanExtra("isEdit", false))
        }
        frag.llKebijakan.performClick()
        // The policy row starts its page with urlType 1; a missing extra would read as the 0
        // default and fail.
        assertEquals(1, TestEnv.nextStarted(main).getIntExtra("urlType", 0))
        frag.llTentang.performClick()
        assertEquals("V-1.2.1", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.version).text.toString())
        ShadowLooper.idleMainLooper() // ButterKnife takes the next tap once the looper has run
        frag.cvLogout.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvYes).performClick()
        val login = TestEnv.nextStarted(main)
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // FLAG_ACTIVITY_CLEAR_TASK drops the old screens of the task, so Back cannot return to the
        // profile after logout.
        assertTrue(login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val app = RuntimeEnvironment.getApplication()
        assertFalse(LocalePreference.getIsLogin(app))
        assertEquals("0", DataPreference.getID(app))
    }

    @Test
    fun ratingBelowFourAsksForAReviewThenSendsIt() {
        Applicant("j16rating")
        val frag = profile()
        frag.llReview.performClick()
        val short = ShadowDialog.getLatestDialog()
        short.findViewById<RatingBar>(R.id.rating).rating = 3f
        // Three stars, below four, close the short sheet and open the full review sheet.
        short.findViewById<View>(R.id.cvNext).performClick()
        val full = ShadowDialog.getLatestDialog()
        assertFalse(short.isShowing)
        full.findViewById<View>(R.id.cvNext).performClick()
        // An empty review is refused with a toast, and the sheet stays for the text.
        assertEquals(frag.getString(R.string.review_kosong), ShadowToast.getTextOfLatestToast())
        full.findViewById<EditText>(R.id.etRating).setText("Antrean terlalu lama")
        full.findViewById<View>(R.id.cvNext).performClick()
        // The sheet closes once the review is sent; idleUntil runs the looper until then.
        TestEnv.idleUntil("the review to be saved") { !full.isShowing }
        assertEquals(1, LocalePreference.getIsRating(frag.context))
        // No store page after a written review.
        assertNull(shadowOf(frag.requireActivity()).nextStartedActivity)
    }
}
