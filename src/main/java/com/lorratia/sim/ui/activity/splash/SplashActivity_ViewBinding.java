/*
 * Copies the splash screen's logo view into the activity's imageView field, and unbind() sets it
 * back to null.
 */
package com.lorratia.sim.ui.activity.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorratia.sim.R;

public final class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Looks views up in the window's decor view, so the activity's content view must already be set.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // The call throws if R.id.img_logo is missing or is not an ImageView, and the quoted field
    // name appears in that message.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Unbinding works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
