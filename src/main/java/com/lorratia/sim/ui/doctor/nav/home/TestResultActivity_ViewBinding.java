/*
 * Binds a TestResultActivity's two choice cards, their two relative layouts, a confirm card and a
 * progress bar to its fields. Clicks on the three cards are routed to memenuhiSyarat,
 * tidakMemenuhiSyarat and confirm. The three clickable views are also held here, so unbind can
 * strip their listeners after nulling the activity's six fields. A second unbind call throws.
 */
package com.lorratia.sim.ui.doctor.nav.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class TestResultActivity_ViewBinding implements Unbinder {
  private TestResultActivity target;

  /**
   * Held for unbind, which cannot reach the card through target once that field is nulled.
   */
  private View viewMemenuhiSyarat;

  private View viewTidakMemenuhiSyarat;

  private View viewConfirm;

  /**
   * Resolves ids under the window's decor view, so the layout must already be set as the window's
   * content.
   */
  public TestResultActivity_ViewBinding(TestResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestResultActivity_ViewBinding(final TestResultActivity target, View source) {
    this.target = target;

    View view;
    // The message string names both the field and the method, so a missing cvMemenuhiSyarat id
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.cvMemenuhiSyarat, "field 'cvMemenuhiSyarat' and method 'memenuhiSyarat'");
    target.cvMemenuhiSyarat = Utils.castView(view, R.id.cvMemenuhiSyarat, "field 'cvMemenuhiSyarat'", CardView.class);
    viewMemenuhiSyarat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.memenuhiSyarat();
      }
    });
    view = Utils.findRequiredView(source, R.id.cvTidakMemenuhiSyarat, "field 'cvTidakMemenuhiSyarat' and method 'tidakMemenuhiSyarat'");
    target.cvTidakMemenuhiSyarat = Utils.castView(view, R.id.cvTidakMemenuhiSyarat, "field 'cvTidakMemenuhiSyarat'", CardView.class);
    viewTidakMemenuhiSyarat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tidakMemenuhiSyarat();
      }
    });
    // The relative layouts are stored without listeners; this binding takes clicks only on the
    // cards.
    target.rlMemenuhiSyarat = Utils.findRequiredViewAsType(source, R.id.rlMemenuhiSyarat, "field 'rlMemenuhiSyarat'", RelativeLayout.class);
    target.rlTidakMemenuhiSyarat = Utils.findRequiredViewAsType(source, R.id.rlTidakMemenuhiSyarat, "field 'rlTidakMemenuhiSyarat'", RelativeLayout.class);
    // cvConfirm is handled like the two choice cards: one lookup, a cast into the field, and a
    // kept view for unbind.
    view = Utils.findRequiredView(source, R.id.cvConfirm, "field 'cvConfirm' and method 'confirm'");
    target.cvConfirm = Utils.castView(view, R.id.cvConfirm, "field 'cvConfirm'", CardView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.confirm();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TestResultActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvMemenuhiSyarat = null;
    target.cvTidakMemenuhiSyarat = null;
    target.rlMemenuhiSyarat = null;
    target.rlTidakMemenuhiSyarat = null;
    target.cvConfirm = null;
    target.progressBar = null;

    // Each listener is removed from its kept view so the cards no longer call back into the
    // activity.
    viewMemenuhiSyarat.setOnClickListener(null);
    viewMemenuhiSyarat = null;
    viewTidakMemenuhiSyarat.setOnClickListener(null);
    viewTidakMemenuhiSyarat = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
