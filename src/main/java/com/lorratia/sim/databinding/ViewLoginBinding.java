/*
 * Binds the view_login layout, a LinearLayout root holding a card, two images, a progress bar and
 * two text views. inflate creates the tree and passes it to bind, which may also be called on a
 * tree inflated elsewhere. bind looks up six children by ID, in declaration order, and stores the
 * root as a seventh reference. It then returns the binding, or throws a NullPointerException
 * naming the first child it could not find.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class ViewLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvGoogle;

  @NonNull
  public final ImageView imageLogin;

  @NonNull
  public final ImageView imgGoogle;

  @NonNull
  public final ProgressBar progressBarLogin;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final LinearLayout viewLogin;

  /**
   * Only bind calls this, so every argument has been checked, and viewLogin is the same object as
   * rootView.
   */
  private ViewLoginBinding(@NonNull LinearLayout rootView, @NonNull CardView cvGoogle,
      @NonNull ImageView imageLogin, @NonNull ImageView imgGoogle,
      @NonNull ProgressBar progressBarLogin, @NonNull TextView tvDownload,
      @NonNull TextView tvUpload, @NonNull LinearLayout viewLogin) {
    this.rootView = rootView;
    this.cvGoogle = cvGoogle;
    this.imageLogin = imageLogin;
    this.imgGoogle = imgGoogle;
    this.progressBarLogin = progressBarLogin;
    this.tvDownload = tvDownload;
    this.tvUpload = tvUpload;
    this.viewLogin = viewLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the caller is responsible for adding getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the addView below. For that reason parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Any failed lookup breaks out here and skips the return. id still holds the ID that was not
    // found.
    missingId: {
      id = R.id.cvGoogle;
      CardView cvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogle == null) {
        break missingId;
      }

      id = R.id.imageLogin;
      ImageView imageLogin = ViewBindings.findChildViewById(rootView, id);
      if (imageLogin == null) {
        break missingId;
      }

      id = R.id.imgGoogle;
      ImageView imgGoogle = ViewBindings.findChildViewById(rootView, id);
      if (imgGoogle == null) {
        break missingId;
      }

      id = R.id.progressBarLogin;
      ProgressBar progressBarLogin = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLogin == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // viewLogin is the root itself rather than a looked-up child, so it cannot be the missing
      // view. The cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout viewLogin = (LinearLayout) rootView;

      return new ViewLoginBinding((LinearLayout) rootView, cvGoogle, imageLogin, imgGoogle,
          progressBarLogin, tvDownload, tvUpload, viewLogin);
    }
    // If cvGoogle and imageLogin are found but imgGoogle is not, id is R.id.imgGoogle, and the
    // message ends in ":id/imgGoogle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
