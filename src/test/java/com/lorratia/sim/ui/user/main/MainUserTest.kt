/*
 * These tests cover the applicant's main screen. The first test opens MainUser on the home tab
 * with GPS off and one rotation, then waits for the daily check to store today's date. It follows
 * the location-settings resolution until a simulated fix reaches LocationViewModel, then checks
 * the test card and switching between tabs. The second test starts MainUser with nothing granted
 * and denies its permission request, expecting the app details settings page, a toast and no
 * location observer.
 */
package com.lorratia.sim.ui.user.main

import android.Manifest
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.extensions.getLocaleCurrentSqlDate
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.user.Applicant
import com.lorratia.sim.ui.user.nav.act.ActUserFrag
import com.lorratia.sim.ui.user.nav.home.HomeUserFrag
import com.lorratia.sim.ui.user.nav.home.SelectSimActivity
import com.lorratia.sim.ui.user.nav.profile.ProfileUserFrag
import com.lorratia.sim.ui.user.openMainUser
import com.lorratia.sim.ui.user.tab
import com.lorratia.sim.utils.gps.LocationViewModel
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainUserTest {

    /**
     * ViewModelProvider scoped to the activity returns the instance MainUser holds, so
     * hasObservers shows whether MainUser subscribed to location updates.
     */
    private fun locationObserved(main: MainUser) =
        ViewModelProvider(main)[LocationViewModel::class.java].locationData().hasObservers()

    @Test
    fun homeGreetsChecksAndSwitchesTabsWithLocationUpdates() {
        val app = RuntimeEnvironment.getApplication()
        // Creating the applicant also signs it in, which the greeting relies on.
        val a = Applicant("j7home")
        val gps = shadowOf(app.getSystemService(LocationManager::class.java))
        // Turning GPS off before MainUser opens makes the settings check fail and ask for a
        // resolution.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        val main = openMainUser(R.id.home_user, rotate = true)
        // The check stores the current SQL date in LocalePreference, so a match with today's date
        // means it has run.
        TestEnv.idleUntil("the daily check") { LocalePreference.getCheckStatus(app) == getLocaleCurrentSqlDate() }
        val home = main.tab as HomeUserFrag
        assertEquals("Halo, ${a.name}", home.tvName.text.toString())
        assertTrue(locationObserved(main))
        // GPS is off: the settings check asks for the system's location settings (request 101);
        // once the user turns GPS on there, the device's fix reaches the location observer.
        val resolution = shadowOf(main).lastIntentSenderRequest
        // The resolution is requested with code 101, and sending it starts the system location
        // settings.
        assertEquals(101, resolution.requestCode)
        resolution.send()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, TestEnv.nextStarted(main).action)
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { latitude = -6.9175; longitude = 107.6191 }
        // simulateLocation delivers the fix to listeners registered with LocationManager, and
        // idling the looper lets it reach the LiveData.
        gps.simulateLocation(fix)
        ShadowLooper.idleMainLooper()
        assertEquals(fix, ViewModelProvider(main)[LocationViewModel::class.java].locationData().value)
        home.cvTest.performClick()
        // The home card acts after a delay, so 600 ms of looper time passes before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(SelectSimActivity::class.java.name, TestEnv.nextStarted(main).component!!.className)
        main.navigationBottom.selectedItemId = R.id.act_user
        TestEnv.idleUntil("the activity tab") { main.tab is ActUserFrag }
        main.navigationBottom.selectedItemId = R.id.profile_user
        TestEnv.idleUntil("the profile tab") { main.tab is ProfileUserFrag }
        main.navigationBottom.selectedItemId = R.id.home_user
        // The identity check shows that returning to home reuses the same HomeUserFrag and does
        // not build a new one.
        TestEnv.idleUntil("the home tab again, the same fragment") { main.tab === home }
    }

    @Test
    fun permanentDenialToastsAndOpensTheAppSettings() {
        Applicant("j17deny")
        // Built directly rather than through openMainUser, so no permission is granted and
        // MainUser has to ask.
        val main = Robolectric.buildActivity(MainUser::class.java).setup().get() // nothing granted
        TestEnv.idleUntil("the permission request") { shadowOf(main).lastRequestedPermission != null }
        val asked = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())
        // All three permissions are answered as denied in one result.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        val settings = TestEnv.nextStarted(main)
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${main.packageName}", settings.dataString)
        assertEquals(main.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast())
        // With the permissions denied, MainUser never subscribes to the location LiveData.
        assertFalse(locationObserved(main))
    }
}
