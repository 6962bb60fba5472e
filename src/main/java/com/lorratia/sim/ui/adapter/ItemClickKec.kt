/*
 * Callback that receives the tapped view (possibly null), its position and the KecModel record.
 */
package com.lorratia.sim.ui.adapter

import android.view.View

import com.lorratia.sim.data.remote.response.KecModel

interface ItemClickKec {
    fun itemClickKec(view: View?, position: Int, data: KecModel)
}
