/*
 * Builds CashlessViewModel objects for Dagger. get takes a CashlessRepository from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.lorratia.sim.ui.cashless;

import com.lorratia.sim.data.repository.CashlessRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CashlessViewModel_Factory implements Factory<CashlessViewModel> {
  private final Provider<CashlessRepository> cashlessRepositoryProvider;

  public CashlessViewModel_Factory(Provider<CashlessRepository> cashlessRepositoryProvider) {
    this.cashlessRepositoryProvider = cashlessRepositoryProvider;
  }

  @Override
  public CashlessViewModel get() {
    // The provider is asked again on every get, so whether view models share one repository
    // depends on how that provider is scoped.
    return newInstance(cashlessRepositoryProvider.get());
  }

  public static CashlessViewModel_Factory create(
      Provider<CashlessRepository> cashlessRepositoryProvider) {
    return new CashlessViewModel_Factory(cashlessRepositoryProvider);
  }

  public static CashlessViewModel newInstance(CashlessRepository cashlessRepository) {
    return new CashlessViewModel(cashlessRepository);
  }
}
