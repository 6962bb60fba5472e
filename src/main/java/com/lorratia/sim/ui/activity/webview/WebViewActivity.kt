/*
 * Loads one of two kinds of page in a WebView, chosen by an integer extra. The caller passes
 * TYPE_URL as 1 for the privacy page, or as 2 together with a URL string under URL_BLOCK. A
 * progress bar follows page loading, and the hardware back key walks back through WebView history
 * before leaving the activity.
 */
package com.lorratia.sim.ui.activity.webview

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.ApiConfig
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : BaseActivity() {

    companion object {
        const val TYPE_URL = "urlType"
        const val URL_BLOCK = "urlBlock"

        /**
         * This is a getter, so it rebuilds the URL from ApiConfig.baseUrl() each time it is read.
         */
        private val URL_PRIVASI get() = ApiConfig.baseUrl() + "ApiPublic/privasi"
    }

    @BindView(R.id.tvTitle)
    lateinit var tvTitle : TextView

    @BindView(R.id.webView)
    lateinit var webView: WebView

    @BindView(R.id.progressBar)
    lateinit var progressBar: ProgressBar

    @BindView(R.id.imageBack)
    lateinit var imageBack : ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.LightTextStatusBar)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)

        getBind()

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // The bar is hidden only at exactly 100, so any partial progress shows it again.
                if (progress == 100) {
                    progressBar.gone()
                } else {
                    progressBar.visible()
                }
            }
        }

        webView.settings.javaScriptEnabled = true

        // Without extras nothing loads and the title stays as laid out. A missing TYPE_URL reads
        // as 0, which matches neither branch and has the same result.
        intent.extras?.let { args ->
            when (args.getInt(TYPE_URL)) {
                1 -> {
                    webView.loadUrl(URL_PRIVASI)

                    tvTitle.text = getString(R.string.kebijakan_dan_privasi)
                }
                2 -> {
                    val block = args.getString(URL_BLOCK)

                    // If URL_BLOCK is absent, no page loads, but the title is still set below.
                    block?.run { webView.loadUrl(this) }

                    tvTitle.text = getString(R.string.informasi)
                }
            }
        }
    }

    /**
     * The on-screen back image calls onBackPressed directly. Unlike the hardware key, it does not
     * step through WebView history.
     */
    @OnClick(R.id.imageBack)
    fun clickBack() = onBackPressed()

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed only while the WebView has history; otherwise it goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun layoutRes(): Int = R.layout.activity_web_view
}
