/*
 * Binds the fragment_act_doctor layout, exposing its TabLayout and ViewPager under a FrameLayout
 * root. inflate builds the tree and delegates to bind, which checks that both views exist before
 * calling the private constructor. Callers get the tree to display through getRoot.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorratia.sim.R;

public final class FragmentActDoctorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentActDoctorBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same FrameLayout the binding was built from, narrowing the return type declared by
   * ViewBinding so no cast is needed.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the returned root gets no layout parameters from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_act_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActDoctorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }

      ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      // Reached only when both lookups returned non-null; the root must also be a FrameLayout or
      // the cast throws ClassCastException.
      return new FragmentActDoctorBinding((FrameLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
