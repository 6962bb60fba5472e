package com.lorratia.sim.ui.activity.splash

import android.content.ComponentName
import android.content.pm.ActivityInfo
import com.lorratia.sim.TestEnv
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.activity.login.LoginActivity
import com.lorratia.sim.ui.activity.login.RegisterActivity
import com.lorratia.sim.ui.doctor.main.MainDoctor
import com.lorratia.sim.ui.user.main.MainUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    private fun routeFrom(login: Boolean, user: Int, register: Boolean): String? {
        val context = RuntimeEnvironment.getApplication()
        if (login) LocalePreference.setIsLogin(context)
        LocalePreference.setIsUser(context, user)
        LocalePreference.setIsRegister(context, register)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash waits 1.5 s of real time (delay runs on the coroutines' own timer), then
        // posts its route to the main looper.
        return TestEnv.nextStarted(splash).component?.className
    }

    @Test
    fun doctorGoesToMainDoctor() = assertEquals(MainDoctor::class.java.name, routeFrom(true, 1, false))

    @Test
    fun applicantGoesToMainUser() = assertEquals(MainUser::class.java.name, routeFrom(true, 0, false))

    @Test
    fun halfRegisteredUserGoesToRegister() = assertEquals(RegisterActivity::class.java.name, routeFrom(false, 0, true))

    @Test
    fun newUserGoesToLogin() {
        assertEquals(LoginActivity::class.java.name, routeFrom(false, 0, false))
        // The splash keeps no history: a back press on the next screen leaves the app, not the splash.
        val context = RuntimeEnvironment.getApplication()
        val splash = context.packageManager.getActivityInfo(ComponentName(context, SplashActivity::class.java), 0)
        assertTrue(splash.flags and ActivityInfo.FLAG_NO_HISTORY != 0)
    }
}
