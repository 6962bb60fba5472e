/*
 * Binds the fragment_home_user layout, exposing one CardView and two TextViews under a FrameLayout
 * root. bind is the only path to the private constructor and reaches it only after all three
 * lookups succeed. inflate builds the tree first and then defers to bind.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class FragmentHomeUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvTest;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvName;

  private FragmentHomeUserBinding(@NonNull FrameLayout rootView, @NonNull CardView cvTest,
      @NonNull TextView tv2, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvTest = cvTest;
    this.tv2 = tv2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is returned detached, for the caller to add to a
    // container or use as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order cvTest, tv2, tvName; a null result records the id and breaks
    // straight to the throw, skipping the remaining lookups.
    missingId: {
      CardView cvTest = ViewBindings.findChildViewById(rootView, R.id.cvTest);
      if (cvTest == null) {
        id = R.id.cvTest;
        break missingId;
      }

      TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        id = R.id.tv2;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      // The cast assumes the root is a FrameLayout and throws ClassCastException otherwise.
      return new FragmentHomeUserBinding((FrameLayout) rootView, cvTest, tv2, tvName);
    }
    // Converts the recorded id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
