/*
 * Exposes strings, such as base URLs, that come from the native library "sim", which is loaded
 * once, when the object is first used.
 */
package com.lorratia.sim.data.remote

object ApiConfig {
    init {
        try {
            System.loadLibrary("sim")
        } catch (e: UnsatisfiedLinkError) {
            // A failed load is only printed, so the object still initialises and each external
            // call then throws UnsatisfiedLinkError.
            e.printStackTrace()
        }
    }

    external fun baseUrl(): String
    external fun basicKey(): String
    //QR
    external fun baseQr(): String
    //WCO
    external fun baseWco(): String

    external fun cypherInstance(): String

    external fun secretKeyInstance(): String

    external fun algorithmInstance(): String

    //QRIS
    external fun baseQris(): String
}
