/*
 * Runs a LinkAja WCO payment: the user types a phone number, the view model is asked for a token,
 * and the checkout page opens in the WebView with that token. Two panels share the screen: rlInfo,
 * which holds the number form, and the WebView; the one that is visible, with elevation 1, decides
 * what back does. The WebView client watches for the success and failed pages and, after five
 * seconds, either clears the stored data and goes home or closes the screen. Back from the WebView
 * instead asks wcostatus about the stored refNum. Both paths home go through navEvent, whose
 * observer bumps the rating counter and restarts the task at the destination.
 */
package com.lorratia.sim.ui.cashless

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.cardview.widget.CardView
import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.ApiConfig
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.animFadeIn
import com.lorratia.sim.extensions.animFadeOut
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.hideKeyboard
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import com.lorratia.sim.ui.user.main.MainUser
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LinkAjaWcoActivity : BaseActivity() {

    /**
     * Scoped to this activity, so the token, status and navigation LiveData observed in onCreate
     * all come from one instance.
     */
    internal val viewModel: CashlessViewModel by viewModels()

    @BindView(R.id.imageBack)
    lateinit var imageBack: ImageView

    @BindView(R.id.cvSendNoTlp)
    lateinit var cvSendNoTlp: CardView

    @BindView(R.id.rlInfo)
    lateinit var rlInfo: RelativeLayout

    @BindView(R.id.webView)
    lateinit var webView: WebView

    @BindView(R.id.progressBarToken)
    lateinit var progressBarToken: ProgressBar

    @BindView(R.id.progressBarStatus)
    lateinit var progressBarStatus: ProgressBar

    @BindView(R.id.etNomorTlp)
    lateinit var etNomorTlp: EditText

    /**
     * Stays null until a token call succeeds with status "00". While it is set, back from the
     * WebView checks the payment status instead of simply returning to the form.
     */
    private var refNum: String? = null

    // The checkout page and its success and failure pages, under the WCO host's setting
    private val checkoutUrl = "${ApiConfig.baseWco()}checkout"

    // When true, onBackPressed leaves the screen instead of checking the payment status
    var superBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies when the window and its views are
        // built.
        setTheme(R.style.LightTextStatusBar)
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)

        // Runs before any bound view is used below, since reading a lateinit view before it is set
        // throws.
        getBind()

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Each finished page resets the flag, so back goes to the status check again
                // unless the failure timer sets it.
                superBack = false

                // Compare the page address without its query string
                val urlWebView = url?.replaceAfter("?", "")?.replace("?", "")

                // For example, ".../checkout/success?id=7" becomes ".../checkout/success" and
                // matches here. An address without "?" is left unchanged.
                if (urlWebView == "$checkoutUrl/success") {
                    Handler().postDelayed({
                        if (!isFinishing) {
                            // The delayed action is skipped if the activity is already finishing,
                            // so stored data is not cleared after the user has left.
                            DataPreference.clearData(this@LinkAjaWcoActivity)

                            viewModel.navEvent(Pair(MainUser::class, null))
                        }
                    }, 5000)
                } else if (urlWebView == "$checkoutUrl/failed") {
                    Handler().postDelayed({
                        // Acts only while the WebView is still in front. If the user has already
                        // gone back to the form, the timer does nothing.
                        if (rlInfo.visibility == View.GONE) {
                            if (!isFinishing) {
                                // Makes the next onBackPressed close the screen instead of
                                // querying the status for refNum.
                                superBack = true
                                onBackPressed()
                            }
                        }
                    }, 5000)
                }
            }
        }
        webView.settings.javaScriptEnabled = true

        viewModel.run {
            // Only dest.first is used, so the null second element of the pair has no effect here.
            navEvent.observe(this@LinkAjaWcoActivity, EventObserver { dest ->
                LocalePreference.setLauchAppRating(this@LinkAjaWcoActivity, false)

                val count = LocalePreference.getCountRating(this@LinkAjaWcoActivity)

                // A stored count of 3 becomes 4, and a null count starts at 1.
                LocalePreference.setCountRating(this@LinkAjaWcoActivity, count?.plus(1) ?: 1)

                val intent = Intent(this@LinkAjaWcoActivity, dest.first.java)
                // Clearing the task removes this screen and those below it, so back cannot return
                // to the checkout.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

                startActivity(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            })

            wcotoken.observe(this@LinkAjaWcoActivity, {
                when (it) {
                    is State.Loading -> {
                        // The send card is hidden while the request runs and comes back on success
                        // or error.
                        cvSendNoTlp.gone()
                        progressBarToken.visible()
                    }
                    is State.Success -> {
                        progressBarToken.gone()
                        cvSendNoTlp.visible()

                        // Only status "00" opens the checkout. Any other status shows the server
                        // message, and nothing is shown if that message is null.
                        if (it.data.status == "00") {
                            // Swapping visibility and elevation brings the WebView above the form.
                            // onBackPressed and the status observer reverse this swap.
                            rlInfo.animFadeOut()
                            rlInfo.gone()
                            rlInfo.elevation = 0f

                            webView.animFadeIn()
                            webView.visible()
                            webView.elevation = 1f

                            refNum = it.data.data?.ref_num

                            // The token travels as the message query parameter, which the
                            // page-finished check strips before comparing addresses.
                            webView.loadUrl("$checkoutUrl?message=${it.data.data?.pgp_token}")
                        } else {
                            it.data.message?.let {
                                bottomSheetError(layoutInflater, it)
                            }
                        }
                    }
                    is State.Error -> {
                        progressBarToken.gone()
                        cvSendNoTlp.visible()

                        bottomSheetError(layoutInflater, it.message)
                    }
                }
            })

            wcostatus.observe(this@LinkAjaWcoActivity, {
                when (it) {
                    is State.Loading -> {
                        progressBarStatus.visible()
                    }
                    is State.Success -> {
                        progressBarStatus.gone()

                        // A "00" status ends the flow the same way as the success page, but
                        // without the five-second wait.
                        if (it.data.status == "00") {
                            DataPreference.clearData(this@LinkAjaWcoActivity)

                            viewModel.navEvent(Pair(MainUser::class, null))
                        } else {
                            // Any other status returns to the form, where the user can request a
                            // new token.
                            webView.animFadeOut()
                            webView.gone()
                            webView.elevation = 0f

                            rlInfo.animFadeIn()
                            rlInfo.visible()
                            rlInfo.elevation = 1f
                        }
                    }
                    is State.Error -> {
                        progressBarStatus.gone()

                        bottomSheetError(layoutInflater, it.message)
                    }
                }
            })
        }
    }

    @OnClick(R.id.imageBack)
    fun back() {
        onBackPressed()
    }

    // The number is sent with the country code prefix, so a leading zero is not allowed
    @OnTextChanged(value = [R.id.etNomorTlp], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun addNoTelp(editable: Editable) {
        // Typing or pasting text that starts with 0 clears the whole field, not just the digit.
        if (editable.length > 0 && editable[0].toString() == "0") etNomorTlp.setText("")
    }

    @OnClick(R.id.cvSendNoTlp)
    fun wcoToken() {
        cvSendNoTlp.didTapButton()
        hideKeyboard()

        // The number must be non-empty. Only the leading zero is filtered on input, and no length
        // is checked.
        if (etNomorTlp.text.isNullOrEmpty()) {
            val message = getString(R.string.nomor_linkaja_empty)
            toastShort(message)
        } else {
            // Network availability is checked when the delayed call fires, 550 ms after the tap,
            // not at the tap itself.
            Handler().postDelayed({
                if (isNetworkAvailable()) {
                    viewModel.wcotoken(
                        "${DataPreference.getNoPengajuan(this)}",
                        "LinkAja WCO",
                        "${DataPreference.getNominal(this)}",
                        "${DataPreference.getID(this)}",
                        "62${etNomorTlp.text}"
                    )
                } else {
                    bottomSheetNoInternet(layoutInflater, 0).show()
                }
            }, 550)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // GONE here means the WebView is the panel in front. If the form is showing, back leaves
        // the screen directly.
        if (rlInfo.visibility == View.GONE) {
            if (superBack) {
                super.onBackPressed()
            } else {
                // Without a reference there is no payment to check, so back only swaps the form
                // back into view.
                if (refNum.isNullOrEmpty()) {
                    webView.animFadeOut()
                    webView.gone()
                    webView.elevation = 0f

                    rlInfo.animFadeIn()
                    rlInfo.visible()
                    rlInfo.elevation = 1f
                } else {
                    if (isNetworkAvailable()) {
                        viewModel.wcostatus("${refNum}")
                    } else {
                        bottomSheetNoInternet(layoutInflater, 0).show()
                    }
                }
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun layoutRes(): Int = R.layout.activity_linkaja_wco

    companion object {
        private const val TAG = "LinkAjaWcoAactivity"
    }

}
