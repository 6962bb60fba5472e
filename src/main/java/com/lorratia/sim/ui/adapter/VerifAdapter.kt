/*
 * Shows a list of ActUserModel records as rows of the item_act_handled layout and passes taps on
 * each row's ivPdf icon to a registered ItemClickVerif listener. Assigning data replaces the whole
 * list and redraws every row. Each ViewHolder binds its views through ButterKnife when it is built
 * and stores the returned Unbinder in the adapter, which unBinder then releases. setClickListener
 * must be called before any icon is tapped, because listener is lateinit and onClick reads it.
 */
package com.lorratia.sim.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.lorratia.sim.R
import com.lorratia.sim.data.remote.response.ActUserModel
import com.lorratia.sim.extensions.timpStampToDateTime
import com.lorratia.sim.extensions.toCurrency
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.visible

class VerifAdapter : RecyclerView.Adapter<VerifAdapter.ViewHolder>() {
    private var unbinder: Unbinder? = null
    private lateinit var listener: ItemClickVerif

    /**
     * The setter only sends notifyDataSetChanged, so changes made inside the list without
     * assigning data again send no change event.
     */
    var data: List<ActUserModel> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_act_handled, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data[position]

        holder.tvName.text = model.nama
        holder.tvNIK.text = "NIK ${model.nik}"
        // A missing log_verif or total_harga leaves its part of the text empty.
        holder.tvVerif.text = "${holder.itemView.resources.getString(R.string.diverifikasi)}\n ${model.log_verif?.timpStampToDateTime().orEmpty()}"
        holder.tvLoc.text = model.nama_polrestabes
        holder.tvTicket.text = model.no_pengajuan
        holder.tvAmount.text = "Rp. ${model.total_harga?.toCurrency().orEmpty()}"
        holder.tvTypePay.text = model.ket_pembayaran

        // is_msth is checked before is_ms, so a record with both equal to "1" gets the first
        // message. Any other value, including null, falls through to the red case.
        if (model.is_msth == "1") {
            holder.tvResult.setTextColor(holder.itemView.resources.getColor(R.color.green))
            holder.tvResult.text = holder.itemView.resources.getString(R.string.memenuhi_syarat_tidak_hadir)
            holder.tvResult.setBackgroundResource(R.drawable.bg_rounded_transparant_green)
        } else if (model.is_ms == "1") {
            holder.tvResult.setTextColor(holder.itemView.resources.getColor(R.color.green))
            holder.tvResult.text = holder.itemView.resources.getString(R.string.memenuhi_syarat)
            holder.tvResult.setBackgroundResource(R.drawable.bg_rounded_transparant_green)
        } else {
            holder.tvResult.setTextColor(holder.itemView.resources.getColor(R.color.red))
            holder.tvResult.text = holder.itemView.resources.getString(R.string.tidak_memenuhi_syarat)
            holder.tvResult.setBackgroundResource(R.drawable.bg_rounded_transparant_red)
        }

        // firstView shows only on the first row and lastView only on the last. With a single item,
        // position 0 is also lastIndex, but the first branch matches, so only firstView shows.
        when (position) {
            0 -> {
                holder.lastView.gone()
                holder.firstView.visible()
            }
            data.lastIndex -> {
                holder.lastView.visible()
                holder.firstView.gone()
            }
            else -> {
                holder.lastView.gone()
                holder.firstView.gone()
            }
        }
    }

    override fun getItemCount(): Int = data.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        @BindView(R.id.tvName)
        lateinit var tvName: TextView

        @BindView(R.id.tvTicket)
        lateinit var tvTicket: TextView

        @BindView(R.id.tvVerif)
        lateinit var tvVerif: TextView

        @BindView(R.id.tvLoc)
        lateinit var tvLoc: TextView

        @BindView(R.id.tvNIK)
        lateinit var tvNIK: TextView

        @BindView(R.id.tvResult)
        lateinit var tvResult: TextView

        @BindView(R.id.tvAmount)
        lateinit var tvAmount: TextView

        @BindView(R.id.tvTypePay)
        lateinit var tvTypePay: TextView

        @BindView(R.id.ivPdf)
        lateinit var ivPdf: ImageView

        @BindView(R.id.firstView)
        lateinit var firstView: View

        @BindView(R.id.lastView)
        lateinit var lastView: View

        init {
            // This fills every @BindView field above and must run before ivPdf is touched. The
            // result goes into the adapter-level unbinder field read by unBinder.
            unbinder = ButterKnife.bind(this, itemView)
            ivPdf.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // A holder whose item was removed or not yet laid out reports NO_POSITION (-1), and
            // returning here keeps data from being indexed with it.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            ivPdf.didTapButton()
            // adapterPosition is read at tap time, so the record passed matches the row's current
            // place in data.
            listener.itemClickVerif(v, adapterPosition, data[adapterPosition])
        }
    }

    fun setClickListener(itemlistener: ItemClickVerif) {
        listener = itemlistener
    }

    /**
     * The null check and reset make repeated calls do nothing, since unbinding the same binding
     * twice throws.
     */
    fun unBinder() {
        if (unbinder != null) {
            unbinder?.unbind()
            unbinder = null
        }
    }
}
