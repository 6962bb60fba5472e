package com.lorratia.sim.ui.user.main

import android.Manifest
import android.widget.TextView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.extensions.getLocaleCurrentSqlDate
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.user.Applicant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainUserTest {

    @Test
    fun homeGreetsChecksAndSwitchesTabs() {
        val app = RuntimeEnvironment.getApplication()
        val a = Applicant("j7home")
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = Robolectric.buildActivity(MainUser::class.java).setup().get()
        TestEnv.idleUntil("the daily check") { LocalePreference.getCheckStatus(app) == getLocaleCurrentSqlDate() }
        assertEquals("Halo, ${a.name}", main.findViewById<TextView>(R.id.tvName).text.toString())
        main.navigationBottom.selectedItemId = R.id.act_user
        TestEnv.idleUntil("the activity tab") { main.findViewById<android.view.View>(R.id.tabLayout) != null }
        main.navigationBottom.selectedItemId = R.id.profile_user
        TestEnv.idleUntil("the profile tab") { main.findViewById<android.view.View>(R.id.tabLayout) == null }
    }
}
