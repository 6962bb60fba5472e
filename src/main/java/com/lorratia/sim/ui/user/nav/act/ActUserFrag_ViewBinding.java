/*
 * Finds ActUserFrag's TabLayout and ViewPager under the supplied root view, stores them in the
 * fragment's fields, and nulls both on unbind. No listeners are attached, so unbinding only clears
 * fields.
 */
package com.lorratia.sim.ui.user.nav.act;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lorratia.sim.R;

public final class ActUserFrag_ViewBinding implements Unbinder {
  private ActUserFrag target;

  /**
   * Only a source-view constructor is provided. Both ids must resolve under source with the right
   * widget type, or binding throws and names the field.
   */
  public ActUserFrag_ViewBinding(ActUserFrag target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ActUserFrag target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
