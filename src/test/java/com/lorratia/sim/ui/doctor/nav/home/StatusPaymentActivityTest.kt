/*
 * These tests check the screen shown after payment. doneFrom stores is_paid and a registration
 * number in DataPreference, then opens StatusPaymentActivity with or without the IS_PUBLIC extra.
 * It checks that opening the screen reset the number to "0" and that back does not finish it. It
 * then taps Done and returns the activity together with the class of the activity started next,
 * which depends on both inputs.
 */
package com.lorratia.sim.ui.doctor.nav.home

import android.content.Intent
import com.lorratia.sim.TestEnv
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.doctor.main.MainDoctor
import com.lorratia.sim.ui.user.main.MainUser
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StatusPaymentActivityTest {

    private fun doneFrom(paid: String?, isPublic: Boolean?): Pair<StatusPaymentActivity, String?> {
        val app = RuntimeEnvironment.getApplication()
        DataPreference.setIsPaid(app, paid)
        DataPreference.setNoPengajuan(app, "REG-STATUS")
        val intent = Intent(app, StatusPaymentActivity::class.java)
        // A null isPublic leaves the extra out entirely, which is the doctor case.
        isPublic?.let { intent.putExtra(StatusPaymentActivity.IS_PUBLIC, it) }
        val status = Robolectric.buildActivity(StatusPaymentActivity::class.java, intent).setup().recreate().get()
        assertEquals("0", DataPreference.getNoPengajuan(app)) // cleared
        status.onBackPressed() // refused: only Done leaves
        assertFalse(status.isFinishing)
        status.cvDone.performClick()
        // Advances the main looper by 600 ms, so a delayed action of the Done tap runs before the
        // started activity is read.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
        return status to TestEnv.nextStarted(status).component?.className
    }

    @Test
    fun paidApplicantReturnsToMainUser() {
        // is_paid "1" with IS_PUBLIC true shows "Sudah Terbayar" and leads to MainUser.
        val (status, next) = doneFrom("1", true)
        assertEquals("Sudah Terbayar", status.tvStatus.text.toString())
        assertEquals(MainUser::class.java.name, next)
    }

    @Test
    fun doctorReturnsToMainDoctor() {
        // is_paid "0" without IS_PUBLIC shows "Proses Selesai" and leads to MainDoctor.
        val (status, next) = doneFrom("0", null)
        assertEquals("Proses Selesai", status.tvStatus.text.toString())
        assertEquals(MainDoctor::class.java.name, next)
    }
}
