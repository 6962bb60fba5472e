/*
 * Carries an integer status, a message, an optional LoginData, three integer flags and a url, all
 * nullable.
 */
package com.lorratia.sim.data.remote.response

data class LoginResponse(
    var status: Int? = null,
    var message: String? = null,
    var data: LoginData? = null,
    var sudah_daftar: Int? = null,
    var otp: Int? = null,
    var is_block: Int? = null,
    var url: String? = null
)
