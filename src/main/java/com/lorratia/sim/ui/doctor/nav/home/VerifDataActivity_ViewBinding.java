/*
 * Binds the views of a VerifDataActivity layout to the activity's fields, wires click handlers to
 * its methods, and undoes both on unbind. The constructor looks up each id under a root view,
 * casts the view to the field's type and stores it on the target. Views that also take clicks are
 * kept in private fields so unbind can detach their listeners. The one-argument constructor uses
 * the window's decor view as the root, so the activity's content view must already be set. unbind
 * may succeed only once; a second call throws.
 */
package com.lorratia.sim.ui.doctor.nav.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

/**
 * The target is held only until unbind, and a null target marks the binding as cleared.
 */
public final class VerifDataActivity_ViewBinding implements Unbinder {
  private VerifDataActivity target;

  /**
   * Each view field below keeps one clicked view so unbind can still reach it and remove its
   * listener after the target's fields are nulled.
   */
  private View view7f0a0181;

  private View view7f0a020d;

  private View view7f0a04eb;

  private View view7f0a0509;

  private View view7f0a047c;

  private View view7f0a047b;

  private View view7f0a02ae;

  private View view7f0a02ad;

  private View view7f0a0251;

  private View view7f0a0250;

  private View view7f0a03df;

  private View view7f0a03de;

  private View view7f0a019c;

  private View view7f0a0189;

