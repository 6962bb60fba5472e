/*
 * Wraps the view_selected_sim layout, exposing its RecyclerView and the root RelativeLayout. The
 * root appears twice: as the private root returned by getRoot and as the public viewSelectedSIM
 * field. The inflate overloads load the layout and pass its root to bind, which needs just one
 * child lookup before building the binding.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class ViewSelectedSimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout viewSelectedSIM;

  private ViewSelectedSimBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout viewSelectedSIM) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.viewSelectedSIM = viewSelectedSIM;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectedSimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectedSimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the next step, so the value passed to bind is the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.view_selected_sim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectedSimBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // findChildViewById searches below the root, which is why the root view itself is taken by
      // cast rather than by lookup.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root layout itself is the viewSelectedSIM view.
      RelativeLayout viewSelectedSIM = (RelativeLayout) rootView;

      // The rootView and viewSelectedSIM arguments are the same object. A root that is not a
      // RelativeLayout has already thrown ClassCastException at the cast above.
      return new ViewSelectedSimBinding((RelativeLayout) rootView, recyclerView, viewSelectedSIM);
    }
    // recyclerView is the only lookup that can fail here, giving a message ending in
    // "com.lorratia.sim:id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
