/*
 * Holds typed references to the views of the activity_payment layout, so callers reach each one
 * through a field instead of repeated lookups. A caller gets an instance from one of the two
 * inflate methods, which build the view tree and hand its root to bind, or calls bind directly on
 * a tree it already has. bind looks up all thirty-seven child IDs in a fixed order. It then either
 * passes every result to the private constructor or throws at the first ID that is absent. After
 * construction the binding keeps no other state: each field keeps pointing at the view found
 * during bind.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorratia.sim.R;
import com.vipulasri.ticketview.TicketView;

/**
 * Meets the ViewBinding contract by returning the root RelativeLayout from getRoot; instances
 * exist only through bind, so a caller never sees a partly filled binding.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; bind requires it to be
   * a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set exactly once from a successful lookup in bind, so it
   * is non-null for the binding's whole life; it still refers to the same view object even if the
   * caller later removes or replaces that view in the tree.
   */
  @NonNull
  public final LinearLayout areaDetail;

  @NonNull
  public final MaterialCardView cvBottom;

  @NonNull
  public final CardView cvFree;

  @NonNull
  public final CardView cvLinkAja;

  @NonNull
  public final CardView cvPayment;

  @NonNull
  public final CardView cvTunai;

  @NonNull
  public final LinearLayout layAdmin;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layDisc;

  @NonNull
  public final LinearLayout layReg;

  /**
   * Typed as plain View, so whatever view class carries this ID in the layout is accepted without
   * a narrower type check.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarPayment;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RelativeLayout rlFree;

  @NonNull
  public final RelativeLayout rlLinkAja;

  @NonNull
  public final RelativeLayout rlTunai;

  /**
   * Field names drop underscores from their IDs: the view with ID sim_1 lands here as sim1, and
   * tvType_1 becomes tvType1 further down.
   */
  @NonNull
  public final TextView sim1;

  @NonNull
  public final TextView sim2;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final TicketView ticketView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvBiayaAdmin;

  @NonNull
  public final TextView tvBiayaReg;

  @NonNull
  public final TextView tvBiayaTes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDisc;

  @NonNull
  public final TextView tvKetAdmin;

  @NonNull
  public final TextView tvKetBiaya;

  @NonNull
  public final TextView tvKetDisc;

  @NonNull
  public final TextView tvKetReg;

  @NonNull
  public final TextView tvLokasi;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNominalDisc;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Private so bind is the only caller; it takes every view in the same order as the field
   * declarations and just stores them, doing no lookups or checks of its own.
   */
  private ActivityPaymentBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout areaDetail,
      @NonNull MaterialCardView cvBottom, @NonNull CardView cvFree, @NonNull CardView cvLinkAja,
      @NonNull CardView cvPayment, @NonNull CardView cvTunai, @NonNull LinearLayout layAdmin,
      @NonNull LinearLayout layContent, @NonNull LinearLayout layDisc, @NonNull LinearLayout layReg,
      @NonNull View line, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarPayment,
      @NonNull RelativeLayout rlContent, @NonNull RelativeLayout rlFree,
      @NonNull RelativeLayout rlLinkAja, @NonNull RelativeLayout rlTunai, @NonNull TextView sim1,
      @NonNull TextView sim2, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull TicketView ticketView, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvBiayaAdmin, @NonNull TextView tvBiayaReg, @NonNull TextView tvBiayaTes,
      @NonNull TextView tvDate, @NonNull TextView tvDisc, @NonNull TextView tvKetAdmin,
      @NonNull TextView tvKetBiaya, @NonNull TextView tvKetDisc, @NonNull TextView tvKetReg,
      @NonNull TextView tvLokasi, @NonNull TextView tvNama, @NonNull TextView tvNominalDisc,
      @NonNull TextView tvTotal, @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.areaDetail = areaDetail;
    this.cvBottom = cvBottom;
    this.cvFree = cvFree;
    this.cvLinkAja = cvLinkAja;
    this.cvPayment = cvPayment;
    this.cvTunai = cvTunai;
    this.layAdmin = layAdmin;
    this.layContent = layContent;
    this.layDisc = layDisc;
    this.layReg = layReg;
    this.line = line;
    this.progressBar = progressBar;
    this.progressBarPayment = progressBarPayment;
    this.rlContent = rlContent;
    this.rlFree = rlFree;
    this.rlLinkAja = rlLinkAja;
    this.rlTunai = rlTunai;
    this.sim1 = sim1;
    this.sim2 = sim2;
    this.swipeToRefresh = swipeToRefresh;
    this.ticketView = ticketView;
    this.toolbar = toolbar;
    this.tvBiayaAdmin = tvBiayaAdmin;
    this.tvBiayaReg = tvBiayaReg;
    this.tvBiayaTes = tvBiayaTes;
    this.tvDate = tvDate;
    this.tvDisc = tvDisc;
    this.tvKetAdmin = tvKetAdmin;
    this.tvKetBiaya = tvKetBiaya;
    this.tvKetDisc = tvKetDisc;
    this.tvKetReg = tvKetReg;
    this.tvLokasi = tvLokasi;
    this.tvNama = tvNama;
    this.tvNominalDisc = tvNominalDisc;
    this.tvTotal = tvTotal;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  /**
   * Returns the RelativeLayout stored by bind, the same object on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching; with a null parent the inflater has no
   * container to build layout params against, so layout_ attributes on the layout's root element
   * are not turned into layout params.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the activity_payment layout and binds it in one step. When attachToParent is true,
   * parent must be non-null, since addView is called on it; when false, parent may be null and
   * only shapes the inflated root's layout params.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching: the inflater then returns the layout's own root
    // rather than parent, and bind needs that root to be the RelativeLayout, not the container it
    // is added to.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      // Adds the new root as the last child of parent, keeping the layout params the inflater
      // built from parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required child of rootView and wraps them in a binding, or throws
   * NullPointerException naming the first ID not found. Works on any tree holding these IDs, not
   * only one built by inflate, but rootView itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Checks run in declaration order, so the reported ID is the earliest missing one: if both
    // cvFree and tvTotal are absent, the message names cvFree and tvTotal is never looked up.
    missingId: {
      id = R.id.areaDetail;
      // findChildViewById is generic, so the result is cast to the variable's type on assignment;
      // a view with this ID but of another class fails with ClassCastException here rather than
      // yielding null.
      LinearLayout areaDetail = ViewBindings.findChildViewById(rootView, id);
      if (areaDetail == null) {
        break missingId;
      }

      id = R.id.cvBottom;
      MaterialCardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.cvFree;
      CardView cvFree = ViewBindings.findChildViewById(rootView, id);
      if (cvFree == null) {
        break missingId;
      }

      id = R.id.cvLinkAja;
      CardView cvLinkAja = ViewBindings.findChildViewById(rootView, id);
      if (cvLinkAja == null) {
        break missingId;
      }

      id = R.id.cvPayment;
      CardView cvPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvPayment == null) {
        break missingId;
      }

      id = R.id.cvTunai;
      CardView cvTunai = ViewBindings.findChildViewById(rootView, id);
      if (cvTunai == null) {
        break missingId;
      }

      id = R.id.layAdmin;
      LinearLayout layAdmin = ViewBindings.findChildViewById(rootView, id);
      if (layAdmin == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.layDisc;
      LinearLayout layDisc = ViewBindings.findChildViewById(rootView, id);
      if (layDisc == null) {
        break missingId;
      }

      id = R.id.layReg;
      LinearLayout layReg = ViewBindings.findChildViewById(rootView, id);
      if (layReg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarPayment;
      ProgressBar progressBarPayment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPayment == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rlFree;
      RelativeLayout rlFree = ViewBindings.findChildViewById(rootView, id);
      if (rlFree == null) {
        break missingId;
      }

      id = R.id.rlLinkAja;
      RelativeLayout rlLinkAja = ViewBindings.findChildViewById(rootView, id);
      if (rlLinkAja == null) {
        break missingId;
      }

      id = R.id.rlTunai;
      RelativeLayout rlTunai = ViewBindings.findChildViewById(rootView, id);
      if (rlTunai == null) {
        break missingId;
      }

      id = R.id.sim_1;
      TextView sim1 = ViewBindings.findChildViewById(rootView, id);
      if (sim1 == null) {
        break missingId;
      }

      id = R.id.sim_2;
      TextView sim2 = ViewBindings.findChildViewById(rootView, id);
      if (sim2 == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.ticketView;
      TicketView ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBiayaAdmin;
      TextView tvBiayaAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvBiayaAdmin == null) {
        break missingId;
      }

      id = R.id.tvBiayaReg;
      TextView tvBiayaReg = ViewBindings.findChildViewById(rootView, id);
      if (tvBiayaReg == null) {
        break missingId;
      }

      id = R.id.tvBiayaTes;
      TextView tvBiayaTes = ViewBindings.findChildViewById(rootView, id);
      if (tvBiayaTes == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDisc;
      TextView tvDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvDisc == null) {
        break missingId;
      }

      id = R.id.tvKetAdmin;
      TextView tvKetAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvKetAdmin == null) {
        break missingId;
      }

      id = R.id.tvKetBiaya;
      TextView tvKetBiaya = ViewBindings.findChildViewById(rootView, id);
      if (tvKetBiaya == null) {
        break missingId;
      }

      id = R.id.tvKetDisc;
      TextView tvKetDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvKetDisc == null) {
        break missingId;
      }

      id = R.id.tvKetReg;
      TextView tvKetReg = ViewBindings.findChildViewById(rootView, id);
      if (tvKetReg == null) {
        break missingId;
      }

      id = R.id.tvLokasi;
      TextView tvLokasi = ViewBindings.findChildViewById(rootView, id);
      if (tvLokasi == null) {
        break missingId;
      }

      id = R.id.tvNama;
      TextView tvNama = ViewBindings.findChildViewById(rootView, id);
      if (tvNama == null) {
        break missingId;
      }

      id = R.id.tvNominalDisc;
      TextView tvNominalDisc = ViewBindings.findChildViewById(rootView, id);
      if (tvNominalDisc == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvType_1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType_2;
      TextView tvType2 = ViewBindings.findChildViewById(rootView, id);
      if (tvType2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The cast of rootView comes after them, so a tree
      // missing a view reports the missing ID even if its root is also the wrong type; a
      // non-RelativeLayout root with all IDs present fails here with ClassCastException.
      return new ActivityPaymentBinding((RelativeLayout) rootView, areaDetail, cvBottom, cvFree,
          cvLinkAja, cvPayment, cvTunai, layAdmin, layContent, layDisc, layReg, line, progressBar,
          progressBarPayment, rlContent, rlFree, rlLinkAja, rlTunai, sim1, sim2, swipeToRefresh,
          ticketView, toolbar, tvBiayaAdmin, tvBiayaReg, tvBiayaTes, tvDate, tvDisc, tvKetAdmin,
          tvKetBiaya, tvKetDisc, tvKetReg, tvLokasi, tvNama, tvNominalDisc, tvTotal, tvType1,
          tvType2);
    }
    // Reached only through a break, with id still set to the lookup that failed; getResourceName
    // turns it into its full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, distinct from the ClassCastException a wrong view type
    // gives; nothing is returned on this path, so a caller never holds a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
