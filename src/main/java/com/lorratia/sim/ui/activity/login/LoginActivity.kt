/*
 * Runs a sign-in screen that starts with Google sign-in, passes the Google ID token to Firebase,
 * and lets a Firebase auth-state listener start the backend login through LoginViewModel. The
 * login reply decides where the user goes next: a main screen, registration, a web page, or a
 * phone-number step followed by OTP verification. Three panels (viewLogin, viewAddWA, viewVerify)
 * are switched by visibility and elevation. Later observers check which panel is visible to know
 * which spinner to reset. The flags isRegister, isOTP and isResend carry state from one server
 * reply to the next, and every navigation goes through viewModel.navEvent, which finishes this
 * activity.
 */
package com.lorratia.sim.ui.activity.login

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTextChanged

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.lorratia.sim.R
import com.lorratia.sim.constant.LocaleConstants
import com.lorratia.sim.extensions.EventObserver
import com.lorratia.sim.extensions.State
import com.lorratia.sim.extensions.animFadeIn
import com.lorratia.sim.extensions.animFadeOut
import com.lorratia.sim.extensions.animSlideUp
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.hideKeyboard
import com.lorratia.sim.extensions.isNetworkAvailable
import com.lorratia.sim.extensions.showKeyboard
import com.lorratia.sim.extensions.showLog
import com.lorratia.sim.extensions.toastShort
import com.lorratia.sim.extensions.visible
import com.lorratia.sim.prefs.DataPreference
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.ui.activity.webview.WebViewActivity
import com.lorratia.sim.ui.base.BaseActivity
import com.lorratia.sim.ui.dialog.bottomSheetError
import com.lorratia.sim.ui.dialog.bottomSheetNoInternet
import com.lorratia.sim.ui.doctor.main.MainDoctor
import com.lorratia.sim.ui.user.main.MainUser
import com.lorratia.sim.utils.trafic.ITrafficSpeedListener
import com.lorratia.sim.utils.trafic.TrafficSpeedMeasurer
import com.lorratia.sim.utils.trafic.Utils

import dagger.hilt.android.AndroidEntryPoint

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES

/**
 * Implements OnConnectionFailedListener because setGoogleClient passes this activity to
 * enableAutoManage as the listener for connection failures.
 */
@AndroidEntryPoint
class LoginActivity : BaseActivity(), GoogleApiClient.OnConnectionFailedListener {

    /**
     * Supplies the navEvent, login, generateOTP and authOTP LiveData streams that onCreate
     * observes, and runs the requests that feed them.
     */
    private val viewModel: LoginViewModel by viewModels()

    private lateinit var googleApiClient: GoogleApiClient
    /**
     * Assigned in onCreate, which runs before onStart, so it is always set by the time onStart
     * registers firebaseAuthListener on it.
     */
    private lateinit var firebaseAuth: FirebaseAuth
    private lateinit var firebaseAuthListener: FirebaseAuth.AuthStateListener
    private var countDownResend = false
    private var countDownTimer: CountDownTimer? = null
    /**
     * Length of the resend countdown: 5 * 60 * 1000 = 300000 ms, counted down in 1000 ms ticks by
     * countDownTimer().
     */
    private var timers: Long = 5 * 60 * 1000
    /**
     * Copied from the sudah_daftar field of the login reply, with 0 when that field is null; the
     * generateOTP and authOTP observers read it later to choose between RegisterActivity and
     * MainUser.
     */
    private var isRegister = 0
    /**
     * Copied from the otp field of the login reply, with 0 when null; when it is 1, a successful
     * generateOTP reply opens the verify panel instead of navigating away.
     */
    private var isOTP = 0
    /**
     * True from a resend tap until the generateOTP reply arrives; it tells that observer to
     * restart the countdown and reset the resend spinner instead of switching panels.
     */
    private var isResend = false
    /**
     * Set by the first back press and cleared by a Timer after 3000 ms; a second press inside that
     * window lets the activity close.
     */
    private var doubleTapExit = false
    private var mTrafficSpeedMeasurer: TrafficSpeedMeasurer? = null
    companion object{
        const val IS_USER = "isUser"
        private const val TAG = "LoginActivity"

        /**
         * Passed to Utils.parseSpeed for both the upload and the download figure.
         */
        private const val SHOW_SPEED_IN_BITS = true
    }

