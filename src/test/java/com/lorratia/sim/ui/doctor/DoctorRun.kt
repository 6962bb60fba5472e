package com.lorratia.sim.ui.doctor

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.ApiService
import com.lorratia.sim.data.remote.ServiceGenerator
import com.lorratia.sim.ui.activity.splash.SplashActivity
import com.lorratia.sim.ui.doctor.main.MainDoctor
import com.lorratia.sim.ui.user.Applicant
import java.util.Base64
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/**
 * What the doctor-side tests share: the Bandung doctor of stubs/server/data/dokter.json
 * signed in from the app's start, and applicants made through the app's own ApiService as the
 * applicant app and the doctor's verification screens send them.
 */
object DoctorRun {
    const val DOCTOR = "9001"
    const val EMAIL = "dokter.bandung@example.test"
    private var next = 0

    val api: ApiService get() = ServiceGenerator.createService(RuntimeEnvironment.getApplication(), ApiService::class.java)

    /** SplashActivity -> LoginActivity, the Google account signs in (the device's part) -> MainDoctor. */
    fun signIn(): MainDoctor {
        val login = TestEnv.open(TestEnv.nextStarted(Robolectric.buildActivity(SplashActivity::class.java).setup().get()))
        val claims = """{"sub":"uid-$DOCTOR","email":"$EMAIL","name":"dr. Sari Wulandari"}"""
        val token = "e30." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toByteArray()) + ".x"
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(token, null))
        return TestEnv.open(login.started("MainDoctor") { it.component?.className == MainDoctor::class.java.name }) as MainDoctor
    }

    /** Signs in and opens MainDoctor's bottom tab [item] (at [index]); returns the fragment it shows. */
    inline fun <reified T : Fragment> openTab(item: Int, index: Int): T {
        val main = signIn()
        main.navigationBottom.selectedItemId = item
        var tab: T? = null
        TestEnv.idleUntil("the tab") {
            tab = (main.supportFragmentManager.findFragmentByTag("bottomNavigation#$index") as? NavHostFragment)
                ?.childFragmentManager?.fragments?.firstOrNull() as? T
            tab?.view != null
        }
        return tab!!
    }

    /** A new applicant (name, NIK) registered, tested and booked for today in Bandung; returns its id_kesehatan. */
    fun booked(name: String): Pair<String, String> {
        val nik = "327399090905%04d".format(++next)
        val sims = """[{"id_sim":"1","id_pengajuan":"1"},{"id_sim":"3","id_pengajuan":"2"}]"""
        return Applicant("$nik@example.test", name, nik, "08999090" + nik.takeLast(4), signIn = false).book(sims) to nik
    }

    /** The doctor's tests (verifKesehatan) and final result "meets" (hasilFinal) for a booked request. */
    fun examined(kes: String) = Applicant.verify(kes, "")

    /** A tap; the main looper then runs what it posts (ButterKnife's re-enable among them), as a device's would. */
    fun View.tap() {
        performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Waits for the activity to start one that [match]es (MainDoctor also asks for the notification permission). */
    fun Activity.started(what: String, match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        TestEnv.idleUntil(what) { found = generateSequence { shadowOf(this).nextStartedActivity }.firstOrNull(match); found != null }
        return found!!
    }
}
