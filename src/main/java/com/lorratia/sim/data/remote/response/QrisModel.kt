/*
 * Holds six read-only nullable strings, with the transaction date and time kept as separate text
 * fields.
 */
package com.lorratia.sim.data.remote.response

data class QrisModel (
    val refferenceNumber: String? = null,
    val billRefferenceNumber: String? = null,
    val qrContent: String? = null,
    val orderID: String? = null,
    val transactionDate: String? = null,
    val transactionTime: String? = null
)
