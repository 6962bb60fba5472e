package com.lorratia.sim.utils.interceptor

import android.content.Context
import com.lorratia.sim.data.remote.ApiConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Basic auth with the app's key, used for generateToken. Like its siblings it fails fast with
 * NoConnectionException when the device is offline.
 */
class BasicAuthInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!context.isConnected()) throw NoConnectionException()
        val request = chain.request().newBuilder()
            .header("Authorization", "Basic ${ApiConfig.basicKey()}")
            .build()
        return chain.proceed(request)
    }

}
