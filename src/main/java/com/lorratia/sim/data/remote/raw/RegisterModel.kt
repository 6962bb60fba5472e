/*
 * Holds fourteen string fields with no defaults, so every value must be supplied when
 * constructing.
 */
package com.lorratia.sim.data.remote.raw

/**
 * Fields are non-null but reassignable; generated equality compares all fourteen values.
 */
data class RegisterModel(
        var mobile_id: String,
        var nik: String,
        var nama: String,
        var tgl_lahir: String,
        var is_sex: String,
        var id_pekerjaan: String,
        var golongan_darah: String,
        var alamat: String,
        var id_provinsi: String,
        var id_kabupaten: String,
        var id_kecamatan: String,
        var tempat_lahir: String,
        var notelp_darurat: String,
        var hubungan: String
)
