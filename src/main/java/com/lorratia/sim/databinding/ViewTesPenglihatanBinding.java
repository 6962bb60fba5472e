/*
 * Wraps the view_tes_penglihatan layout with typed, non-null references to eleven views: a
 * CardView, an ImageView, seven TextViews and two ProgressBars. Control runs from an inflate
 * overload, which builds the layout root, into bind. bind resolves each child by id in a fixed
 * order and calls the private constructor only when all eleven are found. bind can also be used on
 * its own for a view that already contains this layout, and it fails with NullPointerException
 * naming the first absent id. The numbered penglihatan fields come from underscored ids such as
 * penglihatan_1.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class ViewTesPenglihatanBinding implements ViewBinding {
  /**
   * Not public; callers reach it through getRoot, which returns exactly the view that was passed
   * to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvNextPenglihatan;

  @NonNull
  public final ImageView imgPenglihatan;

  @NonNull
  public final TextView penglihatan1;

  @NonNull
  public final TextView penglihatan2;

  @NonNull
  public final TextView penglihatan3;

  @NonNull
  public final TextView penglihatan4;

  @NonNull
  public final ProgressBar progressBarImage;

  @NonNull
  public final ProgressBar progressBarPenglihatan;

  @NonNull
  public final TextView tvJmlPenglihatan;

  @NonNull
  public final TextView tvReloadImage;

  @NonNull
  public final TextView tvSoalPenglihatan;

  /**
   * Reachable only from bind, after every argument has been checked against null.
   */
  private ViewTesPenglihatanBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvNextPenglihatan, @NonNull ImageView imgPenglihatan,
      @NonNull TextView penglihatan1, @NonNull TextView penglihatan2,
      @NonNull TextView penglihatan3, @NonNull TextView penglihatan4,
      @NonNull ProgressBar progressBarImage, @NonNull ProgressBar progressBarPenglihatan,
      @NonNull TextView tvJmlPenglihatan, @NonNull TextView tvReloadImage,
      @NonNull TextView tvSoalPenglihatan) {
    this.rootView = rootView;
    this.cvNextPenglihatan = cvNextPenglihatan;
    this.imgPenglihatan = imgPenglihatan;
    this.penglihatan1 = penglihatan1;
    this.penglihatan2 = penglihatan2;
    this.penglihatan3 = penglihatan3;
    this.penglihatan4 = penglihatan4;
    this.progressBarImage = progressBarImage;
    this.progressBarPenglihatan = progressBarPenglihatan;
    this.tvJmlPenglihatan = tvJmlPenglihatan;
    this.tvReloadImage = tvReloadImage;
    this.tvSoalPenglihatan = tvSoalPenglihatan;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTesPenglihatanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is created detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTesPenglihatanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so root is the layout's own root view and bind
    // can cast it. Passing parent still lets its layout params be resolved.
    View root = inflater.inflate(R.layout.view_tes_penglihatan, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, so a null parent with attachToParent true throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTesPenglihatanBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvNextPenglihatan;
      // findChildViewById searches the root's descendants, not the root itself, so every view
      // bound here must sit below the root RelativeLayout.
      CardView cvNextPenglihatan = ViewBindings.findChildViewById(rootView, id);
      if (cvNextPenglihatan == null) {
        break missingId;
      }

      id = R.id.imgPenglihatan;
      ImageView imgPenglihatan = ViewBindings.findChildViewById(rootView, id);
      if (imgPenglihatan == null) {
        break missingId;
      }

      id = R.id.penglihatan_1;
      TextView penglihatan1 = ViewBindings.findChildViewById(rootView, id);
      if (penglihatan1 == null) {
        break missingId;
      }

      id = R.id.penglihatan_2;
      TextView penglihatan2 = ViewBindings.findChildViewById(rootView, id);
      if (penglihatan2 == null) {
        break missingId;
      }

      id = R.id.penglihatan_3;
      TextView penglihatan3 = ViewBindings.findChildViewById(rootView, id);
      if (penglihatan3 == null) {
        break missingId;
      }

      id = R.id.penglihatan_4;
      TextView penglihatan4 = ViewBindings.findChildViewById(rootView, id);
      if (penglihatan4 == null) {
        break missingId;
      }

      id = R.id.progressBarImage;
      ProgressBar progressBarImage = ViewBindings.findChildViewById(rootView, id);
      if (progressBarImage == null) {
        break missingId;
      }

      id = R.id.progressBarPenglihatan;
      ProgressBar progressBarPenglihatan = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPenglihatan == null) {
        break missingId;
      }

      id = R.id.tvJmlPenglihatan;
      TextView tvJmlPenglihatan = ViewBindings.findChildViewById(rootView, id);
      if (tvJmlPenglihatan == null) {
        break missingId;
      }

      id = R.id.tvReloadImage;
      TextView tvReloadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvReloadImage == null) {
        break missingId;
      }

      id = R.id.tvSoalPenglihatan;
      TextView tvSoalPenglihatan = ViewBindings.findChildViewById(rootView, id);
      if (tvSoalPenglihatan == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after all lookups. For a root of another type, a
      // ClassCastException is thrown only when every child id was found.
      return new ViewTesPenglihatanBinding((RelativeLayout) rootView, cvNextPenglihatan,
          imgPenglihatan, penglihatan1, penglihatan2, penglihatan3, penglihatan4, progressBarImage,
          progressBarPenglihatan, tvJmlPenglihatan, tvReloadImage, tvSoalPenglihatan);
    }
    // Lookups run in a fixed order, so only the first absent view is reported. If tvReloadImage is
    // missing, the message ends with "com.lorratia.sim:id/tvReloadImage" even when tvSoalPenglihatan is
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract that both inflate
    // overloads pass on to their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
