/*
 * Carries a String status, a message, one QrisModel and expired_qr, all nullable and read-only.
 */
package com.lorratia.sim.data.remote.response

data class QrisResponse(
    val status: String? = null,
    val message: String? = null,
    val data: QrisModel? = null,
    val expired_qr: String? = null
)
