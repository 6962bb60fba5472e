/*
 * Lists KabKotaModel records as one-line rows that show each record's nama, and passes taps to an
 * ItemClickAllKabKota listener. Assigning data replaces the list and redraws every row. Each
 * ViewHolder binds tvItem through ButterKnife and stores its Unbinder in the adapter's single
 * unbinder field, so unBinder releases only the newest holder.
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
import com.lorratia.sim.data.remote.response.KabKotaModel

import java.util.ArrayList

class AllKabKotaAdapter : RecyclerView.Adapter<AllKabKotaAdapter.ViewHolder>() {
    /**
     * setClickListener must run before the first tap, or onClick throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ItemClickAllKabKota
    private var unbinder: Unbinder? = null

    var data: List<KabKotaModel> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_selected, parent, false)

        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvItem.text = data[position].nama
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setClickListener(itemlistener: ItemClickAllKabKota) {
        listener = itemlistener
    }

    fun unBinder() {
        unbinder?.unbind()
        unbinder = null
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        @BindView(R.id.tvItem)
        lateinit var tvItem: TextView

        init {
            unbinder = ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Ignores taps on a holder that has no current position, which would otherwise index
            // data with -1.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            listener.itemClickAllKabKota(v, adapterPosition, data[adapterPosition])
        }
    }
}
