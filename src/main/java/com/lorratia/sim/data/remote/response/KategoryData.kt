/*
 * Holds a single nullable kategori string that defaults to null.
 */
package com.lorratia.sim.data.remote.response

data class KategoryData (
	var kategori	: String?	= null
)
