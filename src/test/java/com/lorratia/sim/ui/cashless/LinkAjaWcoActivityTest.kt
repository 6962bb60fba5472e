/*
 * Runs LinkAjaWcoActivity's phone-number checkout against the local server. A number is typed and
 * sent, and the activity loads the checkout page into its WebView. The tests then call the page's
 * finish callback by hand with success or failure URLs and check where the screen goes. The back
 * key asks the payment status, so marking the bill paid on the server between steps changes the
 * outcome. Each test books its own bill under a distinct number.
 */
package com.lorratia.sim.ui.cashless

import android.view.View
import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.ApiConfig
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.ui.user.main.MainUser
import java.net.URL
import java.util.concurrent.TimeUnit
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
class LinkAjaWcoActivityTest {

    /** LinkAjaWcoActivity with the saved bill, as BillActivity leaves it for LinkAja. */
    private fun openWco(bill: Bill): LinkAjaWcoActivity {
        val app = RuntimeEnvironment.getApplication()
        DataPreference.setID(app, bill.userId)
        DataPreference.setNoPengajuan(app, bill.no)
        DataPreference.setNominal(app, bill.amount)
        // recreate() makes the flow run on the instance rebuilt after a configuration change.
        return Robolectric.buildActivity(LinkAjaWcoActivity::class.java).setup().recreate().get()
    }

    private fun send(wco: LinkAjaWcoActivity, phone: String) {
        wco.etNomorTlp.setText(phone)
        wco.cvSendNoTlp.performClick()
        // 600 ms runs past the screens' 550 ms tap delay, so the number check and any request have
        // happened before the caller asserts.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
    }

    @Test
    fun checkoutPageThenStatusOnBackThenSuccessPage() {
        val bill = newBill(1301)
        val wco = openWco(bill)
        send(wco, "81234567890")
        TestEnv.idleUntil("the checkout page") { wco.webView.visibility == View.VISIBLE }
        val page = shadowOf(wco.webView).lastLoadedUrl
        assertTrue(page.startsWith("${ApiConfig.baseWco()}checkout?message="))
        assertTrue(URL(page).readText().contains(bill.no))

        wco.onBackPressed() // wcostatusV2: unpaid brings the number panel back
        TestEnv.idleUntil("the number panel") { wco.rlInfo.visibility == View.VISIBLE }
        assertFalse(wco.isFinishing)

        TestEnv.server.markPaid(bill.no)
        // onPageFinished is called directly because no real page navigates here. A URL under
        // checkout/success is what sends the screen to MainUser and resets the saved request
        // number.
        shadowOf(wco.webView).webViewClient.onPageFinished(wco.webView, "${ApiConfig.baseWco()}checkout/success?r=1")
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertEquals(MainUser::class.java.name, TestEnv.nextStarted(wco).component?.className)
        assertEquals("0", DataPreference.getNoPengajuan(wco)) // cleared
    }

    @Test
    fun failurePageLeavesTheScreen() {
        val wco = openWco(newBill(1302))
        send(wco, "81234567891")
        TestEnv.idleUntil("the checkout page") { wco.webView.visibility == View.VISIBLE }
        shadowOf(wco.webView).webViewClient.onPageFinished(wco.webView, "${ApiConfig.baseWco()}checkout/failed")
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertTrue(wco.isFinishing)
    }

    @Test
    fun leadingZeroIsRefused() {
        // No bill is saved and no recreate is done, because the number is refused before any
        // request: the field is emptied, a toast shows and the number panel stays visible.
        val wco = Robolectric.buildActivity(LinkAjaWcoActivity::class.java).setup().get()
        send(wco, "081234567890")
        assertEquals("", wco.etNomorTlp.text.toString())
        assertEquals("Nomor LinkAja tidak boleh kosong", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, wco.rlInfo.visibility)
    }
}
