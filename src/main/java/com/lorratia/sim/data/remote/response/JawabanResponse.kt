package com.lorratia.sim.data.remote.response

/**
 * data holds the scores and pemohon the applicant; either may be null even when status is 1.
 */
data class JawabanResponse(
    var status: Int? = null,
    var message: String? = null,
    var data: DataJawaban? = null,
    var pemohon: DataJawabanPemohon? = null
)
