/*
 * Adds the stored token as the Authorization header. On a 401 it fetches a new token once, stores
 * it and repeats the request. Without a network connection it throws NoConnectionException before
 * anything is sent.
 */
package com.lorratia.sim.utils.interceptor

import android.content.Context

import com.lorratia.sim.data.remote.ApiService
import com.lorratia.sim.prefs.LocalePreference

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BearerAuthInterceptor(
    private val context: Context,
    private val apiService: ApiService
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!context.isConnected()) throw NoConnectionException()
        val request = chain.request()
        val response = chain.proceed(request.newRequestWithAccessToken())
        try {
            val isUnauthorized = response.code == 401
            if (isUnauthorized) {
                // Locking on the interceptor makes concurrent 401s refresh one after another
                // instead of at once, and each still fetches its own token. If the token call
                // fails, the original 401 response is returned.
                synchronized(this) {
                    val tokenResponse = apiService.generateToken().execute()
                    if (tokenResponse.isSuccessful) {
                        LocalePreference.setAuthToken(context, "${tokenResponse.body()?.token_type} ${tokenResponse.body()?.data?.token}")
                        // The first response is closed before proceeding again so its connection
                        // is released for the retry.
                        response.close()
                        return chain.proceed(request.newRequestWithAccessToken())
                    }
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: StackOverflowError) {
            e.printStackTrace()
        }
        return response
    }

    private fun Request.newRequestWithAccessToken(): Request =
        this.newBuilder()
            .header("Authorization", "${LocalePreference.getAuthToken(context)}")
            .build()

}
