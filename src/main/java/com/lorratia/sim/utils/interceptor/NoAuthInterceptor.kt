/*
 * Passes requests on unchanged after a connectivity check, so calls without authentication fail
 * early with NoConnectionException when the device is offline.
 */
package com.lorratia.sim.utils.interceptor

import android.content.Context

import okhttp3.Interceptor
import okhttp3.Response

class NoAuthInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!context.isConnected()) throw NoConnectionException()
        val request = chain.request()
        return chain.proceed(request)
    }

}
