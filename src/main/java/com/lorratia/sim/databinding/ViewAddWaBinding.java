/*
 * Binds the view_add_wa layout: a LinearLayout root containing a card, a text field and a progress
 * bar. inflate creates the tree and passes it to bind. bind finds the three children by ID, in
 * order, and uses the root itself for the fourth reference. It returns the binding, or throws a
 * NullPointerException naming the first child not found.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class ViewAddWaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvSendWA;

  @NonNull
  public final EditText etNomorWA;

  @NonNull
  public final ProgressBar progressBarSendWA;

  @NonNull
  public final LinearLayout viewAddWA;

  /**
   * Called only from bind, so rootView and viewAddWA always arrive as the same object.
   */
  private ViewAddWaBinding(@NonNull LinearLayout rootView, @NonNull CardView cvSendWA,
      @NonNull EditText etNomorWA, @NonNull ProgressBar progressBarSendWA,
      @NonNull LinearLayout viewAddWA) {
    this.rootView = rootView;
    this.cvSendWA = cvSendWA;
    this.etNomorWA = etNomorWA;
    this.progressBarSendWA = progressBarSendWA;
    this.viewAddWA = viewAddWA;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddWaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root without a parent and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddWaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below with addView, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.view_add_wa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddWaBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup jumps past the return to the code that builds the message.
    missingId: {
      id = R.id.cvSendWA;
      CardView cvSendWA = ViewBindings.findChildViewById(rootView, id);
      if (cvSendWA == null) {
        break missingId;
      }

      id = R.id.etNomorWA;
      EditText etNomorWA = ViewBindings.findChildViewById(rootView, id);
      if (etNomorWA == null) {
        break missingId;
      }

      id = R.id.progressBarSendWA;
      ProgressBar progressBarSendWA = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSendWA == null) {
        break missingId;
      }

      // viewAddWA is taken from the root instead of being looked up, so it can never be the
      // missing view. getRoot() and viewAddWA therefore refer to the same LinearLayout, and the
      // cast throws ClassCastException if the root is of another type.
      LinearLayout viewAddWA = (LinearLayout) rootView;

      return new ViewAddWaBinding((LinearLayout) rootView, cvSendWA, etNomorWA, progressBarSendWA,
          viewAddWA);
    }
    // Only cvSendWA, etNomorWA or progressBarSendWA can be reported here, for example
    // "com.lorratia.sim:id/etNomorWA".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
