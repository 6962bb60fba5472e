/*
 * Supplies the view model's key string from KeyModule.provide to Dagger as a Factory. create
 * returns one shared, stateless instance held in a holder class, and provide checks that the
 * returned key is not null.
 */
package com.lorratia.sim.ui.doctor.nav.act;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActDoctorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ActDoctorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ActDoctorViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ActDoctorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ActDoctorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
