/*
 * Binds each view of an ActNotHandledAdapter row to the matching field of its ViewHolder, and
 * later clears those fields. The constructor looks up every view by resource id inside the row's
 * root view, casting the typed ones, and throws if any id is missing. The held target is the state
 * shared by the two methods. The constructor sets it, and unbind takes it, nulls it and then nulls
 * every field, so a second unbind call throws.
 */
package com.lorratia.sim.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class ActNotHandledAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder from construction until unbind; null here means the bindings were already
     * cleared.
     */
    private ActNotHandledAdapter.ViewHolder target;

    public ActNotHandledAdapter$ViewHolder_ViewBinding(ActNotHandledAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches source for the id and throws an exception naming the field when the
        // view is absent or is not of the given type.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTicket = Utils.findRequiredViewAsType(
                source, R.id.tvTicket,
                "field 'tvTicket'", TextView.class
        );
        target.tvReg = Utils.findRequiredViewAsType(source, R.id.tvReg, "field 'tvReg'", TextView.class);
        target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tvLoc, "field 'tvLoc'", TextView.class);
        target.tvSIM = Utils.findRequiredViewAsType(source, R.id.tvSIM, "field 'tvSIM'", TextView.class);
        target.tvNIK = Utils.findRequiredViewAsType(source, R.id.tvNIK, "field 'tvNIK'", TextView.class);
        target.tvResult = Utils.findRequiredViewAsType(
                source, R.id.tvResult,
                "field 'tvResult'", TextView.class
        );
        target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
        // firstView and lastView are bound as plain View with no cast, and the adapter only
        // changes their visibility.
        target.firstView = Utils.findRequiredView(source, R.id.firstView, "field 'firstView'");
        target.lastView = Utils.findRequiredView(source, R.id.lastView, "field 'lastView'");
        target.layLoc = Utils.findRequiredViewAsType(source, R.id.layLoc, "field 'layLoc'", LinearLayout.class);
        target.layTicket = Utils.findRequiredViewAsType(
                source, R.id.layTicket,
                "field 'layTicket'", LinearLayout.class
        );
    }

    @Override
    public void unbind() {
        ActNotHandledAdapter.ViewHolder target = this.target;
        // A repeated unbind ends here, because the first call left target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling this before the fields makes the check above reject any later call.
        this.target = null;

        target.tvName = null;
        target.tvTicket = null;
        target.tvReg = null;
        target.tvLoc = null;
        target.tvSIM = null;
        target.tvNIK = null;
        target.tvResult = null;
        target.tvPay = null;
        target.firstView = null;
        target.lastView = null;
        target.layLoc = null;
        target.layTicket = null;
    }
}
