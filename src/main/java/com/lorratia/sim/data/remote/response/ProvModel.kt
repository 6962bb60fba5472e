/*
 * Holds two nullable strings, kodeprov and nama, both defaulting to null.
 */
package com.lorratia.sim.data.remote.response

data class ProvModel(
    var kodeprov: String? = null,
    var nama: String? = null
)
