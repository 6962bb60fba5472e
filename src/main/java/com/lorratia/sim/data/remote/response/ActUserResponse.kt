/*
 * Pairs a status and message with a nullable list of ActUserModel records, plus an extra nullable
 * Int, isedit_loc_wco.
 */
package com.lorratia.sim.data.remote.response

data class ActUserResponse(
    var status: Int? = null,
    var message: String? = null,
    var isedit_loc_wco:Int? = null,
    var data:List<ActUserModel>? = null
)
