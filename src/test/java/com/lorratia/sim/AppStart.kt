package com.lorratia.sim

import android.app.Activity
import com.lorratia.sim.stub.SimStubServer
import com.lorratia.sim.ui.activity.splash.SplashActivity
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * The app's start under Robolectric (build/start): the local server runs, SplashActivity is
 * launched as the launcher does, and the screen it routes to is opened and named.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("The app shows: ${screen.javaClass.simpleName}")
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            val next = shadowOf(screen).nextStartedActivity
            if (next != null) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(next.component!!.className) as Class<Activity>
                screen = Robolectric.buildActivity(type, next).setup().get()
                ShadowLooper.idleMainLooper()
                println("The app shows: ${screen.javaClass.simpleName}")
                return
            }
            Thread.sleep(50)
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val server = SimStubServer().start(Integer.getInteger("sim.port", 8765))
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
