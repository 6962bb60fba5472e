/*
 * Binds a StatusPaymentActivity's image view, done card and status text to its fields and routes
 * clicks on the done card to clickDone. unbind nulls the three fields, detaches the listener
 * through the kept view and throws on a second call.
 */
package com.lorratia.sim.ui.doctor.nav.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class StatusPaymentActivity_ViewBinding implements Unbinder {
  private StatusPaymentActivity target;

  private View viewDone;

  /**
   * The decor-view root requires the content view to be set beforehand.
   */
  public StatusPaymentActivity_ViewBinding(StatusPaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StatusPaymentActivity_ViewBinding(final StatusPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cvDone, "field 'cvDone' and method 'clickDone'");
    target.cvDone = Utils.castView(view, R.id.cvDone, "field 'cvDone'", CardView.class);
    viewDone = view;
    // The debouncing listener ignores a tap that follows another too closely, so a double tap does
    // not enter clickDone twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDone();
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    StatusPaymentActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.cvDone = null;
    target.tvStatus = null;

    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
