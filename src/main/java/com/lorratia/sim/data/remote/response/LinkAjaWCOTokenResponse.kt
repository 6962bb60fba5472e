/*
 * Pairs status and message strings with an optional LinkAjaWCOTokenData; every field is nullable.
 */
package com.lorratia.sim.data.remote.response

data class LinkAjaWCOTokenResponse(
    var status: String? = null,
    var message: String? = null,
    var data: LinkAjaWCOTokenData? = null
)
