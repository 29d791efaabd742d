/*
 * Supplies a PdfListFragment with its presenter. injectMembers rejects a null fragment with a
 * NullPointerException, then passes the fragment and the PdfListPresenter provider to the base MVP
 * fragment's injector; create is a static shortcut for the constructor.
 */
package com.telnerel.peiyou.ui.pdf;

import com.telnerel.peiyou.base.BaseMvpFragment_MembersInjector;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class PdfListFragment_MembersInjector implements MembersInjector<PdfListFragment> {
  private final Provider<PdfListPresenter> mPresenterProvider;

  public PdfListFragment_MembersInjector(Provider<PdfListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PdfListFragment> create(
      Provider<PdfListPresenter> mPresenterProvider) {
    return new PdfListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PdfListFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
