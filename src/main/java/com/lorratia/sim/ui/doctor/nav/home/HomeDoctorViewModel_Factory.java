/*
 * Creates HomeDoctorViewModel instances for Dagger, asking the provider for a MixRepository on
 * each get call and passing it to the constructor. create wraps a provider, and newInstance builds
 * directly from a repository already in hand.
 */
package com.lorratia.sim.ui.doctor.nav.home;

import com.lorratia.sim.data.repository.MixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeDoctorViewModel_Factory implements Factory<HomeDoctorViewModel> {
  private final Provider<MixRepository> mixRepositoryProvider;

  public HomeDoctorViewModel_Factory(Provider<MixRepository> mixRepositoryProvider) {
    this.mixRepositoryProvider = mixRepositoryProvider;
  }

  @Override
  public HomeDoctorViewModel get() {
    return newInstance(mixRepositoryProvider.get());
  }

  public static HomeDoctorViewModel_Factory create(
      Provider<MixRepository> mixRepositoryProvider) {
    return new HomeDoctorViewModel_Factory(mixRepositoryProvider);
  }

  public static HomeDoctorViewModel newInstance(MixRepository mixRepository) {
    return new HomeDoctorViewModel(mixRepository);
  }
}
