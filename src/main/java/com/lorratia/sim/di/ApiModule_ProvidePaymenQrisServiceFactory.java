/*
 * Supplies ApiPaymentQris objects to Dagger: each get resolves a Context from the provider and
 * hands it to ApiModule.providePaymenQrisService.
 */
package com.lorratia.sim.di;

import android.content.Context;

import com.lorratia.sim.data.remote.ApiPaymentQris;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePaymenQrisServiceFactory implements Factory<ApiPaymentQris> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidePaymenQrisServiceFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiPaymentQris get() {
    // The Context is fetched on every call, not stored, so each result reflects whatever the
    // provider returns at that time.
    return providePaymenQrisService(module, contextProvider.get());
  }

  public static ApiModule_ProvidePaymenQrisServiceFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidePaymenQrisServiceFactory(module, contextProvider);
  }

  public static ApiPaymentQris providePaymenQrisService(ApiModule instance, Context context) {
    // A null result from the module method is turned into a NullPointerException here, instead of
    // being passed on to whatever is being injected.
    return Preconditions.checkNotNullFromProvides(instance.providePaymenQrisService(context));
  }
}
