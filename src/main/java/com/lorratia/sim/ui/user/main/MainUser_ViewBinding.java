/*
 * Binds MainUser's navigationBottom field to the BottomNavigationView found under the source view,
 * and nulls it again on unbind. Each instance serves one bind-then-unbind cycle.
 */
package com.lorratia.sim.ui.user.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorratia.sim.R;

public final class MainUser_ViewBinding implements Unbinder {
  private MainUser target;

  public MainUser_ViewBinding(MainUser target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public MainUser_ViewBinding(MainUser target, View source) {
    this.target = target;

    target.navigationBottom = Utils.findRequiredViewAsType(source, R.id.navigationBottom, "field 'navigationBottom'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    MainUser target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationBottom = null;
  }
}
