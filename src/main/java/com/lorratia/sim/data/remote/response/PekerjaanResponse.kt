/*
 * Holds an integer status, a message and a nullable list of PekerjaanModel entries.
 */
package com.lorratia.sim.data.remote.response

data class PekerjaanResponse(
    var status: Int? = null,
    var message: String? = null,
    var data: List<PekerjaanModel>? = null
)
