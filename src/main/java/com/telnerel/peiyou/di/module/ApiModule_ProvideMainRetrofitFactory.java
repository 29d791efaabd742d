/*
 * Supplies Dagger with a Retrofit by pulling a Retrofit.Builder and an OkHttpClient from its two
 * providers and handing both to ApiModule.provideMainRetrofit. The providers are asked again on
 * every get(), so any reuse of the builder or client comes from them and not from this class.
 */
package com.telnerel.peiyou.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideMainRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideMainRetrofitFactory(
      ApiModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Java evaluates arguments left to right, so the builder provider is called before the client
    // provider. A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideMainRetrofit(builderProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvideMainRetrofitFactory(module, builderProvider, clientProvider);
  }

  /** Proxies {@link ApiModule#provideMainRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideMainRetrofit(
      ApiModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return instance.provideMainRetrofit(builder, client);
  }
}
