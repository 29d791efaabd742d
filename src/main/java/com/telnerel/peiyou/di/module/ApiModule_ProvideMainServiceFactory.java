/*
 * Supplies MainApis to Dagger: on every get() it asks the Retrofit provider for a Retrofit, hands
 * it to ApiModule.provideMainService, and stores nothing. create() builds the factory from a
 * module and a provider. The static proxy calls the module method directly with a given Retrofit
 * and does no null check.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.model.api.MainApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMainServiceFactory implements Factory<MainApis> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMainServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MainApis get() {
    // If provideMainService returns null, this throws a NullPointerException with the message
    // below instead of passing the null on.
    return Preconditions.checkNotNull(
        module.provideMainService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainApis> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMainServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideMainService(Retrofit)}. */
  public static MainApis proxyProvideMainService(ApiModule instance, Retrofit retrofit) {
    return instance.provideMainService(retrofit);
  }
}
