/*
 * Supplies the HomeUserViewModel key string to Dagger through a single shared factory. It
 * delegates to KeyModule.provide() and rejects a null result.
 */
package com.lorratia.sim.ui.user.nav.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates INSTANCE on the first create() call. JVM class initialization makes
    // that creation thread-safe without locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(HomeUserViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
