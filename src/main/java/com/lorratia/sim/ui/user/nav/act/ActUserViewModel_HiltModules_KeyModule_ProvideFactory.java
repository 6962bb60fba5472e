/*
 * Exposes KeyModule.provide as a Factory<String>. The factory has no state, so create() always
 * returns one shared instance held in InstanceHolder.
 */
package com.lorratia.sim.ui.user.nav.act;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(ActUserViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built on first access to this holder class, and class initialization makes that
   * happen exactly once across threads.
   */
  private static final class InstanceHolder {
    private static final ActUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
