/*
 * Binds the main_user layout, whose LinearLayout root holds a fragment container and a bottom
 * navigation view. inflate creates the tree and passes it to bind, which can also take an existing
 * tree. bind looks up the container first and then the navigation view, and returns a binding
 * holding both. If either is missing, it throws a NullPointerException naming it.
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

public final class MainUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final BottomNavigationView navigationBottom;

  /**
   * Only bind creates instances, after checking both children against null.
   */
  private MainUserBinding(@NonNull LinearLayout rootView,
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
  public static MainUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding to the parent happens below rather than in this call. That means parent must not be
    // null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.main_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainUserBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each break skips the return and moves on to the error message after this block.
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

      // This cast fails with ClassCastException if the root passed in is not a LinearLayout.
      return new MainUserBinding((LinearLayout) rootView, navHostContainer, navigationBottom);
    }
    // The message names the first view that was not found, for example
    // "com.lorratia.sim:id/navHostContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
