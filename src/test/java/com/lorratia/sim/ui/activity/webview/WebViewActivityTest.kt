/*
 * Drives WebViewActivity with urlType 1 and checks the page it loads, its title, and how the back
 * key and the back image behave. The activity is built, set up and recreated, so every check runs
 * on the instance rebuilt after a configuration change. The loaded URL is then opened for real
 * against the local test server and must answer 200.
 */
package com.lorratia.sim.ui.activity.webview

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.ApiConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {

    @Test
    fun privacyPageFromTheServerAndBackWalksItsHistory() {
        // The property is read only for its effect, before the activity is built and loads
        // anything.
        TestEnv.server
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra(WebViewActivity.TYPE_URL, 1)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().recreate().get()
        val web = page.findViewById<WebView>(R.id.webView)
        val url = shadowOf(web).lastLoadedUrl
        assertEquals(ApiConfig.baseUrl() + "ApiPublic/privasi", url)
        assertEquals(200, (URL(url).openConnection() as HttpURLConnection).responseCode)
        assertEquals(page.getString(R.string.kebijakan_dan_privasi), page.findViewById<TextView>(R.id.tvTitle).text)

        // A followed link is walked back by the back key; with no history left the key goes back to the system.
        shadowOf(web).pushEntryToHistory(url)
        // Two history entries let the WebView go back once. The first back key calls goBack and is
        // consumed. The second finds no history and is left to the system, so goBackInvocations
        // stays at 1.
        shadowOf(web).pushEntryToHistory("$url#more")
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals(1, shadowOf(web).goBackInvocations)
        page.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertEquals(1, shadowOf(web).goBackInvocations)

        page.findViewById<View>(R.id.imageBack).performClick()
        assertTrue(page.isFinishing)
    }
}
