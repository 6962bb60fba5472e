/*
 * Supplies ProfileDoctorViewModel's key string to Dagger by delegating to KeyModule.provide and
 * rejecting a null result.
 */
package com.lorratia.sim.ui.doctor.nav.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileDoctorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * create returns one shared instance, built when InstanceHolder is first loaded, because the
   * factory holds no state.
   */
  public static ProfileDoctorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileDoctorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ProfileDoctorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileDoctorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
