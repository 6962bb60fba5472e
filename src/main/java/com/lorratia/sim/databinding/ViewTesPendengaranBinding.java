/*
 * Wraps the view_tes_pendengaran layout with typed, non-null references to eleven views: a
 * CardView, an ImageView, six TextViews, two ProgressBars and a SeekBar. Either inflate overload
 * creates the layout root and passes it to bind. bind resolves every child by id in a fixed order
 * and constructs the binding only when all are found. No partly filled binding can exist, so each
 * public field can be used without checks once an instance is returned. The four pendengaran
 * TextViews map to ids written with an underscore, such as pendengaran_1, while the field names
 * drop it.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class ViewTesPendengaranBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which fixes the ViewBinding root type as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvNextPendengaran;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView pendengaran1;

  @NonNull
  public final TextView pendengaran2;

  @NonNull
  public final TextView pendengaran3;

  @NonNull
  public final TextView pendengaran4;

  @NonNull
  public final ProgressBar progressBarAudio;

  @NonNull
  public final ProgressBar progressBarPendengaran;

  @NonNull
  public final SeekBar seekBarAudio;

  @NonNull
  public final TextView tvJmlPendengaran;

  @NonNull
  public final TextView tvSoalPendengaran;

  /**
   * Private, so the only way to obtain an instance is through bind, with all eleven views already
   * checked non-null.
   */
  private ViewTesPendengaranBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cvNextPendengaran, @NonNull ImageView imgPlay,
      @NonNull TextView pendengaran1, @NonNull TextView pendengaran2,
      @NonNull TextView pendengaran3, @NonNull TextView pendengaran4,
      @NonNull ProgressBar progressBarAudio, @NonNull ProgressBar progressBarPendengaran,
      @NonNull SeekBar seekBarAudio, @NonNull TextView tvJmlPendengaran,
      @NonNull TextView tvSoalPendengaran) {
    this.rootView = rootView;
    this.cvNextPendengaran = cvNextPendengaran;
    this.imgPlay = imgPlay;
    this.pendengaran1 = pendengaran1;
    this.pendengaran2 = pendengaran2;
    this.pendengaran3 = pendengaran3;
    this.pendengaran4 = pendengaran4;
    this.progressBarAudio = progressBarAudio;
    this.progressBarPendengaran = progressBarPendengaran;
    this.seekBarAudio = seekBarAudio;
    this.tvJmlPendengaran = tvJmlPendengaran;
    this.tvSoalPendengaran = tvSoalPendengaran;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTesPendengaranBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attachment. The root then
    // takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTesPendengaranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so the returned view is always the layout
    // root. A non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.view_tes_pendengaran, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTesPendengaranBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cvNextPendengaran;
      CardView cvNextPendengaran = ViewBindings.findChildViewById(rootView, id);
      if (cvNextPendengaran == null) {
        break missingId;
      }

      id = R.id.imgPlay;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.pendengaran_1;
      TextView pendengaran1 = ViewBindings.findChildViewById(rootView, id);
      if (pendengaran1 == null) {
        break missingId;
      }

      id = R.id.pendengaran_2;
      TextView pendengaran2 = ViewBindings.findChildViewById(rootView, id);
      if (pendengaran2 == null) {
        break missingId;
      }

      id = R.id.pendengaran_3;
      TextView pendengaran3 = ViewBindings.findChildViewById(rootView, id);
      if (pendengaran3 == null) {
        break missingId;
      }

      id = R.id.pendengaran_4;
      TextView pendengaran4 = ViewBindings.findChildViewById(rootView, id);
      if (pendengaran4 == null) {
        break missingId;
      }

      id = R.id.progressBarAudio;
      ProgressBar progressBarAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAudio == null) {
        break missingId;
      }

      id = R.id.progressBarPendengaran;
      ProgressBar progressBarPendengaran = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPendengaran == null) {
        break missingId;
      }

      id = R.id.seekBarAudio;
      SeekBar seekBarAudio = ViewBindings.findChildViewById(rootView, id);
      if (seekBarAudio == null) {
        break missingId;
      }

      id = R.id.tvJmlPendengaran;
      TextView tvJmlPendengaran = ViewBindings.findChildViewById(rootView, id);
      if (tvJmlPendengaran == null) {
        break missingId;
      }

      id = R.id.tvSoalPendengaran;
      TextView tvSoalPendengaran = ViewBindings.findChildViewById(rootView, id);
      if (tvSoalPendengaran == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups pass. A wrong root type therefore surfaces
      // as ClassCastException, never hidden behind the missing-view error.
      return new ViewTesPendengaranBinding((RelativeLayout) rootView, cvNextPendengaran, imgPlay,
          pendengaran1, pendengaran2, pendengaran3, pendengaran4, progressBarAudio,
          progressBarPendengaran, seekBarAudio, tvJmlPendengaran, tvSoalPendengaran);
    }
    // Lookups run in a fixed order, so only the first absent view is reported. If imgPlay is
    // missing, the message ends with "com.lorratia.sim:id/imgPlay" regardless of later views.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, which matches the @NonNull
    // contract of bind and both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
