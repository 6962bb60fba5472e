/*
 * Fills a list row holder's single text view, tvItem, from the row layout, and unbind() clears it
 * again.
 */
package com.lorratia.sim.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class ProvAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ProvAdapter.ViewHolder target;

    public ProvAdapter$ViewHolder_ViewBinding(ProvAdapter.ViewHolder target, View source) {
        this.target = target;
        // Throws if R.id.tvItem is missing or not a TextView.
        target.tvItem = Utils.findRequiredViewAsType(source, R.id.tvItem, "field 'tvItem'", TextView.class);
    }

    @Override
    public void unbind() {
        ProvAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // After this, a second unbind() throws.
        this.target = null;
        target.tvItem = null;
    }
}
