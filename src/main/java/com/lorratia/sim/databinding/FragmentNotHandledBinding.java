/*
 * Binds the fragment_not_handled layout, which uses the same seven view ids and types as
 * fragment_handled: two cards, a search field, an empty-state image, a progress bar, a list and a
 * swipe-to-refresh container under a FrameLayout root. inflate builds the tree and passes it to
 * bind, which resolves every view before calling the private constructor. Because the ids match,
 * the two bindings expose identical fields, but each one inflates and binds only its own layout
 * resource.
 */
package com.lorratia.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorratia.sim.R;

public final class FragmentNotHandledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cvDate;

  @NonNull
  public final CardView cvSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Called only from bind, with arguments already checked for null; it just stores them.
   */
  private FragmentNotHandledBinding(@NonNull FrameLayout rootView, @NonNull CardView cvDate,
      @NonNull CardView cvSearch, @NonNull EditText etSearch, @NonNull ImageView imgEmpty,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeToRefresh) {
    this.rootView = rootView;
    this.cvDate = cvDate;
    this.cvSearch = cvSearch;
    this.etSearch = etSearch;
    this.imgEmpty = imgEmpty;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeToRefresh = swipeToRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotHandledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotHandledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the inflated root itself. addView below
    // then attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_not_handled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotHandledBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order from cvDate to swipeToRefresh, and the first null wins: its
    // id is saved, and the break skips every later lookup and the constructor. For example, if
    // only recyclerView is missing, six lookups run, the sixth fails, and swipeToRefresh is never
    // searched.
    missingId: {
      CardView cvDate = ViewBindings.findChildViewById(rootView, R.id.cvDate);
      if (cvDate == null) {
        id = R.id.cvDate;
        break missingId;
      }

      CardView cvSearch = ViewBindings.findChildViewById(rootView, R.id.cvSearch);
      if (cvSearch == null) {
        id = R.id.cvSearch;
        break missingId;
      }

      EditText etSearch = ViewBindings.findChildViewById(rootView, R.id.etSearch);
      if (etSearch == null) {
        id = R.id.etSearch;
        break missingId;
      }

      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, R.id.imgEmpty);
      if (imgEmpty == null) {
        id = R.id.imgEmpty;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        id = R.id.progressBar;
        break missingId;
      }

      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }

      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, R.id.swipeToRefresh);
      if (swipeToRefresh == null) {
        id = R.id.swipeToRefresh;
        break missingId;
      }

      return new FragmentNotHandledBinding((FrameLayout) rootView, cvDate, cvSearch, etSearch,
          imgEmpty, progressBar, recyclerView, swipeToRefresh);
    }
    // Every break sets id first, so id always holds the first missing view's id when this line
    // runs, and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
