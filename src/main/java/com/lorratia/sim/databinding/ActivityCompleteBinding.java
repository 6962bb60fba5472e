/*
 * Wraps a RelativeLayout inflated from R.layout.activity_complete and holds a direct reference to
 * each of its 26 identified child views, so callers read fields instead of calling findViewById.
 * The inflate overloads build the view tree and then pass it to bind, which looks up each child by
 * resource ID, fails fast on the first one that cannot be found, and only then runs the private
 * constructor. After a binding is built, every field is final and non-null, and each refers to a
 * view inside the tree that getRoot returns.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lorratia.sim.R;

public final class ActivityCompleteBinding implements ViewBinding {
  /**
   * The top-level view of the layout; bind casts the view it receives to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cacatAda;

  @NonNull
  public final TextView cacatTidak;

  @NonNull
  public final MaterialCardView cvBottom;

  @NonNull
  public final CardView cvNext;

  @NonNull
  public final EditText etBerat;

  @NonNull
  public final EditText etKetCacat;

  @NonNull
  public final EditText etKetPenyakit;

  @NonNull
  public final EditText etObat;

  @NonNull
  public final EditText etTinggi;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imgBadan;

  @NonNull
  public final ImageView imgGigi;

  @NonNull
  public final ImageView imgUnggahBadan;

  @NonNull
  public final ImageView imgUnggahGigi;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout msgWarning;

  @NonNull
  public final TextView obatAda;

  @NonNull
  public final TextView obatTidak;

  @NonNull
  public final TextView penyakitAda;

  @NonNull
  public final TextView penyakitTidak;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tandaLahirAda;

  @NonNull
  public final TextView tandaLahirTidak;

  @NonNull
  public final TextView tattoAda;

  @NonNull
  public final TextView tattoTidak;

  /**
   * Looked up by ID like every other field, so it is a descendant view and not the root itself,
   * even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout toolbar;

  /**
   * Private so that only bind can create instances, which guarantees that no field is null once
   * construction completes.
   */
  private ActivityCompleteBinding(@NonNull RelativeLayout rootView, @NonNull TextView cacatAda,
      @NonNull TextView cacatTidak, @NonNull MaterialCardView cvBottom, @NonNull CardView cvNext,
      @NonNull EditText etBerat, @NonNull EditText etKetCacat, @NonNull EditText etKetPenyakit,
      @NonNull EditText etObat, @NonNull EditText etTinggi, @NonNull ImageView imageBack,
      @NonNull ImageView imgBadan, @NonNull ImageView imgGigi, @NonNull ImageView imgUnggahBadan,
      @NonNull ImageView imgUnggahGigi, @NonNull View line, @NonNull LinearLayout msgWarning,
      @NonNull TextView obatAda, @NonNull TextView obatTidak, @NonNull TextView penyakitAda,
      @NonNull TextView penyakitTidak, @NonNull ProgressBar progressBar,
      @NonNull TextView tandaLahirAda, @NonNull TextView tandaLahirTidak, @NonNull TextView tattoAda,
      @NonNull TextView tattoTidak, @NonNull RelativeLayout toolbar) {
    this.rootView = rootView;
    this.cacatAda = cacatAda;
    this.cacatTidak = cacatTidak;
    this.cvBottom = cvBottom;
    this.cvNext = cvNext;
    this.etBerat = etBerat;
    this.etKetCacat = etKetCacat;
    this.etKetPenyakit = etKetPenyakit;
    this.etObat = etObat;
    this.etTinggi = etTinggi;
    this.imageBack = imageBack;
    this.imgBadan = imgBadan;
    this.imgGigi = imgGigi;
    this.imgUnggahBadan = imgUnggahBadan;
    this.imgUnggahGigi = imgUnggahGigi;
    this.line = line;
    this.msgWarning = msgWarning;
    this.obatAda = obatAda;
    this.obatTidak = obatTidak;
    this.penyakitAda = penyakitAda;
    this.penyakitTidak = penyakitTidak;
    this.progressBar = progressBar;
    this.tandaLahirAda = tandaLahirAda;
    this.tandaLahirTidak = tandaLahirTidak;
    this.tattoAda = tattoAda;
    this.tattoTidak = tattoTidak;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same object that was passed to bind, so adding it to a window or parent attaches
   * every view this binding refers to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the LayoutInflater does not create the
   * root's layout params from a parent container.
   */
  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it receives the new root through
   * addView.
   */
  @NonNull
  public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches by hand afterwards, because inflating with attachment
    // returns the parent rather than the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are resolved after any attachment, so a missing ID throws even though the root may
    // already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCompleteBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup currently being made, so that after a break it still names the
    // view that could not be found.
    int id;
    // Each null check breaks out of this labeled block, which skips the return and falls through
    // to the throw below; the return is reached only when all lookups succeed.
    missingId: {
      // The lookups run in a fixed order and stop at the first miss, so if both cacatAda and
      // toolbar were absent, only cacatAda would be reported.
      id = R.id.cacatAda;
      // The result is typed by assignment, so a view with this ID but of an incompatible class
      // fails with a ClassCastException rather than the missing-view error.
      TextView cacatAda = ViewBindings.findChildViewById(rootView, id);
      if (cacatAda == null) {
        break missingId;
      }

      id = R.id.cacatTidak;
      TextView cacatTidak = ViewBindings.findChildViewById(rootView, id);
      if (cacatTidak == null) {
        break missingId;
      }

      id = R.id.cvBottom;
      MaterialCardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.cvNext;
      CardView cvNext = ViewBindings.findChildViewById(rootView, id);
      if (cvNext == null) {
        break missingId;
      }

      id = R.id.etBerat;
      EditText etBerat = ViewBindings.findChildViewById(rootView, id);
      if (etBerat == null) {
        break missingId;
      }

      id = R.id.etKetCacat;
      EditText etKetCacat = ViewBindings.findChildViewById(rootView, id);
      if (etKetCacat == null) {
        break missingId;
      }

      id = R.id.etKetPenyakit;
      EditText etKetPenyakit = ViewBindings.findChildViewById(rootView, id);
      if (etKetPenyakit == null) {
        break missingId;
      }

      id = R.id.etObat;
      EditText etObat = ViewBindings.findChildViewById(rootView, id);
      if (etObat == null) {
        break missingId;
      }

      id = R.id.etTinggi;
      EditText etTinggi = ViewBindings.findChildViewById(rootView, id);
      if (etTinggi == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imgBadan;
      ImageView imgBadan = ViewBindings.findChildViewById(rootView, id);
      if (imgBadan == null) {
        break missingId;
      }

      id = R.id.imgGigi;
      ImageView imgGigi = ViewBindings.findChildViewById(rootView, id);
      if (imgGigi == null) {
        break missingId;
      }

      id = R.id.imgUnggahBadan;
      ImageView imgUnggahBadan = ViewBindings.findChildViewById(rootView, id);
      if (imgUnggahBadan == null) {
        break missingId;
      }

      id = R.id.imgUnggahGigi;
      ImageView imgUnggahGigi = ViewBindings.findChildViewById(rootView, id);
      if (imgUnggahGigi == null) {
        break missingId;
      }

      // Declared as plain View, so any widget class carrying this ID is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.msgWarning;
      LinearLayout msgWarning = ViewBindings.findChildViewById(rootView, id);
      if (msgWarning == null) {
        break missingId;
      }

      id = R.id.obatAda;
      TextView obatAda = ViewBindings.findChildViewById(rootView, id);
      if (obatAda == null) {
        break missingId;
      }

      id = R.id.obatTidak;
      TextView obatTidak = ViewBindings.findChildViewById(rootView, id);
      if (obatTidak == null) {
        break missingId;
      }

      id = R.id.penyakitAda;
      TextView penyakitAda = ViewBindings.findChildViewById(rootView, id);
      if (penyakitAda == null) {
        break missingId;
      }

      id = R.id.penyakitTidak;
      TextView penyakitTidak = ViewBindings.findChildViewById(rootView, id);
      if (penyakitTidak == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tandaLahirAda;
      TextView tandaLahirAda = ViewBindings.findChildViewById(rootView, id);
      if (tandaLahirAda == null) {
        break missingId;
      }

      id = R.id.tandaLahirTidak;
      TextView tandaLahirTidak = ViewBindings.findChildViewById(rootView, id);
      if (tandaLahirTidak == null) {
        break missingId;
      }

      id = R.id.tattoAda;
      TextView tattoAda = ViewBindings.findChildViewById(rootView, id);
      if (tattoAda == null) {
        break missingId;
      }

      id = R.id.tattoTidak;
      TextView tattoTidak = ViewBindings.findChildViewById(rootView, id);
      if (tattoTidak == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, and if it is not, a
      // ClassCastException is thrown only here, after all 26 lookups have succeeded.
      return new ActivityCompleteBinding((RelativeLayout) rootView, cacatAda, cacatTidak, cvBottom,
          cvNext, etBerat, etKetCacat, etKetPenyakit, etObat, etTinggi, imageBack, imgBadan,
          imgGigi, imgUnggahBadan, imgUnggahGigi, line, msgWarning, obatAda, obatTidak, penyakitAda,
          penyakitTidak, progressBar, tandaLahirAda, tandaLahirTidak, tattoAda, tattoTidak,
          toolbar);
    }
    // Converts the numeric ID into its full resource name, in the form package:type/entry, so the
    // message identifies the view; getResourceName throws Resources.NotFoundException for an ID it
    // cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers catching the failure must catch that type, and
    // no partially filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
