package com.telnerel.peiyou.ui.mine.card;

import com.telnerel.peiyou.model.api.AuthorApis;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector that sets the presenter's package-private mainApis field from a
 * provider, which it can assign directly because it lives in the same package.
 */
public final class CardTypePresenter_MembersInjector implements MembersInjector<CardTypePresenter> {
    private final Provider<AuthorApis> mainApisProvider;

    public CardTypePresenter_MembersInjector(Provider<AuthorApis> mainApisProvider) {
        this.mainApisProvider = mainApisProvider;
    }

    public static MembersInjector<CardTypePresenter> create(Provider<AuthorApis> mainApisProvider) {
        return new CardTypePresenter_MembersInjector(mainApisProvider);
    }

    @Override
    public void injectMembers(CardTypePresenter instance) {
        // A null instance fails at once, not skipping the injection without notice.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            ((CardTypePresenter) instance).mainApis = (AuthorApis) this.mainApisProvider.get();
        }
    }

    /**
     * Same assignment as injectMembers, but with a provider given per call and no null check on
     * the instance.
     */
    public static void injectMainApis(CardTypePresenter instance, Provider<AuthorApis> mainApisProvider) {
        ((CardTypePresenter) instance).mainApis = (AuthorApis) mainApisProvider.get();
    }
}
