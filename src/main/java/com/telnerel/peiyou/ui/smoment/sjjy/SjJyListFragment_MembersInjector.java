/*
 * Dagger members injector that gives SjJyListFragment its PdfListPresenter by handing the field
 * assignment to the base fragment's injector.
 */
package com.telnerel.peiyou.ui.smoment.sjjy;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;
import com.telnerel.peiyou.ui.pdf.PdfListPresenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class SjJyListFragment_MembersInjector implements MembersInjector<SjJyListFragment> {
  private final Provider<PdfListPresenter> mPresenterProvider;

  public SjJyListFragment_MembersInjector(Provider<PdfListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SjJyListFragment> create(
      Provider<PdfListPresenter> mPresenterProvider) {
    return new SjJyListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SjJyListFragment instance) {
    // A null fragment fails at once with a NullPointerException carrying this message; the
    // provider is passed to the base injector unchanged.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
