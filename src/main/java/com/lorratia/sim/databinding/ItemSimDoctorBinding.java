/*
 * Binds the views of the item_sim_doctor layout: a LinearLayout root with three plain views and
 * three text views. inflate creates the view tree and passes it to bind, which can also be used
 * with a tree inflated elsewhere. bind resolves each child ID in turn and constructs the binding
 * only when all six are present. If one is absent, it throws a NullPointerException with that ID's
 * resource name.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class ItemSimDoctorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dashLine;

  @NonNull
  public final View firstView;

  @NonNull
  public final View lastView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSIM;

  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind, so none of the arguments can be null.
   */
  private ItemSimDoctorBinding(@NonNull LinearLayout rootView, @NonNull View dashLine,
      @NonNull View firstView, @NonNull View lastView, @NonNull TextView tvDesc,
      @NonNull TextView tvSIM, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.firstView = firstView;
    this.lastView = lastView;
    this.tvDesc = tvDesc;
    this.tvSIM = tvSIM;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true, so that the view is added only
    // once, by the addView below.
    View root = inflater.inflate(R.layout.item_sim_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimDoctorBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labelled block lets every failed lookup share one error path: break jumps straight to
    // the code after the block.
    missingId: {
      id = R.id.dashLine;
      View dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.lastView;
      View lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvSIM;
      TextView tvSIM = ViewBindings.findChildViewById(rootView, id);
      if (tvSIM == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // bind accepts any View, but this cast requires the root to be a LinearLayout.
      return new ItemSimDoctorBinding((LinearLayout) rootView, dashLine, firstView, lastView,
          tvDesc, tvSIM, tvType);
    }
    // For example, a layout lacking only tvType leaves id at R.id.tvType, so the message ends in
    // ":id/tvType".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
