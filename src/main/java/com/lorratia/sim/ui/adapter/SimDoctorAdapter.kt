/*
 * Displays a list of DataSimDoctor entries, one item_sim_doctor row each, showing their jenis_sim,
 * keterangan and pengajuan text. setData replaces the list and redraws every row, and rows have no
 * click handling. Each ViewHolder binds its views through ButterKnife when created, and the
 * adapter keeps only the most recent holder's Unbinder for unBinder to release.
 */
package com.lorratia.sim.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lorratia.sim.R
import com.lorratia.sim.data.remote.response.DataSimDoctor
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.visible

class SimDoctorAdapter : RecyclerView.Adapter<SimDoctorAdapter.ViewHolder>() {

    private var unbinder: Unbinder? = null

    private var data: List<DataSimDoctor> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : ViewHolder =  ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_sim_doctor,
            parent,
            false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data[position].apply {
            holder.tvSIM.text = jenis_sim
            holder.tvDesc.text = keterangan
            holder.tvType.text = pengajuan

            if (position == 0) {
                holder.lastView.gone()
                holder.firstView.visible()
            } else if (position == this@SimDoctorAdapter.data.lastIndex) {
                holder.lastView.visible()
                holder.firstView.gone()
            } else {
                holder.lastView.gone()
                holder.firstView.gone()
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Stores the caller's list reference as it is, not a copy.
     */
    fun setData(data: List<DataSimDoctor>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Nulling the field after unbind stops a repeated call from unbinding twice.
     */
    fun unBinder() {
        if (unbinder != null) {
            unbinder?.unbind()
            unbinder = null
        }
    }

    fun getData(): List<DataSimDoctor> = data

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.tvSIM)
        lateinit var tvSIM: TextView
        @BindView(R.id.tvDesc)
        lateinit var tvDesc: TextView

        @BindView(R.id.tvType)
        lateinit var tvType: TextView


        @BindView(R.id.firstView)
        lateinit var firstView: View
        @BindView(R.id.lastView)
        lateinit var lastView: View

        init {
            // Each new holder replaces the stored Unbinder.
            unbinder = ButterKnife.bind(this, itemView)
        }
    }

}
