/*
 * Supplies ClassJXFragment to Dagger. get() calls PageModule.providClassAllFragment on each call
 * and keeps nothing, so every call yields a new fragment. The static proxy makes the same call
 * without the null check.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.ui.home.ClassJXFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidClassAllFragmentFactory implements Factory<ClassJXFragment> {
  private final PageModule module;

  public PageModule_ProvidClassAllFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public ClassJXFragment get() {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providClassAllFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassJXFragment> create(PageModule module) {
    return new PageModule_ProvidClassAllFragmentFactory(module);
  }

  /** Proxies {@link PageModule#providClassAllFragment()}. */
  public static ClassJXFragment proxyProvidClassAllFragment(PageModule instance) {
    return instance.providClassAllFragment();
  }
}
