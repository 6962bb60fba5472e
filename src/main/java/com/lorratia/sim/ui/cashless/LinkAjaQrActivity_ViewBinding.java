/*
 * Connects LinkAjaQrActivity's view fields to its layout. The constructor finds each view by id,
 * stores it on the activity, and attaches click listeners that call back, cekStatus and reloadQR.
 * unbind reverses all of this and may run only once.
 */
package com.lorratia.sim.ui.cashless;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lorratia.sim.R;

public final class LinkAjaQrActivity_ViewBinding implements Unbinder {
  private LinkAjaQrActivity target;

  /**
   * viewe2e, viewda3 and view101a hold the three clickable views only so that unbind can remove
   * their listeners.
   */
  private View viewe2e;

  private View viewda3;

  private View view101a;

  /**
   * The window's decor view is the root that is searched, so the activity must already have set
   * its content view before this runs.
   */
  public LinkAjaQrActivity_ViewBinding(LinkAjaQrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LinkAjaQrActivity_ViewBinding(final LinkAjaQrActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception that names the field and method if imageBack is missing
    // from the layout. A layout edit that drops this id therefore makes binding fail as soon as
    // the screen opens.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'back'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    viewe2e = view;
    // DebouncingOnClickListener uses one enable flag shared by all such listeners and turns it
    // back on during the next main-thread pass. A second tap on any bound view before then is
    // dropped, so a double tap calls back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.progressBarStatus = Utils.findRequiredViewAsType(source, R.id.progressBarStatus, "field 'progressBarStatus'", ProgressBar.class);
    target.ivQr = Utils.findRequiredViewAsType(source, R.id.ivQr, "field 'ivQr'", ImageView.class);
    target.tvNominal = Utils.findRequiredViewAsType(source, R.id.tvNominal, "field 'tvNominal'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tvOrderId, "field 'tvOrderId'", TextView.class);
    // castView throws if the view with this id is not a CardView, so changing its type in the
    // layout breaks binding.
    view = Utils.findRequiredView(source, R.id.cvStatus, "field 'cvStatus' and method 'cekStatus'");
    target.cvStatus = Utils.castView(view, R.id.cvStatus, "field 'cvStatus'", CardView.class);
    viewda3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cekStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReloadQR, "field 'tvReloadQR' and method 'reloadQR'");
    target.tvReloadQR = Utils.castView(view, R.id.tvReloadQR, "field 'tvReloadQR'", TextView.class);
    view101a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadQR();
      }
    });
    target.animScan = Utils.findRequiredViewAsType(source, R.id.animScan, "field 'animScan'", LottieAnimationView.class);
  }

  @Override
  public void unbind() {
    LinkAjaQrActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.progressBarStatus = null;
    target.ivQr = null;
    target.tvNominal = null;
    target.tvOrderId = null;
    target.cvStatus = null;
    target.tvReloadQR = null;
    target.animScan = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener classes after unbind.
    viewe2e.setOnClickListener(null);
    viewe2e = null;
    viewda3.setOnClickListener(null);
    viewda3 = null;
    view101a.setOnClickListener(null);
    view101a = null;
  }
}
