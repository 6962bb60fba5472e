/*
 * Shows ActUserModel records as RecyclerView rows, each with name, NIK, paid amount, registration
 * time, the submission lines and a paid or unpaid badge. Assigning data swaps the whole list and
 * redraws every row. Each ViewHolder binds its views with ButterKnife when created and passes row
 * taps to the ItemClickPending given through setClickListener. That call must come before the
 * first tap, because reading an unset lateinit property throws. unBinder releases the stored
 * ButterKnife binding.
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
import com.lorratia.sim.data.remote.response.ActUserModel
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.timpStampToDateTime
import com.lorratia.sim.extensions.toCurrency
import com.lorratia.sim.extensions.visible

class PendingAdapter: RecyclerView.Adapter<PendingAdapter.ViewHolder>() {

    var data: List<ActUserModel> = listOf()
        set(value) {
            field = value
            // This redraws every row with no diffing, so a one-item change rebinds the whole list.
            notifyDataSetChanged()
        }

    /**
     * Each ViewHolder init overwrites this, so it holds only the binding of the most recently
     * created holder.
     */
    private var unbinder: Unbinder? = null
    private lateinit var listener: ItemClickPending

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_pending, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, index: Int) {
        val model = data[index]
        holder.tvName.text = model.nama
        holder.tvNIK.text = "NIK "+model.nik
        holder.tvPaid.text = "Rp. "+model.total_harga?.toCurrency()
        holder.tvReg.text = holder.itemView.resources.getString(R.string.registrasi)+"\n "+model.log_insert?.timpStampToDateTime()
        // Both fields hold one or two entries separated by " | "
        val ketPengajuan = model.pengajuan?.split(" | ")
        val jnsPengajuan = model.jns_pengajuan?.split(" | ")
        // Entries are paired by position, so pengajuan "A | B" with jns_pengajuan "X | Y" shows "A
        // (X)" on one line and "B (Y)" on the next. Both fields must split into exactly two parts;
        // otherwise only the first part of each is shown.
        if (ketPengajuan != null && ketPengajuan.size == 2 && jnsPengajuan != null && jnsPengajuan.size == 2) {
            holder.tvSIM.text = "${ketPengajuan[0]} (${jnsPengajuan[0]})\n${ketPengajuan[1]} (${jnsPengajuan[1]})"
        } else {
            holder.tvSIM.text = "${ketPengajuan?.get(0)} (${jnsPengajuan?.get(0)})"
        }

        // The flag is compared as the string "1", so any other value, null included, gets the red
        // unpaid badge.
        if (model.is_paid == "1") {
            holder.tvStatus.setTextColor(holder.itemView.resources.getColor(R.color.green))
            holder.tvStatus.text = holder.itemView.resources.getString(R.string.sudah_terbayar)
            holder.tvStatus.setBackgroundResource(R.drawable.bg_rounded_transparant_green)
        } else {
            holder.tvStatus.setTextColor(holder.itemView.resources.getColor(R.color.red))
            holder.tvStatus.text = holder.itemView.resources.getString(R.string.belum_terbayar)
            holder.tvStatus.setBackgroundResource(R.drawable.bg_rounded_transparant_red)
        }
        // Index 0 is checked first, so a one-item list shows only firstView and never lastView.
        // Rows in the middle hide both views.
        if (index == 0) {
            holder.lastView.gone()
            holder.firstView.visible()
        } else if (index == data.lastIndex) {
            holder.lastView.visible()
            holder.firstView.gone()
        } else {
            holder.lastView.gone()
            holder.firstView.gone()
        }
    }

    fun setClickListener(itemlistener: ItemClickPending) {
        this.listener = itemlistener
    }

    fun unBinder() {
        unbinder?.unbind()
        unbinder = null
    }

    /**
     * It is inner so the click handler and init can reach the adapter's data, listener and
     * unbinder.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
        init {
            unbinder = ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)
        }
        @BindView(R.id.tvName) lateinit var tvName: TextView
        @BindView(R.id.tvSIM) lateinit var tvSIM: TextView
        @BindView(R.id.tvNIK) lateinit var tvNIK: TextView
        @BindView(R.id.tvPaid) lateinit var tvPaid: TextView
        @BindView(R.id.tvReg) lateinit var tvReg: TextView
        @BindView(R.id.tvStatus) lateinit var tvStatus: TextView
        @BindView(R.id.firstView) lateinit var firstView: View
        @BindView(R.id.lastView) lateinit var lastView: View

        override fun onClick(v: View?) {
            // adapterPosition is NO_POSITION when the row is being removed or a data change is
            // still waiting for layout. Returning here avoids indexing data with -1.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            listener.itemClickPending(v, adapterPosition, data[adapterPosition])
        }
    }
}
