/*
 * Lets Dagger obtain a HomeAllFragment from PageModule.providHomeAllFragment. get() calls that
 * method anew each time and rejects null, while the static proxy makes the same call without the
 * check.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.ui.home.HomeAllFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidHomeAllFragmentFactory implements Factory<HomeAllFragment> {
  private final PageModule module;

  public PageModule_ProvidHomeAllFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public HomeAllFragment get() {
    // A null here throws NullPointerException at injection time instead of failing later in the
    // fragment's user.
    return Preconditions.checkNotNull(
        module.providHomeAllFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeAllFragment> create(PageModule module) {
    return new PageModule_ProvidHomeAllFragmentFactory(module);
  }

  /** Proxies {@link PageModule#providHomeAllFragment()}. */
  public static HomeAllFragment proxyProvidHomeAllFragment(PageModule instance) {
    return instance.providHomeAllFragment();
  }
}
