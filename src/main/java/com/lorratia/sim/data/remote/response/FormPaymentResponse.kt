/*
 * Wraps a status and message around an optional FormPaimentModel payload that stays null when
 * absent.
 */
package com.lorratia.sim.data.remote.response

data class FormPaymentResponse(
    var status: Int? = null,
    var message: String? = null,
    var data: FormPaimentModel? = null
)
