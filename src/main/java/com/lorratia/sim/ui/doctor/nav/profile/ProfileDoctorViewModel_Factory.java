/*
 * Builds ProfileDoctorViewModel instances for dependency injection by taking a MixRepository from
 * a provider and passing it to the constructor. create wraps a provider, and newInstance takes a
 * repository directly.
 */
package com.lorratia.sim.ui.doctor.nav.profile;

import com.lorratia.sim.data.repository.MixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileDoctorViewModel_Factory implements Factory<ProfileDoctorViewModel> {
  private final Provider<MixRepository> mixRepositoryProvider;

  public ProfileDoctorViewModel_Factory(Provider<MixRepository> mixRepositoryProvider) {
    this.mixRepositoryProvider = mixRepositoryProvider;
  }

  @Override
  public ProfileDoctorViewModel get() {
    // The provider is called on every get, so each call builds a new view model; whether the
    // repository is shared depends on the provider's scope.
    return newInstance(mixRepositoryProvider.get());
  }

  public static ProfileDoctorViewModel_Factory create(
      Provider<MixRepository> mixRepositoryProvider) {
    return new ProfileDoctorViewModel_Factory(mixRepositoryProvider);
  }

  public static ProfileDoctorViewModel newInstance(MixRepository mixRepository) {
    return new ProfileDoctorViewModel(mixRepository);
  }
}
