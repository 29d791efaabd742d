/*
 * Hands Dagger the OkHttpClient.Builder that ApiModule.provideOkHttpBuilder returns. This class
 * keeps no cached value, so every get() calls that method again.
 */
package com.telnerel.peiyou.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final ApiModule module;

  public ApiModule_ProvideOkHttpBuilderFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    // A null from the module fails here with NullPointerException rather than reaching the code
    // that injects the builder.
    return Preconditions.checkNotNull(
        module.provideOkHttpBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(ApiModule module) {
    return new ApiModule_ProvideOkHttpBuilderFactory(module);
  }

  /** Proxies {@link ApiModule#provideOkHttpBuilder()}. */
  public static OkHttpClient.Builder proxyProvideOkHttpBuilder(ApiModule instance) {
    return instance.provideOkHttpBuilder();
  }
}
