/*
 * Registers HomeUserViewModel with Hilt through two modules. BindsModule adds it to the ViewModel
 * map under its fully qualified class name. KeyModule adds the same name to the matching key set.
 * Both modules use one class-name string, so a rename has to change both.
 */
package com.lorratia.sim.ui.user.nav.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeUserViewModel_HiltModules {
  private HomeUserViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorratia.sim.ui.user.nav.home.HomeUserViewModel")
    public abstract ViewModel binds(HomeUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must equal the @StringKey in BindsModule, or the set and the map will name
      // different view models.
      return "com.lorratia.sim.ui.user.nav.home.HomeUserViewModel";
    }
  }
}
