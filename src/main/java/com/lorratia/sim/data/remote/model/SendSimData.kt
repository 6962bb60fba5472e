/*
 * Holds four nullable string ids; each defaults to null, so instances can start empty.
 */
package com.lorratia.sim.data.remote.model

data class SendSimData(
        var id_pemohon: String? = null,
        var id_sim: String? = null,
        var id_pengajuan: String? = null,
        var id_kategori: String? = null
)
