/*
 * Dagger factory that builds a LoginViewModel from a MixRepository provider; get asks the provider
 * again and creates a new view model on every call.
 */
package com.lorratia.sim.ui.activity.login;

import com.lorratia.sim.data.repository.MixRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<MixRepository> mixRepositoryProvider;

  public LoginViewModel_Factory(Provider<MixRepository> mixRepositoryProvider) {
    this.mixRepositoryProvider = mixRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(mixRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<MixRepository> mixRepositoryProvider) {
    return new LoginViewModel_Factory(mixRepositoryProvider);
  }

  /**
   * Lets a caller construct the view model directly from a repository it already holds, without a
   * provider.
   */
  public static LoginViewModel newInstance(MixRepository mixRepository) {
    return new LoginViewModel(mixRepository);
  }
}
