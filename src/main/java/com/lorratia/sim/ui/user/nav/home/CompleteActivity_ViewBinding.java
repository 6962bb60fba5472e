/*
 * Binds a CompleteActivity to its layout. It stores 22 required views in the activity's fields and
 * makes 14 of them clickable, each click calling an activity method. Those methods cover back and
 * next, five pairs of text views ending in Ada or Tidak, and two image views. The constructor does
 * all lookups and listener setup in one pass; unbind() later nulls the fields and detaches the 14
 * listeners. As with the other bindings, lookups need the layout already present, and unbind()
 * works only once.
 */
package com.lorratia.sim.ui.user.nav.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class CompleteActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind(); a null here makes unbind() throw.
   */
  private CompleteActivity target;
  /**
   * Every *ClickView field holds the view its listener was set on, so unbind() can detach the
   * listener after the matching activity field is nulled. imgUnggahBadan and imgUnggahGigi get no
   * such field because they have no listener.
   */
  private View imageBackClickView;
  private View cvNextClickView;
  private View tandaLahirAdaClickView;
  private View tandaLahirTidakClickView;
  private View tattoAdaClickView;
  private View tattoTidakClickView;
  private View obatAdaClickView;
  private View obatTidakClickView;
  private View cacatAdaClickView;
  private View cacatTidakClickView;
  private View penyakitAdaClickView;
  private View penyakitTidakClickView;
  private View imgBadanClickView;
  private View imgGigiClickView;

  /**
   * Searches from the window's decor view, so setContentView must already have run; otherwise the
   * first required lookup throws and nothing after it is bound.
   */
  public CompleteActivity_ViewBinding(CompleteActivity target){
        this(target, target.getWindow().getDecorView());
  }

  public CompleteActivity_ViewBinding(final CompleteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing under source. castView
    // throws when the view is not an ImageView. The quoted text names both the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'back'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // The debounced listener ignores a click that comes before the main thread has re-enabled
    // clicks, so a fast double tap runs back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The next card is bound the same way as the back image: fetched once, cast into the field,
    // and kept for unbind().
    view = Utils.findRequiredView(source, R.id.cvNext, "field 'cvNext' and method 'next'");
    target.cvNext = Utils.castView(view, R.id.cvNext, "field 'cvNext'", CardView.class);
    cvNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // These five input fields are bound without listeners; findRequiredViewAsType throws if any id
    // is missing or is not an EditText.
    target.etTinggi = Utils.findRequiredViewAsType(source, R.id.etTinggi, "field 'etTinggi'", EditText.class);
    target.etBerat = Utils.findRequiredViewAsType(source, R.id.etBerat, "field 'etBerat'", EditText.class);
    target.etObat = Utils.findRequiredViewAsType(source, R.id.etObat, "field 'etObat'", EditText.class);
    target.etKetCacat = Utils.findRequiredViewAsType(source, R.id.etKetCacat, "field 'etKetCacat'", EditText.class);
    target.etKetPenyakit = Utils.findRequiredViewAsType(source, R.id.etKetPenyakit, "field 'etKetPenyakit'", EditText.class);
    // Each field and its click method share one name; each of the five Ada/Tidak pairs of text
    // views follows this same three-step pattern, two views per pair. The click handler gets no
    // view argument, so the activity cannot tell the source apart except by which method runs.
    view = Utils.findRequiredView(source, R.id.tandaLahirAda, "field 'tandaLahirAda' and method 'tandaLahirAda'");
    target.tandaLahirAda = Utils.castView(view, R.id.tandaLahirAda, "field 'tandaLahirAda'", TextView.class);
    tandaLahirAdaClickView = view;
    // As with every listener here, the anonymous class captures target, and that capture is why
    // unbind() must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tandaLahirAda();
      }
    });
    view = Utils.findRequiredView(source, R.id.tandaLahirTidak, "field 'tandaLahirTidak' and method 'tandaLahirTidak'");
    target.tandaLahirTidak = Utils.castView(view, R.id.tandaLahirTidak, "field 'tandaLahirTidak'", TextView.class);
    tandaLahirTidakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tandaLahirTidak();
      }
    });
    view = Utils.findRequiredView(source, R.id.tattoAda, "field 'tattoAda' and method 'tattoAda'");
    target.tattoAda = Utils.castView(view, R.id.tattoAda, "field 'tattoAda'", TextView.class);
    tattoAdaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tattoAda();
      }
    });
    view = Utils.findRequiredView(source, R.id.tattoTidak, "field 'tattoTidak' and method 'tattoTidak'");
    target.tattoTidak = Utils.castView(view, R.id.tattoTidak, "field 'tattoTidak'", TextView.class);
    tattoTidakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tattoTidak();
      }
    });
    view = Utils.findRequiredView(source, R.id.obatAda, "field 'obatAda' and method 'obatAda'");
    target.obatAda = Utils.castView(view, R.id.obatAda, "field 'obatAda'", TextView.class);
    obatAdaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obatAda();
      }
    });
    view = Utils.findRequiredView(source, R.id.obatTidak, "field 'obatTidak' and method 'obatTidak'");
    target.obatTidak = Utils.castView(view, R.id.obatTidak, "field 'obatTidak'", TextView.class);
    obatTidakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.obatTidak();
      }
    });
    view = Utils.findRequiredView(source, R.id.cacatAda, "field 'cacatAda' and method 'cacatAda'");
    target.cacatAda = Utils.castView(view, R.id.cacatAda, "field 'cacatAda'", TextView.class);
    cacatAdaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cacatAda();
      }
    });
    view = Utils.findRequiredView(source, R.id.cacatTidak, "field 'cacatTidak' and method 'cacatTidak'");
    target.cacatTidak = Utils.castView(view, R.id.cacatTidak, "field 'cacatTidak'", TextView.class);
    cacatTidakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cacatTidak();
      }
    });
    view = Utils.findRequiredView(source, R.id.penyakitAda, "field 'penyakitAda' and method 'penyakitAda'");
    target.penyakitAda = Utils.castView(view, R.id.penyakitAda, "field 'penyakitAda'", TextView.class);
    penyakitAdaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.penyakitAda();
      }
    });
    view = Utils.findRequiredView(source, R.id.penyakitTidak, "field 'penyakitTidak' and method 'penyakitTidak'");
    target.penyakitTidak = Utils.castView(view, R.id.penyakitTidak, "field 'penyakitTidak'", TextView.class);
    penyakitTidakClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.penyakitTidak();
      }
    });
    // imgBadan is clickable and calls imgBadan(); the imgUnggahBadan view bound next is a
    // separate, listener-free field.
    view = Utils.findRequiredView(source, R.id.imgBadan, "field 'imgBadan' and method 'imgBadan'");
    target.imgBadan = Utils.castView(view, R.id.imgBadan, "field 'imgBadan'", ImageView.class);
    imgBadanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBadan();
      }
    });
    target.imgUnggahBadan = Utils.findRequiredViewAsType(source, R.id.imgUnggahBadan, "field 'imgUnggahBadan'", ImageView.class);
    // imgGigi and imgUnggahGigi repeat the imgBadan and imgUnggahBadan pairing: the first view
    // takes clicks, and the second is only stored.
    view = Utils.findRequiredView(source, R.id.imgGigi, "field 'imgGigi' and method 'imgGigi'");
    target.imgGigi = Utils.castView(view, R.id.imgGigi, "field 'imgGigi'", ImageView.class);
    imgGigiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgGigi();
      }
    });
    target.imgUnggahGigi = Utils.findRequiredViewAsType(source, R.id.imgUnggahGigi, "field 'imgUnggahGigi'", ImageView.class);
    // The last required lookup; if it throws, every field above is already assigned and every
    // listener above is already attached.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  /**
   * Undoes the constructor; must run at most once and on the main thread, since it changes view
   * listeners.
   */
  @Override
  public void unbind() {
    // The local copy lets the field be nulled before any clearing, so a repeated call fails fast
    // with IllegalStateException.
    CompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 22 fields the constructor assigned, so the activity no longer holds the views.
    target.imageBack = null;
    target.cvNext = null;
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
    target.imgUnggahBadan = null;
    target.imgGigi = null;
    target.imgUnggahGigi = null;
    target.progressBar = null;

    // Detaching the 14 listeners drops each view's reference to the captured activity; the saved
    // click views are used because the activity fields are already null here.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    cvNextClickView.setOnClickListener(null);
    cvNextClickView = null;
    tandaLahirAdaClickView.setOnClickListener(null);
    tandaLahirAdaClickView = null;
    tandaLahirTidakClickView.setOnClickListener(null);
    tandaLahirTidakClickView = null;
    tattoAdaClickView.setOnClickListener(null);
    tattoAdaClickView = null;
    tattoTidakClickView.setOnClickListener(null);
    tattoTidakClickView = null;
    obatAdaClickView.setOnClickListener(null);
    obatAdaClickView = null;
    obatTidakClickView.setOnClickListener(null);
    obatTidakClickView = null;
    cacatAdaClickView.setOnClickListener(null);
    cacatAdaClickView = null;
    cacatTidakClickView.setOnClickListener(null);
    cacatTidakClickView = null;
    penyakitAdaClickView.setOnClickListener(null);
    penyakitAdaClickView = null;
    penyakitTidakClickView.setOnClickListener(null);
    penyakitTidakClickView = null;
    imgBadanClickView.setOnClickListener(null);
    imgBadanClickView = null;
    imgGigiClickView.setOnClickListener(null);
    imgGigiClickView = null;
  }
}
