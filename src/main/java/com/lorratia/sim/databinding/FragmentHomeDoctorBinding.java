/*
 * Binds the fragment_home_doctor layout, exposing two CardViews and two TextViews under a
 * FrameLayout root. Callers go through inflate or bind. bind finds all four views, throws if one
 * is absent, and otherwise builds the instance.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class FragmentHomeDoctorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvScanQR;

  @NonNull
  public final CardView cvSearchNIK;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvName;

  private FragmentHomeDoctorBinding(@NonNull FrameLayout rootView, @NonNull CardView cvScanQR,
      @NonNull CardView cvSearchNIK, @NonNull TextView tv2, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cvScanQR = cvScanQR;
    this.cvSearchNIK = cvSearchNIK;
    this.tv2 = tv2;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are separate steps: the inflater never attaches, and addView runs
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDoctorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks cvScanQR, cvSearchNIK, tv2 and tvName in that order; each failure stores the id and
    // leaves the block, so the constructor is reached only with four non-null views. If both tv2
    // and tvName are missing, the error names tv2, since it is checked first.
    missingId: {
      CardView cvScanQR = ViewBindings.findChildViewById(rootView, R.id.cvScanQR);
      if (cvScanQR == null) {
        id = R.id.cvScanQR;
        break missingId;
      }

      CardView cvSearchNIK = ViewBindings.findChildViewById(rootView, R.id.cvSearchNIK);
      if (cvSearchNIK == null) {
        id = R.id.cvSearchNIK;
        break missingId;
      }

      TextView tv2 = ViewBindings.findChildViewById(rootView, R.id.tv2);
      if (tv2 == null) {
        id = R.id.tv2;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      return new FragmentHomeDoctorBinding((FrameLayout) rootView, cvScanQR, cvSearchNIK, tv2,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException rather than returning a partial binding, so no
    // field of an instance is ever null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
