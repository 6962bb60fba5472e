/*
 * Read-only status, message and orderID, each nullable and null by default.
 */
package com.lorratia.sim.data.remote.response

data class QrisStatusResponse(
    val status: String? = null,
    val message : String? = null,
    val orderID : String? = null
)
