/*
 * Registers LoginViewModel with Hilt's view-model map: BindsModule puts the instance into the
 * ViewModel map under its class-name key, and KeyModule adds that same name to the key set.
 */
package com.lorratia.sim.ui.activity.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key string must equal the one KeyModule returns, or the map and the key set disagree
     * about this view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorratia.sim.ui.activity.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorratia.sim.ui.activity.login.LoginViewModel";
    }
  }
}
