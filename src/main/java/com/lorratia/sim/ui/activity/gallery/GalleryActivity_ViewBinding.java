/*
 * Wires GalleryActivity's views to its fields and routes taps on the back image to clickBack. The
 * constructor looks up each view under a root view, casts it, and stores it on the activity. It
 * keeps the back view so that unbind can detach its listener. unbind can run only once.
 */
package com.lorratia.sim.ui.activity.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

public final class GalleryActivity_ViewBinding implements Unbinder {
  private GalleryActivity target;

  private View viewImageBack;

  public GalleryActivity_ViewBinding(GalleryActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'clickBack'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
    target.galleryView = Utils.findRequiredViewAsType(source, R.id.galleryView, "field 'galleryView'", ScrollGalleryView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.galleryView = null;
    target.tvTitle = null;

    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
