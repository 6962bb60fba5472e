/*
 * Wraps an integer status and message around a list of SelectSIMData, every field null by default.
 */
package com.lorratia.sim.data.remote.response

data class SelectSIMResponse(
    var status : Int? = null,
    var message : String? = null,
    var data: List<SelectSIMData>? = null,
)
