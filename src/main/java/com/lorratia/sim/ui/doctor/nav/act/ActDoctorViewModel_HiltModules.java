/*
 * Registers ActDoctorViewModel with Hilt's view-model lookup. BindsModule puts the view model into
 * a map keyed by its fully qualified class name, and KeyModule adds that same name to a key set.
 * The two strings are identical, which ties the map entry to its key.
 */
package com.lorratia.sim.ui.doctor.nav.act;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActDoctorViewModel_HiltModules {
  private ActDoctorViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorratia.sim.ui.doctor.nav.act.ActDoctorViewModel")
    public abstract ViewModel binds(ActDoctorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorratia.sim.ui.doctor.nav.act.ActDoctorViewModel";
    }
  }
}
