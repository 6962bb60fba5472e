/*
 * Binds the view_add_wco_phone layout, whose root is a RelativeLayout holding a Material card, a
 * card, a text field and a progress bar. inflate creates the tree and hands it to bind. bind
 * resolves the four child IDs in order and returns a binding with all of them, or throws a
 * NullPointerException for the first missing one. getRoot returns the RelativeLayout type, not
 * LinearLayout.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorratia.sim.R;

public final class ViewAddWcoPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cvBottom;

  @NonNull
  public final CardView cvSendNoTlp;

  @NonNull
  public final EditText etNomorTlp;

  @NonNull
  public final ProgressBar progressBarToken;

  /**
   * Private, and reached only after bind has found every child, so no field is ever null.
   */
  private ViewAddWcoPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialCardView cvBottom, @NonNull CardView cvSendNoTlp,
      @NonNull EditText etNomorTlp, @NonNull ProgressBar progressBarToken) {
    this.rootView = rootView;
    this.cvBottom = cvBottom;
    this.cvSendNoTlp = cvSendNoTlp;
    this.etNomorTlp = etNomorTlp;
    this.progressBarToken = progressBarToken;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddWcoPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is not attached to any parent, and whose layout parameters are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddWcoPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters here, and attaching is left to addView below. A null
    // parent with attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.view_add_wco_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddWcoPhoneBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Every break in this block skips the return and goes to the error message that follows.
    missingId: {
      id = R.id.cvBottom;
      MaterialCardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.cvSendNoTlp;
      CardView cvSendNoTlp = ViewBindings.findChildViewById(rootView, id);
      if (cvSendNoTlp == null) {
        break missingId;
      }

      id = R.id.etNomorTlp;
      EditText etNomorTlp = ViewBindings.findChildViewById(rootView, id);
      if (etNomorTlp == null) {
        break missingId;
      }

      id = R.id.progressBarToken;
      ProgressBar progressBarToken = ViewBindings.findChildViewById(rootView, id);
      if (progressBarToken == null) {
        break missingId;
      }

      // This root must be a RelativeLayout. A root of any other type makes the cast throw
      // ClassCastException.
      return new ViewAddWcoPhoneBinding((RelativeLayout) rootView, cvBottom, cvSendNoTlp,
          etNomorTlp, progressBarToken);
    }
    // The reported ID is the first one missing, in the order cvBottom, cvSendNoTlp, etNomorTlp,
    // progressBarToken, for example "com.lorratia.sim:id/progressBarToken".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
