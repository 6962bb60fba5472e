/*
 * Carries an integer status, a message and a qr string, each defaulting to null.
 */
package com.lorratia.sim.data.remote.response

data class QRResponse (
    var status: Int? = null,
    var message: String? = null,
    var qr: String? = null
)
