/*
 * Callback that receives the tapped view (possibly null), its position and the KabKotaModel
 * record.
 */
package com.lorratia.sim.ui.adapter

import android.view.View

import com.lorratia.sim.data.remote.response.KabKotaModel

interface ItemClickKabKota {
    fun itemClickKabKota(view: View?, position: Int, data: KabKotaModel)
}
