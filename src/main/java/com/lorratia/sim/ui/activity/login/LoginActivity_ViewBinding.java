/*
 * Connects LoginActivity's views to its fields and routes user input to its handlers. Clicks on
 * four views go to clickGoogle, sendWA, resendCode and sendVerify. Each edit of the number field
 * and of the four code fields goes to addNoWA or to noVerify_1 through noVerify_4. The constructor
 * records every view and watcher it attaches, so that unbind can detach those exact instances and
 * clear the activity's fields. Construct one binding per bound layout and unbind it at most once.
 */
package com.lorratia.sim.ui.activity.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewCvGoogle;

  private View viewCvSendWA;

  /**
   * Kept so that unbind can pass the same instance to removeTextChangedListener; a new watcher
   * would not match, and the old one would stay attached.
   */
  private TextWatcher viewEtNomorWATextWatcher;

  private View viewTvResend;

  private View viewCvVerify;

  /**
   * The number field, looked up a second time for its watcher; for the same ID this is the same
   * view that the constructor also stores in target.etNomorWA.
   */
  private View viewEtNomorWA;

  private TextWatcher viewNo1TextWatcher;

  private View viewNo1;

  private TextWatcher viewNo2TextWatcher;

  private View viewNo2;

  private TextWatcher viewNo3TextWatcher;

  private View viewNo3;

  private TextWatcher viewNo4TextWatcher;

  private View viewNo4;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so it must run after the content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method from this
    // description, when the ID is absent from the layout; castView throws the same way when the
    // view is not a CardView.
    view = Utils.findRequiredView(source, R.id.cvGoogle, "field 'cvGoogle' and method 'clickGoogle'");
    target.cvGoogle = Utils.castView(view, R.id.cvGoogle, "field 'cvGoogle'", CardView.class);
    viewCvGoogle = view;
    // The debouncing listener drops a repeat tap that lands before the main thread re-enables
    // clicks, so a quick double tap on the card calls clickGoogle once. The listener captures the
    // constructor's target parameter rather than the field, which is why unbind has to detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickGoogle();
      }
    });
    // Views bound only as fields carry no listener, so unbind just nulls them.
    target.viewLogin = Utils.findRequiredViewAsType(source, R.id.viewLogin, "field 'viewLogin'", LinearLayout.class);
    target.imageLogin = Utils.findRequiredViewAsType(source, R.id.imageLogin, "field 'imageLogin'", ImageView.class);
    target.imgGoogle = Utils.findRequiredViewAsType(source, R.id.imgGoogle, "field 'imgGoogle'", ImageView.class);
    target.progressBarLogin = Utils.findRequiredViewAsType(source, R.id.progressBarLogin, "field 'progressBarLogin'", ProgressBar.class);
    target.tvDownload = Utils.findRequiredViewAsType(source, R.id.tvDownload, "field 'tvDownload'", TextView.class);
    target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tvUpload, "field 'tvUpload'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cvSendWA, "field 'cvSendWA' and method 'sendWA'");
    target.cvSendWA = Utils.castView(view, R.id.cvSendWA, "field 'cvSendWA'", CardView.class);
    viewCvSendWA = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendWA();
      }
    });
    target.viewAddWA = Utils.findRequiredViewAsType(source, R.id.viewAddWA, "field 'viewAddWA'", LinearLayout.class);
    target.etNomorWA = Utils.findRequiredViewAsType(source, R.id.etNomorWA, "field 'etNomorWA'", EditText.class);
    target.progressBarSendWA = Utils.findRequiredViewAsType(source, R.id.progressBarSendWA, "field 'progressBarSendWA'", ProgressBar.class);
    target.viewVerify = Utils.findRequiredViewAsType(source, R.id.viewVerify, "field 'viewVerify'", RelativeLayout.class);
    target.tvNoWA = Utils.findRequiredViewAsType(source, R.id.tvNoWA, "field 'tvNoWA'", TextView.class);
    // The code boxes are stored here as fields and looked up again further down for their
    // watchers; both lookups return the same view for a given ID.
    target.no_1 = Utils.findRequiredViewAsType(source, R.id.no_1, "field 'no_1'", EditText.class);
    target.no_2 = Utils.findRequiredViewAsType(source, R.id.no_2, "field 'no_2'", EditText.class);
    target.no_3 = Utils.findRequiredViewAsType(source, R.id.no_3, "field 'no_3'", EditText.class);
    target.no_4 = Utils.findRequiredViewAsType(source, R.id.no_4, "field 'no_4'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvResend, "field 'tvResend' and method 'resendCode'");
    target.tvResend = Utils.castView(view, R.id.tvResend, "field 'tvResend'", TextView.class);
    viewTvResend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.resendCode();
      }
    });
    target.progressBarResend = Utils.findRequiredViewAsType(source, R.id.progressBarResend, "field 'progressBarResend'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.cvVerify, "field 'cvVerify' and method 'sendVerify'");
    target.cvVerify = Utils.castView(view, R.id.cvVerify, "field 'cvVerify'", CardView.class);
    viewCvVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendVerify();
      }
    });
    target.progressBarVerify = Utils.findRequiredViewAsType(source, R.id.progressBarVerify, "field 'progressBarVerify'", ProgressBar.class);
    // The description names only the method because the field was already cast and stored above;
    // this lookup exists only to attach the watcher.
    view = Utils.findRequiredView(source, R.id.etNomorWA, "method 'addNoWA'");
    viewEtNomorWA = view;
    // Only afterTextChanged forwards, passing the live Editable; the other two callbacks are
    // required by the interface and do nothing. Any change addNoWA makes to that Editable calls
    // this callback again recursively.
    viewEtNomorWATextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.addNoWA(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewEtNomorWATextWatcher);
    // Each code box gets its own watcher so its handler knows which box changed; for example,
    // typing a digit into no_3 calls only noVerify_3.
    view = Utils.findRequiredView(source, R.id.no_1, "method 'noVerify_1'");
    viewNo1 = view;
    viewNo1TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.noVerify_1(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewNo1TextWatcher);
    view = Utils.findRequiredView(source, R.id.no_2, "method 'noVerify_2'");
    viewNo2 = view;
    viewNo2TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.noVerify_2(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewNo2TextWatcher);
    view = Utils.findRequiredView(source, R.id.no_3, "method 'noVerify_3'");
    viewNo3 = view;
    viewNo3TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.noVerify_3(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewNo3TextWatcher);
    view = Utils.findRequiredView(source, R.id.no_4, "method 'noVerify_4'");
    viewNo4 = view;
    viewNo4TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.noVerify_4(editable);
      }
    };
    ((TextView) view).addTextChangedListener(viewNo4TextWatcher);
  }

  /**
   * Clears state in a fixed order. The target reference goes first, so a second call hits the
   * guard and throws. The activity's fields come next, so it stops holding the views. Every
   * listener and watcher comes last, so the views can no longer call back into the activity.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvGoogle = null;
    target.viewLogin = null;
    target.imageLogin = null;
    target.imgGoogle = null;
    target.progressBarLogin = null;
    target.tvDownload = null;
    target.tvUpload = null;
    target.cvSendWA = null;
    target.viewAddWA = null;
    target.etNomorWA = null;
    target.progressBarSendWA = null;
    target.viewVerify = null;
    target.tvNoWA = null;
    target.no_1 = null;
    target.no_2 = null;
    target.no_3 = null;
    target.no_4 = null;
    target.tvResend = null;
    target.progressBarResend = null;
    target.cvVerify = null;
    target.progressBarVerify = null;

    // Detaching matters because each anonymous listener still reaches the activity through its
    // captured parameter, even after the field above is null.
    viewCvGoogle.setOnClickListener(null);
    viewCvGoogle = null;
    viewCvSendWA.setOnClickListener(null);
    viewCvSendWA = null;
    viewTvResend.setOnClickListener(null);
    viewTvResend = null;
    viewCvVerify.setOnClickListener(null);
    viewCvVerify = null;
    ((TextView) viewEtNomorWA).removeTextChangedListener(viewEtNomorWATextWatcher);
    // Dropped only after the removal above, which needs this same instance to find the watcher.
    viewEtNomorWATextWatcher = null;
    viewEtNomorWA = null;
    ((TextView) viewNo1).removeTextChangedListener(viewNo1TextWatcher);
    viewNo1TextWatcher = null;
    viewNo1 = null;
    ((TextView) viewNo2).removeTextChangedListener(viewNo2TextWatcher);
    viewNo2TextWatcher = null;
    viewNo2 = null;
    ((TextView) viewNo3).removeTextChangedListener(viewNo3TextWatcher);
    viewNo3TextWatcher = null;
    viewNo3 = null;
    ((TextView) viewNo4).removeTextChangedListener(viewNo4TextWatcher);
    viewNo4TextWatcher = null;
    viewNo4 = null;
  }
}
