/*
 * Binds the thirteen child views of the activity_qris layout, including a LottieAnimationView, to
 * final fields. inflate builds the tree and attaches it to parent as a separate step. bind looks
 * the IDs up in a fixed order, either passing all of them to the private constructor or throwing
 * for the first one absent. The binding keeps no state beyond these references.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lorratia.sim.R;

public final class ActivityQrisBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind casts the given root to RelativeLayout, so any other
   * root type is rejected.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animScan;

  @NonNull
  public final LinearLayout contentQris;

  @NonNull
  public final CardView cvDone;

  @NonNull
  public final CardView cvDownload;

  @NonNull
  public final TextView exp;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView keterangan;

  /**
   * Plain View type, so the lookup for line accepts any view class.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView nominal;

  @NonNull
  public final ProgressBar progressBarDone;

  @NonNull
  public final ImageView qrcode;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvReloadQR;

  /**
   * Stores the views bind found; it does no checks, relying on bind to pass only non-null views in
   * field order.
   */
  private ActivityQrisBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animScan, @NonNull LinearLayout contentQris,
      @NonNull CardView cvDone, @NonNull CardView cvDownload, @NonNull TextView exp,
      @NonNull ImageView imageBack, @NonNull TextView keterangan, @NonNull View line,
      @NonNull TextView nominal, @NonNull ProgressBar progressBarDone, @NonNull ImageView qrcode,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvReloadQR) {
    this.rootView = rootView;
    this.animScan = animScan;
    this.contentQris = contentQris;
    this.cvDone = cvDone;
    this.cvDownload = cvDownload;
    this.exp = exp;
    this.imageBack = imageBack;
    this.keterangan = keterangan;
    this.line = line;
    this.nominal = nominal;
    this.progressBarDone = progressBarDone;
    this.qrcode = qrcode;
    this.toolbar = toolbar;
    this.tvReloadQR = tvReloadQR;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrisBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root gets no layout params from the inflater, so its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's own root; parent, when
    // given, only shapes its layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_qris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrisBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // With several IDs missing, only the first in this order is reported, e.g. cvDone before
    // qrcode; later lookups are skipped.
    missingId: {
      id = R.id.animScan;
      // The generic result is checked against LottieAnimationView on assignment, so a view of
      // another class under animScan throws ClassCastException instead of breaking out of the
      // block.
      LottieAnimationView animScan = ViewBindings.findChildViewById(rootView, id);
      if (animScan == null) {
        break missingId;
      }

      id = R.id.contentQris;
      LinearLayout contentQris = ViewBindings.findChildViewById(rootView, id);
      if (contentQris == null) {
        break missingId;
      }

      id = R.id.cvDone;
      CardView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.cvDownload;
      CardView cvDownload = ViewBindings.findChildViewById(rootView, id);
      if (cvDownload == null) {
        break missingId;
      }

      id = R.id.exp;
      TextView exp = ViewBindings.findChildViewById(rootView, id);
      if (exp == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.keterangan;
      TextView keterangan = ViewBindings.findChildViewById(rootView, id);
      if (keterangan == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.nominal;
      TextView nominal = ViewBindings.findChildViewById(rootView, id);
      if (nominal == null) {
        break missingId;
      }

      id = R.id.progressBarDone;
      ProgressBar progressBarDone = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDone == null) {
        break missingId;
      }

      id = R.id.qrcode;
      ImageView qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvReloadQR;
      TextView tvReloadQR = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadQR == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the RelativeLayout cast is the last
      // check made.
      return new ActivityQrisBinding((RelativeLayout) rootView, animScan, contentQris, cvDone,
          cvDownload, exp, imageBack, keterangan, line, nominal, progressBarDone, qrcode, toolbar,
          tvReloadQR);
    }
    // id is the failed lookup's ID, turned into its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
