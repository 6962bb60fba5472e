package com.lorratia.sim.data.remote.response

/**
 * Every field, amounts included, is a nullable String defaulting to null. The price fields are
 * filled only by the price-location list; is_diskon is compared with the string "1".
 */
data class KabKotaModel(
    var kdkabkota: String? = null,
    var nama: String? = null,
    var harga: String? = null,
    var fee_admin: String? = null,
    var total_harga: String? = null,
    var kesehatan_group_descp: String? = null,
    var kesehatan_harga_descp: String? = null,
    var kesehatan_adm_descp: String? = null,
    var kesehatan_reg_descp: String? = null,
    var kesehatan_reg: String? = null,
    var is_diskon: String? = null,
    var nm_diskon: String? = null,
    var amount_diskon: String? = null,
    var ket_diskon: String? = null
)
