/*
 * Carries only a nullable page string, which is null when not set.
 */
package com.lorratia.sim.data.remote.response

data class LinkAjaWCOPaymentResponse(
    var page: String? = null
)
