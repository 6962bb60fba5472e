/*
 * Connects the view_verify layout to typed fields: a card, four EditTexts named no1 to no4, two
 * progress bars and two text views, all found under a RelativeLayout root. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each child by id in field order, then
 * either constructs the binding or throws with the resource name of the first missing id. Fields
 * are final and set once, so a binding holds references into one inflated tree only.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class ViewVerifyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvVerify;

  @NonNull
  public final EditText no1;

  @NonNull
  public final EditText no2;

  @NonNull
  public final EditText no3;

  @NonNull
  public final EditText no4;

  @NonNull
  public final ProgressBar progressBarResend;

  @NonNull
  public final ProgressBar progressBarVerify;

  @NonNull
  public final TextView tvNoWA;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final RelativeLayout viewVerify;

  private ViewVerifyBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvVerify,
      @NonNull EditText no1, @NonNull EditText no2, @NonNull EditText no3, @NonNull EditText no4,
      @NonNull ProgressBar progressBarResend, @NonNull ProgressBar progressBarVerify,
      @NonNull TextView tvNoWA, @NonNull TextView tvResend, @NonNull RelativeLayout viewVerify) {
    this.rootView = rootView;
    this.cvVerify = cvVerify;
    this.no1 = no1;
    this.no2 = no2;
    this.no3 = no3;
    this.no4 = no4;
    this.progressBarResend = progressBarResend;
    this.progressBarVerify = progressBarVerify;
    this.tvNoWA = tvNoWA;
    this.tvResend = tvResend;
    this.viewVerify = viewVerify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, leaving the caller to add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here and handled below, so the parent only shapes the
    // root's layout parameters. A true flag needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cvVerify;
      CardView cvVerify = ViewBindings.findChildViewById(rootView, id);
      if (cvVerify == null) {
        break missingId;
      }

      // The four numbered fields are checked in order from no_1 to no_4, so when several are
      // missing, the message names the lowest one.
      id = R.id.no_1;
      EditText no1 = ViewBindings.findChildViewById(rootView, id);
      if (no1 == null) {
        break missingId;
      }

      id = R.id.no_2;
      EditText no2 = ViewBindings.findChildViewById(rootView, id);
      if (no2 == null) {
        break missingId;
      }

      id = R.id.no_3;
      EditText no3 = ViewBindings.findChildViewById(rootView, id);
      if (no3 == null) {
        break missingId;
      }

      id = R.id.no_4;
      EditText no4 = ViewBindings.findChildViewById(rootView, id);
      if (no4 == null) {
        break missingId;
      }

      id = R.id.progressBarResend;
      ProgressBar progressBarResend = ViewBindings.findChildViewById(rootView, id);
      if (progressBarResend == null) {
        break missingId;
      }

      id = R.id.progressBarVerify;
      ProgressBar progressBarVerify = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVerify == null) {
        break missingId;
      }

      id = R.id.tvNoWA;
      TextView tvNoWA = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWA == null) {
        break missingId;
      }

      id = R.id.tvResend;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      // Cast rather than looked up: a root that is not a RelativeLayout fails with
      // ClassCastException before any binding is built.
      RelativeLayout viewVerify = (RelativeLayout) rootView;

      return new ViewVerifyBinding((RelativeLayout) rootView, cvVerify, no1, no2, no3, no4,
          progressBarResend, progressBarVerify, tvNoWA, tvResend, viewVerify);
    }
    // Reached only through a break, with id holding the lookup that returned null. Throwing here
    // means callers never get a binding with null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
