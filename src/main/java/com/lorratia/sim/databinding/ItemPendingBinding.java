/*
 * Wraps the item_pending layout: a LinearLayout root holding two plain views and six text views.
 * inflate creates the layout, with an optional parent, and hands it to bind. bind can also be
 * called on its own with a view that is already inflated. bind looks up the eight children by ID,
 * in the order they are declared, and either returns a binding with all of them set or throws on
 * the first one it cannot find. Nothing is stored apart from the final view references.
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

public final class ItemPendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View firstView;

  @NonNull
  public final View lastView;

  @NonNull
  public final TextView tvNIK;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvSIM;

  @NonNull
  public final TextView tvStatus;

  private ItemPendingBinding(@NonNull LinearLayout rootView, @NonNull View firstView,
      @NonNull View lastView, @NonNull TextView tvNIK, @NonNull TextView tvName,
      @NonNull TextView tvPaid, @NonNull TextView tvReg, @NonNull TextView tvSIM,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.lastView = lastView;
    this.tvNIK = tvNIK;
    this.tvName = tvName;
    this.tvPaid = tvPaid;
    this.tvReg = tvReg;
    this.tvSIM = tvSIM;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached root with no parent, so the layout parameters from the XML root are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred here and done with addView below. A null parent together with
    // attachToParent true fails at that addView call.
    View root = inflater.inflate(R.layout.item_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPendingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // A failed lookup breaks out of this labelled block, past the return, into the code that names
    // the missing view.
    missingId: {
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

      id = R.id.tvNIK;
      TextView tvNIK = ViewBindings.findChildViewById(rootView, id);
      if (tvNIK == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPaid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tvReg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.tvSIM;
      TextView tvSIM = ViewBindings.findChildViewById(rootView, id);
      if (tvSIM == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the view passed to bind has
      // a different type.
      return new ItemPendingBinding((LinearLayout) rootView, firstView, lastView, tvNIK, tvName,
          tvPaid, tvReg, tvSIM, tvStatus);
    }
    // If firstView and lastView are found but tvNIK is not, id is R.id.tvNIK here and the message
    // ends in ":id/tvNIK".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
