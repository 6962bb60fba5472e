package com.lorratia.sim.data.remote.response

/**
 * Every field defaults to null, so check status and data before use.
 */
data class SoalResponse(
    var status: Int? = null,
    var message: String? = null,
    var data: List<DataSoalModel>? = null
)
