/*
 * These tests drive the doctor's profile tab. profileTab signs in through DoctorRun and opens the
 * tab. sheet() looks in whichever dialog was shown last, so each lookup must come after the tap
 * that opened that sheet. The first test covers the shown profile, the privacy page, the about
 * sheet's version and logout. The second walks the rating flow: an empty rating and an empty
 * review are refused with toasts, a low rating needs a review, and a high rating opens the store
 * listing.
 */
package com.lorratia.sim.ui.doctor.nav.profile

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.activity.login.LoginActivity
import com.lorratia.sim.ui.activity.webview.WebViewActivity
import com.lorratia.sim.ui.doctor.DoctorRun
import com.lorratia.sim.ui.doctor.DoctorRun.started
import com.lorratia.sim.ui.doctor.DoctorRun.tap
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileDoctorFragTest {

    /**
     * Signing out after each test keeps the logout assertion and the next test from seeing a
     * leftover Firebase user.
     */
    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    /** Signs the doctor in from the app's start and opens the tab. */
    private fun profileTab(): ProfileDoctorFrag = DoctorRun.openTab(R.id.profile_doctor, 2)

    /**
     * A view found here belongs to the sheet on top when the call is made, not to an earlier one.
     */
    private fun sheet(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    @Test
    fun profileShowsTheDoctorPagesAndLogsOut() {
        val profile = profileTab()
        val activity = profile.requireActivity()
        assertEquals(listOf("dr. Sari Wulandari", DoctorRun.EMAIL, "Polrestabes Bandung"),
            listOf(profile.tvFullName, profile.tvEmail, profile.tvPolres).map { it.text.toString() })

        profile.llKebijakan.tap()
        val page = activity.started("the privacy page") { it.component?.className == WebViewActivity::class.java.name }
        // The privacy link opens WebViewActivity with urlType 1; the 0 is only the fallback when
        // the extra is missing.
        assertEquals(1, page.getIntExtra("urlType", 0))

        profile.llTentang.tap()
        assertEquals("V-1.2.1", (sheet(R.id.version) as TextView).text.toString())

        profile.cvLogout.tap()
        sheet(R.id.tvYes).tap()
        val login = activity.started("the login screen") { it.component?.className == LoginActivity::class.java.name }
        // Masking with the flag checks that CLEAR_TASK is set whatever other flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertFalse(LocalePreference.getIsLogin(activity))
        // Logout must also reset the stored ID to "0" and leave FirebaseAuth with no current user.
        assertEquals("0", DataPreference.getID(activity))
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun lowRatingNeedsAReviewHighRatingOpensTheStore() {
        val profile = profileTab()
        profile.llReview.tap()
        sheet(R.id.cvNext).tap()
        // Next with no stars gives the bintang_kosong toast.
        assertEquals(profile.getString(R.string.bintang_kosong), ShadowToast.getTextOfLatestToast())

        // 1 to 3 stars: the full sheet asks for a review, which is sent and the sheet closes.
        (sheet(R.id.rating) as RatingBar).rating = 2f
        sheet(R.id.cvNext).tap()
        // A 2-star rating replaces the first sheet with the full one, which is kept so the test
        // can wait for it to close.
        val full = ShadowDialog.getLatestDialog()
        sheet(R.id.cvNext).tap()
        // Next on the full sheet with an empty review is refused with review_kosong.
        assertEquals(profile.getString(R.string.review_kosong), ShadowToast.getTextOfLatestToast())
        (sheet(R.id.etRating) as EditText).setText("Antrean terlalu lama")
        sheet(R.id.cvNext).tap()
        // The review is sent to the server asynchronously, and the sheet closing marks the send as
        // finished.
        TestEnv.idleUntil("the review sent") { !full.isShowing }

        // 4 or 5 stars: sent at once, then the store page.
        profile.llReview.tap()
        (sheet(R.id.rating) as RatingBar).rating = 5f
        sheet(R.id.cvNext).tap()
        // A 5-star rating goes straight to an ACTION_VIEW intent on the app's store listing.
        val store = profile.requireActivity().started("the store page") { it.action == Intent.ACTION_VIEW }
        assertEquals("https://play.google.com/store/apps/details?id=com.lorratia.sim", store.dataString)
        // checkStatus then reports is_rating "1" for the doctor, which shows the rating reached
        // the server.
        assertEquals("1", runBlocking { DoctorRun.api.checkStatus(DoctorRun.DOCTOR, "1", "1.2.1") }.body()!!.is_rating)
    }
}
