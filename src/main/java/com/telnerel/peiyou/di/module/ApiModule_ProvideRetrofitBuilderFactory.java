/*
 * Hands Dagger the Retrofit.Builder from ApiModule.provideRetrofitBuilder. The only state kept is
 * the module itself, so each get() calls the module method again.
 */
package com.telnerel.peiyou.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ApiModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final ApiModule module;

  public ApiModule_ProvideRetrofitBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(ApiModule module) {
    return new ApiModule_ProvideRetrofitBuilderFactory(module);
  }

  /** Proxies {@link ApiModule#provideRetrofitBuilder()}. */
  public static Retrofit.Builder proxyProvideRetrofitBuilder(ApiModule instance) {
    // Unlike get(), this static path returns the module's value without a null check, so a null
    // passes straight to the caller.
    return instance.provideRetrofitBuilder();
  }
}
