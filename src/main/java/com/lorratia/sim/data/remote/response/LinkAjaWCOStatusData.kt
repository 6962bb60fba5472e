/*
 * Holds six nullable string fields for a transaction's status; amount and transactionDate are
 * strings, so callers must parse them.
 */
package com.lorratia.sim.data.remote.response

data class LinkAjaWCOStatusData(
    var refNum: String? = null,
    var amount: String? = null,
    var transactionDate: String? = null,
    var status: String? = null,
    var receiptNumber: String? = null,
    var trxidMerchant: String? = null

)
