/*
 * Connects a NotHandledFragment to its layout's views: a list, a date card, a swipe-to-refresh
 * container, a progress bar, an empty-state image and a search field. The constructor finds each
 * view by id under the given root, assigns it to the fragment's fields and routes date-card clicks
 * to clickDate and search-field text changes to searchItemData. unbind undoes all of it exactly
 * once by nulling the fields and detaching both listeners; calling it again throws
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

public final class NotHandledFragment_ViewBinding implements Unbinder {
  private NotHandledFragment target;

  private View cvDateView;

  private View etSearchView;

  /**
   * Holds the exact watcher instance that was added, because unbind must pass that same object to
   * remove it.
   */
  private TextWatcher etSearchTextWatcher;

  public NotHandledFragment_ViewBinding(final NotHandledFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cvDate, "field 'cvDate' and method 'clickDate'");
    target.cvDate = Utils.castView(view, R.id.cvDate, "field 'cvDate'", CardView.class);
    cvDateView = view;
    // The debouncing listener lets a burst of quick taps reach clickDate only once.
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
        // Called on each edit with the whole current text, so searchItemData also sees an empty
        // sequence when the search field is cleared.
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
    NotHandledFragment target = this.target;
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
