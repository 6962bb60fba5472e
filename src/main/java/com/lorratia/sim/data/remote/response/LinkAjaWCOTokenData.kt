/*
 * Groups five nullable string fields, each defaulting to null, so an instance can be built with no
 * arguments.
 */
package com.lorratia.sim.data.remote.response

data class LinkAjaWCOTokenData(
    var pgp_token: String? = null,
    var merchant_trx_id: String? = null,
    var order_id: String? = null,
    var ref_num: String? = null,
    var fast_time: String? = null
)
