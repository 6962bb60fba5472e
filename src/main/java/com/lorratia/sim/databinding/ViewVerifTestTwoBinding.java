/*
 * Connects the view_verif_test_two layout to typed fields, so callers reach its views without
 * doing their own id lookups. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each required child by id, in field order, and either calls the private constructor or
 * throws an error naming the first id it could not find. The root must itself be a RelativeLayout,
 * and it is kept twice: as rootView for getRoot and as viewVerif2.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class ViewVerifTestTwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvNextTwo;

  @NonNull
  public final EditText etKetTelinga;

  @NonNull
  public final LinearLayout layGangguan2;

  @NonNull
  public final LinearLayout layNormal2;

  @NonNull
  public final TextView tvFalse2;

  @NonNull
  public final TextView tvGangguan2;

  @NonNull
  public final TextView tvNormal2;

  @NonNull
  public final TextView tvTrue2;

  @NonNull
  public final RelativeLayout viewVerif2;

  private ViewVerifTestTwoBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvNextTwo,
      @NonNull EditText etKetTelinga, @NonNull LinearLayout layGangguan2,
      @NonNull LinearLayout layNormal2, @NonNull TextView tvFalse2, @NonNull TextView tvGangguan2,
      @NonNull TextView tvNormal2, @NonNull TextView tvTrue2, @NonNull RelativeLayout viewVerif2) {
    this.rootView = rootView;
    this.cvNextTwo = cvNextTwo;
    this.etKetTelinga = etKetTelinga;
    this.layGangguan2 = layGangguan2;
    this.layNormal2 = layNormal2;
    this.tvFalse2 = tvFalse2;
    this.tvGangguan2 = tvGangguan2;
    this.tvNormal2 = tvNormal2;
    this.tvTrue2 = tvTrue2;
    this.viewVerif2 = viewVerif2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifTestTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are generated for the root from the XML, because
    // there is no parent to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifTestTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that match it. Attaching is
    // left to the check below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_verif_test_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifTestTwoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Setting id before each lookup keeps the failing one in id when the block is left. For
      // example, if etKetTelinga is absent, id still holds R.id.etKetTelinga and no later lookup
      // runs.
      id = R.id.cvNextTwo;
      CardView cvNextTwo = ViewBindings.findChildViewById(rootView, id);
      if (cvNextTwo == null) {
        break missingId;
      }

      id = R.id.etKetTelinga;
      EditText etKetTelinga = ViewBindings.findChildViewById(rootView, id);
      if (etKetTelinga == null) {
        break missingId;
      }

      id = R.id.layGangguan_2;
      LinearLayout layGangguan2 = ViewBindings.findChildViewById(rootView, id);
      if (layGangguan2 == null) {
        break missingId;
      }

      id = R.id.layNormal_2;
      LinearLayout layNormal2 = ViewBindings.findChildViewById(rootView, id);
      if (layNormal2 == null) {
        break missingId;
      }

      id = R.id.tvFalse_2;
      TextView tvFalse2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFalse2 == null) {
        break missingId;
      }

      id = R.id.tvGangguan_2;
      TextView tvGangguan2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGangguan2 == null) {
        break missingId;
      }

      id = R.id.tvNormal_2;
      TextView tvNormal2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNormal2 == null) {
        break missingId;
      }

      id = R.id.tvTrue_2;
      TextView tvTrue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTrue2 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a view of another type makes bind throw
      // ClassCastException instead of the missing-view error.
      RelativeLayout viewVerif2 = (RelativeLayout) rootView;

      return new ViewVerifTestTwoBinding((RelativeLayout) rootView, cvNextTwo, etKetTelinga,
          layGangguan2, layNormal2, tvFalse2, tvGangguan2, tvNormal2, tvTrue2, viewVerif2);
    }
    // Turns the numeric id into its full resource name, so the message names the view rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
