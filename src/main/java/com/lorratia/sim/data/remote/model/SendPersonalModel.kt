/*
 * Holds fourteen nullable string fields, all defaulting to null, so an instance can start empty
 * and be filled by name; even lat, lng and the is_ flags are kept as text.
 */
package com.lorratia.sim.data.remote.model

data class SendPersonalModel(
    var id_pemohon: String? = null,
    var tinggi: String? = null,
    var berat: String? = null,
    var obat: String? = null,
    var is_tandalahir: String? = null,
    var is_cacatfisik: String? = null,
    var ket_cacat: String? = null,
    var riwayat: String? = null,
    var ket_riwayat: String? = null,
    var tato: String? = null,
    var lat: String? = null,
    var lng: String? = null,

    var foto_badan: String? = null,
    var foto_gigi: String? = null
)
