/*
 * Fills MainFragment's injected fields from six providers given at construction. injectMembers
 * rejects a null target, hands the presenter provider to the base class's injector, then sets the
 * five child-page fields, each from its own provider's get(). The static inject methods set a
 * single page field the same way. MainFragment's initData reads these fields, so injection has to
 * finish before it runs.
 */
package com.telnerel.peiyou.ui.main;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;
import com.telnerel.peiyou.ui.home.HomeAllFragment;
import com.telnerel.peiyou.ui.kc.KcFragment;
import com.telnerel.peiyou.ui.learn.LearnFragment;
import com.telnerel.peiyou.ui.live.LiveFragment;
import com.telnerel.peiyou.ui.mine.MineFragment;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  /**
   * The presenter provider is used only through BaseMvpFragment_MembersInjector, which receives
   * the provider itself rather than a value.
   */
  private final Provider<MainPresenter> mPresenterProvider;

  private final Provider<HomeAllFragment> homeFragmentProvider;

  private final Provider<KcFragment> classesFragmentProvider;

  private final Provider<LiveFragment> liveFragmentProvider;

  private final Provider<LearnFragment> learnFragmentProvider;

  private final Provider<MineFragment> mineFragmentProvider;

  public MainFragment_MembersInjector(Provider<MainPresenter> mPresenterProvider,
      Provider<HomeAllFragment> homeFragmentProvider,
      Provider<KcFragment> classesFragmentProvider, Provider<LiveFragment> liveFragmentProvider,
      Provider<LearnFragment> learnFragmentProvider,
      Provider<MineFragment> mineFragmentProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.homeFragmentProvider = homeFragmentProvider;
    this.classesFragmentProvider = classesFragmentProvider;
    this.liveFragmentProvider = liveFragmentProvider;
    this.learnFragmentProvider = learnFragmentProvider;
    this.mineFragmentProvider = mineFragmentProvider;
  }

  /**
   * Wraps the constructor; the providers are stored, not called, so no page is obtained until
   * injectMembers or an inject method runs.
   */
  public static MembersInjector<MainFragment> create(Provider<MainPresenter> mPresenterProvider,
      Provider<HomeAllFragment> homeFragmentProvider,
      Provider<KcFragment> classesFragmentProvider, Provider<LiveFragment> liveFragmentProvider,
      Provider<LearnFragment> learnFragmentProvider,
      Provider<MineFragment> mineFragmentProvider) {
    return new MainFragment_MembersInjector(mPresenterProvider, homeFragmentProvider, classesFragmentProvider, liveFragmentProvider, learnFragmentProvider, mineFragmentProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // Fails with a message before any provider is called.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    // Each page field gets whatever its provider returns at this call; whether that is a fresh
    // instance depends on the provider.
    instance.homeFragment = homeFragmentProvider.get();
    instance.classesFragment = classesFragmentProvider.get();
    instance.liveFragment = liveFragmentProvider.get();
    instance.learnFragment = learnFragmentProvider.get();
    instance.mineFragment = mineFragmentProvider.get();
  }

  public static void injectHomeFragment(MainFragment instance,
      Provider<HomeAllFragment> homeFragmentProvider) {
    instance.homeFragment = homeFragmentProvider.get();
  }

  public static void injectClassesFragment(MainFragment instance,
      Provider<KcFragment> classesFragmentProvider) {
    instance.classesFragment = classesFragmentProvider.get();
  }

  public static void injectLiveFragment(MainFragment instance,
      Provider<LiveFragment> liveFragmentProvider) {
    instance.liveFragment = liveFragmentProvider.get();
  }

  public static void injectLearnFragment(MainFragment instance,
      Provider<LearnFragment> learnFragmentProvider) {
    instance.learnFragment = learnFragmentProvider.get();
  }

  public static void injectMineFragment(MainFragment instance,
      Provider<MineFragment> mineFragmentProvider) {
    instance.mineFragment = mineFragmentProvider.get();
  }
}
