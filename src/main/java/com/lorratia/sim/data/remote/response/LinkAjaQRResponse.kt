/*
 * Wraps a String status, a message and a QrisData payload, each nullable and null by default.
 */
package com.lorratia.sim.data.remote.response

data class LinkAjaQRResponse(

    var status: String? = null,

    var message: String? = null,

    var data: QrisData? = null

)
