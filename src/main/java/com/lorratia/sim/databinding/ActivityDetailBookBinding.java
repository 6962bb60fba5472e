/*
 * Builds typed references to the children of the activity_detail_book layout, so callers reach
 * each view through a final field instead of looking it up by id. Control runs from the
 * one-argument inflate to the three-argument inflate, then to bind, which finds every child and
 * hands them to the private constructor. bind can also be called on its own with a root that is
 * already inflated. The only state is the set of view references, fixed at construction and never
 * reassigned. No binding is returned unless every listed child was found.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;
import com.vipulasri.ticketview.TicketView;

/**
 * Final and built only through bind, so no instance can exist with a null field. Each public field
 * refers to the same view object that is inside the hierarchy, so changes made through a field
 * show on screen.
 */
public final class ActivityDetailBookBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout areaDetail;

  @NonNull
  public final CardView cvCancel;

  @NonNull
  public final CardView cvLoc;

  @NonNull
  public final CardView cvQR;

  @NonNull
  public final CardView cvQris;

  @NonNull
  public final CardView cvQrisContent;

  @NonNull
  public final CardView cvSaveLoc;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imgDate;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgLoc;

  @NonNull
  public final LinearLayout layAdmin;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout layDisc;

  @NonNull
  public final LinearLayout layReg;

  /**
   * Declared as a plain View, so any view class with this id passes the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarQris;

  @NonNull
  public final TextView qrisExp;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Bound from the resource id sim_1; the field name drops the underscore, so search the layout
   * for sim_1, not sim1.
   */
  @NonNull
  public final TextView sim1;

  @NonNull
  public final TextView sim2;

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
  public final TextView tvKetLinkAja;

  @NonNull
  public final TextView tvKetReg;

  @NonNull
  public final TextView tvLoc;

  @NonNull
  public final TextView tvNIK;

  @NonNull
  public final TextView tvNama;

  @NonNull
  public final TextView tvNominalDisc;

  @NonNull
  public final TextView tvQris;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvType;

  /**
   * Bound from tvType_1, and tvType2 below from tvType_2, following the same underscore-dropping
   * naming as sim1 and sim2.
   */
  @NonNull
  public final TextView tvType1;

  @NonNull
  public final TextView tvType2;

  /**
   * Private because bind has already null-checked every argument; the constructor only stores them
   * and checks nothing itself.
   */
  private ActivityDetailBookBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout areaDetail,
      @NonNull CardView cvCancel, @NonNull CardView cvLoc, @NonNull CardView cvQR,
      @NonNull CardView cvQris, @NonNull CardView cvQrisContent, @NonNull CardView cvSaveLoc,
      @NonNull ImageView imageBack, @NonNull ImageView imgDate, @NonNull ImageView imgEdit,
      @NonNull ImageView imgLoc, @NonNull LinearLayout layAdmin, @NonNull LinearLayout layContent,
      @NonNull LinearLayout layDisc, @NonNull LinearLayout layReg, @NonNull View line,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarQris,
      @NonNull TextView qrisExp, @NonNull RelativeLayout rlContent, @NonNull TextView sim1,
      @NonNull TextView sim2, @NonNull TicketView ticketView, @NonNull RelativeLayout toolbar,
      @NonNull TextView tvBiayaAdmin, @NonNull TextView tvBiayaReg, @NonNull TextView tvBiayaTes,
      @NonNull TextView tvDate, @NonNull TextView tvDisc, @NonNull TextView tvKetAdmin,
      @NonNull TextView tvKetBiaya, @NonNull TextView tvKetDisc, @NonNull TextView tvKetLinkAja,
      @NonNull TextView tvKetReg, @NonNull TextView tvLoc, @NonNull TextView tvNIK,
      @NonNull TextView tvNama, @NonNull TextView tvNominalDisc, @NonNull TextView tvQris,
      @NonNull TextView tvStatus, @NonNull TextView tvTotal, @NonNull TextView tvType,
      @NonNull TextView tvType1, @NonNull TextView tvType2) {
    this.rootView = rootView;
    this.areaDetail = areaDetail;
    this.cvCancel = cvCancel;
    this.cvLoc = cvLoc;
    this.cvQR = cvQR;
    this.cvQris = cvQris;
    this.cvQrisContent = cvQrisContent;
    this.cvSaveLoc = cvSaveLoc;
    this.imageBack = imageBack;
    this.imgDate = imgDate;
    this.imgEdit = imgEdit;
    this.imgLoc = imgLoc;
    this.layAdmin = layAdmin;
    this.layContent = layContent;
    this.layDisc = layDisc;
    this.layReg = layReg;
    this.line = line;
    this.progressBar = progressBar;
    this.progressBarQris = progressBarQris;
    this.qrisExp = qrisExp;
    this.rlContent = rlContent;
    this.sim1 = sim1;
    this.sim2 = sim2;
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
    this.tvKetLinkAja = tvKetLinkAja;
    this.tvKetReg = tvKetReg;
    this.tvLoc = tvLoc;
    this.tvNIK = tvNIK;
    this.tvNama = tvNama;
    this.tvNominalDisc = tvNominalDisc;
    this.tvQris = tvQris;
    this.tvStatus = tvStatus;
    this.tvTotal = tvTotal;
    this.tvType = tvType;
    this.tvType1 = tvType1;
    this.tvType2 = tvType2;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container. This suits the
   * case where the caller passes the root to something like setContentView.
   */
  @NonNull
  public static ActivityDetailBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A parent may be given only to size the root's LayoutParams; attachToParent decides separately
   * whether the root is added to that parent.
   */
  @NonNull
  public static ActivityDetailBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root itself, even with a parent. Attaching
    // is done in the next step, which keeps the root returned here as the layout root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_detail_book, parent, false);
    // A true flag needs a non-null parent. With a null parent, the addView call would throw before
    // any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root goes through the same checks as a caller's own root, so a layout that
    // lacks a required id fails here too.
    return bind(root);
  }

  /**
   * Accepts any view, not only one inflated by this class. It fails with a NullPointerException if
   * a listed id is absent, and with a ClassCastException if the root is not a RelativeLayout or a
   * child has an incompatible class.
   */
  @NonNull
  public static ActivityDetailBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after the block,
    // with id still holding the id that failed. The label and the later local variable share the
    // name missingId without clashing, because Java keeps labels in a separate namespace.
    missingId: {
      id = R.id.areaDetail;
      // The generic return type is fixed by this assignment, so a child with this id that is not a
      // LinearLayout throws ClassCastException here rather than returning null.
      LinearLayout areaDetail = ViewBindings.findChildViewById(rootView, id);
      if (areaDetail == null) {
        // Exits the block, skipping every later lookup and the return. For example, if both cvLoc
        // and tvTotal are missing, the break at cvLoc fires first and only cvLoc is named in the
        // exception.
        break missingId;
      }

      id = R.id.cvCancel;
      CardView cvCancel = ViewBindings.findChildViewById(rootView, id);
      if (cvCancel == null) {
        break missingId;
      }

      id = R.id.cvLoc;
      CardView cvLoc = ViewBindings.findChildViewById(rootView, id);
      if (cvLoc == null) {
        break missingId;
      }

      id = R.id.cvQR;
      CardView cvQR = ViewBindings.findChildViewById(rootView, id);
      if (cvQR == null) {
        break missingId;
      }

      id = R.id.cvQris;
      CardView cvQris = ViewBindings.findChildViewById(rootView, id);
      if (cvQris == null) {
        break missingId;
      }

      id = R.id.cvQrisContent;
      CardView cvQrisContent = ViewBindings.findChildViewById(rootView, id);
      if (cvQrisContent == null) {
        break missingId;
      }

      id = R.id.cvSaveLoc;
      CardView cvSaveLoc = ViewBindings.findChildViewById(rootView, id);
      if (cvSaveLoc == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imgDate;
      ImageView imgDate = ViewBindings.findChildViewById(rootView, id);
      if (imgDate == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgLoc;
      ImageView imgLoc = ViewBindings.findChildViewById(rootView, id);
      if (imgLoc == null) {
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

      id = R.id.progressBarQris;
      ProgressBar progressBarQris = ViewBindings.findChildViewById(rootView, id);
      if (progressBarQris == null) {
        break missingId;
      }

      id = R.id.qrisExp;
      TextView qrisExp = ViewBindings.findChildViewById(rootView, id);
      if (qrisExp == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // The resource id is sim_1, while the local variable and field drop the underscore.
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

      id = R.id.tvKetLinkAja;
      TextView tvKetLinkAja = ViewBindings.findChildViewById(rootView, id);
      if (tvKetLinkAja == null) {
        break missingId;
      }

      id = R.id.tvKetReg;
      TextView tvKetReg = ViewBindings.findChildViewById(rootView, id);
      if (tvKetReg == null) {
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

      id = R.id.tvQris;
      TextView tvQris = ViewBindings.findChildViewById(rootView, id);
      if (tvQris == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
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

      // Reached only when all lookups succeeded. The root itself is cast here, so a root of the
      // wrong class is detected only after every child was found.
      return new ActivityDetailBookBinding((RelativeLayout) rootView, areaDetail, cvCancel, cvLoc,
          cvQR, cvQris, cvQrisContent, cvSaveLoc, imageBack, imgDate, imgEdit, imgLoc, layAdmin,
          layContent, layDisc, layReg, line, progressBar, progressBarQris, qrisExp, rlContent, sim1,
          sim2, ticketView, toolbar, tvBiayaAdmin, tvBiayaReg, tvBiayaTes, tvDate, tvDisc,
          tvKetAdmin, tvKetBiaya, tvKetDisc, tvKetLinkAja, tvKetReg, tvLoc, tvNIK, tvNama,
          tvNominalDisc, tvQris, tvStatus, tvTotal, tvType, tvType1, tvType2);
    }
    // getResourceName gives the full name in package:type/entry form, such as
    // "com.lorratia.sim:id/tvTotal", so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, because callers dereference the
    // binding without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
