/*
 * Binds PendingFragment's RecyclerView, SwipeRefreshLayout, ProgressBar and empty-state ImageView
 * from the supplied root view, and clears all four on unbind. No click listeners are involved, so
 * unbinding only nulls fields.
 */
package com.lorratia.sim.ui.user.nav.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class PendingFragment_ViewBinding implements Unbinder {
  private PendingFragment target;

  /**
   * source must contain all four ids with matching widget types. Otherwise the lookup throws,
   * naming the field that failed.
   */
  public PendingFragment_ViewBinding(PendingFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    PendingFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws rather than repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeToRefresh = null;
    target.progressBar = null;
    target.imgEmpty = null;
  }
}
