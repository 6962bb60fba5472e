/*
 * Builds HomeUserViewModel objects for Dagger. An instance holds a MixRepository provider and
 * constructs a new view model on each get(). The static create() wraps a provider, and the static
 * newInstance() builds directly from a repository.
 */
package com.lorratia.sim.ui.user.nav.home;

import com.lorratia.sim.data.repository.MixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeUserViewModel_Factory implements Factory<HomeUserViewModel> {
  private final Provider<MixRepository> mixRepositoryProvider;

  public HomeUserViewModel_Factory(Provider<MixRepository> mixRepositoryProvider) {
    this.mixRepositoryProvider = mixRepositoryProvider;
  }

  @Override
  public HomeUserViewModel get() {
    // The repository is fetched from the provider on each call; whether calls share one repository
    // depends on that provider's scope.
    return newInstance(mixRepositoryProvider.get());
  }

  public static HomeUserViewModel_Factory create(Provider<MixRepository> mixRepositoryProvider) {
    return new HomeUserViewModel_Factory(mixRepositoryProvider);
  }

  public static HomeUserViewModel newInstance(MixRepository mixRepository) {
    return new HomeUserViewModel(mixRepository);
  }
}
