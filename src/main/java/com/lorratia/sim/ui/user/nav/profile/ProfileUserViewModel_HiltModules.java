/*
 * Registers ProfileUserViewModel with Hilt's view-model map under its fully qualified class name.
 * BindsModule places the instance into the ViewModel map keyed by that string. KeyModule adds the
 * same string to the key set. The two strings must match exactly for the map lookup to find the
 * view model.
 */
package com.lorratia.sim.ui.user.nav.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileUserViewModel_HiltModules {
  /**
   * The private constructor prevents instantiation; only the nested modules are used.
   */
  private ProfileUserViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorratia.sim.ui.user.nav.profile.ProfileUserViewModel")
    public abstract ViewModel binds(ProfileUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorratia.sim.ui.user.nav.profile.ProfileUserViewModel";
    }
  }
}
