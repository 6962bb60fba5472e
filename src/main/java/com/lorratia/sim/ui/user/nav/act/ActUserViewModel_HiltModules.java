/*
 * Registers ActUserViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the instance into the view-model map under its fully qualified class name. KeyModule adds
 * that same name to the key set, so the two entries line up.
 */
package com.lorratia.sim.ui.user.nav.act;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ActUserViewModel_HiltModules {
  private ActUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide returns, or the map entry and the key set
     * name different view models.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorratia.sim.ui.user.nav.act.ActUserViewModel")
    public abstract ViewModel binds(ActUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorratia.sim.ui.user.nav.act.ActUserViewModel";
    }
  }
}