    @BindView(R.id.imageLogin)
    lateinit var imageLogin: ImageView
    @BindView(R.id.imgGoogle)
    lateinit var imgGoogle: ImageView
    @BindView(R.id.progressBarLogin)
    lateinit var progressBarLogin: ProgressBar

    @BindView(R.id.progressBarResend)
    lateinit var progressBarResend: ProgressBar
    @BindView(R.id.cvSendWA)
    lateinit var cvSendWA: CardView
    @BindView(R.id.progressBarSendWA)
    lateinit var progressBarSendWA: ProgressBar
    @BindView(R.id.tvNoWA)
    lateinit var tvNoWA: TextView
    @BindView(R.id.tvResend)
    lateinit var tvResend: TextView
    @BindView(R.id.cvGoogle)
    lateinit var cvGoogle: CardView
    @BindView(R.id.etNomorWA)
    lateinit var etNomorWA: EditText
    @BindView(R.id.viewAddWA)
    lateinit var viewAddWA: LinearLayout
    @BindView(R.id.viewLogin)
    lateinit var viewLogin: LinearLayout

    @BindView(R.id.viewVerify)
    lateinit var viewVerify: RelativeLayout
    @BindView(R.id.cvVerify)
    lateinit var cvVerify: CardView
    /**
     * no_1 to no_4 are the four OTP boxes; the noVerify_* handlers move focus between them and
     * sendVerify joins their text.
     */
    @BindView(R.id.no_1)
    lateinit var no_1: EditText
    @BindView(R.id.no_2)
    lateinit var no_2: EditText
    @BindView(R.id.no_3)
    lateinit var no_3: EditText
    @BindView(R.id.no_4)
    lateinit var no_4: EditText

    /**
     * tvDownload and tvUpload are written only by mStreamSpeedListener.
     */
    @BindView(R.id.tvDownload)
    lateinit var tvDownload: TextView

    @BindView(R.id.tvUpload)
    lateinit var tvUpload: TextView
    @BindView(R.id.progressBarVerify)
    lateinit var progressBarVerify: ProgressBar

