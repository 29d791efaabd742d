/*
 * Declares the activity-level injection graph. It draws the two API services from ApiComponent,
 * adds the ActivityModule and PageModule bindings, and fills each activity passed to one of its
 * inject methods.
 */
package com.telnerel.peiyou.di.component;

import com.telnerel.peiyou.di.module.ActivityModule;
import com.telnerel.peiyou.di.module.PageModule;
import com.telnerel.peiyou.di.scope.PerActivity;
import com.telnerel.peiyou.ui.classes.ClassDetailActivity;
import com.telnerel.peiyou.ui.lizhi.LiZhiDetailActivity;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;

import dagger.Component;

/**
 * PerActivity must differ from ApiComponent's GlobalApis scope, because Dagger rejects a scoped
 * component that depends on a component with the same scope.
 */
@PerActivity
@Component(dependencies = ApiComponent.class, modules = {ActivityModule.class, PageModule.class})
public interface ActivityComponent {
    // Each activity gets its own overload because Dagger chooses which members to inject from the
    // parameter's declared type.
    void inject(MainActivity mainActivity);
    void inject(LoginActivity loginActivity);
    void inject(XinLiDetailActivity xinLiDetailActivity);
    void inject(LiZhiDetailActivity liZhiDetailActivity);
    void inject(ClassDetailActivity classDetailActivity);
}
