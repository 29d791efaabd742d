/*
 * Opens the learning tab's study-card list for a student holding a trial card and an expired card,
 * then checks what each row offers. openCards adds both cards, starts MainActivity, walks the two
 * tabs and stores the activity in main. card needs main to reach LearnCardFragment, so openCards
 * must run first. card returns the row that contains a given text, or null when no laid-out row
 * holds it.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;

import com.telnerel.peiyou.ui.learn.LearnCardFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.mine.kecheng.CardDetailFragment;
import com.telnerel.peiyou.ui.pay.PayFragment;

import org.junit.Test;

/** J79: my study-card courses: a trial card renews through PayFragment, a card opens its courses. */
public class J79LearnCardTest extends AppTestBase {

    private MainActivity main;

    /** The shown card row holding the text. */
    private View card(String name) {
        // Only rows attached to the RecyclerView are searched, so a card scrolled out of view
        // yields null.
        ViewGroup list = fragment(main.getSupportFragmentManager(), LearnCardFragment.class).getView().findViewById(R.id.rv_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (findText(list.getChildAt(i), name) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private void openCards() {
        addCards(TRIAL_CARD, EXPIRED_CARD);
        main = startMainAsStudent();
        waitFor("the tabs", () -> shows(main, "学习"));
        tap(main.getWindow().getDecorView(), "学习");
        waitFor("the learning tab", () -> shows(main, "学习卡"));
        tap(main.getWindow().getDecorView(), "学习卡");
        // Waiting on both rows makes sure the list is laid out before the tests fetch rows by
        // name.
        waitFor("my cards", () -> card("七年级试听卡") != null && card("英语专项卡") != null);
    }

    @Test
    public void trialCardRenewsThroughPayment() {
        openCards();
        assertNotNull(findText(card("七年级试听卡"), "试听卡"));
        // The trial row's tv_xf click must push PayFragment showing the price ￥99.
        card("七年级试听卡").findViewById(R.id.tv_xf).performClick();
        waitFor("the payment page", () -> fragment(main.getSupportFragmentManager(), PayFragment.class) != null);
        assertNotNull(findText(fragment(main.getSupportFragmentManager(), PayFragment.class).getView(), "￥99"));
    }

    @Test
    public void cardOpensItsCoursesButAnExpiredFormalOneOffersNothing() {
        openCards();
        View expired = card("英语专项卡");
        assertNotNull(findText(expired, "有效期剩余：0天"));
        // The expired card hides its two action views in different ways: tv_xf is INVISIBLE and
        // keeps its space, while tv_ck is GONE and does not.
        assertEquals(View.INVISIBLE, expired.findViewById(R.id.tv_xf).getVisibility());
        assertEquals(View.GONE, expired.findViewById(R.id.tv_ck).getVisibility());
        // On the trial card, tv_ck must open CardDetailFragment listing the card's course.
        card("七年级试听卡").findViewById(R.id.tv_ck).performClick();
        waitFor("the card's courses", () -> fragment(main.getSupportFragmentManager(), CardDetailFragment.class) != null
                && findText(fragment(main.getSupportFragmentManager(), CardDetailFragment.class).getView(), "七年级数学同步直播课") != null);
    }
}
