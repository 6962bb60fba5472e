/*
 * Binds the six child views of the activity_pick_document layout to final fields. inflate builds
 * the tree without attaching and attaches to parent only on request; bind then looks each ID up
 * and either constructs the binding or throws, naming the first absent ID.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class ActivityPickDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvDone;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final TextView msgLampiran;

  /**
   * Only bind calls this, after all six lookups have returned non-null views.
   */
  private ActivityPickDocumentBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvDone,
      @NonNull CardView cvPhoto, @NonNull ImageView imageBack, @NonNull ImageView imageView,
      @NonNull LinearLayout layBottom, @NonNull TextView msgLampiran) {
    this.rootView = rootView;
    this.cvDone = cvDone;
    this.cvPhoto = cvPhoto;
    this.imageBack = imageBack;
    this.imageView = imageView;
    this.layBottom = layBottom;
    this.msgLampiran = msgLampiran;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own RelativeLayout root as the return value even when
    // parent is given; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pick_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickDocumentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Lookup order decides the error: with imageBack and msg_lampiran both missing, the message
    // names imageBack.
    missingId: {
      id = R.id.cvDone;
      CardView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.cvPhoto;
      CardView cvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      // The view with ID msg_lampiran is stored in the field msgLampiran.
      id = R.id.msg_lampiran;
      TextView msgLampiran = ViewBindings.findChildViewById(rootView, id);
      if (msgLampiran == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, but only once
      // every ID has been found.
      return new ActivityPickDocumentBinding((RelativeLayout) rootView, cvDone, cvPhoto, imageBack,
          imageView, layBottom, msgLampiran);
    }
    // id still holds the ID whose lookup broke out of the block; its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
