/*
 * Connects a ProfileUserFrag's view fields and click handlers to views found inside a source view,
 * and undoes that connection on unbind. The constructor looks up each required id, casts it, and
 * stores it on the target. For each of the five clickable card views, it also keeps its own
 * reference so the listener can be removed later. Clicks on those cards are routed to the target's
 * matching click methods through debouncing listeners. unbind may run only once, because a second
 * call throws.
 */
package com.lorratia.sim.ui.user.nav.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class ProfileUserFrag_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private ProfileUserFrag target;

  /**
   * Held separately from the target's fields so unbind can still reach the view and remove its
   * listener after the target's fields are nulled.
   */
  private View viewLogout;

  private View viewData;

  private View viewKebijakan;

  private View viewTentang;

  private View viewReview;

  public ProfileUserFrag_ViewBinding(final ProfileUserFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source, so every listed view must
    // exist in the layout.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    // The untyped view is fetched first because it also receives a click listener; the description
    // string names both the field and the method so a missing id produces a clear error.
    view = Utils.findRequiredView(source, R.id.cvLogout, "field 'cvLogout' and method 'clickLogout'");
    // castView throws if the view at this id is not a CardView.
    target.cvLogout = Utils.castView(view, R.id.cvLogout, "field 'cvLogout'", CardView.class);
    viewLogout = view;
    // The debouncing listener ignores further clicks until the current one is handled, so a quick
    // double tap calls clickLogout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.llData, "field 'llData' and method 'clickData'");
    // The view at this id must be a CardView or the cast throws.
    target.llData = Utils.castView(view, R.id.llData, "field 'llData'", CardView.class);
    viewData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickData();
      }
    });
    view = Utils.findRequiredView(source, R.id.llKebijakan, "field 'llKebijakan' and method 'clickKebijakan'");
    target.llKebijakan = Utils.castView(view, R.id.llKebijakan, "field 'llKebijakan'", CardView.class);
    viewKebijakan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickKebijakan();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTentang, "field 'llTentang' and method 'clickTentang'");
    target.llTentang = Utils.castView(view, R.id.llTentang, "field 'llTentang'", CardView.class);
    viewTentang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTentang();
      }
    });
    view = Utils.findRequiredView(source, R.id.llReview, "field 'llReview' and method 'clickReview'");
    target.llReview = Utils.castView(view, R.id.llReview, "field 'llReview'", CardView.class);
    viewReview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickReview();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local so the field can be nulled before the target's views are
    // cleared.
    ProfileUserFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvFullName = null;
    target.tvEmail = null;
    target.cvLogout = null;
    target.llData = null;
    target.llKebijakan = null;
    target.llTentang = null;
    target.llReview = null;

    // Removing each listener drops the anonymous listener's reference to the target, so the views
    // no longer keep the fragment reachable.
    viewLogout.setOnClickListener(null);
    viewLogout = null;
    viewData.setOnClickListener(null);
    viewData = null;
    viewKebijakan.setOnClickListener(null);
    viewKebijakan = null;
    viewTentang.setOnClickListener(null);
    viewTentang = null;
    viewReview.setOnClickListener(null);
    viewReview = null;
  }
}
