/*
 * Shows ProvModel names as one-text rows in a RecyclerView, inflated from item_selected. Setting
 * data replaces the list and redraws all rows. A tap goes through the ViewHolder to the
 * ItemClickProv listener with the row position and its model, so setClickListener must be called
 * before any tap.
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
import com.lorratia.sim.data.remote.response.ProvModel

class ProvAdapter : RecyclerView.Adapter<ProvAdapter.ViewHolder>(){

    var data: List<ProvModel> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Each new ViewHolder replaces this, so unBinder releases only the latest holder's binding.
     */
    private var unbinder: Unbinder? = null
    private lateinit var listener: ItemClickProv

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_selected, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data[position]
        holder.tvItem.text = model.nama
    }

    fun setClickListener(itemlistener: ItemClickProv) {
        this.listener = itemlistener
    }

    /**
     * After the first call the field is null, so calling again does nothing.
     */
    fun unBinder() {
        unbinder?.unbind()
        unbinder = null
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            unbinder = ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)
        }
        @BindView(R.id.tvItem) lateinit var tvItem: TextView

        override fun onClick(v: View?) {
            // Without this guard, a tap during a removal would index data with NO_POSITION (-1).
            if (adapterPosition == RecyclerView.NO_POSITION) return
            listener.itemClickProv(v, adapterPosition, data[adapterPosition])
        }
    }
}
