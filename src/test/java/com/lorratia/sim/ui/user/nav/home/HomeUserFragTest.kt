/*
 * Opens the main user screen on its home tab for a fresh applicant and checks three startup
 * behaviours. The first is sending this installation's push token to the server while skipping a
 * status check already done today. The second is showing an update dialog when the server's
 * last_code setting is raised. The third is the rating sheet left pending after a booking.
 */
package com.lorratia.sim.ui.user.nav.home

import android.content.Intent
import android.widget.RatingBar
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.getLocaleCurrentSqlDate
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.user.Applicant
import com.lorratia.sim.ui.user.openMainUser
import com.lorratia.sim.ui.user.tab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeUserFragTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The store page that both the update dialog and a five-star rating open.
     */
    private val store = "https://play.google.com/store/apps/details?id=com.lorratia.sim"

    @Test
    fun statusIsCheckedOnlyOnceADay() {
        Applicant("j7once")
        // Marks today's status check as done, so the view model's checkStatus is expected to stay
        // null.
        LocalePreference.setCheckStatus(app, getLocaleCurrentSqlDate())
        val home = openMainUser(R.id.home_user).tab as HomeUserFrag
        val vm = ViewModelProvider(home)[HomeUserViewModel::class.java]
        // The token upload is asynchronous; the wait ends when updateFcm reports success.
        TestEnv.idleUntil("the FCM token update") { vm.updateFcm.value is State.Success }
        // The server holds this installation's push token.
        val token = FirebaseMessaging.getInstance().token.result
        assertTrue(token.isNotEmpty())
        assertEquals(token, TestEnv.server.lastForm("updateToken")["token"])
        assertNull(vm.checkStatus.value)
    }

    @Test
    fun newerAppCodeBringsTheUpdateDialog() {
        Applicant("j7update")
        // 28 is above the app's code, which brings the dialog. finally puts 27 back even when an
        // assertion fails, because the setting stays on the shared server for later tests.
        TestEnv.server.setSetting("last_code", "28")
        try {
            val main = openMainUser(R.id.home_user)
            TestEnv.idleUntil("the update dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvUpdate) != null }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvUpdate).performClick()
            assertEquals(store, TestEnv.nextStarted(main).dataString)
        } finally {
            TestEnv.server.setSetting("last_code", "27")
        }
    }

    @Test
    fun promptAfterABookingSendsFiveStarsThenOpensTheStore() {
        Applicant("j7rate")
        // As BillActivity leaves them after a booking.
        LocalePreference.setLauchAppRating(app, false)
        LocalePreference.setCountRating(app, 1)
        val main = openMainUser(R.id.home_user)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RatingBar>(R.id.rating).rating = 5f
        sheet.findViewById<View>(R.id.cvNext).performClick()
        val next = TestEnv.nextStarted(main)
        assertEquals(Intent.ACTION_VIEW to store, next.action to next.dataString)
        // getIsRating reads 1 once the five-star rating is sent.
        assertEquals(1, LocalePreference.getIsRating(app))
    }
}
