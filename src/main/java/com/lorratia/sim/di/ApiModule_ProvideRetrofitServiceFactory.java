/*
 * Supplies ApiService objects to Dagger: get resolves a Context from its provider and passes it,
 * with the stored module, to ApiModule.provideRetrofitService.
 */
package com.lorratia.sim.di;

import android.content.Context;

import com.lorratia.sim.data.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideRetrofitServiceFactory implements Factory<ApiService> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideRetrofitServiceFactory(ApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiService get() {
    // Each call goes back to the module and the Context provider, so this factory itself never
    // shares one ApiService between calls.
    return provideRetrofitService(module, contextProvider.get());
  }

  public static ApiModule_ProvideRetrofitServiceFactory create(ApiModule module,
      Provider<Context> contextProvider) {
    return new ApiModule_ProvideRetrofitServiceFactory(module, contextProvider);
  }

  public static ApiService provideRetrofitService(ApiModule instance, Context context) {
    // A null result from the module method fails here with a NullPointerException, so get never
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitService(context));
  }
}
