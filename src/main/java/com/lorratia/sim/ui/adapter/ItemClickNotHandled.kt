/*
 * ActNotHandledAdapter calls this when a row is tapped, passing the view, the position and the
 * record.
 */
package com.lorratia.sim.ui.adapter

import android.view.View

import com.lorratia.sim.data.remote.response.ActDoctorModel

interface ItemClickNotHandled {
    fun itemClickNotHandled(view: View?, position: Int, data: ActDoctorModel)
}
