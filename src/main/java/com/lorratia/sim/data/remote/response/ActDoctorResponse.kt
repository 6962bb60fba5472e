/*
 * Pairs a nullable status and message with a nullable list of ActDoctorModel records.
 */
package com.lorratia.sim.data.remote.response

data class ActDoctorResponse(
    var status: Int? = null,
    var message: String? = null,
    var data:List<ActDoctorModel>? = null
)
