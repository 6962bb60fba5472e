/*
 * Pairs one KategoryData with its list of JenisSimData; both default to null.
 */
package com.lorratia.sim.data.remote.response

data class SelectSIMData(
    var kategori : KategoryData? = null,
    var jenis_sim : List<JenisSimData>? = null
)
