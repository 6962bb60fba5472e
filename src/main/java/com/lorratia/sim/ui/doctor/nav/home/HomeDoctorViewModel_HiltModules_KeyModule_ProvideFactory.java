/*
 * Supplies KeyModule's class-name string to Dagger as a Factory. create hands out one shared
 * instance, held in a nested holder class so that it is built on first use.
 */
package com.lorratia.sim.ui.doctor.nav.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeDoctorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HomeDoctorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so get never yields null.
    return Preconditions.checkNotNullFromProvides(HomeDoctorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HomeDoctorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeDoctorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
