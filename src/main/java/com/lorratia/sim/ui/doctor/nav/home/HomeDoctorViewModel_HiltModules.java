/*
 * Registers HomeDoctorViewModel with Hilt's ViewModel lookup. BindsModule puts the view model into
 * a map keyed by its fully qualified class name, and KeyModule adds that same name to a key set.
 */
package com.lorratia.sim.ui.doctor.nav.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeDoctorViewModel_HiltModules {
  private HomeDoctorViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorratia.sim.ui.doctor.nav.home.HomeDoctorViewModel")
    public abstract ViewModel binds(HomeDoctorViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, character for character; otherwise the key and
      // the map entry do not pair up.
      return "com.lorratia.sim.ui.doctor.nav.home.HomeDoctorViewModel";
    }
  }
}
