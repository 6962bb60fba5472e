package com.lorratia.sim.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.FirebaseAuth
import com.lorratia.sim.R
import com.lorratia.sim.TestEnv
import com.lorratia.sim.ui.activity.splash.SplashActivity
import com.lorratia.sim.ui.activity.webview.WebViewActivity
import com.lorratia.sim.ui.doctor.main.MainDoctor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The steps of the login screen as a user takes them; the Google account picker is the host's part. */
object LoginSteps {

    private val opened = mutableListOf<ActivityController<LoginActivity>>()

    fun open(): LoginActivity =
        Robolectric.buildActivity(LoginActivity::class.java).also { opened += it }.setup().recreate().get()

    /** Stops the login screens opened so far, which unregisters their sign-in listeners. */
    fun closeAll() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    /** Taps a view and lets its 550 ms tap animation delay pass. */
    fun tap(activity: Activity, id: Int) = TestEnv.tap(activity.findViewById(id))

    fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id).visibility == View.VISIBLE

    /** Taps cvGoogle and returns what the account picker returns for [email]: its ID token's claims name it. */
    fun signIn(login: LoginActivity, email: String) {
        tap(login, R.id.cvGoogle)
        val picker = shadowOf(login).nextStartedActivity
        val claims = JSONObject().put("sub", "g-$email").put("email", email).put("name", "Tester").toString()
        val b64 = { s: String -> Base64.encodeToString(s.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }
        val idToken = b64("{\"alg\":\"RS256\"}") + "." + b64(claims) + ".sig"
        // GoogleSignInAccount's own factory (id, idToken, email, name, given, family, photo, expiry s, obfuscated id, scopes).
        val account = GoogleSignInAccount.zaa("g-$email", idToken, email, "Tester", null, null, null,
            System.currentTimeMillis() / 1000 + 3600, "g-$email", emptySet())
        shadowOf(login).receiveResult(picker, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
    }

    /** Sends [phone] (without its leading 0) from the phone panel and waits for the code panel. */
    fun sendPhone(login: LoginActivity, phone: String) {
        login.findViewById<EditText>(R.id.etNomorWA).setText(phone)
        tap(login, R.id.cvSendWA)
        TestEnv.idleUntil("the code panel") { shown(login, R.id.viewVerify) }
    }

    fun enterCode(login: LoginActivity, code: String) {
        listOf(R.id.no_1, R.id.no_2, R.id.no_3, R.id.no_4).forEachIndexed { i, id ->
            login.findViewById<EditText>(id).setText(code[i].toString())
        }
        tap(login, R.id.cvVerify)
    }

    /** A new user from sign-in through the phone OTP to RegisterActivity. */
    fun toRegister(email: String, phone: String): RegisterActivity {
        FirebaseAuth.getInstance().signOut()
        val login = open()
        signIn(login, email)
        TestEnv.idleUntil("the phone panel") { shown(login, R.id.viewAddWA) }
        sendPhone(login, phone)
        enterCode(login, TestEnv.server.lastOtp("0$phone"))
        return TestEnv.open(TestEnv.nextStarted(login)) as RegisterActivity
    }
}

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    @Before
    fun signedOut() {
        TestEnv.server
        FirebaseAuth.getInstance().signOut()
    }

    @After
    fun close() = LoginSteps.closeAll()

    @Test
    fun newUserSignsInWithGoogleFromTheStartAndIsAskedForAPhone() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val login = TestEnv.open(TestEnv.nextStarted(splash)) as LoginActivity
        LoginSteps.signIn(login, "j2.new@example.test")
        TestEnv.idleUntil("the phone panel") { LoginSteps.shown(login, R.id.viewAddWA) }
        assertFalse(LoginSteps.shown(login, R.id.viewLogin))
        assertEquals("j2.new@example.test", FirebaseAuth.getInstance().currentUser?.email)
    }

    @Test
    fun phoneCodeWithWrongCodeResendCountdownAndBack() {
        val login = LoginSteps.open()
        LoginSteps.signIn(login, "j3.otp@example.test")
        TestEnv.idleUntil("the phone panel") { LoginSteps.shown(login, R.id.viewAddWA) }
        LoginSteps.sendPhone(login, "81230000301")

        // A wrong code keeps the panel and shows the server's message.
        val first = TestEnv.server.lastOtp("081230000301")
        LoginSteps.enterCode(login, ((first.toInt() + 1) % 10000).toString().padStart(4, '0'))
        TestEnv.idleUntil("the wrong-code message") { ShadowToast.getTextOfLatestToast() == "Kode OTP salah" }
        assertTrue(LoginSteps.shown(login, R.id.viewVerify))

        // Resend sends a new code and starts the 5-minute countdown.
        LoginSteps.tap(login, R.id.tvResend)
        val resend = login.findViewById<TextView>(R.id.tvResend)
        TestEnv.idleUntil("the countdown") { !resend.isEnabled }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(resend.text.toString(), resend.text.matches(Regex("04:5\\d")))

        // Back leaves the code panel for the phone panel and gives resend back.
        login.onBackPressed()
        assertTrue(LoginSteps.shown(login, R.id.viewAddWA))
        assertTrue(resend.isEnabled)
        assertEquals(login.getString(R.string.kirim_ulang_kode), resend.text.toString())

        LoginSteps.sendPhone(login, "81230000301")
        LoginSteps.enterCode(login, TestEnv.server.lastOtp("081230000301"))
        assertEquals(RegisterActivity::class.java.name, TestEnv.nextStarted(login).component?.className)
    }

    @Test
    fun theLoginAnswerRoutesByAccount() {
        // A doctor whose phone is verified goes straight to MainDoctor.
        var login = LoginSteps.open()
        LoginSteps.signIn(login, "dokter.semarang@example.test")
        assertEquals(MainDoctor::class.java.name, TestEnv.nextStarted(login).component?.className)

        // A blocked account gets the block page the server names.
        TestEnv.server.setBlocked("j2.blocked@example.test", true)
        FirebaseAuth.getInstance().signOut()
        login = LoginSteps.open()
        LoginSteps.signIn(login, "j2.blocked@example.test")
        val block = TestEnv.nextStarted(login)
        assertEquals(WebViewActivity::class.java.name, block.component?.className)
        assertEquals(2, block.getIntExtra(WebViewActivity.TYPE_URL, 0))
        assertTrue(block.getStringExtra(WebViewActivity.URL_BLOCK)!!.endsWith("/page/blocked"))
        val page = TestEnv.open(block)
        assertEquals(block.getStringExtra(WebViewActivity.URL_BLOCK), shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(page.getString(R.string.informasi), page.findViewById<TextView>(R.id.tvTitle).text)

        // Any other refusal only shows the server's message; back once warns, twice leaves.
        FirebaseAuth.getInstance().signOut()
        login = LoginSteps.open()
        LoginSteps.signIn(login, "no-at-sign.example.test")
        TestEnv.idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "Email tidak valid" }
        assertTrue(LoginSteps.shown(login, R.id.viewLogin))
        login.onBackPressed()
        assertEquals(login.getString(R.string.double_tap_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        login.onBackPressed()
        assertTrue(login.isFinishing)
    }

    @Test
    fun theSpeedReadOutsShowOnTheLoginScreen() {
        val login = LoginSteps.open()
        val speed = Regex("\\d+(\\.\\d)? [KM]?b/s")
        TestEnv.idleUntil("a speed read-out") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            login.findViewById<TextView>(R.id.tvDownload).text.matches(speed)
        }
        assertTrue(login.findViewById<TextView>(R.id.tvUpload).text.matches(speed))
    }
}
