/*
 * Builds typed references to the four children of the activity_gallery layout, a scrolling gallery
 * widget, a back image, a toolbar and a title. Calls flow from inflate to bind and then to the
 * private constructor. bind returns a binding only when every child is present and returns none
 * otherwise.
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
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

public final class ActivityGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollGalleryView galleryView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollGalleryView galleryView, @NonNull ImageView imageBack,
      @NonNull RelativeLayout toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.galleryView = galleryView;
    this.imageBack = imageBack;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater does not attach the root itself; the flag below decides that,
    // and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGalleryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // The lookups run in field order and stop at the first absent id. For example, with both
    // toolbar and tvTitle missing, only toolbar is named in the error.
    missingId: {
      id = R.id.galleryView;
      ScrollGalleryView galleryView = ViewBindings.findChildViewById(rootView, id);
      if (galleryView == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casts the root only after all four children were found, so a root that is not a
      // RelativeLayout fails at this point with a ClassCastException.
      return new ActivityGalleryBinding((RelativeLayout) rootView, galleryView, imageBack, toolbar,
          tvTitle);
    }
    // The message carries the full resource name, such as "com.lorratia.sim:id/tvTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
