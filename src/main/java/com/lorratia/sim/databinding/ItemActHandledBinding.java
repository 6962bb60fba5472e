/*
 * Binds one inflated item_act_handled row to typed fields: two plain views, a PDF image, three
 * containers and eight text views. inflate creates the row from the layout, optionally adds it to
 * parent, and passes the root to bind. bind looks up all fourteen children in field order and
 * wraps them with the root in a new instance. It throws NullPointerException naming the first view
 * that is absent. getRoot returns that same LinearLayout, so the binding and its row share one
 * lifetime.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class ItemActHandledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any widget carrying this id; only its presence
   * is checked.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final ImageView ivPdf;

  @NonNull
  public final View lastView;

  /**
   * A RelativeLayout, unlike the LinearLayout containers below, so code changing its children's
   * placement must use RelativeLayout parameters.
   */
  @NonNull
  public final RelativeLayout layAmount;

  @NonNull
  public final LinearLayout layLoc;

  @NonNull
  public final LinearLayout layTicket;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvNIK;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTypePay;

  @NonNull
  public final TextView tvVerif;

  /**
   * Only bind calls this, after confirming each of the fourteen lookups returned a view.
   */
  private ItemActHandledBinding(@NonNull LinearLayout rootView, @NonNull View firstView,
      @NonNull ImageView ivPdf, @NonNull View lastView, @NonNull RelativeLayout layAmount,
      @NonNull LinearLayout layLoc, @NonNull LinearLayout layTicket, @NonNull TextView tvAmount,
      @NonNull TextView tvLoc, @NonNull TextView tvNIK, @NonNull TextView tvName,
      @NonNull TextView tvResult, @NonNull TextView tvTicket, @NonNull TextView tvTypePay,
      @NonNull TextView tvVerif) {
    this.rootView = rootView;
    this.firstView = firstView;
    this.ivPdf = ivPdf;
    this.lastView = lastView;
    this.layAmount = layAmount;
    this.layLoc = layLoc;
    this.layTicket = layTicket;
    this.tvAmount = tvAmount;
    this.tvLoc = tvLoc;
    this.tvNIK = tvNIK;
    this.tvName = tvName;
    this.tvResult = tvResult;
    this.tvTicket = tvTicket;
    this.tvTypePay = tvTypePay;
    this.tvVerif = tvVerif;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActHandledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the row's root gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActHandledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the row root; with true the inflater would
    // return parent and bind would search from the wrong view.
    View root = inflater.inflate(R.layout.item_act_handled, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActHandledBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checks run in field order starting here, so if firstView and tvVerif are both absent, only
      // firstView is reported.
      id = R.id.firstView;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.ivPdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      id = R.id.lastView;
      View lastView = ViewBindings.findChildViewById(rootView, id);
      if (lastView == null) {
        break missingId;
      }

      id = R.id.layAmount;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // another class throws ClassCastException instead of the missing-view error.
      RelativeLayout layAmount = ViewBindings.findChildViewById(rootView, id);
      if (layAmount == null) {
        break missingId;
      }

      id = R.id.layLoc;
      LinearLayout layLoc = ViewBindings.findChildViewById(rootView, id);
      if (layLoc == null) {
        break missingId;
      }

      id = R.id.layTicket;
      LinearLayout layTicket = ViewBindings.findChildViewById(rootView, id);
      if (layTicket == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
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

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tvTicket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tvTypePay;
      TextView tvTypePay = ViewBindings.findChildViewById(rootView, id);
      if (tvTypePay == null) {
        break missingId;
      }

      id = R.id.tvVerif;
      TextView tvVerif = ViewBindings.findChildViewById(rootView, id);
      if (tvVerif == null) {
        break missingId;
      }

      // The row's top element must be a LinearLayout for this cast; any other root type throws
      // ClassCastException.
      return new ItemActHandledBinding((LinearLayout) rootView, firstView, ivPdf, lastView,
          layAmount, layLoc, layTicket, tvAmount, tvLoc, tvNIK, tvName, tvResult, tvTicket,
          tvTypePay, tvVerif);
    }
    // Converts the id of the failed lookup into a package:type/entry name so the exception names
    // the exact view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
