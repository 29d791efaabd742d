/*
 * Builds the API object graph. A Retrofit builder and an OkHttp client builder feed one shared
 * OkHttpClient, and that client plus the Retrofit builder yield two Retrofit instances, each
 * turned into one service interface. Each provider is wrapped in DoubleCheck, so its value is
 * created on the first get and the same instance is returned afterwards. initialize wires the
 * providers in dependency order, and the two accessor methods pull from the ends of the chain. The
 * builder falls back to a default ApiModule but requires an AppComponent.
 */
package com.telnerel.peiyou.di.component;

import com.common.app.AppComponent;
import com.telnerel.peiyou.di.module.ApiModule;
import com.telnerel.peiyou.di.module.ApiModule_ProvideAuthorRetrofitFactory;
import com.telnerel.peiyou.di.module.ApiModule_ProvideClientFactory;
import com.telnerel.peiyou.di.module.ApiModule_ProvideMainItemServiceFactory;
import com.telnerel.peiyou.di.module.ApiModule_ProvideMainRetrofitFactory;
import com.telnerel.peiyou.di.module.ApiModule_ProvideMainServiceFactory;
import com.telnerel.peiyou.di.module.ApiModule_ProvideOkHttpBuilderFactory;
import com.telnerel.peiyou.di.module.ApiModule_ProvideRetrofitBuilderFactory;
import com.telnerel.peiyou.model.api.AuthorApis;
import com.telnerel.peiyou.model.api.MainApis;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerApiComponent implements ApiComponent {
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> provideOkHttpBuilderProvider;

  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Retrofit> provideMainRetrofitProvider;

  private Provider<MainApis> provideMainServiceProvider;

  private Provider<Retrofit> provideAuthorRetrofitProvider;

  private Provider<AuthorApis> provideMainItemServiceProvider;

  /**
   * All wiring happens in the constructor, so providers exist before any accessor can be called.
   */
  private DaggerApiComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  public static ApiComponent create() {
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: each factory below receives provider fields assigned earlier, and a factory
    // created before its input would capture null.
    this.provideRetrofitBuilderProvider =
        DoubleCheck.provider(ApiModule_ProvideRetrofitBuilderFactory.create(builder.apiModule));

    this.provideOkHttpBuilderProvider =
        DoubleCheck.provider(ApiModule_ProvideOkHttpBuilderFactory.create(builder.apiModule));

    // Both Retrofit providers below take this single cached client provider, so the main and
    // author services share one OkHttpClient instance.
    this.provideClientProvider =
        DoubleCheck.provider(
            ApiModule_ProvideClientFactory.create(builder.apiModule, provideOkHttpBuilderProvider));

    // This provider and the author Retrofit provider receive the same cached Retrofit.Builder
    // instance.
    this.provideMainRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideMainRetrofitFactory.create(
                builder.apiModule, provideRetrofitBuilderProvider, provideClientProvider));

    this.provideMainServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideMainServiceFactory.create(
                builder.apiModule, provideMainRetrofitProvider));

    this.provideAuthorRetrofitProvider =
        DoubleCheck.provider(
            ApiModule_ProvideAuthorRetrofitFactory.create(
                builder.apiModule, provideRetrofitBuilderProvider, provideClientProvider));

    // The AuthorApis provider is built from the author Retrofit instance, not the main one.
    this.provideMainItemServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideMainItemServiceFactory.create(
                builder.apiModule, provideAuthorRetrofitProvider));
  }

  @Override
  public MainApis mainApis() {
    // The first call triggers the chain down to the client builders; later calls return the cached
    // MainApis.
    return provideMainServiceProvider.get();
  }

  @Override
  public AuthorApis authorApis() {
    return provideMainItemServiceProvider.get();
  }

  public static final class Builder {
    private ApiModule apiModule;

    private AppComponent appComponent;

    private Builder() {}

    public ApiComponent build() {
      // A missing ApiModule is replaced silently, while a missing AppComponent is an error. The
      // AppComponent is only checked here, since initialize never reads it.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerApiComponent(this);
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
