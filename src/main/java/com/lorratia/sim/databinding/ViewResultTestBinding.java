/*
 * Wraps the view_result_test layout so callers get typed, non-null references to its two
 * CardViews, inner RelativeLayout, ProgressBar and three TextViews. Either inflate overload loads
 * the layout and hands the root to bind. bind looks up each child by id and builds the binding
 * through the private constructor. bind can also be called directly on a view that already holds
 * this layout. A binding is only built once every view is found, so its fields need no null checks
 * afterwards.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class ViewResultTestBinding implements ViewBinding {
  /**
   * Root of the layout, cast to RelativeLayout by bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvSelesai;

  @NonNull
  public final CardView cvUlangi;

  @NonNull
  public final RelativeLayout layResult;

  @NonNull
  public final ProgressBar progressBarJawaban;

  @NonNull
  public final TextView tvBenar;

  @NonNull
  public final TextView tvSalah;

  @NonNull
  public final TextView tvSelesai;

  private ViewResultTestBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvSelesai,
      @NonNull CardView cvUlangi, @NonNull RelativeLayout layResult,
      @NonNull ProgressBar progressBarJawaban, @NonNull TextView tvBenar, @NonNull TextView tvSalah,
      @NonNull TextView tvSelesai) {
    this.rootView = rootView;
    this.cvSelesai = cvSelesai;
    this.cvUlangi = cvUlangi;
    this.layResult = layResult;
    this.progressBarJawaban = progressBarJawaban;
    this.tvBenar = tvBenar;
    this.tvSalah = tvSalah;
    this.tvSelesai = tvSelesai;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewResultTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResultTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout root rather than
    // parent. Passing parent only lets the root's layout params be resolved against it, and
    // attaching is done just below.
    View root = inflater.inflate(R.layout.view_result_test, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a caller asking for attachment must pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewResultTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvSelesai;
      CardView cvSelesai = ViewBindings.findChildViewById(rootView, id);
      if (cvSelesai == null) {
        break missingId;
      }

      id = R.id.cvUlangi;
      CardView cvUlangi = ViewBindings.findChildViewById(rootView, id);
      if (cvUlangi == null) {
        break missingId;
      }

      id = R.id.layResult;
      RelativeLayout layResult = ViewBindings.findChildViewById(rootView, id);
      if (layResult == null) {
        break missingId;
      }

      id = R.id.progressBarJawaban;
      ProgressBar progressBarJawaban = ViewBindings.findChildViewById(rootView, id);
      if (progressBarJawaban == null) {
        break missingId;
      }

      id = R.id.tvBenar;
      TextView tvBenar = ViewBindings.findChildViewById(rootView, id);
      if (tvBenar == null) {
        break missingId;
      }

      id = R.id.tvSalah;
      TextView tvSalah = ViewBindings.findChildViewById(rootView, id);
      if (tvSalah == null) {
        break missingId;
      }

      id = R.id.tvSelesai;
      TextView tvSelesai = ViewBindings.findChildViewById(rootView, id);
      if (tvSelesai == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view error.
      return new ViewResultTestBinding((RelativeLayout) rootView, cvSelesai, cvUlangi, layResult,
          progressBarJawaban, tvBenar, tvSalah, tvSelesai);
    }
    // id holds the first lookup that failed. If only tvSalah is absent, the message ends with
    // "com.lorratia.sim:id/tvSalah".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
