/*
 * Exposes KeyModule's key string as a Dagger factory. One shared instance is created lazily
 * through the holder class when create is first called. provide checks that the module returned a
 * non-null string and throws if it did not.
 */
package com.lorratia.sim.ui.user.nav.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileUserViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfileUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
