/*
 * Pairs one SoalModel with its list of JawabanModel entries, both nullable.
 */
package com.lorratia.sim.data.remote.response

data class DataSoalModel(
        var soal:SoalModel?=null,
        var jawaban:List<JawabanModel>?=null
)
