/*
 * Pairs a kdkec code with a nama, both nullable strings that default to null.
 */
package com.lorratia.sim.data.remote.response

data class KecModel(
    var kdkec : String? = null,
    var nama  : String? = null
)
