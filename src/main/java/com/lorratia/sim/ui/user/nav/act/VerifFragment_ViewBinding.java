/*
 * Gives VerifFragment its list, pull-to-refresh container, progress indicator and empty-state
 * image. Each is found by id under the source view and written into the fragment, and unbind sets
 * all four back to null. The ids match those used for PendingFragment.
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

public final class VerifFragment_ViewBinding implements Unbinder {
  private VerifFragment target;

  /**
   * Lookups are scoped to source, so this fragment's layout can reuse the ids PendingFragment uses
   * without the two interfering.
   */
  public VerifFragment_ViewBinding(VerifFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
  }

  @Override
  public void unbind() {
    VerifFragment target = this.target;
    // Guards against a repeated unbind, because this.target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeToRefresh = null;
    target.progressBar = null;
    target.imgEmpty = null;
  }
}