  /**
   * The decor view spans the whole window, so this works only after setContentView; before that
   * the required lookups throw.
   */
  public VerifDataActivity_ViewBinding(VerifDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw IllegalStateException naming the quoted field, and a
   * view of another class makes castView throw, so the layout must hold every id below with a
   * matching type. Fields are assigned top to bottom, so a failure part-way leaves the earlier
   * fields set and the later ones unset.
   */
  public VerifDataActivity_ViewBinding(final VerifDataActivity target, View source) {
    this.target = target;

    View view;
    // imageBack is both a field and a click source: the view is found once, cast for the field,
    // saved for unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'clickBack'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f0a020d = view;
    // The debouncing listener calls doClick and then ignores clicks on all such listeners until
    // the main thread runs its re-enable post, so a fast double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
    // Fields without a handler use findRequiredViewAsType, which finds and casts in one step and
    // attaches no listener; line_1 and line_2 are kept as plain View.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.line_1 = Utils.findRequiredView(source, R.id.line_1, "field 'line_1'");
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.line_2 = Utils.findRequiredView(source, R.id.line_2, "field 'line_2'");
    // cvNext follows the same pattern as imageBack: it is cast to CardView for the field and saved
    // for unbind, and its clicks go to clickNext.
    view = Utils.findRequiredView(source, R.id.cvNext, "field 'cvNext' and method 'clickNext'");
    target.cvNext = Utils.castView(view, R.id.cvNext, "field 'cvNext'", CardView.class);
    view7f0a0181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickNext();
      }
    });
    // viewSelectedSIM and viewVerifyData are stored as plain View, so any type of view with these
    // ids is accepted.
    target.viewSelectedSIM = Utils.findRequiredView(source, R.id.viewSelectedSIM, "field 'viewSelectedSIM'");
    target.viewVerifyData = Utils.findRequiredView(source, R.id.viewVerifyData, "field 'viewVerifyData'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvNIK = Utils.findRequiredViewAsType(source, R.id.tvNIK, "field 'tvNIK'", TextView.class);
    target.tvNama = Utils.findRequiredViewAsType(source, R.id.tvNama, "field 'tvNama'", TextView.class);
    target.tvTmpLahir = Utils.findRequiredViewAsType(source, R.id.tvTmpLahir, "field 'tvTmpLahir'", TextView.class);
    target.tvTglLahir = Utils.findRequiredViewAsType(source, R.id.tvTglLahir, "field 'tvTglLahir'", TextView.class);
    target.tvAlamat = Utils.findRequiredViewAsType(source, R.id.tvAlamat, "field 'tvAlamat'", TextView.class);
    target.tvPekerjaan = Utils.findRequiredViewAsType(source, R.id.tvPekerjaan, "field 'tvPekerjaan'", TextView.class);
    target.tvKelamin = Utils.findRequiredViewAsType(source, R.id.tvKelamin, "field 'tvKelamin'", TextView.class);
    target.tvDarah = Utils.findRequiredViewAsType(source, R.id.tvDarah, "field 'tvDarah'", TextView.class);
    // The five input fields must be EditText or subclasses of it; any other view class makes the
    // cast throw.
    target.etTinggi = Utils.findRequiredViewAsType(source, R.id.etTinggi, "field 'etTinggi'", EditText.class);
    target.etBerat = Utils.findRequiredViewAsType(source, R.id.etBerat, "field 'etBerat'", EditText.class);
    target.etObat = Utils.findRequiredViewAsType(source, R.id.etObat, "field 'etObat'", EditText.class);
    target.etKetCacat = Utils.findRequiredViewAsType(source, R.id.etKetCacat, "field 'etKetCacat'", EditText.class);
    target.etKetPenyakit = Utils.findRequiredViewAsType(source, R.id.etKetPenyakit, "field 'etKetPenyakit'", EditText.class);
    // The Ada and Tidak views come in pairs for tandaLahir, tatto, obat, cacat and penyakit, and
    // each view calls the target method that shares its id name. Nothing here links the two views
    // of a pair, so the target methods must keep the pair consistent.
    view = Utils.findRequiredView(source, R.id.tandaLahirAda, "field 'tandaLahirAda' and method 'tandaLahirAda'");
    target.tandaLahirAda = Utils.castView(view, R.id.tandaLahirAda, "field 'tandaLahirAda'", TextView.class);
    view7f0a04eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tandaLahirAda();
      }
    });
    view = Utils.findRequiredView(source, R.id.tandaLahirTidak, "field 'tandaLahirTidak' and method 'tandaLahirTidak'");
    target.tandaLahirTidak = Utils.castView(view, R.id.tandaLahirTidak, "field 'tandaLahirTidak'", TextView.class);
    view7f0a0509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tandaLahirTidak();
      }
    });
    view = Utils.findRequiredView(source, R.id.tattoAda, "field 'tattoAda' and method 'tattoAda'");
    target.tattoAda = Utils.castView(view, R.id.tattoAda, "field 'tattoAda'", TextView.class);
    view7f0a047c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tattoAda();
      }
    });
    view = Utils.findRequiredView(source, R.id.tattoTidak, "field 'tattoTidak' and method 'tattoTidak'");
    target.tattoTidak = Utils.castView(view, R.id.tattoTidak, "field 'tattoTidak'", TextView.class);
    view7f0a047b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tattoTidak();
      }
    });
    view = Utils.findRequiredView(source, R.id.obatAda, "field 'obatAda' and method 'obatAda'");
    target.obatAda = Utils.castView(view, R.id.obatAda, "field 'obatAda'", TextView.class);
    view7f0a02ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.obatAda();
      }
    });
    view = Utils.findRequiredView(source, R.id.obatTidak, "field 'obatTidak' and method 'obatTidak'");
    target.obatTidak = Utils.castView(view, R.id.obatTidak, "field 'obatTidak'", TextView.class);
    view7f0a02ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.obatTidak();
      }
    });
    view = Utils.findRequiredView(source, R.id.cacatAda, "field 'cacatAda' and method 'cacatAda'");
    target.cacatAda = Utils.castView(view, R.id.cacatAda, "field 'cacatAda'", TextView.class);
    view7f0a0251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cacatAda();
      }
    });
    view = Utils.findRequiredView(source, R.id.cacatTidak, "field 'cacatTidak' and method 'cacatTidak'");
    target.cacatTidak = Utils.castView(view, R.id.cacatTidak, "field 'cacatTidak'", TextView.class);
    view7f0a0250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cacatTidak();
      }
    });
    view = Utils.findRequiredView(source, R.id.penyakitAda, "field 'penyakitAda' and method 'penyakitAda'");
    target.penyakitAda = Utils.castView(view, R.id.penyakitAda, "field 'penyakitAda'", TextView.class);
    view7f0a03df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.penyakitAda();
      }
    });
    view = Utils.findRequiredView(source, R.id.penyakitTidak, "field 'penyakitTidak' and method 'penyakitTidak'");
    target.penyakitTidak = Utils.castView(view, R.id.penyakitTidak, "field 'penyakitTidak'", TextView.class);
    view7f0a03de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.penyakitTidak();
      }
    });
    // imgBadan and imgGigi are ImageViews whose clicks go to clickPhotoBadan and clickPhotoGigi.
    view = Utils.findRequiredView(source, R.id.imgBadan, "field 'imgBadan' and method 'clickPhotoBadan'");
    target.imgBadan = Utils.castView(view, R.id.imgBadan, "field 'imgBadan'", ImageView.class);
    view7f0a019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPhotoBadan();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgGigi, "field 'imgGigi' and method 'clickPhotoGigi'");
    target.imgGigi = Utils.castView(view, R.id.imgGigi, "field 'imgGigi'", ImageView.class);
    view7f0a0189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickPhotoGigi();
      }
    });
    // progressBar is bound last and gets no listener.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * target is read and cleared before anything else, so a repeat call fails the null check instead
   * of running the cleanup twice.
   */
  @Override
  public void unbind() {
    VerifDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list mirrors the constructor's assignments, so a field added there must be cleared here
    // as well, or the activity keeps a reference to that view.
    target.imageBack = null;
    target.tv_1 = null;
    target.line_1 = null;
    target.tv_2 = null;
    target.line_2 = null;
    target.cvNext = null;
    target.viewSelectedSIM = null;
    target.viewVerifyData = null;
    target.recyclerView = null;
    target.tvNIK = null;
    target.tvNama = null;
    target.tvTmpLahir = null;
    target.tvTglLahir = null;
    target.tvAlamat = null;
    target.tvPekerjaan = null;
    target.tvKelamin = null;
    target.tvDarah = null;
    target.etTinggi = null;
    target.etBerat = null;
    target.etObat = null;
    target.etKetCacat = null;
    target.etKetPenyakit = null;
    target.tandaLahirAda = null;
    target.tandaLahirTidak = null;
    target.tattoAda = null;
    target.tattoTidak = null;
    target.obatAda = null;
    target.obatTidak = null;
    target.cacatAda = null;
    target.cacatTidak = null;
    target.penyakitAda = null;
    target.penyakitTidak = null;
    target.imgBadan = null;
    target.imgGigi = null;
    target.progressBar = null;

    // The listeners are removed after the fields are nulled. They capture target, so leaving them
    // attached would let later clicks call activity methods whose fields are now null.
    view7f0a020d.setOnClickListener(null);
    view7f0a020d = null;
    view7f0a0181.setOnClickListener(null);
    view7f0a0181 = null;
    view7f0a04eb.setOnClickListener(null);
    view7f0a04eb = null;
    view7f0a0509.setOnClickListener(null);
    view7f0a0509 = null;
    view7f0a047c.setOnClickListener(null);
    view7f0a047c = null;
    view7f0a047b.setOnClickListener(null);
    view7f0a047b = null;
    view7f0a02ae.setOnClickListener(null);
    view7f0a02ae = null;
    view7f0a02ad.setOnClickListener(null);
    view7f0a02ad = null;
    view7f0a0251.setOnClickListener(null);
    view7f0a0251 = null;
    view7f0a0250.setOnClickListener(null);
    view7f0a0250 = null;
    view7f0a03df.setOnClickListener(null);
    view7f0a03df = null;
    view7f0a03de.setOnClickListener(null);
    view7f0a03de = null;
    view7f0a019c.setOnClickListener(null);
    view7f0a019c = null;
    view7f0a0189.setOnClickListener(null);
    view7f0a0189 = null;
  }
}
