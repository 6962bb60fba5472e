/*
 * Holds ten nullable string fields describing one user, each defaulting to null; as a data class,
 * instances compare by field values and support copy.
 */
package com.lorratia.sim.data.remote.response

data class LoginData(
    var id: String? = null,
    var nama: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var pic: String? = null,
    var uid: String? = null,
    var fcm_token: String? = null,
    var mobile_type: String? = null,
    var user_type: String? = null,
    var nama_polrestabes: String? = null
)
