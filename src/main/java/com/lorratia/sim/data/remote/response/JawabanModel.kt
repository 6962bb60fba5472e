/*
 * Holds three nullable string fields, each null when not supplied.
 */
package com.lorratia.sim.data.remote.response

data class JawabanModel(
    var id: String? = null,
    var id_soal: String? = null,
    var pilihan_jawaban: String? = null,
)
