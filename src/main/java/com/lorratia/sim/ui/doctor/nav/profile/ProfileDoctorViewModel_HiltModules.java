/*
 * Registers ProfileDoctorViewModel with Hilt's view-model lookup. KeyModule adds the class name to
 * the key set, and BindsModule maps the same string to the instance, exposed as a ViewModel.
 */
package com.lorratia.sim.ui.doctor.nav.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileDoctorViewModel_HiltModules {
  private ProfileDoctorViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.lorratia.sim.ui.doctor.nav.profile.ProfileDoctorViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This StringKey must equal the string that KeyModule.provide returns, since both name the
     * same view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.lorratia.sim.ui.doctor.nav.profile.ProfileDoctorViewModel")
    public abstract ViewModel binds(ProfileDoctorViewModel vm);
  }
}
