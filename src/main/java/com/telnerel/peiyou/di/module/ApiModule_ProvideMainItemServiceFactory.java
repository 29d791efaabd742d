/*
 * Supplies AuthorApis to Dagger by taking a Retrofit from the Retrofit provider and passing it to
 * ApiModule.provideMainItemService. get() repeats both steps on every call and keeps no result
 * between calls. create() wraps a module and a provider in a new factory. The static proxy makes
 * the same module call with a Retrofit the caller supplies, and skips the null check.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.model.api.AuthorApis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMainItemServiceFactory implements Factory<AuthorApis> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMainItemServiceFactory(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthorApis get() {
    // A null from the module is turned into a NullPointerException carrying this message, so no
    // caller receives a null AuthorApis.
    return Preconditions.checkNotNull(
        module.provideMainItemService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthorApis> create(
      ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideMainItemServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link ApiModule#provideMainItemService(Retrofit)}. */
  public static AuthorApis proxyProvideMainItemService(ApiModule instance, Retrofit retrofit) {
    return instance.provideMainItemService(retrofit);
  }
}
