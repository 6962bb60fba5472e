/*
 * Callback that receives the tapped view (possibly null), its position and the PekerjaanModel
 * record.
 */
package com.lorratia.sim.ui.adapter

import android.view.View

import com.lorratia.sim.data.remote.response.PekerjaanModel

interface ItemClickPekerjaan {
    fun itemClickPekerjaan(view: View?, position: Int, data: PekerjaanModel)
}
