/*
 * Nullable string record for one answer result; all properties default to null, allowing
 * no-argument construction.
 */
package com.lorratia.sim.data.remote.response

data class DataJawaban(
    var id_pemohon: String? = null,
    var no_pengajuan: String? = null,
    var nilai_pendengaran: String? = null,
    var nilai_penglihatan: String? = null,
    var total_pendengaran: String? = null,
    var total_penglihatan: String? = null
)
