/*
 * Binds the dialog_view_image layout: an ImageView and three TextViews under a RelativeLayout
 * root, exposed as final public fields. Instances are built only through bind, reached either
 * directly or through inflate, and binding fails fast if any of the four views is absent.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class DialogViewImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvTitlte;

  @NonNull
  public final TextView tvView;

  private DialogViewImageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBack,
      @NonNull TextView tvPhoto, @NonNull TextView tvTitlte, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.tvPhoto = tvPhoto;
    this.tvTitlte = tvTitlte;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogViewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogViewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout's own root. attachToParent only
    // decides whether addView runs afterward, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_view_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogViewImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each find-and-check pair records the missing id and breaks out; reaching the return means
    // all four views were found. Only the first missing view is reported even if several are
    // absent, checked in the order imageBack, tvPhoto, tvTitlte, tvView.
    missingId: {
      ImageView imageBack = ViewBindings.findChildViewById(rootView, R.id.imageBack);
      if (imageBack == null) {
        id = R.id.imageBack;
        break missingId;
      }

      TextView tvPhoto = ViewBindings.findChildViewById(rootView, R.id.tvPhoto);
      if (tvPhoto == null) {
        id = R.id.tvPhoto;
        break missingId;
      }

      TextView tvTitlte = ViewBindings.findChildViewById(rootView, R.id.tvTitlte);
      if (tvTitlte == null) {
        id = R.id.tvTitlte;
        break missingId;
      }

      TextView tvView = ViewBindings.findChildViewById(rootView, R.id.tvView);
      if (tvView == null) {
        id = R.id.tvView;
        break missingId;
      }

      return new DialogViewImageBinding((RelativeLayout) rootView, imageBack, tvPhoto, tvTitlte,
          tvView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the exception
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
