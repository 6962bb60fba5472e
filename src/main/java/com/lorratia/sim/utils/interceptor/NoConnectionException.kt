/*
 * Gives interceptors a connectivity check and an IOException to throw when it fails. Being offline
 * then reaches callers as an ordinary network failure carrying LocaleConstants.NO_INET_MESSAGE.
 */
package com.lorratia.sim.utils.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.lorratia.sim.constant.LocaleConstants
import java.io.IOException

class NoConnectionException : IOException() {
    override val message: String
        get() = LocaleConstants.NO_INET_MESSAGE
}

fun Context.isConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // On API 23 and up, a missing active network or missing capabilities counts as offline. The
    // INTERNET capability only says the network should reach the internet, not that it has been
    // verified to.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
        return when {
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) -> true
            else -> false
        }
    } else {
        val activeNetwork = connectivityManager.activeNetworkInfo
        return activeNetwork != null && activeNetwork.isConnected
    }
}
