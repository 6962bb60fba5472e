package com.lorratia.sim.utils.interceptor

import java.io.IOException

/**
 * An IOException, so OkHttp passes it to the caller as an ordinary network failure.
 */
class NoConnectionException : IOException() {
    override val message: String
        get() = "No Internet Connection"
}
