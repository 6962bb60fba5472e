/*
 * Wraps an Int status, a message and a list of KecModel entries, any of which may be null.
 */
package com.lorratia.sim.data.remote.response

data class KecResponse (
	var status  : Int?             = null,
	var message : String?          = null,
	var data    : List<KecModel>? = null
)
