/*
 * Plain holder for a status-check response; every property is nullable and defaults to null, so
 * absent values stay null.
 */
package com.lorratia.sim.data.remote.response

data class CheckStatusResponse(
    var status: Int? = null,
    var message: String? = null,
    var last_version: String? = null,
    var last_code: String? = null,
    var is_block: String? = null,
    var url: String? = null,
    var is_rating: String? = null,
    var is_logout: String? = null
)
