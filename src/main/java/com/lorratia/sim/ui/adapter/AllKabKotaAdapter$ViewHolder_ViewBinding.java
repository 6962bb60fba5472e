/*
 * Binds the single tvItem text view of an AllKabKotaAdapter row to its holder field, throwing if
 * the id is missing or is not a TextView. unbind clears that field, and a second unbind throws
 * because target is already null.
 */
package com.lorratia.sim.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class AllKabKotaAdapter$ViewHolder_ViewBinding implements Unbinder {
    private AllKabKotaAdapter.ViewHolder target;

    public AllKabKotaAdapter$ViewHolder_ViewBinding(AllKabKotaAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    }

    @Override
    public void unbind() {
        AllKabKotaAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.tvItem = null;
    }
}
