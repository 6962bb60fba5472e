/*
 * Callback that receives the tapped view (possibly null), its position and the ActUserModel
 * record.
 */
package com.lorratia.sim.ui.adapter

import android.view.View

import com.lorratia.sim.data.remote.response.ActUserModel

interface ItemClickPending {
    fun itemClickPending(view: View?, position: Int, data: ActUserModel)
}
