/*
 * Gives typed access to the views of the fragment_profile_doctor layout: a header card, a logout
 * card, an avatar image, four more cards and three text views. inflate builds the tree from that
 * layout and delegates to bind. bind resolves ten required children in a fixed order and stores
 * them with the root in a new instance. A missing child stops construction with a
 * NullPointerException naming its resource. All fields are final, so one instance stays tied to
 * one inflated tree for its whole life.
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

public final class FragmentProfileDoctorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final CardView cvLogout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final CardView llKebijakan;

  @NonNull
  public final CardView llReview;

  @NonNull
  public final CardView llRiwayat;

  @NonNull
  public final CardView llTentang;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvPolres;

  /**
   * Reached only through bind, so once an instance exists each field is known to be non-null.
   */
  private FragmentProfileDoctorBinding(@NonNull FrameLayout rootView, @NonNull CardView cvHeader,
      @NonNull CardView cvLogout, @NonNull ImageView ivAvatar, @NonNull CardView llKebijakan,
      @NonNull CardView llReview, @NonNull CardView llRiwayat, @NonNull CardView llTentang,
      @NonNull TextView tvEmail, @NonNull TextView tvFullName, @NonNull TextView tvPolres) {
    this.rootView = rootView;
    this.cvHeader = cvHeader;
    this.cvLogout = cvLogout;
    this.ivAvatar = ivAvatar;
    this.llKebijakan = llKebijakan;
    this.llReview = llReview;
    this.llRiwayat = llRiwayat;
    this.llTentang = llTentang;
    this.tvEmail = tvEmail;
    this.tvFullName = tvFullName;
    this.tvPolres = tvPolres;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent, so the root gets no parent-derived layout parameters
    // and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is done below with addView, which keeps root, not
    // parent, as the view handed to bind.
    View root = inflater.inflate(R.layout.fragment_profile_doctor, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDoctorBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so if both cvLogout and tvEmail are absent the exception names
      // cvLogout, the first one tried.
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

      id = R.id.llRiwayat;
      CardView llRiwayat = ViewBindings.findChildViewById(rootView, id);
      if (llRiwayat == null) {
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

      id = R.id.tvPolres;
      TextView tvPolres = ViewBindings.findChildViewById(rootView, id);
      if (tvPolres == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a FrameLayout, otherwise a
      // ClassCastException is thrown instead of a binding.
      return new FragmentProfileDoctorBinding((FrameLayout) rootView, cvHeader, cvLogout, ivAvatar,
          llKebijakan, llReview, llRiwayat, llTentang, tvEmail, tvFullName, tvPolres);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message, for
    // example one ending in id/tvPolres when only the last check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
