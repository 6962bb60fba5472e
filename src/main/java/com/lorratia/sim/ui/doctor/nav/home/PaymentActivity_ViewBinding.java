/*
 * Looks up the payment screen's views by id in a PaymentActivity's layout, stores thirty-two of
 * them in the activity's fields, and wires click handlers onto four cards. The one-argument
 * constructor binds against the activity's decor view, so it must run after the content view is
 * set. unbind reverses both steps and may run only once.
 */
package com.lorratia.sim.ui.doctor.nav.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.lorratia.sim.R;

public final class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  /**
   * Keeps the view that carries the clickPayment listener, so unbind can detach it after target
   * has been cleared.
   */
  private View viewPayment;

  /**
   * Holds the cvLinkAja view for the same reason, to detach linkAjaPayment's listener.
   */
  private View viewLinkAja;

  /**
   * Holds the cvFree view so that unbind can detach freePayment's listener.
   */
  private View viewFree;

  /**
   * Holds the cvTunai view so that unbind can detach tunaiPayment's listener.
   */
  private View viewTunai;

  /**
   * Binds against the window's decor view, which holds the whole layout; if the content view is
   * not set yet, the first required lookup throws.
   */
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType throws if its id is missing under source or the view is not of the
   * given class. A layout change that drops or retypes one of these views therefore fails here,
   * and the message names the field.
   */
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    target.tvNama = Utils.findRequiredViewAsType(source, R.id.tvNama, "field 'tvNama'", TextView.class);
    target.tvLokasi = Utils.findRequiredViewAsType(source, R.id.tvLokasi, "field 'tvLokasi'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.sim_1 = Utils.findRequiredViewAsType(source, R.id.sim_1, "field 'sim_1'", TextView.class);
    target.sim_2 = Utils.findRequiredViewAsType(source, R.id.sim_2, "field 'sim_2'", TextView.class);
    target.tvType_1 = Utils.findRequiredViewAsType(source, R.id.tvType_1, "field 'tvType_1'", TextView.class);
    target.tvType_2 = Utils.findRequiredViewAsType(source, R.id.tvType_2, "field 'tvType_2'", TextView.class);
    target.tvBiayaTes = Utils.findRequiredViewAsType(source, R.id.tvBiayaTes, "field 'tvBiayaTes'", TextView.class);
    target.tvBiayaAdmin = Utils.findRequiredViewAsType(source, R.id.tvBiayaAdmin, "field 'tvBiayaAdmin'", TextView.class);
    // cvPayment is both stored and clickable, so it is looked up once and cast, and the raw view
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.cvPayment, "field 'cvPayment' and method 'clickPayment'");
    target.cvPayment = Utils.castView(view, R.id.cvPayment, "field 'cvPayment'", CardView.class);
    viewPayment = view;
    // Debouncing drops a second click that arrives right after the first, which keeps a quick
    // double tap from starting clickPayment twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPayment();
      }
    });
    // These three payment-choice cards are stored here, but their click listeners are attached
    // further down through separate lookups of the same ids.
    target.cvTunai = Utils.findRequiredViewAsType(source, R.id.cvTunai, "field 'cvTunai'", CardView.class);
    target.cvLinkAja = Utils.findRequiredViewAsType(source, R.id.cvLinkAja, "field 'cvLinkAja'", CardView.class);
    target.cvFree = Utils.findRequiredViewAsType(source, R.id.cvFree, "field 'cvFree'", CardView.class);
    target.rlTunai = Utils.findRequiredViewAsType(source, R.id.rlTunai, "field 'rlTunai'", RelativeLayout.class);
    target.rlLinkAja = Utils.findRequiredViewAsType(source, R.id.rlLinkAja, "field 'rlLinkAja'", RelativeLayout.class);
    target.rlFree = Utils.findRequiredViewAsType(source, R.id.rlFree, "field 'rlFree'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlContent, "field 'rlContent'", RelativeLayout.class);
    target.cvBottom = Utils.findRequiredViewAsType(source, R.id.cvBottom, "field 'cvBottom'", MaterialCardView.class);
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.progressBarPayment = Utils.findRequiredViewAsType(source, R.id.progressBarPayment, "field 'progressBarPayment'", ProgressBar.class);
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
    // Looks up cvFree again only to attach freePayment; this lookup finds the view already stored
    // in target.cvFree.
    view = Utils.findRequiredView(source, R.id.cvFree, "method 'freePayment'");
    viewFree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.freePayment();
      }
    });
    // Second lookup of cvLinkAja, used only to attach linkAjaPayment.
    view = Utils.findRequiredView(source, R.id.cvLinkAja, "method 'linkAjaPayment'");
    viewLinkAja = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.linkAjaPayment();
      }
    });
    // Second lookup of cvTunai, used only to attach tunaiPayment.
    view = Utils.findRequiredView(source, R.id.cvTunai, "method 'tunaiPayment'");
    viewTunai = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tunaiPayment();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // A null target means unbind already ran. Throwing here stops a second call from failing on
    // the listener views, which are nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above also rejects any later call.
    this.target = null;

    // Drops every view reference the constructor stored, one per bound field, so the activity
    // holds none of the layout afterwards.
    target.tvNama = null;
    target.tvLokasi = null;
    target.tvDate = null;
    target.tvTotal = null;
    target.sim_1 = null;
    target.sim_2 = null;
    target.tvType_1 = null;
    target.tvType_2 = null;
    target.tvBiayaTes = null;
    target.tvBiayaAdmin = null;
    target.cvPayment = null;
    target.cvTunai = null;
    target.cvLinkAja = null;
    target.cvFree = null;
    target.rlTunai = null;
    target.rlLinkAja = null;
    target.rlFree = null;
    target.rlContent = null;
    target.cvBottom = null;
    target.swipeToRefresh = null;
    target.progressBar = null;
    target.progressBarPayment = null;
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

    // Listeners are removed through the kept views, not through target's fields, because those
    // fields were just set to null.
    viewPayment.setOnClickListener(null);
    viewPayment = null;
    viewFree.setOnClickListener(null);
    viewFree = null;
    viewLinkAja.setOnClickListener(null);
    viewLinkAja = null;
    viewTunai.setOnClickListener(null);
    viewTunai = null;
  }
}
