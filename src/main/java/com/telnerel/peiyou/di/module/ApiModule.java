package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.di.scope.GlobalApis;
import com.telnerel.peiyou.model.api.AuthorApis;
import com.telnerel.peiyou.model.api.MainApis;
import com.telnerel.peiyou.util.ApiInterceptor;
import com.telnerel.peiyou.util.UrlUtils;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP side of the app graph: one client and one Retrofit.Builder, from which two Retrofits
 * are made, "main" on the curriculum host for MainApis and "author" on the User-Server host for
 * AuthorApis.
 */
@Module
public class ApiModule {

    @GlobalApis
    @Provides
    Retrofit.Builder provideRetrofitBuilder() {
        // Converter and call adapter go on the shared builder once; the two Retrofits only set
        // their own base URL.
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    }

    @GlobalApis
    @Provides
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder().addInterceptor(new ApiInterceptor());
    }

    @GlobalApis
    @Provides
    OkHttpClient provideClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @GlobalApis
    @Provides
    @Named("main")
    Retrofit provideMainRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(UrlUtils.HOST2).client(client).build();
    }

    @GlobalApis
    @Provides
    @Named("author")
    Retrofit provideAuthorRetrofit(Retrofit.Builder builder, OkHttpClient client) {
        return builder.baseUrl(UrlUtils.HOST).client(client).build();
    }

    @GlobalApis
    @Provides
    MainApis provideMainService(@Named("main") Retrofit retrofit) {
        return retrofit.create(MainApis.class);
    }

    @GlobalApis
    @Provides
    AuthorApis provideMainItemService(@Named("author") Retrofit retrofit) {
        return retrofit.create(AuthorApis.class);
    }
}
