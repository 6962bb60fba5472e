/*
 * Connects a HandledFragment to the views of its layout: a list, a date card, a swipe-to-refresh
 * container, a progress bar, an empty-state image and a search field. The constructor looks up
 * each view by id under the given root and stores it in the fragment's fields. It also sends
 * date-card clicks to clickDate and every text change in the search field to searchItemData.
 * unbind reverses this once, nulling the fields and removing both listeners; a second call throws
 * IllegalStateException.
 */
package com.lorratia.sim.ui.doctor.nav.act;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class HandledFragment_ViewBinding implements Unbinder {
  private HandledFragment target;

  private View cvDateView;

  private View etSearchView;

  /**
   * Kept so unbind can remove exactly this watcher, since removal needs the same instance that was
   * added.
   */
  private TextWatcher etSearchTextWatcher;

  public HandledFragment_ViewBinding(final HandledFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cvDate, "field 'cvDate' and method 'clickDate'");
    target.cvDate = Utils.castView(view, R.id.cvDate, "field 'cvDate'", CardView.class);
    cvDateView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single clickDate call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDate();
      }
    });
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imgEmpty = Utils.findRequiredViewAsType(source, R.id.imgEmpty, "field 'imgEmpty'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.etSearch, "field 'etSearch' and method 'searchItemData'");
    target.etSearch = Utils.castView(view, R.id.etSearch, "field 'etSearch'", EditText.class);
    etSearchView = view;
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires on every edit, so searchItemData gets the field's full current text each time,
        // including an empty sequence when the field is cleared.
        target.searchItemData(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
  }

  @Override
  public void unbind() {
    HandledFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cvDate = null;
    target.swipeToRefresh = null;
    target.progressBar = null;
    target.imgEmpty = null;
    target.etSearch = null;

    cvDateView.setOnClickListener(null);
    cvDateView = null;
    ((TextView) etSearchView).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    etSearchView = null;
  }
}
