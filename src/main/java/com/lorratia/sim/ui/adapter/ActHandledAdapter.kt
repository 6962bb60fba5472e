/*
 * Shows a list of ActDoctorModel records as cards, each with identity, ticket, verification time,
 * location, amount, payment type and an eligibility badge. Assigning data redraws the whole list,
 * and onBindViewHolder fills one card and toggles the decorative views for the first and last
 * positions. Each ViewHolder binds its views through ButterKnife in its init and sends taps on the
 * PDF icon to the listener given by setClickListener, which must be set before any tap.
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
import com.lorratia.sim.data.remote.response.ActDoctorModel
import com.lorratia.sim.extensions.timpStampToDateTime
import com.lorratia.sim.extensions.toCurrency
import com.lorratia.sim.extensions.didTapButton
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.visible

class ActHandledAdapter :
        RecyclerView.Adapter<ActHandledAdapter.ViewHolder>() {

    /**
     * Holds only the binding of the most recently created view holder, because every ViewHolder
     * init overwrites it; unBinder releases just that one binding.
     */
    private var unbinder: Unbinder? = null
    /**
     * There is no default value, so a tap on ivPdf before setClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: ItemClickHandled

    var data: List<ActDoctorModel> = mutableListOf()
        set(value) {
            field = value
            // The list is replaced without any diff, so every visible card is rebound.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_act_handled, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val act: ActDoctorModel = data[position]
        holder.tvName.text = act.nama
        holder.tvNIK.text = "NIK ${act.nik}"
        holder.tvVerif.text = "${holder.itemView.resources.getString(R.string.diverifikasi)}\n ${act.log_verif?.timpStampToDateTime()}"
        holder.tvLoc.text = act.nama_polrestabes
        holder.tvTicket.text = act.no_pengajuan
        holder.tvAmount.text = "Rp. ${act.total_harga?.toCurrency()}"
        holder.tvTypePay.text = act.ket_pembayaran
        // is_msth is checked before is_ms, so a record with both set to "1" gets the
        // eligible-but-absent text; any other values, null included, fall through to the red
        // ineligible badge.
        if (act.is_msth == "1") {
            holder.tvResult.setTextColor(holder.itemView.resources.getColor(R.color.green))
            holder.tvResult.text = holder.itemView.resources.getString(R.string.memenuhi_syarat_tidak_hadir)
            holder.tvResult.setBackgroundResource(R.drawable.bg_rounded_transparant_green)
        } else if (act.is_ms == "1") {
            holder.tvResult.setTextColor(holder.itemView.resources.getColor(R.color.green))
            holder.tvResult.text = holder.itemView.resources.getString(R.string.memenuhi_syarat)
            holder.tvResult.setBackgroundResource(R.drawable.bg_rounded_transparant_green)
        } else {
            holder.tvResult.setTextColor(holder.itemView.resources.getColor(R.color.red))
            holder.tvResult.text = holder.itemView.resources.getString(R.string.tidak_memenuhi_syarat)
            holder.tvResult.setBackgroundResource(R.drawable.bg_rounded_transparant_red)
        }
        // With a single item, position 0 is also lastIndex, but this branch wins, so firstView
        // shows and lastView stays gone. For three items, position 0 shows firstView, position 2
        // shows lastView and position 1 shows neither.
        if (position == 0) {
            holder.lastView.gone()
            holder.firstView.visible()
        } else if (position == data.lastIndex) {
            holder.lastView.visible()
            holder.firstView.gone()
        } else {
            // Both views are hidden explicitly because a recycled holder may still carry the
            // visibility set for an end position.
            holder.lastView.gone()
            holder.firstView.gone()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun unBinder() {
        unbinder?.unbind()
        unbinder = null
    }

    fun setClickListener(itemlistener: ItemClickHandled) {
        listener = itemlistener
    }

    inner class ViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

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

        @BindView(R.id.tvAmount)
        lateinit var tvAmount: TextView

        @BindView(R.id.tvTypePay)
        lateinit var tvTypePay: TextView

        @BindView(R.id.tvResult)
        lateinit var tvResult: TextView

        @BindView(R.id.ivPdf)
        lateinit var ivPdf: ImageView

        @BindView(R.id.firstView)
        lateinit var firstView: View

        @BindView(R.id.lastView)
        lateinit var lastView: View

        /**
         * Binding must run before ivPdf is used, since the lateinit view fields are assigned only
         * by the binding.
         */
        init {
            unbinder = ButterKnife.bind(this, itemView)
            ivPdf.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // A holder whose item was removed or is not yet laid out reports NO_POSITION, and the
            // data lookup below would fail with it.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            ivPdf.didTapButton()
            listener.itemClickHandled(v, adapterPosition, data[adapterPosition])
        }
    }
}
