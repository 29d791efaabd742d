/*
 * Supplies ClassDetailFragment to Dagger by calling PageModule.providClassDetailFragment on every
 * get(), so each call returns a new fragment and the factory stores none. create() wraps a module,
 * and the static proxy calls the module without the null check.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidClassDetailFragmentFactory
    implements Factory<ClassDetailFragment> {
  private final PageModule module;

  public PageModule_ProvidClassDetailFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public ClassDetailFragment get() {
    // If the module returns null, this throws a NullPointerException with this message instead of
    // returning null.
    return Preconditions.checkNotNull(
        module.providClassDetailFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassDetailFragment> create(PageModule module) {
    return new PageModule_ProvidClassDetailFragmentFactory(module);
  }

  /** Proxies {@link PageModule#providClassDetailFragment()}. */
  public static ClassDetailFragment proxyProvidClassDetailFragment(PageModule instance) {
    return instance.providClassDetailFragment();
  }
}
