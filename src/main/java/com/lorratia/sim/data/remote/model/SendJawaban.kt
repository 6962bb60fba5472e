/*
 * Holds five nullable string fields, all defaulting to null, so any may stay unset.
 */
package com.lorratia.sim.data.remote.model

data class SendJawaban(
    var id_jawaban_result: String? = null,
    var id_pemohon: String? = null,
    var id_kategori_result: String? = null,
    var id_soal: String? = null,
    var log_answer: String? = null

)
