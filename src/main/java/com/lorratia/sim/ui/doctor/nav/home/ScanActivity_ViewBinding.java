/*
 * Binds a ScanActivity's back icon and progress bar to its fields and routes back-icon clicks to
 * clickBack. unbind clears both fields and the listener, and throws if it runs twice.
 */
package com.lorratia.sim.ui.doctor.nav.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  private View viewBack;

  /**
   * Looks views up from the window's decor view, so setContentView must have run first.
   */
  public ScanActivity_ViewBinding(ScanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(final ScanActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'clickBack'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    // Kept separately so unbind can detach the listener after target.imageBack has been nulled.
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    // The null target doubles as the already-unbound flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.progressBar = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
