/*
 * Connects QrisActivity's eleven view fields to its layout and wires four click callbacks.
 * imageBack calls back, cvDownload calls download, cvDone calls done and tvReloadQR calls
 * reloadQR. unbind nulls those fields, detaches the four listeners and drops the stored views, and
 * it works only once.
 */
package com.lorratia.sim.ui.cashless;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.lorratia.sim.R;

public final class QrisActivity_ViewBinding implements Unbinder {
  private QrisActivity target;

  /**
   * viewe2e, viewd85, viewd84 and view101a are assigned only in the constructor and read only in
   * unbind, to clear the click listeners.
   */
  private View viewe2e;

  private View viewd85;

  private View viewd84;

  private View view101a;

  public QrisActivity_ViewBinding(QrisActivity target) {
    // The decor view is used as the search root, so the activity's content view has to be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views that only fill fields are found with findRequiredViewAsType. Views that also get a
   * listener are found as a plain View first, then cast into the field and given the listener.
   */
  public QrisActivity_ViewBinding(final QrisActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'back'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    viewe2e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // For example, a keterangan that is not a TextView fails here.
    target.keterangan = Utils.findRequiredViewAsType(source, R.id.keterangan, "field 'keterangan'", TextView.class);
    target.nominal = Utils.findRequiredViewAsType(source, R.id.nominal, "field 'nominal'", TextView.class);
    target.exp = Utils.findRequiredViewAsType(source, R.id.exp, "field 'exp'", TextView.class);
    target.qrcode = Utils.findRequiredViewAsType(source, R.id.qrcode, "field 'qrcode'", ImageView.class);
    target.contentQris = Utils.findRequiredViewAsType(source, R.id.contentQris, "field 'contentQris'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cvDownload, "field 'cvDownload' and method 'download'");
    // castView throws if cvDownload is not a CardView, naming the field in the message.
    target.cvDownload = Utils.castView(view, R.id.cvDownload, "field 'cvDownload'", CardView.class);
    viewd85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvDone, "field 'cvDone' and method 'done'");
    target.cvDone = Utils.castView(view, R.id.cvDone, "field 'cvDone'", CardView.class);
    viewd84 = view;
    // All these listeners share one debounce flag. If cvDone is tapped in the same main-thread
    // pass as cvDownload, done is not called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    target.progressBarDone = Utils.findRequiredViewAsType(source, R.id.progressBarDone, "field 'progressBarDone'", ProgressBar.class);
    target.animScan = Utils.findRequiredViewAsType(source, R.id.animScan, "field 'animScan'", LottieAnimationView.class);
    // tvReloadQR is bound last, after progressBarDone and animScan, so a missing reload view is
    // reported only after every earlier lookup has succeeded.
    view = Utils.findRequiredView(source, R.id.tvReloadQR, "field 'tvReloadQR' and method 'reloadQR'");
    target.tvReloadQR = Utils.castView(view, R.id.tvReloadQR, "field 'tvReloadQR'", TextView.class);
    view101a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadQR();
      }
    });
  }

  @Override
  public void unbind() {
    QrisActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from keeping the views through them after unbind.
    // Code that reads these fields after unbind will get null.
    target.imageBack = null;
    target.keterangan = null;
    target.nominal = null;
    target.exp = null;
    target.qrcode = null;
    target.contentQris = null;
    target.cvDownload = null;
    target.cvDone = null;
    target.progressBarDone = null;
    target.animScan = null;
    target.tvReloadQR = null;

    // Each listener is removed before its reference is dropped, so no view still points to the
    // activity through an anonymous listener.
    viewe2e.setOnClickListener(null);
    viewe2e = null;
    viewd85.setOnClickListener(null);
    viewd85 = null;
    viewd84.setOnClickListener(null);
    viewd84 = null;
    view101a.setOnClickListener(null);
    view101a = null;
  }
}
