package com.lorratia.sim.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class SimDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SimDoctorAdapter.ViewHolder target;

  /**
   * This throws if tvSIM, tvDesc, tvType, firstView or lastView is missing from the item layout.
   */
  public SimDoctorAdapter$ViewHolder_ViewBinding(SimDoctorAdapter.ViewHolder target, View view) {
    this.target = target;

    target.tvSIM = Utils.findRequiredViewAsType(view, R.id.tvSIM, "field 'tvSIM'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(view, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(view, R.id.tvType, "field 'tvType'", TextView.class);
    target.firstView = Utils.findRequiredView(view, R.id.firstView, "field 'firstView'");
    target.lastView = Utils.findRequiredView(view, R.id.lastView, "field 'lastView'");
  }

  /**
   * Unbinding twice throws IllegalStateException. target is cleared before the fields, and
   * afterwards reading those lateinit fields from Kotlin throws.
   */
  @Override
  public void unbind() {
    SimDoctorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.tvSIM = null;
    target.tvDesc = null;
    target.tvType = null;
    target.firstView = null;
    target.lastView = null;
  }
}
