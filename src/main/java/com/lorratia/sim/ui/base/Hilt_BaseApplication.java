/*
 * Owns the application-wide dependency component through a manager, and injects the application
 * into it once, at the start of onCreate.
 */
package com.lorratia.sim.ui.base;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of BaseApplication: builds the root component (SingletonC) from the application context and
 * injects the application before its own onCreate runs.
 */
public abstract class Hilt_BaseApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * Guards injection, so a repeated onCreate call does not inject the same instance again.
   */
  private boolean injected = false;

  /**
   * The builder lambda runs only when the component is first requested, using this application as
   * its context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> DaggerBaseApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_BaseApplication.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((BaseApplication_GeneratedInjector) generatedComponent()).injectBaseApplication(UnsafeCasts.<BaseApplication>unsafeCast(this));
    }
    // Application.onCreate runs only after injection has finished, so injected fields are ready
    // for it.
    super.onCreate();
  }
}
