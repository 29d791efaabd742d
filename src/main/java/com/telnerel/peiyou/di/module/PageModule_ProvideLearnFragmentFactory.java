/*
 * Delegates LearnFragment creation to PageModule.provideLearnFragment for Dagger. get() reruns the
 * module method on each call and checks the result, while the static proxy below calls it without
 * that check.
 */
package com.telnerel.peiyou.di.module;

import com.telnerel.peiyou.ui.learn.LearnFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PageModule_ProvideLearnFragmentFactory implements Factory<LearnFragment> {
  private final PageModule module;

  public PageModule_ProvideLearnFragmentFactory(PageModule module) {
    this.module = module;
  }

  @Override
  public LearnFragment get() {
    // A null fails fast here with NullPointerException, before the LearnFragment is handed to the
    // injection site.
    return Preconditions.checkNotNull(
        module.provideLearnFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnFragment> create(PageModule module) {
    return new PageModule_ProvideLearnFragmentFactory(module);
  }

  /** Proxies {@link PageModule#provideLearnFragment()}. */
  public static LearnFragment proxyProvideLearnFragment(PageModule instance) {
    return instance.provideLearnFragment();
  }
}
