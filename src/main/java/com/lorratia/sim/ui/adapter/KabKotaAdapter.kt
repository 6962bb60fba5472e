/*
 * Shows KabKotaModel entries as rows inflated from item_selected, each displaying the entry's
 * nama. A tapped row is passed to an ItemClickKabKota listener along with its view, position and
 * model. Assigning data redraws every row. Each ViewHolder binds tvItem through ButterKnife and
 * stores that binding in the adapter's unbinder, which unBinder releases.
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

class KabKotaAdapter : RecyclerView.Adapter<KabKotaAdapter.ViewHolder>(){

    var data: List<KabKotaModel> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Each newly created ViewHolder replaces this value with its own binding.
     */
    private var unbinder: Unbinder? = null
    /**
     * setClickListener must be called before any row is tapped, because onClick reads this
     * uninitialized property and would fail.
     */
    private lateinit var listener: ItemClickKabKota

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_selected, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data[position]
        holder.tvItem.text = model.nama
    }

    override fun getItemCount(): Int = data.size

    fun setClickListener(itemlistener: ItemClickKabKota){
        listener = itemlistener
    }

    fun unBinder() {
        if (unbinder != null) {
            unbinder?.unbind()
            unbinder = null
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener{

        @BindView(R.id.tvItem)
        lateinit var tvItem: TextView
        init {
            unbinder = ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // NO_POSITION (-1) means the row is no longer tied to an item, so indexing data[-1]
            // would throw.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            this@KabKotaAdapter.listener.itemClickKabKota(v, adapterPosition, data[adapterPosition])
        }

    }

}
