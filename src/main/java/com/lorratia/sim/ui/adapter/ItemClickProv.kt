/*
 * Callback that receives the tapped view (possibly null), its position and the ProvModel record.
 */
package com.lorratia.sim.ui.adapter

import android.view.View

import com.lorratia.sim.data.remote.response.ProvModel

interface ItemClickProv {
    fun itemClickProv(view: View?, position: Int, data: ProvModel)
}
