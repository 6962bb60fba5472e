package com.lorratia.sim.data.remote.response

/**
 * Both fields default to null; the Authorization value is token_type and data.token joined by a
 * space.
 */
data class TokenResponse(
    var token_type: String? = null,
    var data: TokenData? = null
) {
    /**
     * token defaults to null, so a body without it still parses.
     */
    data class TokenData(
        var token: String? = null
    )
}
