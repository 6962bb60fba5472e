/*
 * Carries a nullable status code and message; either stays null when absent.
 */
package com.lorratia.sim.data.remote.response

data class DefaultResponse(
    var status: Int? = null,
    var message: String? = null,
)
