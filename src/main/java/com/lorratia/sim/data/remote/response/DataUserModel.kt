/*
 * Holds sixteen nullable string fields, each defaulting to null, so an instance can be built empty
 * and filled later; every value, ids included, stays a String with no parsing.
 */
package com.lorratia.sim.data.remote.response

data class DataUserModel(
        var nama:String?=null,
        var nik:String?=null,
        var alamat:String?=null,
        var id_pekerjaan:String?=null,
        var id_provinsi:String?=null,
        var id_kabupaten:String?=null,
        var id_kecamatan:String?=null,
        var golongan_darah:String?=null,
        var tempat_lahir:String?=null,
        var tgl_lahir:String?=null,
        var provinsi:String?=null,
        var kota:String?=null,
        var is_sex:String?=null,
        var kecamatan:String?=null,
        var notelp_darurat:String?=null,
        var hubungan:String?=null
)
