/*
 * Checks MainDoctor's start-up duties against the local server, with the doctor account saved the
 * way LoginActivity saves it. Starting from SplashActivity shows the three bottom tabs in order,
 * asks for notification permission and stamps today's date as the daily check. That same start-up
 * check reacts to the server's force-logout and block flags. Each test resets what it set on the
 * shared server, or signs in again, before it ends.
 */
package com.lorratia.sim.ui.doctor.main

import android.Manifest
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.extensions.getLocaleCurrentSqlDate
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.activity.login.LoginActivity
import com.lorratia.sim.ui.activity.splash.SplashActivity
import com.lorratia.sim.ui.activity.webview.WebViewActivity
import com.lorratia.sim.ui.doctor.nav.home.DoctorSide
import com.lorratia.sim.ui.doctor.nav.home.DoctorSide.dialogClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainDoctorTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun home(): MainDoctor {
        // Unlike doctorStartsOnHome, home() skips SplashActivity and opens MainDoctor with
        // notifications already granted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        return Robolectric.buildActivity(MainDoctor::class.java).setup().get()
    }

    /** A signed-in doctor starts on the home tab, is asked for notifications, and the daily check is stamped. */
    @Test
    fun doctorStartsOnHome() {
        DoctorSide.signIn()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // For the saved doctor, Splash starts MainDoctor, which is then opened rotated.
        val main = TestEnv.open(TestEnv.nextStarted(splash), rotate = true) as MainDoctor
        val nav = main.findViewById<BottomNavigationView>(R.id.navigationBottom)
        assertEquals(listOf(R.id.home_doctor, R.id.act_doctor, R.id.profile_doctor), (0 until nav.menu.size()).map { nav.menu.getItem(it).itemId })
        assertNotNull(main.findViewById(R.id.cvScanQR))
        nav.selectedItemId = R.id.profile_doctor
        TestEnv.idleUntil("the profile tab") { main.findViewById<android.view.View>(R.id.cvLogout)?.isShown == true }
        // Going to the activity tab and back to home checks that each switch brings the home view,
        // with its scan card, back into view.
        for (tab in listOf(R.id.act_doctor, R.id.home_doctor)) nav.selectedItemId = tab
        TestEnv.idleUntil("the home tab") { main.findViewById<android.view.View>(R.id.cvScanQR)?.isShown == true }
        TestEnv.idleUntil("the notification request") { shadowOf(main).lastRequestedPermission != null }
        assertTrue(Manifest.permission.POST_NOTIFICATIONS in shadowOf(main).lastRequestedPermission.requestedPermissions)
        // The stamp must equal getLocaleCurrentSqlDate(), meaning the daily check ran for today's
        // date.
        TestEnv.idleUntil("the daily check") { LocalePreference.getCheckStatus(app) == getLocaleCurrentSqlDate() }
    }

    /** A forced logout asks; logging out clears the saved account and returns to login. */
    @Test
    fun forcedLogoutSignsOut() {
        DoctorSide.signIn()
        TestEnv.server.forceLogout(DoctorSide.DOCTOR)
        val main = home()
        TestEnv.idleUntil("the logout dialog") {
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tvMsg)?.text == main.getString(R.string.msg_force_logout)
        }
        dialogClick(R.id.tvYes)
        assertEquals(LoginActivity::class.java.name, TestEnv.nextStarted(main).component!!.className)
        assertEquals("0", DataPreference.getID(app))
        assertEquals(false, LocalePreference.getIsLogin(app))
        // Signing in again restores the saved account that the other tests start from.
        DoctorSide.signIn()
    }

    /** The daily cekAndroid's is_block "1" opens the block page and closes the main screen. */
    @Test
    fun blockedDoctorSeesBlockPage() {
        DoctorSide.signIn()
        TestEnv.server.setBlocked(DoctorSide.DOCTOR, true)
        try {
            val main = home()
            val next = TestEnv.nextStarted(main)
            assertEquals(WebViewActivity::class.java.name, next.component!!.className)
            // urlType 2 picks the block page, while WebViewActivityTest's privacy page uses 1.
            assertEquals(2, next.getIntExtra("urlType", 0))
            assertTrue(main.isFinishing)
        } finally {
            TestEnv.server.setBlocked(DoctorSide.DOCTOR, false)
        }
    }
}
