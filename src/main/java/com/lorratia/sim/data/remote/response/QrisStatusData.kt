/*
 * Holds nine QRIS status fields, all optional strings defaulting to null, so an empty instance is
 * allowed; amount and trx_date stay text.
 */
package com.lorratia.sim.data.remote.response

data class QrisStatusData(
    var merchant : String? = null,
    var terminal : String? = null,
    var pwd : String? = null,
    var trx_type : String? = null,
    var msisdn : String? = null,
    var msg : String? = null,
    var trx_date : String? = null,
    var amount : String? = null,
    var trx_id : String? = null,
)
