/*
 * Binds a ProfileDoctorFrag's profile views and five clickable cards to the fragment, and detaches
 * them on unbind. The constructor finds each id under the given root view. Four display views are
 * assigned directly, and each card is assigned, saved in a private field and given a debounced
 * listener that calls one fragment method. There is no one-argument constructor, so the caller
 * must pass the inflated root view. unbind clears the fields, then removes the five listeners, and
 * throws if called twice.
 */
package com.lorratia.sim.ui.doctor.nav.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class ProfileDoctorFrag_ViewBinding implements Unbinder {
  private ProfileDoctorFrag target;

  private View view7f0a02fc;

  private View view7f0a02f7;

  private View view7f0a02f5;

  private View view7f0a02f6;

  private View view7f0a02f8;

  /**
   * Every id must exist under source with the listed type, or findRequiredView or castView throws
   * IllegalStateException naming the quoted field; a failure leaves the earlier fields assigned.
   */
  public ProfileDoctorFrag_ViewBinding(final ProfileDoctorFrag target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
    target.tvFullName = Utils.findRequiredViewAsType(source, R.id.tvFullName, "field 'tvFullName'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tvEmail, "field 'tvEmail'", TextView.class);
    target.tvPolres = Utils.findRequiredViewAsType(source, R.id.tvPolres, "field 'tvPolres'", TextView.class);
    // Each clickable card is found once, cast for its field, saved for unbind, then given a
    // listener. The ll-prefixed ids below are cast to CardView as well, so each must be a CardView
    // in the layout.
    view = Utils.findRequiredView(source, R.id.cvLogout, "field 'cvLogout' and method 'clickLogout'");
    target.cvLogout = Utils.castView(view, R.id.cvLogout, "field 'cvLogout'", CardView.class);
    view7f0a02fc = view;
    // The debouncing listener ignores clicks on all such listeners until the main thread runs its
    // re-enable post, so a burst of taps calls clickLogout once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogout();
      }
    });
    view = Utils.findRequiredView(source, R.id.llRiwayat, "field 'llRiwayat' and method 'clickRiwayat'");
    target.llRiwayat = Utils.castView(view, R.id.llRiwayat, "field 'llRiwayat'", CardView.class);
    view7f0a02f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickRiwayat();
      }
    });
    view = Utils.findRequiredView(source, R.id.llKebijakan, "field 'llKebijakan' and method 'clickKebijakan'");
    target.llKebijakan = Utils.castView(view, R.id.llKebijakan, "field 'llKebijakan'", CardView.class);
    view7f0a02f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickKebijakan();
      }
    });
    view = Utils.findRequiredView(source, R.id.llTentang, "field 'llTentang' and method 'clickTentang'");
    target.llTentang = Utils.castView(view, R.id.llTentang, "field 'llTentang'", CardView.class);
    view7f0a02f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickTentang();
      }
    });
    view = Utils.findRequiredView(source, R.id.llReview, "field 'llReview' and method 'clickReview'");
    target.llReview = Utils.castView(view, R.id.llReview, "field 'llReview'", CardView.class);
    view7f0a02f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickReview();
      }
    });
  }

  /**
   * target is cleared before the fields, so a repeat call throws at the null check instead of
   * clearing the fields again.
   */
  @Override
  public void unbind() {
    ProfileDoctorFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvFullName = null;
    target.tvEmail = null;
    target.tvPolres = null;
    target.cvLogout = null;
    target.llRiwayat = null;
    target.llKebijakan = null;
    target.llTentang = null;
    target.llReview = null;

    // The listeners are removed last. They capture the fragment, so leaving them attached would
    // keep sending clicks to it after unbind.
    view7f0a02fc.setOnClickListener(null);
    view7f0a02fc = null;
    view7f0a02f7.setOnClickListener(null);
    view7f0a02f7 = null;
    view7f0a02f5.setOnClickListener(null);
    view7f0a02f5 = null;
    view7f0a02f6.setOnClickListener(null);
    view7f0a02f6 = null;
    view7f0a02f8.setOnClickListener(null);
    view7f0a02f8 = null;
  }
}
