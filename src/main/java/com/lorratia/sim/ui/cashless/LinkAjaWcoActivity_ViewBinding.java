/*
 * Connects LinkAjaWcoActivity's view fields to its layout and wires three callbacks. Clicks on
 * imageBack and cvSendNoTlp call back and wcoToken, and every change to the etNomorTlp text calls
 * addNoTelp with the resulting Editable. unbind clears the fields, removes both click listeners
 * and the text watcher, and may run only once.
 */
package com.lorratia.sim.ui.cashless;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class LinkAjaWcoActivity_ViewBinding implements Unbinder {
  private LinkAjaWcoActivity target;

  private View viewe2e;

  private View viewda0;

  private View view7f09011e;

  /**
   * The watcher instance is kept so that unbind can remove the exact object that was added; a new
   * TextWatcher would not match it.
   */
  private TextWatcher view7f09011eTextWatcher;

  public LinkAjaWcoActivity_ViewBinding(LinkAjaWcoActivity target) {
    // The decor view is searched, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent or its view has a different type, and the
   * message names the field or method involved.
   */
  public LinkAjaWcoActivity_ViewBinding(final LinkAjaWcoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'back'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    viewe2e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.progressBarStatus = Utils.findRequiredViewAsType(source, R.id.progressBarStatus, "field 'progressBarStatus'", ProgressBar.class);
    target.progressBarToken = Utils.findRequiredViewAsType(source, R.id.progressBarToken, "field 'progressBarToken'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.etNomorTlp = Utils.findRequiredViewAsType(source, R.id.etNomorTlp, "field 'etNomorTlp'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cvSendNoTlp, "field 'cvSendNoTlp' and method 'wcoToken'");
    target.cvSendNoTlp = Utils.castView(view, R.id.cvSendNoTlp, "field 'cvSendNoTlp'", CardView.class);
    viewda0 = view;
    // Clicks go through the shared debounce flag, so a tap on cvSendNoTlp in the same main-thread
    // pass as a tap on imageBack is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wcoToken();
      }
    });
    target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rlInfo, "field 'rlInfo'", RelativeLayout.class);
    // etNomorTlp is looked up a second time here for the method binding. Because it is the same id
    // in the same root, the lookup returns the view already stored in the field.
    view = Utils.findRequiredView(source, R.id.etNomorTlp, "method 'addNoTelp'");
    view7f09011e = view;
    // Only afterTextChanged does any work. Typing "0812" calls addNoTelp four times, with the text
    // growing each time, and setText called from code also triggers it.
    view7f09011eTextWatcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.addNoTelp(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f09011eTextWatcher);
  }

  @Override
  public void unbind() {
    LinkAjaWcoActivity target = this.target;
    // target is nulled on the first call, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.progressBarStatus = null;
    target.progressBarToken = null;
    target.webView = null;
    target.etNomorTlp = null;
    target.cvSendNoTlp = null;
    target.rlInfo = null;

    // The click listeners and the text watcher are detached before the references are dropped, so
    // these views stop pointing back to the activity.
    viewe2e.setOnClickListener(null);
    viewe2e = null;
    viewda0.setOnClickListener(null);
    viewda0 = null;
    ((TextView) view7f09011e).removeTextChangedListener(view7f09011eTextWatcher);
    view7f09011eTextWatcher = null;
    view7f09011e = null;
  }
}
