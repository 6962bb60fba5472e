/*
 * Uses ButterKnife to bind WebViewActivity's back icon, title text, web view and progress bar to
 * the activity's fields, and sends taps on the back icon to clickBack. The constructor finds each
 * view under a root view and throws if a required id is missing or has the wrong type. unbind
 * undoes this only once, clearing the fields and the back icon's click listener.
 */
package com.lorratia.sim.ui.activity.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a second unbind call finds it null and throws.
   */
  private WebViewActivity target;

  /**
   * Keeps the back icon view only so that unbind can remove its click listener after the
   * activity's fields are cleared.
   */
  private View view7f0a00b4;

  /**
   * Uses the window's decor view as the root to search, so it must run after the activity has set
   * its content view, or the lookups throw.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'clickBack'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f0a00b4 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap calls clickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickBack();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.tvTitle = null;
    target.webView = null;
    target.progressBar = null;

    view7f0a00b4.setOnClickListener(null);
    view7f0a00b4 = null;
  }
}
