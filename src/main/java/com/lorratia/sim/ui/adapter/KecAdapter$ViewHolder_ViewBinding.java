/*
 * Looks up the TextView with id tvItem in the row view and stores it in the holder's tvItem field,
 * then releases that reference on unbind.
 */
package com.lorratia.sim.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class KecAdapter$ViewHolder_ViewBinding implements Unbinder {
    private KecAdapter.ViewHolder target;

    public KecAdapter$ViewHolder_ViewBinding(KecAdapter.ViewHolder target, View source) {
        this.target = target;
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    }

    @Override
    public void unbind() {
        KecAdapter.ViewHolder target = this.target;
        // A repeated unbind finds target already null and throws, so the binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvItem = null;
    }
}
