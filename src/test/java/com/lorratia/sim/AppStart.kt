package com.lorratia.sim

import com.lorratia.sim.ui.activity.splash.SplashActivity
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app's start under Robolectric (build/start): the local server runs, SplashActivity is
 * launched as the launcher does, and the screen it routes to is opened and named.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        println("Local server: ${TestEnv.server}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        println("The app shows: ${splash.javaClass.simpleName}")
        val screen = TestEnv.open(TestEnv.nextStarted(splash))
        println("The app shows: ${screen.javaClass.simpleName}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(AppStart::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
