/*
 * Gives typed access to the three views of the dialog_verif_checklist layout (a card, a text field
 * and an image) under a RelativeLayout root. inflate creates the tree and passes it to bind. bind
 * resolves each required view and is the only caller of the private constructor, so every instance
 * holds non-null references.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class DialogVerifChecklistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final EditText etKeterangan;

  @NonNull
  public final ImageView imageBack;

  private DialogVerifChecklistBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvSearch, @NonNull EditText etKeterangan, @NonNull ImageView imageBack) {
    this.rootView = rootView;
    this.cvSearch = cvSearch;
    this.etKeterangan = etKeterangan;
    this.imageBack = imageBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifChecklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifChecklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verif_checklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifChecklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order and stop at the first absent view: the break leaves the block
    // with id set to that view's id and skips the constructor. For example, if etKeterangan is
    // missing, cvSearch is found, the break fires at the second check and imageBack is never
    // looked up.
    missingId: {
      CardView cvSearch = ViewBindings.findChildViewById(rootView, R.id.cvSearch);
      if (cvSearch == null) {
        id = R.id.cvSearch;
        break missingId;
      }

      EditText etKeterangan = ViewBindings.findChildViewById(rootView, R.id.etKeterangan);
      if (etKeterangan == null) {
        id = R.id.etKeterangan;
        break missingId;
      }

      ImageView imageBack = ViewBindings.findChildViewById(rootView, R.id.imageBack);
      if (imageBack == null) {
        id = R.id.imageBack;
        break missingId;
      }

      // The cast requires the root view itself to be a RelativeLayout; any other root type throws
      // ClassCastException here even when all children are found.
      return new DialogVerifChecklistBinding((RelativeLayout) rootView, cvSearch, etKeterangan,
          imageBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
