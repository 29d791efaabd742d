package com.telnerel.peiyou.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiModule_ProvideAuthorRetrofitFactory implements Factory<Retrofit> {
  private final ApiModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideAuthorRetrofitFactory(
      ApiModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideAuthorRetrofit(builderProvider.get(), clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      ApiModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new ApiModule_ProvideAuthorRetrofitFactory(module, builderProvider, clientProvider);
  }

  /** Proxies {@link ApiModule#provideAuthorRetrofit(Retrofit.Builder, OkHttpClient)}. */
  public static Retrofit proxyProvideAuthorRetrofit(
      ApiModule instance, Retrofit.Builder builder, OkHttpClient client) {
    return instance.provideAuthorRetrofit(builder, client);
  }
}
