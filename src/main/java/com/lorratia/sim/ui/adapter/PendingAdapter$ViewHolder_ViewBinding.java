/*
 * Fills a pending-list row holder with its six TextViews and two plain Views from the row layout,
 * and unbind() sets all of them back to null so the holder no longer points at the row's views.
 */
package com.lorratia.sim.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class PendingAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PendingAdapter.ViewHolder target;

    public PendingAdapter$ViewHolder_ViewBinding(PendingAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup throws if its id is missing or has the wrong view type, and the message
        // names the quoted field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvSIM = Utils.findRequiredViewAsType(source, R.id.tvSIM, "field 'tvSIM'", TextView.class);
        target.tvNIK = Utils.findRequiredViewAsType(source, R.id.tvNIK, "field 'tvNIK'", TextView.class);
        target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tvPaid, "field 'tvPaid'", TextView.class);
        target.tvReg = Utils.findRequiredViewAsType(source, R.id.tvReg, "field 'tvReg'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        // firstView and lastView are fetched without a type check, so any View type satisfies
        // them.
        target.firstView = Utils.findRequiredView(source, R.id.firstView, "field 'firstView'");
        target.lastView = Utils.findRequiredView(source, R.id.lastView, "field 'lastView'");
    }

    @Override
    public void unbind() {
        PendingAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind() hits the null check and throws
        // instead of clearing a holder twice.
        this.target = null;
        target.tvName = null;
        target.tvSIM = null;
        target.tvNIK = null;
        target.tvPaid = null;
        target.tvReg = null;
        target.tvStatus = null;
        target.firstView = null;
        target.lastView = null;
    }
}
