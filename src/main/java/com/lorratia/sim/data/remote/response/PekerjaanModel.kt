/*
 * Pairs an id with a nama_pekerjaan string; both are nullable and default to null.
 */
package com.lorratia.sim.data.remote.response

data class PekerjaanModel(
    var id: String? = null,
    var nama_pekerjaan: String? = null
)
