/*
 * Tapping the PDF icon of a verified booking in the main screen's list downloads the result into
 * the app's document directory and opens it through the app's file provider.
 */
package com.lorratia.sim.ui.user.nav.act

import android.content.Intent
import android.os.Environment
import android.view.View
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.extensions.documentDirectory
import com.lorratia.sim.ui.user.Applicant
import com.lorratia.sim.ui.user.actList
import com.lorratia.sim.ui.user.openMainUser
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class VerifFragmentTest {

    @Test
    fun resultPdfIsDownloadedAndOpened() {
        // The applicant books and is then verified, so the list has a result whose PDF can be
        // fetched.
        Applicant.verify(Applicant("j15pdf").book())
        // One external storage, as on a device (Robolectric puts its root and its public folders apart).
        ShadowEnvironment.setExternalStorageDirectory(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())
        val main = openMainUser(R.id.home_user)
        val list = main.actList(1, 1)
        TestEnv.tapBeforeLayout(list, R.id.ivPdf)
        list.getChildAt(0).findViewById<View>(R.id.ivPdf).performClick()
        // The viewing intent arrives wrapped in EXTRA_INTENT, the way a chooser intent holds its
        // target; the !! fails the test if it is absent.
        val view = TestEnv.nextStarted(main).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("application/pdf", view.type)
        assertEquals("com.lorratia.sim.provider", view.data!!.authority)
        val file = File(main.documentDirectory(), view.data!!.lastPathSegment!!)
        // A PDF begins with the bytes %PDF-, so this checks that the saved file is a PDF and not
        // some other body; copyOf pads a shorter file with zeros, which fails too.
        assertEquals("%PDF-", String(file.readBytes().copyOf(5)))
    }
}
