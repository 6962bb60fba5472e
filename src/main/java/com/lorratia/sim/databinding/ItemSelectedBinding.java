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

/**
 * Holds the single tvItem view of the item_selected layout, together with its LinearLayout root.
 */
public final class ItemSelectedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItem;

  private ItemSelectedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only one view is required, so there is no need to track which lookup failed. The reported ID
   * is always tvItem, for example "com.lorratia.sim:id/tvItem". The root must be a LinearLayout, or the
   * final cast throws.
   */
  @NonNull
  public static ItemSelectedBinding bind(@NonNull View rootView) {
    TextView tvItem = ViewBindings.findChildViewById(rootView, R.id.tvItem);
    if (tvItem == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.tvItem);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemSelectedBinding((LinearLayout) rootView, tvItem);
  }
}
