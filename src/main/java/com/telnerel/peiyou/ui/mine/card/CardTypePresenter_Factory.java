package com.telnerel.peiyou.ui.mine.card;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Dagger factory that makes each CardTypePresenter through the no-argument constructor, then runs
 * the members injector to fill mainApis before returning it. Every get call returns a new
 * instance.
 */
public final class CardTypePresenter_Factory implements Factory<CardTypePresenter> {
    private final MembersInjector<CardTypePresenter> cardTypePresenterMembersInjector;

    public CardTypePresenter_Factory(MembersInjector<CardTypePresenter> cardTypePresenterMembersInjector) {
        this.cardTypePresenterMembersInjector = cardTypePresenterMembersInjector;
    }

    @Override
    public CardTypePresenter get() {
        return (CardTypePresenter) MembersInjectors.injectMembers(cardTypePresenterMembersInjector, new CardTypePresenter());
    }

    /**
     * Wraps the given injector; no presenter is built until get is called.
     */
    public static Factory<CardTypePresenter> create(MembersInjector<CardTypePresenter> cardTypePresenterMembersInjector) {
        return new CardTypePresenter_Factory(cardTypePresenterMembersInjector);
    }
}
