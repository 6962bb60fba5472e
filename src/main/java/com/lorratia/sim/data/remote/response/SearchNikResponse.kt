/*
 * Combines an integer status and message with DataSimDoctor options, a DataPemohon and is_bayar,
 * all nullable.
 */
package com.lorratia.sim.data.remote.response

data class SearchNikResponse(
    var status : Int? = null,
    var message : String? = null,
    var pilihan_sim : List<DataSimDoctor>? = null,
    var data_pemohon : DataPemohon? = null,
    var is_bayar : String? = null
)
