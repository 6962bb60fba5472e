/*
 * Supplies ApiPaymentWCO objects to Dagger by passing a freshly provided Context to
 * ApiModule.providePaymenWCOService on each get.
 */
package com.lorratia.sim.di;

import android.content.Context;

import com.lorratia.sim.data.remote.ApiPaymentWCO;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePaymenWCOServiceFactory implements Factory<ApiPaymentWCO> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidePaymenWCOServiceFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiPaymentWCO get() {
    // No result is kept between calls, so each get runs the module method again with a newly
    // resolved Context.
    return providePaymenWCOService(module, contextProvider.get());
  }

  public static ApiModule_ProvidePaymenWCOServiceFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    // Static creator used in place of the public constructor. It takes the same module and
    // provider and stores them unchanged.
    return new ApiModule_ProvidePaymenWCOServiceFactory(module, contextProvider);
  }

  public static ApiPaymentWCO providePaymenWCOService(ApiModule instance, Context context) {
    // checkNotNullFromProvides rejects a null return from the module with a NullPointerException,
    // keeping the guarantee that get never yields null.
    return Preconditions.checkNotNullFromProvides(instance.providePaymenWCOService(context));
  }
}
