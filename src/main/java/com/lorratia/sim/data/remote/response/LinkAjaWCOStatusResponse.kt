/*
 * Adds responseMessage beside status and message, with LinkAjaWCOStatusData as its payload; every
 * field may be null.
 */
package com.lorratia.sim.data.remote.response

data class LinkAjaWCOStatusResponse (
    var status: String? = null,

    var message: String? = null,

    var data: LinkAjaWCOStatusData? = null,

    var responseMessage: String? = null
)
