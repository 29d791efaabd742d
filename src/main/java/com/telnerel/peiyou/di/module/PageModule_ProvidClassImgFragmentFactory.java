/*
 * Supplies ClassImgFragment to Dagger. Each get() calls PageModule.providClassImgFragment, which
 * builds a new fragment, and the factory keeps nothing between calls. The static proxy makes the
 * same call without the null check.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.ui.cladetail.ClassImgFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvidClassImgFragmentFactory implements Factory<ClassImgFragment> {
  private final PageModule module;

  public PageModule_ProvidClassImgFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public ClassImgFragment get() {
    // A null result is rejected here with a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.providClassImgFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClassImgFragment> create(PageModule module) {
    return new PageModule_ProvidClassImgFragmentFactory(module);
  }

  /** Proxies {@link PageModule#providClassImgFragment()}. */
  public static ClassImgFragment proxyProvidClassImgFragment(PageModule instance) {
    return instance.providClassImgFragment();
  }
}
