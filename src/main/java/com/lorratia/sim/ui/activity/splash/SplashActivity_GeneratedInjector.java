/*
 * Declares the inject method for SplashActivity; ActivityC in BaseApplication_HiltComponents
 * implements it to fill the activity's dependencies.
 */
package com.lorratia.sim.ui.activity.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
