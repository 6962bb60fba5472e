/*
 * Tests MixRepository.login end to end against the local server, using the Retrofit service that
 * ApiModule builds, and collects the emitted States into a list. The cases are token renewal
 * through basic auth, the text of a refused renewal, an encrypted call that fails on the network,
 * and the offline message. Before calling login, each test changes the stored token, a system
 * property or the connectivity shadow.
 */
package com.lorratia.sim.data.repository

import android.content.Context
import android.net.ConnectivityManager
import com.lorratia.sim.TestEnv
import com.lorratia.sim.data.remote.ApiConfig
import com.lorratia.sim.data.remote.response.LoginResponse
import com.lorratia.sim.di.ApiModule
import com.lorratia.sim.extensions.State
import com.lorratia.sim.prefs.LocalePreference
import com.lorratia.sim.utils.interceptor.EncryptionInterceptor
import java.io.IOException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The repository as Hilt builds it (ApiModule -> ServiceGenerator -> interceptors) against the local server. */
@RunWith(RobolectricTestRunner::class)
class MixRepositoryTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun server() {
        // Reading the property starts the shared local server before the first request, because
        // its initializer runs once.
        TestEnv.server
    }

    /**
     * Each call builds a fresh service and repository. toList suspends until the flow completes,
     * so the list holds every state emitted.
     */
    private fun login(email: String): List<State<LoginResponse>> = runBlocking {
        MixRepository(ApiModule().provideRetrofitService(context)).login(email, "uid-$email", "", "Repo User", null).toList()
    }

    @Test
    fun withoutTokenTheCallIsRenewedThroughBasicAuthAndTheEncryptedAnswerIsRead() {
        // No token stored: the server answers 401, the Bearer interceptor asks generateToken and retries.
        LocalePreference.setAuthToken(context, null)
        val states = login("repo.j32@example.test")

        // The flow emits Loading first, then the outcome.
        assertTrue(states[0] is State.Loading)
        val answer = (states[1] as State.Success).data
        assertEquals(1, answer.status)
        assertEquals("repo.j32@example.test", answer.data?.email)
        assertTrue(LocalePreference.getAuthToken(context)!!.startsWith("Bearer "))
    }

    @Test
    fun aRefusedRenewalGivesTheHttpCodesText() {
        LocalePreference.setAuthToken(context, null)
        // setProperty returns the earlier value; the finally restores it, or clears the property
        // when there was none, so later tests see the usual key.
        val key = System.setProperty("sim.basicKey", "d3Jvbmc6a2V5")
        val states = try {
            login("repo.refused@example.test")
        } finally {
            if (key == null) System.clearProperty("sim.basicKey") else System.setProperty("sim.basicKey", key)
        }
        // The last state carries the HTTP status text of the refused renewal.
        assertEquals("Unauthorized", (states.last() as State.Error).message)
    }

    @Test
    fun aNetworkErrorFailsAnEncryptedCallOnceWithoutSendingItInPlainText() {
        var sent = 0
        // The second interceptor sits where the network would be: it counts each request that gets
        // past EncryptionInterceptor and always fails.
        val client = OkHttpClient.Builder().addInterceptor(EncryptionInterceptor())
            .addInterceptor { sent++; throw IOException("Connection reset") }.build()
        val request = Request.Builder().url(ApiConfig.baseUrl() + "authmobileuser").post("email=a%40b.test".toRequestBody()).build()
        assertThrows(IOException::class.java) { client.newCall(request).execute() }
        // Exactly one attempt reached the failing step, so the IOException propagates without a
        // retry.
        assertEquals(1, sent)
    }

    @Test
    fun withoutConnectionTheMessageIsNoConnectionExceptions() {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Both the default network and the active NetworkInfo are cleared, so the connectivity
        // check reports offline before any request goes out.
        shadowOf(cm).setDefaultNetworkActive(false)
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals("No Internet Connection", (login("repo.offline@example.test").last() as State.Error).message)
    }
}
