/*
 * Callback that receives the tapped view (possibly null), its position and the ActDoctorModel
 * record.
 */
package com.lorratia.sim.ui.adapter

import android.view.View

import com.lorratia.sim.data.remote.response.ActDoctorModel

interface ItemClickHandled {
    fun itemClickHandled(view: View?, position: Int, data: ActDoctorModel)
}
