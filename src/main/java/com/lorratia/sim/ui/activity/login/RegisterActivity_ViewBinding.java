/*
 * Connects RegisterActivity's form views to its fields and sends taps on ten of them to clickSave,
 * clickBack and eight select handlers. The text inputs, progress bar, title, warning panel and
 * save label are bound as fields only. The constructor keeps each clickable view so that unbind
 * can detach its listener, and unbind then nulls every field it set on the activity. No text
 * watchers are attached, so edits in the form fields reach the activity only when it reads them.
 */
package com.lorratia.sim.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * One reference per clickable view, held only so unbind can clear its listener; the field-only
   * views need none.
   */
  private View viewCvSave;

  private View viewTmpLahir;

  private View viewTglLahir;

  private View viewKelamin;

  private View viewDarah;

  private View viewPekerjaan;

  private View viewKec;

  private View viewKabKota;

  private View viewProv;

  private View viewImageBack;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, when the ID is
    // missing from the layout; castView throws the same way when the view is not a CardView.
    view = Utils.findRequiredView(source, R.id.cvSave, "field 'cvSave' and method 'clickSave'");
    target.cvSave = Utils.castView(view, R.id.cvSave, "field 'cvSave'", CardView.class);
    viewCvSave = view;
    // The debouncing listener drops a second tap that lands before the main thread re-enables
    // clicks, so double-tapping save runs clickSave once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickSave();
      }
    });
    target.etNIK = Utils.findRequiredViewAsType(source, R.id.etNIK, "field 'etNIK'", EditText.class);
    target.etNama = Utils.findRequiredViewAsType(source, R.id.etNama, "field 'etNama'", EditText.class);
    // Each select TextView is both a field on the activity and a click target; one view object
    // serves both roles.
    view = Utils.findRequiredView(source, R.id.tvTmpLahir, "field 'tvTmpLahir' and method 'selectTmpLahir'");
    target.tvTmpLahir = Utils.castView(view, R.id.tvTmpLahir, "field 'tvTmpLahir'", TextView.class);
    viewTmpLahir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectTmpLahir();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTglLahir, "field 'tvTglLahir' and method 'selectDate'");
    target.tvTglLahir = Utils.castView(view, R.id.tvTglLahir, "field 'tvTglLahir'", TextView.class);
    viewTglLahir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKelamin, "field 'tvKelamin' and method 'selectSex'");
    target.tvKelamin = Utils.castView(view, R.id.tvKelamin, "field 'tvKelamin'", TextView.class);
    viewKelamin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDarah, "field 'tvDarah' and method 'selectDarah'");
    target.tvDarah = Utils.castView(view, R.id.tvDarah, "field 'tvDarah'", TextView.class);
    viewDarah = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectDarah();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPekerjaan, "field 'tvPekerjaan' and method 'selectPekerjaan'");
    target.tvPekerjaan = Utils.castView(view, R.id.tvPekerjaan, "field 'tvPekerjaan'", TextView.class);
    viewPekerjaan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectPekerjaan();
      }
    });
    // Plain inputs carry no listener, so unbind only nulls them.
    target.etAlamat = Utils.findRequiredViewAsType(source, R.id.etAlamat, "field 'etAlamat'", EditText.class);
    target.etRT = Utils.findRequiredViewAsType(source, R.id.etRT, "field 'etRT'", EditText.class);
    target.etRW = Utils.findRequiredViewAsType(source, R.id.etRW, "field 'etRW'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvKec, "field 'tvKec' and method 'selectKec'");
    target.tvKec = Utils.castView(view, R.id.tvKec, "field 'tvKec'", TextView.class);
    viewKec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectKec();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKabKota, "field 'tvKabKota' and method 'selectKabKota'");
    target.tvKabKota = Utils.castView(view, R.id.tvKabKota, "field 'tvKabKota'", TextView.class);
    viewKabKota = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectKabKota();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvProv, "field 'tvProv' and method 'selectProv'");
    target.tvProv = Utils.castView(view, R.id.tvProv, "field 'tvProv'", TextView.class);
    viewProv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.selectProv();
      }
    });
    // progressBar and tvTitle are bound as fields only, with no listener attached here.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The order of these lookups does not matter; each one searches the same root independently.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'clickBack'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
    target.msgWarning = Utils.findRequiredViewAsType(source, R.id.msgWarning, "field 'msgWarning'", LinearLayout.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.etHubKerabat = Utils.findRequiredViewAsType(source, R.id.etHubKerabat, "field 'etHubKerabat'", EditText.class);
    target.etTelpKerabat = Utils.findRequiredViewAsType(source, R.id.etTelpKerabat, "field 'etTelpKerabat'", EditText.class);
  }

  /**
   * Nulls the target first so that a repeat call trips the guard and throws IllegalStateException,
   * then clears the activity's view fields, then detaches each click listener.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSave = null;
    target.etNIK = null;
    target.etNama = null;
    target.tvTmpLahir = null;
    target.tvTglLahir = null;
    target.tvKelamin = null;
    target.tvDarah = null;
    target.tvPekerjaan = null;
    target.etAlamat = null;
    target.etRT = null;
    target.etRW = null;
    target.tvKec = null;
    target.tvKabKota = null;
    target.tvProv = null;
    target.progressBar = null;
    target.tvTitle = null;
    target.imageBack = null;
    target.msgWarning = null;
    target.tvSave = null;
    target.etHubKerabat = null;
    target.etTelpKerabat = null;

    // Each anonymous listener holds the activity through the constructor parameter it captured, so
    // detaching the listener is what keeps later taps from reaching the activity.
    viewCvSave.setOnClickListener(null);
    viewCvSave = null;
    viewTmpLahir.setOnClickListener(null);
    viewTmpLahir = null;
    viewTglLahir.setOnClickListener(null);
    viewTglLahir = null;
    viewKelamin.setOnClickListener(null);
    viewKelamin = null;
    viewDarah.setOnClickListener(null);
    viewDarah = null;
    viewPekerjaan.setOnClickListener(null);
    viewPekerjaan = null;
    viewKec.setOnClickListener(null);
    viewKec = null;
    viewKabKota.setOnClickListener(null);
    viewKabKota = null;
    viewProv.setOnClickListener(null);
    viewProv = null;
    // The order of removal is free, but all ten listeners must go, including the back button's.
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