    override fun layoutRes(): Int {
        return R.layout.activity_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hides the action bar before the base onCreate runs, so the screen never shows it.
        supportActionBar?.hide()
        super.onCreate(savedInstanceState)
        // Views must be bound here, before cvGoogle is animated and before any observer touches a
        // view.
        getBind()
        cvGoogle.animSlideUp()

        // Resets the stored check status to "-" every time this screen is created.
        LocalePreference.setCheckStatus(this,"-")

        // Each event is a Pair of a target class and an optional extras Bundle; the activity is
        // finished after the start, so Back does not return to the login screen.
        viewModel.navEvent.observe(this, EventObserver {
            val intent = Intent(this, it.first.java)
            it.second?.let {
                intent.putExtras(it)
            }
            startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            finish()
        })

        // googleApiClient has to exist before clickGoogle and the login observers use it.
        setGoogleClient()

        firebaseAuth = FirebaseAuth.getInstance()
        // Acts only when a Firebase user exists and the login panel is visible, so auth changes on
        // the phone or verify panels do not start another backend login.
        firebaseAuthListener = FirebaseAuth.AuthStateListener {
            val user = it.currentUser
            if (user != null && viewLogin.visibility == View.VISIBLE) {
                if (isNetworkAvailable()) {
                    // Calling toString on a nullable email, photo URL or display name turns a null
                    // value into the text "null".
                    viewModel.login(
                        user.email.toString(), user.uid,
                        user.photoUrl.toString(), user.displayName.toString(),LocalePreference.getFCM(this))
                } else {
                    bottomSheetNoInternet(layoutInflater, 0).show()
                }
            }
        }
        // Handles the backend login reply: Loading swaps the Google icon for a spinner, Success
        // either routes the user or resets the button, and Error resets it and shows a bottom
        // sheet.
        viewModel.login.observe(this) {
            when (it) {
                is State.Loading -> {
                    imgGoogle.gone()
                    progressBarLogin.visible()
                }
                is State.Success -> {
                    // On status 1 the profile is saved first, because generateOTP, sendWA,
                    // resendCode and the later observers read the id and user type from
                    // preferences.
                    if (it.data.status == 1) {
                        val data = it.data.data
                        DataPreference.setEmail(this, data?.email)
                        DataPreference.setName(this, data?.nama)
                        DataPreference.setPicture(this, data?.pic)
                        DataPreference.setID(this, data?.id)
                        DataPreference.setPolres(this, data?.nama_polrestabes)
                        // A missing user_type is stored as 0; user_type 1 is what later sends the
                        // user to MainDoctor.
                        LocalePreference.setIsUser(this, data?.user_type?.toInt() ?: 0)

                        isRegister = it.data.sudah_daftar ?: 0
                        isOTP = it.data.otp ?: 0
                        // Routing on sudah_daftar and otp: registered with OTP and no phone goes
                        // to the phone panel, registered with OTP and a phone requests a code,
                        // registered without OTP goes to a main screen, unregistered with OTP goes
                        // to the phone panel, and unregistered without OTP goes to
                        // RegisterActivity.
                        if (isRegister == 1) {
                            if (isOTP == 1) {
                                if (data?.phone.isNullOrEmpty()) {
                                    progressBarLogin.gone()
                                    imgGoogle.visible()
                                    viewLogin.animFadeOut()
                                    viewLogin.gone()
                                    viewLogin.elevation = 0f
                                    toSendWA()
                                } else {
                                    // Example: sudah_daftar 1, otp 1 and a non-empty phone put the
                                    // number in tvNoWA (resendCode reads it later) and request a
                                    // code; the generateOTP observer then swaps viewLogin for
                                    // viewVerify.
                                    tvNoWA.text = data?.phone
                                    viewModel.generateOTP(data?.id.toString(), data?.phone.toString())
                                }
                            } else {
                                if (data?.user_type?.toInt() == 1) viewModel.navEvent(Pair(MainDoctor::class, null))
                                else viewModel.navEvent(Pair(MainUser::class, null))
                            }
                        } else {
                            if (isOTP == 1) {
                                progressBarLogin.gone()
                                imgGoogle.visible()
                                viewLogin.animFadeOut()
                                viewLogin.gone()
                                viewLogin.elevation = 0f
                                toSendWA()
                            } else {
                                viewModel.navEvent(Pair(RegisterActivity::class, null))
                            }
                        }
                    } else {
                        progressBarLogin.gone()
                        imgGoogle.visible()
                        // Signing out of both Google and Firebase returns the app to a signed-out
                        // state, so the next Google tap starts a fresh sign-in.
                        if (googleApiClient.isConnected) {
                            Auth.GoogleSignInApi.signOut(googleApiClient)
                            FirebaseAuth.getInstance().signOut()
                        }
                        // Status 2 opens WebViewActivity with urlType 2 and the url from the
                        // reply; any other non-1 status only shows the server message, if there is
                        // one.
                        if(it.data.status == 2){
                            val bundle = Bundle()
                            bundle.putInt("urlType", 2)
                            bundle.putString("urlBlock", it.data.url)
                            viewModel.navEvent(Pair(WebViewActivity::class, bundle))
                        }else{
                            it.data.message?.let { message -> toastShort(message) }
                        }

                    }
                }
                is State.Error -> {
                    progressBarLogin.gone()
                    imgGoogle.visible()
                    if (googleApiClient.isConnected) {
                        Auth.GoogleSignInApi.signOut(googleApiClient)
                        FirebaseAuth.getInstance().signOut()
                    }
                    bottomSheetError(layoutInflater, it.message)
                }
            }
        }

        // Handles replies to code requests made from three places: the login observer, sendWA and
        // resendCode.
        viewModel.generateOTP.observe(this) {
            when (it) {
                is State.Loading -> {
                    showLog(TAG, "Loading")
                }
                is State.Success -> {
                    if (it.data.status == 1) {
                        // For a resend, only the countdown restarts and the resend link comes
                        // back; the panels stay as they are.
                        if (isResend){
                            countDownTimer()
                            progressBarResend.gone()
                            tvResend.visible()
                            isResend = false
                        }else{
                            // If viewAddWA is visible, the request came from sendWA, so its
                            // spinner is reset; otherwise it came from the login observer, so the
                            // Google button is restored.
                            if (viewAddWA.visibility == View.VISIBLE) {
                                progressBarSendWA.gone()
                                cvSendWA.visible()
                            } else {
                                progressBarLogin.gone()
                                imgGoogle.visible()
                            }
                            if (isOTP == 1) {
                                if (viewAddWA.visibility == View.VISIBLE) {
                                    viewAddWA.animFadeOut()
                                    viewAddWA.gone()
                                    viewAddWA.elevation = 0f
                                } else {
                                    viewLogin.animFadeOut()
                                    viewLogin.gone()
                                    viewLogin.elevation = 0f
                                }
                                // Verify panel takes elevation 1 so it sits above the panel that
                                // faded out; the keyboard opens 1000 ms after focus is given to
                                // no_1.
                                viewVerify.animFadeIn()
                                viewVerify.visible()
                                viewVerify.elevation = 1f
                                no_1.requestFocus()
                                (Handler()).postDelayed({ showKeyboard() }, 1000)
                            } else {
                                // Without OTP, user type 1 goes to MainDoctor, and other users go
                                // to RegisterActivity or MainUser depending on isRegister.
                                if (LocalePreference.getIsUser(this) == 1) viewModel.navEvent(Pair(MainDoctor::class, null))
                                else {
                                    if (isRegister == 0) viewModel.navEvent(Pair(RegisterActivity::class, null))
                                    else viewModel.navEvent(Pair(MainUser::class, null))
                                }
                            }
                        }

                    } else {
                        // A failed reply resets the same controls as a success but leaves the
                        // panels unchanged, clears isResend and does not restart the countdown.
                        if (isResend){
                            progressBarResend.gone()
                            tvResend.visible()
                            isResend = false
                        }else{
                            if (viewAddWA.visibility == View.VISIBLE) {
                                progressBarSendWA.gone()
                                cvSendWA.visible()
                            } else {
                                progressBarLogin.gone()
                                imgGoogle.visible()
                            }
                        }
                        it.data.message?.let { message -> toastShort(message) }

                    }
                }
                is State.Error -> {
                    if (isResend){
                        progressBarResend.gone()
                        tvResend.visible()
                        isResend = false
                    }else{
                        if (viewAddWA.visibility == View.VISIBLE) {
                            progressBarSendWA.gone()
                            cvSendWA.visible()
                        } else {
                            progressBarLogin.gone()
                            imgGoogle.visible()
                        }
                    }
                    bottomSheetError(layoutInflater, it.message)
                }
            }
        }

        // Handles the reply to sendVerify; on status 1 it routes with the same user-type and
        // isRegister rules as the generateOTP observer.
        viewModel.authOTP.observe(this){
            when(it){
                is State.Loading -> {
                    showLog(TAG, "Loading")
                }
                is State.Success -> {
                    progressBarVerify.gone()
                    cvVerify.visible()
                    if (it.data.status == 1) {
                        if (LocalePreference.getIsUser(this) == 1) viewModel.navEvent(Pair(MainDoctor::class, null))
                        else{
                            if (isRegister == 0) viewModel.navEvent(Pair(RegisterActivity::class, null))
                            else viewModel.navEvent(Pair(MainUser::class, null))
                        }
                    } else {
                        progressBarVerify.gone()
                        cvVerify.visible()
                        toastShort(it.data.message.toString())
                    }
                }
                is State.Error -> {
                    progressBarVerify.gone()
                    cvVerify.visible()
                    bottomSheetError(layoutInflater, it.message)
                }
            }
        }

        // Measuring covers all traffic and starts here, but results reach the screen only while
        // the listener is attached between onResume and onPause.
        mTrafficSpeedMeasurer = TrafficSpeedMeasurer(TrafficSpeedMeasurer.TrafficType.ALL)
        mTrafficSpeedMeasurer?.startMeasuring()

    }

