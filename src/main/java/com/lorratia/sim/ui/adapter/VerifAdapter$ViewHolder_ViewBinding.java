/*
 * Looks up each view of a VerifAdapter.ViewHolder row by its resource id and stores it in the
 * matching holder field, then clears those fields on unbind. The constructor does every lookup at
 * once, so the holder can be used as soon as it is built. unbind works once: it nulls target, and
 * a second call throws.
 */
package com.lorratia.sim.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class VerifAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled; unbind sets it to null so that a repeated unbind can be
     * detected.
     */
    private VerifAdapter.ViewHolder target;

    public VerifAdapter$ViewHolder_ViewBinding(VerifAdapter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType fails with an error naming the field if the id is missing from
        // the row layout or the view is not of the given class, so every id here must exist in the
        // inflated layout.
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTicket = Utils.findRequiredViewAsType(view, R.id.tvTicket, "field 'tvTicket'", TextView.class);
        target.tvVerif = Utils.findRequiredViewAsType(view, R.id.tvVerif, "field 'tvVerif'", TextView.class);
        target.tvLoc = Utils.findRequiredViewAsType(view, R.id.tvLoc, "field 'tvLoc'", TextView.class);
        target.tvNIK = Utils.findRequiredViewAsType(view, R.id.tvNIK, "field 'tvNIK'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(view, R.id.tvResult, "field 'tvResult'", TextView.class);
        target.tvAmount = Utils.findRequiredViewAsType(view, R.id.tvAmount, "field 'tvAmount'", TextView.class);
        target.tvTypePay = Utils.findRequiredViewAsType(view, R.id.tvTypePay, "field 'tvTypePay'", TextView.class);
        target.ivPdf = Utils.findRequiredViewAsType(view, R.id.ivPdf, "field 'ivPdf'", ImageView.class);
        // firstView and lastView are kept as plain View, so they use the untyped lookup with no
        // class check.
        target.firstView = Utils.findRequiredView(view, R.id.firstView, "field 'firstView'");
        target.lastView = Utils.findRequiredView(view, R.id.lastView, "field 'lastView'");
    }

    @Override
    public void unbind() {
        VerifAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a later call hits the null check above, even
        // though the holder object itself survives.
        this.target = null;

        target.tvName = null;
        target.tvTicket = null;
        target.tvVerif = null;
        target.tvLoc = null;
        target.tvNIK = null;
        target.tvResult = null;
        target.tvAmount = null;
        target.tvTypePay = null;
        target.ivPdf = null;
        target.firstView = null;
        target.lastView = null;
    }
}
