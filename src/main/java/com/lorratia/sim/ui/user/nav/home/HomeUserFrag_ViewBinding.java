/*
 * Binds a HomeUserFrag to its view tree. The constructor stores the cvTest card and the tvName
 * text view in the fragment's fields and makes the card call clickTest() when tapped. unbind()
 * clears both fields and the listener once. Only a two-argument constructor exists, so the caller
 * supplies the fragment's inflated root as the search root.
 */
package com.lorratia.sim.ui.user.nav.home;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class HomeUserFrag_ViewBinding implements Unbinder {
  private HomeUserFrag target;

  private View cvTestClickView;

  public HomeUserFrag_ViewBinding(final HomeUserFrag target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if cvTest is missing under source or is not a CardView; the
    // quoted text names the field and method.
    view = Utils.findRequiredView(source, R.id.cvTest, "field 'cvTest' and method 'clickTest'");
    target.cvTest = Utils.castView(view, R.id.cvTest, "field 'cvTest'", CardView.class);
    cvTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTest();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeUserFrag target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvTest = null;
    target.tvName = null;

    // The listener captures the fragment, so it is removed through the saved view after the
    // fragment's fields are nulled.
    cvTestClickView.setOnClickListener(null);
    cvTestClickView = null;
  }
}