    /**
     * Each click handler runs didTapButton and then waits 550 ms before acting. The sign-in
     * intent's result comes back through onActivityResult under RC_SIGN_IN.
     */
    @OnClick(R.id.cvGoogle)
    fun clickGoogle() {
        cvGoogle.didTapButton()
        (Handler()).postDelayed({
            if (isNetworkAvailable()) {
                imgGoogle.gone()
                progressBarLogin.visible()
                // Clearing any existing Google and Firebase session before building the sign-in
                // intent makes every tap a fresh sign-in.
                if (googleApiClient.isConnected) {
                    Auth.GoogleSignInApi.signOut(googleApiClient)
                    FirebaseAuth.getInstance().signOut()
                }
                val signInIntent: Intent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient)
                startActivityForResult(signInIntent, LocaleConstants.RC_SIGN_IN)
            } else {
                bottomSheetNoInternet(layoutInflater, 0).show()
            }
        }, 550)
    }

    @OnClick(R.id.cvSendWA)
    fun sendWA() {
        cvSendWA.didTapButton()
        Handler().postDelayed({
            // The number is stored with a "0" in front because addNoWA never lets the field start
            // with 0; for example, typing 123456 sends "0123456".
            if (!etNomorWA.text.isNullOrEmpty()) {
                hideKeyboard()
                // tvNoWA keeps the number for resendCode, which reads it back as the target of a
                // new code.
                tvNoWA.text = "0" + etNomorWA.text
                if (isNetworkAvailable()) {
                    cvSendWA.gone()
                    progressBarSendWA.visible()
                    viewModel.generateOTP(DataPreference.getID(this).toString(), ("0" + etNomorWA.text))
                } else {
                    bottomSheetNoInternet(layoutInflater, 0).show()
                }
            }else{
                toastShort(resources.getString(R.string.no_wa_empty))
            }
        },550)
    }

    @OnClick(R.id.tvResend)
    fun resendCode() {
        tvResend.didTapButton()
        // Set before the delay and checked again inside it; if there is no network it is cleared,
        // so a later generateOTP reply is not treated as a resend.
        isResend = true
        (Handler()).postDelayed({
            if (isResend){
                if (isNetworkAvailable()) {
                    tvResend.gone()
                    progressBarResend.visible()
                    viewModel.generateOTP(DataPreference.getID(this).toString(), tvNoWA.text.toString())
                } else {
                    isResend = false
                    bottomSheetNoInternet(layoutInflater, 0).show()
                }
            }
        },550)
    }

    @OnClick(R.id.cvVerify)
    fun sendVerify() {
        cvVerify.didTapButton()
        Handler().postDelayed({
            // With any box empty, the tap does nothing and shows no message.
            if (!no_1.text.isNullOrEmpty() && !no_2.text.isNullOrEmpty() && !no_3.text.isNullOrEmpty() && !no_4.text.isNullOrEmpty()) {
                hideKeyboard()
                // The leading "" makes this String concatenation of the four Editables; boxes
                // holding 1, 2, 3 and 4 give "1234".
                val otp = "" + no_1.text + no_2.text + no_3.text + no_4.text
                if (isNetworkAvailable()) {
                    cvVerify.gone()
                    progressBarVerify.visible()
                    viewModel.authOTP(DataPreference.getID(this).toString(),otp)
                } else {
                    bottomSheetNoInternet(layoutInflater, 0).show()
                }
            }
        },550)
    }

    @OnTextChanged(value = [R.id.etNomorWA], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun addNoWA(text: Editable) {
        // A leading 0 clears the whole field, not just that digit, so the field always holds the
        // number without its 0 and sendWA adds it back.
        if (text.isNotEmpty() && text[0].toString() == "0") etNomorWA.setText("")
    }

    @OnTextChanged(value = [R.id.no_1], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun noVerify_1(text: Editable) {
        // Typing in a box moves focus to the next one and clearing a box moves it back; no_1 only
        // moves forward and no_4 only moves back.
        if (text.isNotEmpty()) no_2.requestFocus()
    }

    @OnTextChanged(value = [R.id.no_2], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun noVerify_2(text: Editable) {
        if (text.isNotEmpty()) no_3.requestFocus()
        if (text.isEmpty()) no_1.requestFocus()
    }

    @OnTextChanged(value = [R.id.no_3], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun noVerify_3(text: Editable) {
        if (text.isNotEmpty()) no_4.requestFocus()
        if (text.isEmpty()) no_2.requestFocus()
    }

    @OnTextChanged(value = [R.id.no_4], callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    fun noVerify_4(text: Editable) {
        if (text.isEmpty()) no_3.requestFocus()
    }

    /**
     * Shows the phone-number panel above the others, focuses etNomorWA and opens the keyboard
     * after 1000 ms.
     */
    private fun toSendWA() {
        viewAddWA.animFadeIn()
        viewAddWA.visible()
        viewAddWA.elevation = 1f
        etNomorWA.requestFocus()
        (Handler()).postDelayed({ showKeyboard() }, 1000)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // On the verify panel, user type 1 gets the double-tap exit; other users are taken back to
        // the phone-number panel.
        if (viewVerify.visibility == View.VISIBLE) {
            if (LocalePreference.getIsUser(this) == 1) {
                if (doubleTapExit) super.onBackPressed()
                else {
                    doubleTapExit = true
                    toastShort(resources.getString(R.string.double_tap_exit))

                    // The TimerTask runs on the Timer's own background thread and resets the flag
                    // after 3000 ms.
                    Timer().schedule(object : TimerTask() {
                        override fun run() {
                            doubleTapExit = false
                        }
                    }, 3000)
                }
            } else {
                hideKeyboard()
                // The countdown is cancelled and the resend link re-enabled, so a code can be
                // requested again at once after returning to this step.
                if (countDownTimer != null){
                    countDownTimer?.cancel()
                    tvResend.text = resources.getText(R.string.kirim_ulang_kode)
                    tvResend.isEnabled = true
                }
                viewVerify.animFadeOut()
                viewVerify.gone()
                viewVerify.elevation = 0f
                toSendWA()
            }
        } else {
            if (doubleTapExit) super.onBackPressed()
            else {
                doubleTapExit = true
                toastShort(resources.getString(R.string.double_tap_exit))
                Timer().schedule(object : TimerTask() {
                    override fun run() {
                        doubleTapExit = false
                    }
                }, 3000)
            }
        }
    }

    private fun setGoogleClient() {
        // The ID token requested for web_client_id is the token firebaseAuthWithGoogle turns into
        // a Firebase credential.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(getString(R.string.web_client_id)).requestEmail().build()
        // enableAutoManage ties the client's connection to this activity's lifecycle and sends
        // connection failures to onConnectionFailed.
        googleApiClient = GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build()
    }

    /**
     * Success is not handled here: a successful Firebase sign-in changes the auth state, and
     * firebaseAuthListener then starts the backend login. Failure only shows a toast and restores
     * the Google button.
     */
    private fun firebaseAuthWithGoogle(acct: GoogleSignInAccount?) {
        val credential = GoogleAuthProvider.getCredential(acct?.idToken, null)
        firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this) { task: Task<AuthResult> ->
            if (!task.isSuccessful) {
                toastShort("Authentication Failed")
                progressBarLogin.gone()
                imgGoogle.visible()
            }
        }
    }

    private fun handleResult(result: GoogleSignInResult) {
        if (result.isSuccess) {
            val acct = result.signInAccount
            // A null account makes acct?.idToken null, and that null token goes into the
            // credential.
            firebaseAuthWithGoogle(acct)
        } else {
            // Google sign-in status codes
            when (result.status.statusCode) {
                4 -> toastShort( "Fatal Error")
                5 -> toastShort( "Invalid Account")
                7 -> toastShort( "Network Error")
                8 -> toastShort( "Internal Error")
                12500 -> toastShort( "The sign in attempt didn't succeed with the current account")
                12501 -> toastShort( "Sign In Cancelled")
                12502 -> toastShort( "A sign in process is currently in progress and the current one can't continue")
                else -> toastShort( "Unknown Error")
            }
            // Every failed sign-in, whatever its status code, brings the Google button back.
            progressBarLogin.gone()
            imgGoogle.visible()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes, and results with no data, are ignored.
        if (requestCode == LocaleConstants.RC_SIGN_IN && data != null) {
            val result: GoogleSignInResult? = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
            if (result != null) handleResult(result)
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        // Only logs the error code; the screen is not changed.
        showLog(TAG, connectionResult.errorCode.toString())
    }

    override fun onStart() {
        super.onStart()
        // A Firebase auth-state listener is also called right after it is registered, so a user
        // already signed in starts a backend login on each onStart while the login panel is
        // visible.
        firebaseAuth.addAuthStateListener(firebaseAuthListener)
    }

    override fun onStop() {
        super.onStop()
        firebaseAuth.removeAuthStateListener(firebaseAuthListener)
    }

    private fun countDownTimer() {
        tvResend.isEnabled = false
        // Disables the resend link for 300000 ms, writes an mm:ss label each second, and
        // re-enables the link when the time runs out.
        countDownTimer = object: CountDownTimer(timers, 1000) {
            override fun onTick(millisLeft: Long) {
                // Splits the remaining milliseconds into minutes and seconds for an "mm:ss" label.
                // Example: millisLeft = 299000 gives toHours = 0, so minutes = 4; seconds =
                // 299 - 4 * 60 = 59, shown as "04:59".
                val minutes = MILLISECONDS.toMinutes(millisLeft - HOURS.toMillis(MILLISECONDS.toHours(millisLeft)))
                // Numbers below 10 get a leading zero, so 4 becomes "04".
                val minutesString = if (minutes < 10) String.format("0%d", minutes) else minutes.toString()

                val seconds = MILLISECONDS.toSeconds(millisLeft) - MINUTES.toSeconds(MILLISECONDS.toMinutes(millisLeft))
                val secondsString = if (seconds < 10) String.format("0%d", seconds) else seconds.toString()
                tvResend.text = "$minutesString:$secondsString"
            }
            override fun onFinish() {
                // Skips the view update if the activity is already finishing.
                if (!this@LoginActivity.isFinishing) {
                    tvResend.text = resources.getText(R.string.kirim_ulang_kode)
                    tvResend.isEnabled = true
                }
            }
        }
        countDownTimer?.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops measuring and cancels the countdown, so neither can touch the views after the
        // activity is destroyed.
        mTrafficSpeedMeasurer?.stopMeasuring()
        countDownTimer?.cancel()
    }

    override fun onPause() {
        super.onPause()
        // Detaching here and re-attaching in onResume means speed labels update only while the
        // screen is in the foreground.
        mTrafficSpeedMeasurer?.removeListener()
    }

    override fun onResume() {
        super.onResume()
        mTrafficSpeedMeasurer?.registerListener(mStreamSpeedListener)
    }

    /**
     * This property is initialized when the activity is constructed, so it exists before onResume
     * passes it to the measurer.
     */
    private var mStreamSpeedListener: ITrafficSpeedListener = object : ITrafficSpeedListener {
        override fun onTrafficSpeedMeasured(upStream: Double, downStream: Double) {
            // runOnUiThread makes the TextView updates run on the main thread, whichever thread
            // the measurer calls from.
            this@LoginActivity.runOnUiThread {
                val mUpload = Utils.parseSpeed(upStream, SHOW_SPEED_IN_BITS)
                val mDownload = Utils.parseSpeed(downStream, SHOW_SPEED_IN_BITS)
                tvDownload.text = mDownload
                tvUpload.text = mUpload
            }
        }
    }
}
