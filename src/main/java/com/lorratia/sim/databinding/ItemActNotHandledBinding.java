/*
 * Provides typed access to the views of one inflated item_act_not_handled row: two plain views,
 * two containers and eight text views. inflate creates the row, attaches it to parent only on
 * request, and passes its root to bind. bind looks up the twelve children in field order and
 * builds the instance only when every one is present. If one is absent, it throws
 * NullPointerException naming the first missing resource. Compared with the handled row, this
 * layout has tvPay, tvReg and tvSIM, and it has no PDF image, amount container or tvAmount,
 * tvTypePay and tvVerif fields.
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

public final class ItemActNotHandledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View lastView;

  @NonNull
  public final LinearLayout layLoc;

  @NonNull
  public final LinearLayout layTicket;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvNIK;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvReg;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSIM;

  @NonNull
  public final TextView tvTicket;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemActNotHandledBinding(@NonNull LinearLayout rootView, @NonNull View firstView,
      @NonNull View lastView, @NonNull LinearLayout layLoc, @NonNull LinearLayout layTicket,
      @NonNull TextView tvLoc, @NonNull TextView tvNIK, @NonNull TextView tvName,
      @NonNull TextView tvPay, @NonNull TextView tvReg, @NonNull TextView tvResult,
      @NonNull TextView tvSIM, @NonNull TextView tvTicket) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.lastView = lastView;
    this.layLoc = layLoc;
    this.layTicket = layTicket;
    this.tvLoc = tvLoc;
    this.tvNIK = tvNIK;
    this.tvName = tvName;
    this.tvPay = tvPay;
    this.tvReg = tvReg;
    this.tvResult = tvResult;
    this.tvSIM = tvSIM;
    this.tvTicket = tvTicket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActNotHandledBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no container layout parameters are
    // applied to the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActNotHandledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the row root that bind searches;
    // attaching is left to addView below.
    View root = inflater.inflate(R.layout.item_act_not_handled, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActNotHandledBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, so with firstView and tvSIM both absent the exception names
      // firstView, because the block exits at the first failure.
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

      id = R.id.layLoc;
      // The generic result is cast to LinearLayout on assignment; a view of another class under
      // this id raises ClassCastException rather than the missing-view message.
      LinearLayout layLoc = ViewBindings.findChildViewById(rootView, id);
      if (layLoc == null) {
        break missingId;
      }

      id = R.id.layTicket;
      LinearLayout layTicket = ViewBindings.findChildViewById(rootView, id);
      if (layTicket == null) {
        break missingId;
      }

      id = R.id.tvLoc;
      TextView tvLoc = ViewBindings.findChildViewById(rootView, id);
      if (tvLoc == null) {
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

      id = R.id.tvPay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvReg;
      TextView tvReg = ViewBindings.findChildViewById(rootView, id);
      if (tvReg == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvSIM;
      TextView tvSIM = ViewBindings.findChildViewById(rootView, id);
      if (tvSIM == null) {
        break missingId;
      }

      id = R.id.tvTicket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      // The row's top element must be a LinearLayout for this cast to succeed.
      return new ItemActNotHandledBinding((LinearLayout) rootView, firstView, lastView, layLoc,
          layTicket, tvLoc, tvNIK, tvName, tvPay, tvReg, tvResult, tvSIM, tvTicket);
    }
    // Turns the id of the failed lookup into a readable package:type/entry name, which is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
