/*
 * Wires a DownloadDialog's progress bar, speed and ETA labels and cancel label to views found
 * under a root view, using Butterknife helpers. The constructor looks up each required view by id,
 * stores it in the dialog's fields and routes clicks on the cancel label to cancelDownload. unbind
 * then reverses this exactly once: it nulls those fields and detaches the click listener, and a
 * second call throws IllegalStateException.
 */
package com.lorratia.sim.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class DownloadDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also acts as the already-unbound flag.
   */
  private DownloadDialog target;

  /**
   * Kept so unbind can detach the click listener from this same view.
   */
  private View tvCancelView;

  public DownloadDialog_ViewBinding(final DownloadDialog target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tvSpeed, "field 'tvSpeed'", TextView.class);
    target.tvEta = Utils.findRequiredViewAsType(source, R.id.tvEta, "field 'tvEta'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCancel, "field 'tvCancel' and method 'cancelDownload'");
    target.tvCancel = Utils.castView(view, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelDownload();
      }
    });
  }

  @Override
  public void unbind() {
    DownloadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvSpeed = null;
    target.tvEta = null;
    target.tvCancel = null;

    // The listener captured the dialog, so clearing it drops that reference from the view.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
