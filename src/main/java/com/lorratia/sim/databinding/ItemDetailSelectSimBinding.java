/*
 * Gives typed access to the views of the item_detail_select_sim layout, so callers can reach them
 * without looking each one up again. Callers either use inflate, which creates the layout and
 * passes the new view to bind, or call bind on a tree that already exists. bind checks eight child
 * IDs in a fixed order and builds an instance only when all are found; otherwise it throws a
 * NullPointerException naming the missing ID. An instance holds nothing but these final
 * references.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class ItemDetailSelectSimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvDetailSIM;

  @NonNull
  public final View dashLine;

  @NonNull
  public final View firstView;

  @NonNull
  public final View lastView;

  @NonNull
  public final RelativeLayout rlSelect;

  @NonNull
  public final TextView tvSIMDetail1;

  @NonNull
  public final TextView tvSIMDetail2;

  @NonNull
  public final TextView tvSIMName;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already passed
   * bind's null check.
   */
  private ItemDetailSelectSimBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvDetailSIM, @NonNull View dashLine, @NonNull View firstView,
      @NonNull View lastView, @NonNull RelativeLayout rlSelect, @NonNull TextView tvSIMDetail1,
      @NonNull TextView tvSIMDetail2, @NonNull TextView tvSIMName) {
    this.rootView = rootView;
    this.cvDetailSIM = cvDetailSIM;
    this.dashLine = dashLine;
    this.firstView = firstView;
    this.lastView = lastView;
    this.rlSelect = rlSelect;
    this.tvSIMDetail1 = tvSIMDetail1;
    this.tvSIMDetail2 = tvSIMDetail2;
    this.tvSIMName = tvSIMName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailSelectSimBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and attachToParent false, so the new
    // root is not added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailSelectSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, and attaching is done by hand below. When
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_detail_select_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailSelectSimBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each break leaves this block and skips the return, so control goes to the error message
    // built after it.
    missingId: {
      id = R.id.cvDetailSIM;
      CardView cvDetailSIM = ViewBindings.findChildViewById(rootView, id);
      if (cvDetailSIM == null) {
        break missingId;
      }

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

      id = R.id.rlSelect;
      RelativeLayout rlSelect = ViewBindings.findChildViewById(rootView, id);
      if (rlSelect == null) {
        break missingId;
      }

      id = R.id.tvSIMDetail1;
      TextView tvSIMDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSIMDetail1 == null) {
        break missingId;
      }

      id = R.id.tvSIMDetail2;
      TextView tvSIMDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSIMDetail2 == null) {
        break missingId;
      }

      id = R.id.tvSIMName;
      TextView tvSIMName = ViewBindings.findChildViewById(rootView, id);
      if (tvSIMName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. Any other root makes this cast throw
      // ClassCastException even when every child was found.
      return new ItemDetailSelectSimBinding((LinearLayout) rootView, cvDetailSIM, dashLine,
          firstView, lastView, rlSelect, tvSIMDetail1, tvSIMDetail2, tvSIMName);
    }
    // id still holds the last ID tried, which is the one that was not found. The message then
    // reads like "Missing required view with ID: com.lorratia.sim:id/dashLine".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
