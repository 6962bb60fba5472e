/*
 * Binds an ActDoctorFrag's tab layout and view pager from the given root view and clears both
 * references on unbind. Each lookup fails if the id is missing or the view has another type.
 * Unbinding a second time throws IllegalStateException, because target is already null by then.
 */
package com.lorratia.sim.ui.doctor.nav.act;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorratia.sim.R;

public final class ActDoctorFrag_ViewBinding implements Unbinder {
  private ActDoctorFrag target;

  public ActDoctorFrag_ViewBinding(ActDoctorFrag target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActDoctorFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
