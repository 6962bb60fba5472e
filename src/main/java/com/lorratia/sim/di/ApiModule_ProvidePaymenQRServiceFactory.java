/*
 * Supplies ApiPaymentQR objects to Dagger by calling ApiModule.providePaymenQRService on every
 * get, with the Context taken from its provider at that moment.
 */
package com.lorratia.sim.di;

import android.content.Context;

import com.lorratia.sim.data.remote.ApiPaymentQR;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvidePaymenQRServiceFactory implements Factory<ApiPaymentQR> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvidePaymenQRServiceFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiPaymentQR get() {
    // Nothing is cached here: each call resolves the Context and invokes the module again.
    return providePaymenQRService(module, contextProvider.get());
  }

  public static ApiModule_ProvidePaymenQRServiceFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvidePaymenQRServiceFactory(module, contextProvider);
  }

  public static ApiPaymentQR providePaymenQRService(ApiModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePaymenQRService(context));
  }
}
