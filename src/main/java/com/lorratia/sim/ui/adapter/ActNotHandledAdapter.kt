/*
 * Shows ActDoctorModel records as RecyclerView rows and reports row taps to an ItemClickNotHandled
 * listener. Assigning data replaces the whole list and redraws every row. onBindViewHolder fills a
 * row's text from its record and colors the payment state green or red. It also shows firstView on
 * the first row and lastView on the last row when that row is not also the first. Each ViewHolder
 * binds its fields through ButterKnife when it is created and stores the Unbinder in the adapter's
 * single unbinder field. setClickListener must be called before any row is tapped.
 */
package com.lorratia.sim.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lorratia.sim.R
import com.lorratia.sim.data.remote.response.ActDoctorModel
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.timpStampToDateTime
import com.lorratia.sim.extensions.toCurrency
import com.lorratia.sim.extensions.visible

import java.util.ArrayList

class ActNotHandledAdapter :
    RecyclerView.Adapter<ActNotHandledAdapter.ViewHolder>() {

    /**
     * Because this is lateinit, a tap before setClickListener throws
     * UninitializedPropertyAccessException in onClick.
     */
    private lateinit var listener: ItemClickNotHandled
    /**
     * Every new ViewHolder overwrites this, so it only refers to the newest holder's bindings.
     */
    private var unbinder: Unbinder? = null

    var data: List<ActDoctorModel> = ArrayList()
        set(value) {
            field = value
            // Redraws all rows whenever the list is replaced; changing the contents of a mutable
            // list in place does not call this setter.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_act_not_handled, parent, false)

        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = data[position]

        holder.tvName.text = model.nama
        holder.tvNIK.text = "NIK ${model.nik}"
        // When log_insert is null the safe call yields null, and the concatenation shows the text
        // "null". The same applies to nik above and total_harga below.
        holder.tvReg.text =
            holder.itemView.resources.getString(R.string.registrasi) + "\n " + model.log_insert?.timpStampToDateTime()
        holder.tvLoc.text = model.nama_polrestabes
        holder.tvTicket.text = model.no_pengajuan
        holder.tvPay.text = "${model.ket_pembayaran}\n Rp. " + model.total_harga?.toCurrency()

        // Both fields are split on " | " so that parts are paired by index; for example "X | Y"
        // with "p | q" shows "X (p)" on one line and "Y (q)" on the next.
        val valPengajuan = model.pengajuan?.split(" | ")
        val valJenisPengajuan = model.jns_pengajuan?.split(" | ")
        if (valPengajuan?.size == 2 && valJenisPengajuan?.size == 2) {
            holder.tvSIM.text =
                "${valPengajuan[0]} (${valJenisPengajuan[0]})\n${valPengajuan[1]} (${valJenisPengajuan[1]})"
        } else {
            // Used when either list does not have exactly two parts, so only the first parts are
            // shown and any third part is dropped; a null field prints "null" in its place.
            holder.tvSIM.text = "${valPengajuan?.get(0)} (${valJenisPengajuan?.get(0)})"
        }

        // Only the exact string "1" counts as paid; null or any other value gets the unpaid red
        // styling.
        when (model.is_paid) {
            "1" -> {
                holder.tvResult.setTextColor(holder.itemView.resources.getColor(R.color.green))
                holder.tvResult.text = holder.itemView.resources.getString(R.string.sudah_terbayar)
                holder.tvResult.setBackgroundResource(R.drawable.bg_rounded_transparant_green)
                holder.tvPay.setTextColor(holder.itemView.resources.getColor(R.color.green))
            }

            else -> {
                holder.tvResult.setTextColor(holder.itemView.resources.getColor(R.color.red))
                holder.tvResult.text = holder.itemView.resources.getString(R.string.belum_terbayar)
                holder.tvResult.setBackgroundResource(R.drawable.bg_rounded_transparant_red)
                holder.tvPay.setTextColor(holder.itemView.resources.getColor(R.color.red))
            }
        }

        // Every branch sets both views, because recycled holders keep the visibility from their
        // previous row. With a single item, position 0 is also lastIndex, this first branch wins,
        // and lastView stays hidden.
        if (position == 0) {
            holder.lastView.gone()
            holder.firstView.visible()
        } else if (position == data.lastIndex) {
            holder.lastView.visible()
            holder.firstView.gone()
        } else {
            holder.lastView.gone()
            holder.firstView.gone()
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    fun setClickListener(itemlistener: ItemClickNotHandled) {
        listener = itemlistener
    }

    /**
     * Releases only the bindings of the newest holder stored in unbinder; earlier holders keep
     * their view references. A second call does nothing because the field is already null.
     */
    fun unBinder() {
        unbinder?.unbind()
        unbinder = null
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        @BindView(R.id.tvName)
        lateinit var tvName: TextView

        @BindView(R.id.tvTicket)
        lateinit var tvTicket: TextView

        @BindView(R.id.tvReg)
        lateinit var tvReg: TextView

        @BindView(R.id.tvLoc)
        lateinit var tvLoc: TextView

        @BindView(R.id.tvSIM)
        lateinit var tvSIM: TextView

        @BindView(R.id.tvNIK)
        lateinit var tvNIK: TextView

        @BindView(R.id.tvResult)
        lateinit var tvResult: TextView

        @BindView(R.id.tvPay)
        lateinit var tvPay: TextView

        @BindView(R.id.firstView)
        lateinit var firstView: View

        @BindView(R.id.lastView)
        lateinit var lastView: View

        @BindView(R.id.layLoc)
        lateinit var layLoc: LinearLayout

        @BindView(R.id.layTicket)
        lateinit var layTicket: LinearLayout

        init {
            // Binding happens before onBindViewHolder runs, because that method reads these
            // lateinit fields.
            unbinder = ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // adapterPosition is NO_POSITION (-1) when the holder has been removed or is waiting
            // for a layout pass; indexing data with it would throw, so the tap is ignored.
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // Reads data at tap time, so the listener receives the record that is at that position
            // now, together with the tapped view.
            listener.itemClickNotHandled(v, adapterPosition, data[adapterPosition])
        }
    }
}
