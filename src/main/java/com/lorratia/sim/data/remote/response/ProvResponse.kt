/*
 * Carries an integer status, a message and a nullable list of ProvModel entries.
 */
package com.lorratia.sim.data.remote.response

data class ProvResponse(
    var status: Int? = null,
    var message: String? = null,
    var data: List<ProvModel>? = null
)
