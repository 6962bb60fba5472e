/*
 * Wires a SelectSIMAdapter.ViewHolder's view fields to the child views of its item layout and
 * later clears them. The constructor looks up each id in the given view and assigns it to the
 * holder, and unbind nulls the same six fields. unbind works once per instance, since a second
 * call finds target already null and throws.
 */
package com.lorratia.sim.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class SelectSIMAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSIMAdapter.ViewHolder target;

  public SelectSIMAdapter$ViewHolder_ViewBinding(SelectSIMAdapter.ViewHolder target, View view) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // requested class, and the quoted field name goes into that error message.
    target.tvSIMName = Utils.findRequiredViewAsType(view, R.id.tvSIMName, "field 'tvSIMName'", TextView.class);
    target.tvSIMDetail1 = Utils.findRequiredViewAsType(view, R.id.tvSIMDetail1, "field 'tvSIMDetail1'", TextView.class);
    target.tvSIMDetail2 = Utils.findRequiredViewAsType(view, R.id.tvSIMDetail2, "field 'tvSIMDetail2'", TextView.class);
    target.rlSelect = Utils.findRequiredViewAsType(view, R.id.rlSelect, "field 'rlSelect'", RelativeLayout.class);
    // firstView and lastView are looked up with no type check, as plain Views.
    target.firstView = Utils.findRequiredView(view, R.id.firstView, "field 'firstView'");
    target.lastView = Utils.findRequiredView(view, R.id.lastView, "field 'lastView'");
  }

  @Override
  public void unbind() {
    SelectSIMAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Cleared before the fields, so a repeated call reaches the guard above.
    this.target = null;

    target.tvSIMName = null;
    target.tvSIMDetail1 = null;
    target.tvSIMDetail2 = null;
    target.rlSelect = null;
    target.firstView = null;
    target.lastView = null;
  }
}
