/*
 * Connects SelectSimActivity to its layout. The constructor finds ten views by resource id under a
 * root view and stores each one in the activity field of the same name. Taps on imageBack call
 * back(), and taps on cvConfirm call confirm(). unbind() undoes this by nulling those fields and
 * detaching both listeners. It can run only once, after construction.
 */
package com.lorratia.sim.ui.user.nav.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.lorratia.sim.R;

public final class SelectSimActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SelectSimActivity target;

  /**
   * Kept apart from target.imageBack because unbind nulls the activity's fields before it detaches
   * listeners.
   */
  private View view8a9;

  private View view8bc;

  public SelectSimActivity_ViewBinding(SelectSimActivity target) {
    // This constructor searches the window's decor view, so setContentView must already have run
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSimActivity_ViewBinding(final SelectSimActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and this description
    // string names the field and the method in that message.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'back'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view8a9 = view;
    // The anonymous listener captures target. DebouncingOnClickListener uses a shared flag and
    // ignores further taps until a re-enable posted to the main thread runs, so a double tap calls
    // back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvConfirm, "field 'cvConfirm' and method 'confirm'");
    target.cvConfirm = Utils.castView(view, R.id.cvConfirm, "field 'cvConfirm'", CardView.class);
    view8bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    target.rvSimA = Utils.findRequiredViewAsType(source, R.id.rvSimA, "field 'rvSimA'", RecyclerView.class);
    target.rvSimB = Utils.findRequiredViewAsType(source, R.id.rvSimB, "field 'rvSimB'", RecyclerView.class);
    target.rvSimC = Utils.findRequiredViewAsType(source, R.id.rvSimC, "field 'rvSimC'", RecyclerView.class);
    target.rvSimD = Utils.findRequiredViewAsType(source, R.id.rvSimD, "field 'rvSimD'", RecyclerView.class);
    target.cvBottom = Utils.findRequiredViewAsType(source, R.id.cvBottom, "field 'cvBottom'", MaterialCardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.layContent = Utils.findRequiredViewAsType(source, R.id.layContent, "field 'layContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectSimActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.cvConfirm = null;
    target.rvSimA = null;
    target.rvSimB = null;
    target.rvSimC = null;
    target.rvSimD = null;
    target.cvBottom = null;
    target.progressBar = null;
    target.swipeToRefresh = null;
    target.layContent = null;

    // Removing the listener drops the view's reference to the captured activity.
    view8a9.setOnClickListener(null);
    view8a9 = null;
    view8bc.setOnClickListener(null);
    view8bc = null;
  }
}
