/*
 * Binds two card views in a HomeDoctorFrag's layout to the fragment's fields and routes their
 * clicks to clickQR and clickNIK, following Butter Knife's Unbinder contract. The constructor must
 * run once the fragment's view exists. unbind must be called once, when that view goes away, and a
 * second call throws.
 */
package com.lorratia.sim.ui.doctor.nav.home;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class HomeDoctorFrag_ViewBinding implements Unbinder {
  private HomeDoctorFrag target;

  private View viewScanQR;

  private View viewSearchNIK;

  public HomeDoctorFrag_ViewBinding(final HomeDoctorFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, so a layout that lacks either card
    // fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.cvScanQR, "field 'cvScanQR' and method 'clickQR'");
    target.cvScanQR = Utils.castView(view, R.id.cvScanQR, "field 'cvScanQR'", CardView.class);
    viewScanQR = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
    // double tap does not run clickQR twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickQR();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvSearchNIK, "field 'cvSearchNIK' and method 'clickNIK'");
    target.cvSearchNIK = Utils.castView(view, R.id.cvSearchNIK, "field 'cvSearchNIK'", CardView.class);
    viewSearchNIK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNIK();
      }
    });
  }

  @Override
  public void unbind() {
    HomeDoctorFrag target = this.target;
    // A null target marks the bindings as already cleared, which stops a second call from
    // dereferencing the listener views nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvScanQR = null;
    target.cvSearchNIK = null;

    viewScanQR.setOnClickListener(null);
    viewScanQR = null;
    viewSearchNIK.setOnClickListener(null);
    viewSearchNIK = null;
  }
}
