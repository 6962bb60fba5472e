/*
 * Holds payment form values as nullable strings that default to null, so even amount, admin and
 * total arrive as text and must be parsed before arithmetic.
 */
package com.lorratia.sim.data.remote.response

data class FormPaimentModel(
    var nama: String? = null,
    var id_pemohon: String? = null,
    var kabkota: String? = null,

    var pengajuan: String? = null,
    var jns_pengajuan: String? = null,
    var tgl_periksa: String? = null,

    var amount: String? = null,
    var kesehatan_reg: String? = null,
    var admin: String? = null,
    var total: String? = null,

    var amount_diskon: String? = null,
    var nm_diskon: String? = null,
    var is_diskon: String? = null,
    var ket_diskon: String? = null,

    var kesehatan_harga_descp: String? = null,
    var kesehatan_adm_descp: String? = null,
    var kesehatan_group_descp: String? = null,
    var kesehatan_reg_descp: String? = null,

    )
