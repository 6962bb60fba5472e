/*
 * Fills every annotated view field of an ActHandledAdapter.ViewHolder by looking up its id in the
 * item view, then serves as the Unbinder returned to that holder. The lookups run once, in the
 * constructor. unbind only drops the reference to the holder and leaves the holder's fields
 * assigned.
 */
package com.lorratia.sim.ui.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.lorratia.sim.R

// ButterKnife loads this class by the binary name of the view holder plus "_ViewBinding".
class `ActHandledAdapter$ViewHolder_ViewBinding`(target: ActHandledAdapter.ViewHolder, view: View) :
  Unbinder {
  private var target: ActHandledAdapter.ViewHolder? = target

  /**
   * Each required lookup throws if the id is missing from the layout or the view has the wrong
   * type, and names the field in the error message.
   */
  init {
    target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'",
        TextView::class.java)
    target.tvTicket = Utils.findRequiredViewAsType(view, R.id.tvTicket, "field 'tvTicket'",
        TextView::class.java)
    target.tvVerif = Utils.findRequiredViewAsType(view, R.id.tvVerif, "field 'tvVerif'",
        TextView::class.java)
    target.tvLoc = Utils.findRequiredViewAsType(view, R.id.tvLoc, "field 'tvLoc'",
        TextView::class.java)
    target.tvNIK = Utils.findRequiredViewAsType(view, R.id.tvNIK, "field 'tvNIK'",
        TextView::class.java)
    target.tvAmount = Utils.findRequiredViewAsType(view, R.id.tvAmount, "field 'tvAmount'",
        TextView::class.java)
    target.tvTypePay = Utils.findRequiredViewAsType(view, R.id.tvTypePay, "field 'tvTypePay'",
        TextView::class.java)
    target.tvResult = Utils.findRequiredViewAsType(view, R.id.tvResult, "field 'tvResult'",
        TextView::class.java)
    target.ivPdf = Utils.findRequiredViewAsType(view, R.id.ivPdf, "field 'ivPdf'",
        ImageView::class.java)
    target.firstView = Utils.findRequiredView(view, R.id.firstView, "field 'firstView'")
    target.lastView = Utils.findRequiredView(view, R.id.lastView, "field 'lastView'")
  }

  override fun unbind() {
    // A second call throws, so unbind can succeed only once per binding.
    if (this.target == null) throw IllegalStateException("Bindings already cleared.")
    this.target = null
  }
}
