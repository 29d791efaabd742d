/*
 * Implements the activity component through a fluent builder that must receive an ApiComponent
 * before build succeeds. Every inject method runs a no-op members injector, so the activity passed
 * in comes back unchanged. The two module setters only reject null and keep nothing. The
 * ApiComponent is checked at build time, but the constructor reads nothing from the builder, so
 * the built component holds no reference to it.
 */
package com.telnerel.peiyou.di.component;

import com.telnerel.peiyou.di.module.ActivityModule;
import com.telnerel.peiyou.di.module.PageModule;
import com.telnerel.peiyou.ui.classes.ClassDetailActivity;
import com.telnerel.peiyou.ui.lizhi.LiZhiDetailActivity;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;

import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Takes the builder only to follow the generated pattern; no field is copied from it.
   */
  private DaggerActivityComponent(Builder builder) {
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(MainActivity mainActivity) {
    // The no-op injector returns without reading or writing any field of the activity. The other
    // four overloads behave the same way for their types.
    MembersInjectors.<MainActivity>noOp().injectMembers(mainActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    MembersInjectors.<LoginActivity>noOp().injectMembers(loginActivity);
  }

  @Override
  public void inject(XinLiDetailActivity xinLiDetailActivity) {
    MembersInjectors.<XinLiDetailActivity>noOp().injectMembers(xinLiDetailActivity);
  }

  @Override
  public void inject(LiZhiDetailActivity liZhiDetailActivity) {
    MembersInjectors.<LiZhiDetailActivity>noOp().injectMembers(liZhiDetailActivity);
  }

  @Override
  public void inject(ClassDetailActivity classDetailActivity) {
    MembersInjectors.<ClassDetailActivity>noOp().injectMembers(classDetailActivity);
  }

  public static final class Builder {
    private ApiComponent apiComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Fails fast instead of building a component without its dependency. For example,
      // builder().build() throws, while builder().apiComponent(c).build() returns a component.
      if (apiComponent == null) {
        throw new IllegalStateException(ApiComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Only the null check has an effect: null throws NullPointerException, and any other module
      // is dropped before the builder is returned for chaining.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder pageModule(PageModule pageModule) {
      Preconditions.checkNotNull(pageModule);
      return this;
    }

    public Builder apiComponent(ApiComponent apiComponent) {
      // checkNotNull returns its argument unchanged or throws on null, so a missing component is
      // caught here rather than later in build.
      this.apiComponent = Preconditions.checkNotNull(apiComponent);
      return this;
    }
  }
}
