package com.lorratia.sim.data.remote.response

/**
 * data can be null as well as empty; handle both as having no cities.
 */
data class KabKotaResponse(
    var status: Int? = null,
    var message: String? = null,
    var data: List<KabKotaModel>? = null
)
