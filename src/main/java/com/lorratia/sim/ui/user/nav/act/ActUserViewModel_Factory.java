/*
 * Dagger factory for ActUserViewModel. get() asks the MixRepository provider for an instance on
 * every call and passes it to newInstance, the one place the constructor is invoked. create()
 * wraps a provider without resolving it yet.
 */
package com.lorratia.sim.ui.user.nav.act;

import com.lorratia.sim.data.repository.MixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActUserViewModel_Factory implements Factory<ActUserViewModel> {
  private final Provider<MixRepository> mixRepositoryProvider;

  public ActUserViewModel_Factory(Provider<MixRepository> mixRepositoryProvider) {
    this.mixRepositoryProvider = mixRepositoryProvider;
  }

  @Override
  public ActUserViewModel get() {
    // Whether each call gets the same repository depends on the provider's scope, not on this
    // factory.
    return newInstance(mixRepositoryProvider.get());
  }

  public static ActUserViewModel_Factory create(Provider<MixRepository> mixRepositoryProvider) {
    return new ActUserViewModel_Factory(mixRepositoryProvider);
  }

  public static ActUserViewModel newInstance(MixRepository mixRepository) {
    return new ActUserViewModel(mixRepository);
  }
}
