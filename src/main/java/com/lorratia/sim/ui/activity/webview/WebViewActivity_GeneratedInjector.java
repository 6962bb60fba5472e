/*
 * Declares the inject method for WebViewActivity; ActivityC in BaseApplication_HiltComponents
 * implements it to fill the activity's dependencies.
 */
package com.lorratia.sim.ui.activity.webview;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
