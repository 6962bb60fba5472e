/*
 * Connects a BillActivity to its layout. The constructor looks up each required view by id and
 * stores it in the matching field of the activity. It also attaches click handlers to six cards
 * (done, date, location and the three payment cards), and each handler calls back into the
 * activity. The same activity stays bound until unbind(), which nulls those fields and detaches
 * the six listeners. Binding must happen after the activity's layout is in place, and unbind() may
 * run only once.
 */
package com.lorratia.sim.ui.user.nav.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.lorratia.sim.R;

public final class BillActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks it to tell a first call from a
   * repeated one.
   */
  private BillActivity target;
  /**
   * Each of these six fields keeps the view that carries a listener, because unbind() has to reach
   * those views after the activity's own fields are already cleared.
   */
  private View cvDoneClickView;
  private View cvDateClickView;
  private View cvLocClickView;
  private View cvQrisClickView;
  private View cvLinkAjaClickView;
  private View cvTunaiClickView;

  /**
   * Uses the window's decor view as the search root, so the content layout must already be set on
   * the window; otherwise the first required lookup throws.
   */
  public BillActivity_ViewBinding(BillActivity target){
        this(target, target.getWindow().getDecorView());
  }

  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException when the id is absent under source
    // or the view is not of the given class, and the quoted text names the field in that message.
    // A missing view therefore stops binding partway, and the fields assigned before it stay set.
    target.tvNama = Utils.findRequiredViewAsType(source, R.id.tvNama, "field 'tvNama'", TextView.class);
    target.tvNIK = Utils.findRequiredViewAsType(source, R.id.tvNIK, "field 'tvNIK'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.sim_1 = Utils.findRequiredViewAsType(source, R.id.sim_1, "field 'sim_1'", TextView.class);
    target.sim_2 = Utils.findRequiredViewAsType(source, R.id.sim_2, "field 'sim_2'", TextView.class);
    target.tvType_1 = Utils.findRequiredViewAsType(source, R.id.tvType_1, "field 'tvType_1'", TextView.class);
    target.tvType_2 = Utils.findRequiredViewAsType(source, R.id.tvType_2, "field 'tvType_2'", TextView.class);
    target.tvBiayaTes = Utils.findRequiredViewAsType(source, R.id.tvBiayaTes, "field 'tvBiayaTes'", TextView.class);
    target.tvBiayaAdmin = Utils.findRequiredViewAsType(source, R.id.tvBiayaAdmin, "field 'tvBiayaAdmin'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tvLoc, "field 'tvLoc'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.cvBottom = Utils.findRequiredViewAsType(source, R.id.cvBottom, "field 'cvBottom'", MaterialCardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // A view that is both a field and a click target is fetched once as a plain View, cast for the
    // field, and saved in cvDoneClickView so that unbind() can later remove its listener.
    view = Utils.findRequiredView(source, R.id.cvDone, "field 'cvDone' and method 'clickDone'");
    target.cvDone = Utils.castView(view, R.id.cvDone, "field 'cvDone'", CardView.class);
    cvDoneClickView = view;
    // DebouncingOnClickListener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a quick double tap on Done calls clickDone() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDone();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvDate, "field 'cvDate' and method 'clickDate'");
    target.cvDate = Utils.castView(view, R.id.cvDate, "field 'cvDate'", CardView.class);
    cvDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvLoc, "field 'cvLoc' and method 'clickLoc'");
    target.cvLoc = Utils.castView(view, R.id.cvLoc, "field 'cvLoc'", CardView.class);
    cvLocClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLoc();
      }
    });
    // The three payment cards are first bound here only as fields; their listeners are attached
    // after the remaining fields, through a second lookup.
    target.cvTunai = Utils.findRequiredViewAsType(source, R.id.cvTunai, "field 'cvTunai'", CardView.class);
    target.cvLinkAja = Utils.findRequiredViewAsType(source, R.id.cvLinkAja, "field 'cvLinkAja'", CardView.class);
    target.cvQris = Utils.findRequiredViewAsType(source, R.id.cvQris, "field 'cvQris'", CardView.class);
    target.rlQris = Utils.findRequiredViewAsType(source, R.id.rlQris, "field 'rlQris'", RelativeLayout.class);
    target.rlTunai = Utils.findRequiredViewAsType(source, R.id.rlTunai, "field 'rlTunai'", RelativeLayout.class);
    target.rlLinkAja = Utils.findRequiredViewAsType(source, R.id.rlLinkAja, "field 'rlLinkAja'", RelativeLayout.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tvDone, "field 'tvDone'", TextView.class);
    target.layDisc = Utils.findRequiredViewAsType(source, R.id.layDisc, "field 'layDisc'", LinearLayout.class);
    target.layAdmin = Utils.findRequiredViewAsType(source, R.id.layAdmin, "field 'layAdmin'", LinearLayout.class);
    target.tvDisc = Utils.findRequiredViewAsType(source, R.id.tvDisc, "field 'tvDisc'", TextView.class);
    target.tvNominalDisc = Utils.findRequiredViewAsType(source, R.id.tvNominalDisc, "field 'tvNominalDisc'", TextView.class);
    target.tvKetDisc = Utils.findRequiredViewAsType(source, R.id.tvKetDisc, "field 'tvKetDisc'", TextView.class);
    target.tvKetAdmin = Utils.findRequiredViewAsType(source, R.id.tvKetAdmin, "field 'tvKetAdmin'", TextView.class);
    target.tvKetBiaya = Utils.findRequiredViewAsType(source, R.id.tvKetBiaya, "field 'tvKetBiaya'", TextView.class);
    target.tvKetReg = Utils.findRequiredViewAsType(source, R.id.tvKetReg, "field 'tvKetReg'", TextView.class);
    target.tvBiayaReg = Utils.findRequiredViewAsType(source, R.id.tvBiayaReg, "field 'tvBiayaReg'", TextView.class);
    target.layReg = Utils.findRequiredViewAsType(source, R.id.layReg, "field 'layReg'", LinearLayout.class);
    // The same id as target.cvQris above, so this returns that card again, only to hold it for the
    // listener and for unbind(). The quoted text is what the error would report if the view were
    // missing.
    view = Utils.findRequiredView(source, R.id.cvQris, "method 'qrisPayment'");
    cvQrisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qrisPayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvLinkAja, "method 'linkAjaPayment'");
    cvLinkAjaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linkAjaPayment();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTunai, "method 'tunaiPayment'");
    cvTunaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tunaiPayment();
      }
    });
  }

  /**
   * Reverses the constructor; it must be called on the main thread like any other view change, and
   * at most once.
   */
  @Override
  public void unbind() {
    // Copies target into a local and nulls the field first, so a second unbind() finds null and
    // throws instead of repeating the work.
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each of the 34 fields the constructor set, so the activity no longer points at the
    // views once it is unbound.
    target.tvNama = null;
    target.tvNIK = null;
    target.tvTotal = null;
    target.sim_1 = null;
    target.sim_2 = null;
    target.tvType_1 = null;
    target.tvType_2 = null;
    target.tvBiayaTes = null;
    target.tvBiayaAdmin = null;
    target.tvDate = null;
    target.tvLoc = null;
    target.rlContent = null;
    target.cvBottom = null;
    target.progressBar = null;
    target.cvDone = null;
    target.cvDate = null;
    target.cvLoc = null;
    target.cvTunai = null;
    target.cvLinkAja = null;
    target.cvQris = null;
    target.rlQris = null;
    target.rlTunai = null;
    target.rlLinkAja = null;
    target.tvDone = null;
    target.layDisc = null;
    target.layAdmin = null;
    target.tvDisc = null;
    target.tvNominalDisc = null;
    target.tvKetDisc = null;
    target.tvKetAdmin = null;
    target.tvKetBiaya = null;
    target.tvKetReg = null;
    target.tvBiayaReg = null;
    target.layReg = null;

    // The listeners are anonymous classes that capture target, so removing them breaks the views'
    // reference back to the activity. The saved views are used because the activity's fields are
    // already null at this point.
    cvDoneClickView.setOnClickListener(null);
    cvDoneClickView = null;
    cvDateClickView.setOnClickListener(null);
    cvDateClickView = null;
    cvLocClickView.setOnClickListener(null);
    cvLocClickView = null;
    cvQrisClickView.setOnClickListener(null);
    cvQrisClickView = null;
    cvLinkAjaClickView.setOnClickListener(null);
    cvLinkAjaClickView = null;
    cvTunaiClickView.setOnClickListener(null);
    cvTunaiClickView = null;
  }
}
