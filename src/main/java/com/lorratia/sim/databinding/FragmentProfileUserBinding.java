/*
 * Binds the fragment_profile_user layout to typed fields: a header card, a logout card, an avatar
 * image, four more cards and two text views. Either inflate overload creates the tree and hands
 * its root to bind. bind checks that nine required children exist, in the order the fields are
 * declared, and then builds the instance. The first child found missing aborts with a
 * NullPointerException that carries its resource name. getRoot returns the same root view that
 * bind received.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class FragmentProfileUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final CardView cvLogout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final CardView llData;

  @NonNull
  public final CardView llKebijakan;

  @NonNull
  public final CardView llReview;

  @NonNull
  public final CardView llTentang;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field can hold null.
   */
  private FragmentProfileUserBinding(@NonNull FrameLayout rootView, @NonNull CardView cvHeader,
      @NonNull CardView cvLogout, @NonNull ImageView ivAvatar, @NonNull CardView llData,
      @NonNull CardView llKebijakan, @NonNull CardView llReview, @NonNull CardView llTentang,
      @NonNull TextView tvEmail, @NonNull TextView tvFullName) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.cvLogout = cvLogout;
    this.ivAvatar = ivAvatar;
    this.llData = llData;
    this.llKebijakan = llKebijakan;
    this.llReview = llReview;
    this.llTentang = llTentang;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root has no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root;
    // attachment, if requested, happens separately via addView.
    View root = inflater.inflate(R.layout.fragment_profile_user, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileUserBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Because checks run in sequence, if ivAvatar and llData are both absent, only ivAvatar is
      // reported, since the block is left at the first failure.
      id = R.id.cvHeader;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.cvLogout;
      CardView cvLogout = ViewBindings.findChildViewById(rootView, id);
      if (cvLogout == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llData;
      CardView llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.llKebijakan;
      CardView llKebijakan = ViewBindings.findChildViewById(rootView, id);
      if (llKebijakan == null) {
        break missingId;
      }

      id = R.id.llReview;
      CardView llReview = ViewBindings.findChildViewById(rootView, id);
      if (llReview == null) {
        break missingId;
      }

      id = R.id.llTentang;
      CardView llTentang = ViewBindings.findChildViewById(rootView, id);
      if (llTentang == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      TextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      // The layout's top element must be a FrameLayout for this cast to succeed; a different root
      // type fails with ClassCastException.
      return new FragmentProfileUserBinding((FrameLayout) rootView, cvHeader, cvLogout, ivAvatar,
          llData, llKebijakan, llReview, llTentang, tvEmail, tvFullName);
    }
    // The numeric id left by the failed check becomes a readable package:type/entry name, so the
    // message points at the exact view to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
