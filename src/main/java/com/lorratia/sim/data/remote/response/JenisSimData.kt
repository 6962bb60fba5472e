package com.lorratia.sim.data.remote.response

/**
 * All fields are nullable strings. id_pengajuan is var because the picker sets and clears it
 * locally; null means the item is not chosen.
 */
data class JenisSimData(
    var id_sim: String? = null,
    var id_kategori: String? = null,
    var jenis_sim: String? = null,
    var keterangan: String? = null,
    var id_pengajuan: String? = null
)
