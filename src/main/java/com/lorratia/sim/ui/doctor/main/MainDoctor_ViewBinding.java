/*
 * Binds a MainDoctor's bottom navigation view from its layout and clears it again on unbind, which
 * throws IllegalStateException if called a second time.
 */
package com.lorratia.sim.ui.doctor.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorratia.sim.R;

public final class MainDoctor_ViewBinding implements Unbinder {
  private MainDoctor target;

  public MainDoctor_ViewBinding(MainDoctor target) {
    // Searching from the decor view covers the activity window's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MainDoctor_ViewBinding(MainDoctor target, View source) {
    this.target = target;

    target.navigationBottom = Utils.findRequiredViewAsType(source, R.id.navigationBottom, "field 'navigationBottom'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainDoctor target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBottom = null;
  }
}
