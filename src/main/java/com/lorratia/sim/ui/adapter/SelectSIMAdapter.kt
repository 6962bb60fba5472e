/*
 * Shows JenisSimData rows in a RecyclerView, one item_detail_select_sim layout each, and passes
 * taps on a row to a registered ItemSelectSIM. setData swaps in a whole list and redraws, while
 * selected toggles one row's id_pengajuan and redraws. onBindViewHolder reads that field to show
 * or hide the row's rlSelect marker and to pick its detail text. The Context captured in
 * onCreateViewHolder is used for those string lookups. Each ViewHolder binds its views through
 * ButterKnife when it is created.
 */
package com.lorratia.sim.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.lorratia.sim.R
import com.lorratia.sim.data.remote.response.JenisSimData
import com.lorratia.sim.extensions.gone
import com.lorratia.sim.extensions.visible

import java.util.ConcurrentModificationException

class SelectSIMAdapter : RecyclerView.Adapter<SelectSIMAdapter.ViewHolder>() {
    private var data = mutableListOf<JenisSimData>()
    private var context: Context? = null
    private var listener: ItemSelectSIM? = null
    /**
     * Overwritten by every new ViewHolder, so unBinder releases only the most recently created
     * holder's bindings.
     */
    private var unbinder: Unbinder? = null

    interface ItemSelectSIM {
        fun itemClickSIM(
            view: View?,
            position: Int,
            data: JenisSimData
        )
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener{
        @BindView(R.id.tvSIMName)
        lateinit var tvSIMName: TextView
        @BindView(R.id.tvSIMDetail1)
        lateinit var tvSIMDetail1: TextView
        @BindView(R.id.tvSIMDetail2)
        lateinit var tvSIMDetail2: TextView

        @BindView(R.id.rlSelect)
        lateinit var rlSelect: RelativeLayout

        @BindView(R.id.firstView)
        lateinit var firstView: View
        @BindView(R.id.lastView)
        lateinit var lastView: View

        init {
            unbinder = ButterKnife.bind(this, itemView)
            itemView.setOnClickListener(this)
        }

        /**
         * adapterPosition is NO_POSITION while a holder is detached from the data, and such a tap
         * is dropped. The two caught exceptions are only printed, and the listener is then not
         * called.
         */
        override fun onClick(v: View?) {
            if (adapterPosition == RecyclerView.NO_POSITION) return
            try {
                listener?.itemClickSIM(v, adapterPosition, data[adapterPosition])
            } catch (e: ConcurrentModificationException) {
                e.printStackTrace()
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Kept for the resource lookups in onBindViewHolder, and null until the first holder is
        // created.
        context = parent.context
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_detail_select_sim, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val sim = data[position]

        holder.tvSIMName.text = sim.jenis_sim
        holder.tvSIMDetail1.text = sim.keterangan
        // Default text, which is replaced below only when id_pengajuan is "1", "2" or "3". Any
        // other non-empty value keeps "-".
        holder.tvSIMDetail2.text = "-"

        // A null or empty id_pengajuan marks the row as unselected, so the rlSelect marker is
        // hidden.
        if (sim.id_pengajuan.isNullOrEmpty()) {
            holder.rlSelect.gone()
        } else {
            when (sim.id_pengajuan) {
                "1" -> holder.tvSIMDetail2.text = context?.resources?.getText(R.string.sim_baru)
                "2" -> holder.tvSIMDetail2.text = context?.resources?.getText(R.string.perpanjangan_sim)
                "3" -> holder.tvSIMDetail2.text = context?.resources?.getText(R.string.kehilangan_sim)
            }
            holder.rlSelect.visible()
        }

        // Position 0 is tested first, so a single-item list shows only firstView. With three
        // items, row 0 shows firstView, row 2 shows lastView and row 1 shows neither.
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

    /**
     * Keeps the caller's list itself, so selected edits the caller's objects. notifyDataSetChanged
     * rebinds every row.
     */
    fun setData(data: MutableList<JenisSimData>) {
        this.data = data
        notifyDataSetChanged()
    }

    /**
     * Nulling the field after unbind keeps a second call from reaching the binding's
     * already-cleared check.
     */
    fun unBinder() {
        if (unbinder != null) {
            unbinder?.unbind()
            unbinder = null
        }
    }

    fun setClickListener(itemlistener: ItemSelectSIM) {
        listener = itemlistener
    }

    /**
     * indexOf matches by equals, and a sim not in the list gives -1, so the index access throws. A
     * non-null id_pengajuan becomes null, otherwise it takes idPengajuan. For example, "2" becomes
     * null and hides the marker, and null with "1" shows the sim_baru text.
     */
    fun selected(sim: JenisSimData, idPengajuan: String) {
        data[data.indexOf(sim)].apply {
            if (id_pengajuan != null) {
                id_pengajuan = null
            } else {
                id_pengajuan = idPengajuan
            }
        }
        setData(data)
    }

    /**
     * Returns the live list, so edits made by selected are visible through it.
     */
    fun getData(): List<JenisSimData> = data
}
