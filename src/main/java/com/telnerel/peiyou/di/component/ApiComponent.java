/*
 * Exposes the two Retrofit service interfaces built from ApiModule to every component that lists
 * this one as a dependency.
 */
package com.telnerel.peiyou.di.component;

import com.common.app.AppComponent;
import com.telnerel.peiyou.di.module.ApiModule;
import com.telnerel.peiyou.di.scope.GlobalApis;
import com.telnerel.peiyou.model.api.AuthorApis;
import com.telnerel.peiyou.model.api.MainApis;

import dagger.Component;

@GlobalApis
@Component(dependencies = AppComponent.class, modules = ApiModule.class)
public interface ApiComponent {
    /**
     * Dependent components can see only these two provision methods, not the Retrofit or OkHttp
     * objects behind them.
     */
    MainApis mainApis();
    AuthorApis authorApis();
}
