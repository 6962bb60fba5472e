/*
 * Holds one record as 21 properties, each a mutable nullable String defaulting to null, so a
 * record can be created empty and filled one property at a time.
 */
package com.lorratia.sim.data.remote.response

/**
 * As a data class, equals, hashCode, toString and copy all use every one of the 21 properties.
 */
data class ActDoctorModel(
    var id_kesehatan: String? = null,
    var no_pengajuan: String? = null,
    var nama: String? = null,
    var phone: String? = null,
    var nik: String? = null,
    var pengajuan: String? = null,
    var jns_pengajuan: String? = null,
    var tgl_periksa: String? = null,
    var amount: String? = null,
    var is_msth:String? = null,
    var is_ms:String? = null,
    var link_pdf:String? = null,
    var log_insert: String? = null,
    var log_verif: String? = null,
    var nama_polrestabes :String? = null,
    var id_pemohon: String? = null,
    var is_paid: String? = null,
    var total_harga: String? = null,
    var jns_pembayaran: String? = null,
    var ket_pembayaran: String? = null,
    var linkwa:String? = null
)
