/*
 * Registers CashlessViewModel with Hilt's view model lookup in two halves. KeyModule adds the
 * class name to the key set, and BindsModule puts the instance into the view model map under that
 * same string key.
 */
package com.lorratia.sim.ui.cashless;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CashlessViewModel_HiltModules {
  private CashlessViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey on binds below exactly; otherwise the key set and the
      // map refer to different entries.
      return "com.lorratia.sim.ui.cashless.CashlessViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorratia.sim.ui.cashless.CashlessViewModel")
    public abstract ViewModel binds(CashlessViewModel vm);
  }
}
