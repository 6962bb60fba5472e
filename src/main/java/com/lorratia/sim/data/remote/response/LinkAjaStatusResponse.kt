/*
 * Has the same shape as LinkAjaQRResponse but carries QrisStatusData, and its status is a String
 * rather than an Int.
 */
package com.lorratia.sim.data.remote.response

data class LinkAjaStatusResponse(

    var status: String? = null,

    var message: String? = null,

    var data: QrisStatusData? = null

)
