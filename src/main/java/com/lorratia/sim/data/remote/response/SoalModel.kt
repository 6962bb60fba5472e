/*
 * Holds id, id_kategori, ket_soal, soal and urut as nullable strings; urut is text, not a number.
 */
package com.lorratia.sim.data.remote.response

data class SoalModel(
    var id : String? = null,
    var id_kategori : String? = null,
    var ket_soal : String? = null,
    var soal : String? = null,
    var urut : String? = null,
)
