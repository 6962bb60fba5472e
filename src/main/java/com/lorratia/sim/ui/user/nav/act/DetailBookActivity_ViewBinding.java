/*
 * Wires DetailBookActivity's views. The constructor looks up each view by id under the source root
 * and stores it in the activity's field. For six clickable views it also attaches a debouncing
 * listener that calls the matching click method. This object keeps its own references to those six
 * views, so unbind can detach their listeners after it has nulled the activity's fields. Binding
 * must happen before any of those fields or click methods are used, and unbind runs once; a second
 * call throws.
 */
package com.lorratia.sim.ui.user.nav.act;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class DetailBookActivity_ViewBinding implements Unbinder {
  private DetailBookActivity target;

  /**
   * Saved clickable views, separate from target's fields, so unbind can still reach them once
   * those fields are null.
   */
  private View viewImageBack;

  private View viewCancel;

  private View viewQR;

  private View viewSaveLoc;

  private View viewLoc;

  private View viewQris;

  public DetailBookActivity_ViewBinding(DetailBookActivity target) {
    // Defaults the search root to the window's decor view. The activity's layout must already be
    // set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. They keep calling into the activity
   * until unbind removes them, even after this.target is cleared.
   */
  public DetailBookActivity_ViewBinding(final DetailBookActivity target, View source) {
    this.target = target;

    View view;
    // Uses findRequiredView followed by castView rather than the one-step typed lookup, because
    // the raw View is also needed to attach the listener. The message names both the field and the
    // method for the error text.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'clickBack'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    // The debouncing listener ignores further clicks on any debouncing view until the main thread
    // has finished handling the current one. A quick double tap therefore reaches clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
    // Display-only views need no listener, so the lookup and type check happen in one call. A
    // missing id or a wrong widget type throws and names the field.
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
    // progressBar and progressBarQris are bound from different ids and are independent fields.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The cancel card follows the same lookup, cast, save and listen steps, forwarding clicks to
    // clickCancel.
    view = Utils.findRequiredView(source, R.id.cvCancel, "field 'cvCancel' and method 'clickCancel'");
    target.cvCancel = Utils.castView(view, R.id.cvCancel, "field 'cvCancel'", CardView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickCancel();
      }
    });
    // Clicks on the QR card go to clickQR. The card is saved in viewQR so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.cvQR, "field 'cvQR' and method 'clickQR'");
    target.cvQR = Utils.castView(view, R.id.cvQR, "field 'cvQR'", CardView.class);
    viewQR = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickQR();
      }
    });
    // Lookups don't depend on one another. Their order only decides which missing id is reported
    // first.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    // layDisc, layAdmin and layReg are cast to LinearLayout. A layout node under those ids of
    // another type makes the cast throw.
    target.layDisc = Utils.findRequiredViewAsType(source, R.id.layDisc, "field 'layDisc'", LinearLayout.class);
    target.layAdmin = Utils.findRequiredViewAsType(source, R.id.layAdmin, "field 'layAdmin'", LinearLayout.class);
    target.tvDisc = Utils.findRequiredViewAsType(source, R.id.tvDisc, "field 'tvDisc'", TextView.class);
    target.tvNominalDisc = Utils.findRequiredViewAsType(source, R.id.tvNominalDisc, "field 'tvNominalDisc'", TextView.class);
    target.tvKetDisc = Utils.findRequiredViewAsType(source, R.id.tvKetDisc, "field 'tvKetDisc'", TextView.class);
    target.tvKetLinkAja = Utils.findRequiredViewAsType(source, R.id.tvKetLinkAja, "field 'tvKetLinkAja'", TextView.class);
    target.imgEdit = Utils.findRequiredViewAsType(source, R.id.imgEdit, "field 'imgEdit'", ImageView.class);
    // The save-location card forwards clicks to clickSaveLoc.
    view = Utils.findRequiredView(source, R.id.cvSaveLoc, "field 'cvSaveLoc' and method 'clickSaveLoc'");
    target.cvSaveLoc = Utils.castView(view, R.id.cvSaveLoc, "field 'cvSaveLoc'", CardView.class);
    viewSaveLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSaveLoc();
      }
    });
    // The location card forwards clicks to clickLoc.
    view = Utils.findRequiredView(source, R.id.cvLoc, "field 'cvLoc' and method 'clickLoc'");
    target.cvLoc = Utils.castView(view, R.id.cvLoc, "field 'cvLoc'", CardView.class);
    viewLoc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLoc();
      }
    });
    target.tvKetAdmin = Utils.findRequiredViewAsType(source, R.id.tvKetAdmin, "field 'tvKetAdmin'", TextView.class);
    target.tvKetBiaya = Utils.findRequiredViewAsType(source, R.id.tvKetBiaya, "field 'tvKetBiaya'", TextView.class);
    target.tvKetReg = Utils.findRequiredViewAsType(source, R.id.tvKetReg, "field 'tvKetReg'", TextView.class);
    target.tvBiayaReg = Utils.findRequiredViewAsType(source, R.id.tvBiayaReg, "field 'tvBiayaReg'", TextView.class);
    target.layReg = Utils.findRequiredViewAsType(source, R.id.layReg, "field 'layReg'", LinearLayout.class);
    // Only the cvQris card reacts to clicks among the QRIS views. cvQrisContent, qrisExp, tvQris
    // and progressBarQris below are plain fields.
    view = Utils.findRequiredView(source, R.id.cvQris, "field 'cvQris' and method 'clickQris'");
    target.cvQris = Utils.castView(view, R.id.cvQris, "field 'cvQris'", CardView.class);
    viewQris = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickQris();
      }
    });
    target.qrisExp = Utils.findRequiredViewAsType(source, R.id.qrisExp, "field 'qrisExp'", TextView.class);
    target.tvQris = Utils.findRequiredViewAsType(source, R.id.tvQris, "field 'tvQris'", TextView.class);
    target.cvQrisContent = Utils.findRequiredViewAsType(source, R.id.cvQrisContent, "field 'cvQrisContent'", CardView.class);
    target.progressBarQris = Utils.findRequiredViewAsType(source, R.id.progressBarQris, "field 'progressBarQris'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears this.target before any other work, so a repeated
    // unbind fails at the guard.
    DetailBookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree. Any later read of them
    // in the activity gets null.
    target.imageBack = null;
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
    target.progressBar = null;
    target.cvCancel = null;
    target.cvQR = null;
    target.tvStatus = null;
    target.tvType = null;
    target.layDisc = null;
    target.layAdmin = null;
    target.tvDisc = null;
    target.tvNominalDisc = null;
    target.tvKetDisc = null;
    target.tvKetLinkAja = null;
    target.imgEdit = null;
    target.cvSaveLoc = null;
    target.cvLoc = null;
    target.tvKetAdmin = null;
    target.tvKetBiaya = null;
    target.tvKetReg = null;
    target.tvBiayaReg = null;
    target.layReg = null;
    target.cvQris = null;
    target.qrisExp = null;
    target.tvQris = null;
    target.cvQrisContent = null;
    target.progressBarQris = null;

    // Listeners are removed through the saved views because target's fields are already null here.
    // Each saved reference is then released.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewQR.setOnClickListener(null);
    viewQR = null;
    viewSaveLoc.setOnClickListener(null);
    viewSaveLoc = null;
    viewLoc.setOnClickListener(null);
    viewLoc = null;
    viewQris.setOnClickListener(null);
    viewQris = null;
  }
}
