/*
 * Groups three nullable strings, qr_string, merchant_trx_id and order_id, none of them required.
 */
package com.lorratia.sim.data.remote.response

data class QrisData(
    var qr_string: String? = null,
    var merchant_trx_id: String? = null,
    var order_id: String? = null
)
