package com.lorratia.sim

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sim.stub.SimStubServer
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * What the screen tests share: the local server (started once for the whole run, on the port the
 * native stand-in's settings name) and waiting for work that runs on other threads.
 */
object TestEnv {

    val server: SimStubServer = SimStubServer().start(Integer.getInteger("sim.port", 8765))

    /** Runs the main looper until the condition holds; network calls answer on other threads. */
    fun idleUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** A tap, then 0.6 s of the main looper: ButterKnife takes one tap a pass, and several buttons act 550 ms after it. */
    fun tap(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
    }

    /**
     * Taps the first row (or its view [id]) right after the list is handed new data, before the
     * layout pass that places it, as a quick tap can: the row knows no position and does nothing.
     * Then the layout runs.
     */
    fun tapBeforeLayout(list: RecyclerView, id: Int = View.NO_ID) {
        val size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY)
        list.measure(size, size)
        list.layout(0, 0, 2000, 2000)
        val row = list.getChildAt(0)
        list.adapter!!.notifyDataSetChanged()
        (if (id == View.NO_ID) row else row.findViewById<View>(id)).performClick()
        list.measure(size, size)
        list.layout(0, 0, 2000, 2000)
    }

    /** Waits for the activity to start another one and returns that Intent. */
    fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        idleUntil("an activity started from ${from.javaClass.simpleName}") {
            next = shadowOf(from).nextStartedActivity
            next != null
        }
        return next!!
    }

    /**
     * Opens the activity an Intent names, as the system would; [rotate]d, it is then recreated as a
     * rotation does, and the test goes on with the new one.
     */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent, rotate: Boolean = false): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().let { if (rotate) it.recreate() else it }.get()
}
