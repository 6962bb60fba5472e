package com.lorratia.sim.ui.user.nav.act

import android.Manifest
import android.content.Intent
import android.os.Environment
import androidx.recyclerview.widget.RecyclerView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.extensions.documentDirectory
import com.lorratia.sim.ui.user.Applicant
import com.lorratia.sim.ui.user.main.MainUser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class VerifFragmentTest {

    @Test
    fun resultPdfIsDownloadedAndOpened() {
        val a = Applicant("j15pdf")
        a.verify(a.book())
        val app = RuntimeEnvironment.getApplication()
        // One external storage, as on a device (Robolectric gives its root and its public folders
        // two different places).
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = Robolectric.buildActivity(MainUser::class.java).setup().get()
        main.navigationBottom.selectedItemId = R.id.act_user
        var list: RecyclerView? = null
        TestEnv.idleUntil("the verified list") {
            val act = main.supportFragmentManager.primaryNavigationFragment
                ?.childFragmentManager?.primaryNavigationFragment as? ActUserFrag
            list = act?.childFragmentManager?.fragments?.filterIsInstance<VerifFragment>()?.firstOrNull()
                ?.view?.findViewById(R.id.recyclerView)
            list?.childCount == 1
        }
        list!!.getChildAt(0).findViewById<android.view.View>(R.id.ivPdf).performClick()
        val chooser = TestEnv.nextStarted(main)
        val view = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", view.type)
        assertEquals("com.lorratia.sim.provider", view.data!!.authority)
        val file = File(app.documentDirectory(), view.data!!.lastPathSegment!!)
        assertEquals("%PDF-", String(file.readBytes().copyOf(5)))
    }
}
