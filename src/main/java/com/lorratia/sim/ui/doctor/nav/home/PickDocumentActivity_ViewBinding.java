/*
 * Binds a PickDocumentActivity's back icon, image view and two cards to its fields, and routes
 * clicks on the back icon and both cards to clickBack, clickPhoto and clickDone. Each clickable
 * view is also kept in a field of its own, so unbind can remove its listener after the activity's
 * fields are nulled. unbind runs at most once.
 */
package com.lorratia.sim.ui.doctor.nav.home;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class PickDocumentActivity_ViewBinding implements Unbinder {
  private PickDocumentActivity target;

  private View viewBack;

  private View viewPhoto;

  private View viewDone;

  /**
   * Uses the decor view as the lookup root, so the content view must already be set.
   */
  public PickDocumentActivity_ViewBinding(PickDocumentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PickDocumentActivity_ViewBinding(final PickDocumentActivity target, View source) {
    this.target = target;

    View view;
    // A missing imageBack id throws at once, with a message that names both the field and the
    // click method.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'clickBack'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    // imageView only receives a reference; no listener is attached to it.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cvPhoto, "field 'cvPhoto' and method 'clickPhoto'");
    target.cvPhoto = Utils.castView(view, R.id.cvPhoto, "field 'cvPhoto'", CardView.class);
    viewPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvDone, "field 'cvDone' and method 'clickDone'");
    target.cvDone = Utils.castView(view, R.id.cvDone, "field 'cvDone'", CardView.class);
    viewDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDone();
      }
    });
  }

  @Override
  public void unbind() {
    PickDocumentActivity target = this.target;
    // A second unbind throws instead of failing on the listener fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.imageView = null;
    target.cvPhoto = null;
    target.cvDone = null;

    // Listeners are removed through the kept views, because target's fields are already null at
    // this point.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPhoto.setOnClickListener(null);
    viewPhoto = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
