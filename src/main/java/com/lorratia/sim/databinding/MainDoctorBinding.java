/*
 * Binds the main_doctor layout, a LinearLayout root holding a fragment container and a bottom
 * navigation view. inflate creates the tree and hands it to bind. bind looks up the two children
 * in order and either returns the binding or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lorratia.sim.R;

public final class MainDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final BottomNavigationView navigationBottom;

  /**
   * Private, and called only once both lookups in bind have succeeded.
   */
  private MainDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView navHostContainer,
      @NonNull BottomNavigationView navigationBottom) {
    this.rootView = rootView;
    this.navHostContainer = navHostContainer;
    this.navigationBottom = navigationBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.main_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainDoctorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out of this block, past the return, and goes to the error message
    // below.
    missingId: {
      id = R.id.navHostContainer;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.navigationBottom;
      BottomNavigationView navigationBottom = ViewBindings.findChildViewById(rootView, id);
      if (navigationBottom == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout, or this cast throws ClassCastException.
      return new MainDoctorBinding((LinearLayout) rootView, navHostContainer, navigationBottom);
    }
    // id holds the ID that failed, for example "com.lorratia.sim:id/navigationBottom" when only the
    // navigation view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
