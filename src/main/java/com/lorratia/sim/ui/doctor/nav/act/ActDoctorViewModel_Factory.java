/*
 * Dagger factory that builds an ActDoctorViewModel from a MixRepository. get asks the provider for
 * a repository on each call and passes it to newInstance, so every call creates a new view model.
 * Whether the repository itself is shared depends on how that provider is scoped.
 */
package com.lorratia.sim.ui.doctor.nav.act;

import com.lorratia.sim.data.repository.MixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActDoctorViewModel_Factory implements Factory<ActDoctorViewModel> {
  private final Provider<MixRepository> mixRepositoryProvider;

  public ActDoctorViewModel_Factory(Provider<MixRepository> mixRepositoryProvider) {
    this.mixRepositoryProvider = mixRepositoryProvider;
  }

  @Override
  public ActDoctorViewModel get() {
    return newInstance(mixRepositoryProvider.get());
  }

  public static ActDoctorViewModel_Factory create(Provider<MixRepository> mixRepositoryProvider) {
    return new ActDoctorViewModel_Factory(mixRepositoryProvider);
  }

  public static ActDoctorViewModel newInstance(MixRepository mixRepository) {
    return new ActDoctorViewModel(mixRepository);
  }
}
