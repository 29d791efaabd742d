/*
 * Filters the study-card list by state through CardSelectPopup, then renews the card awaiting
 * renewal through the user info popup into PayFragment, and opens that card's courses. Three cards
 * are added: the trial card, the expired card and a formal card valid for 300 more days. filter
 * opens the state menu, taps a state and waits until tv_type shows that state's title with its
 * count.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.mine.card.CardFragment;
import com.telnerel.peiyou.ui.mine.card.pop.CardSelectPopup;
import com.telnerel.peiyou.ui.mine.kecheng.CardDetailFragment;
import com.telnerel.peiyou.ui.pay.PayFragment;

import org.junit.Test;

import java.time.LocalDate;

/** J86: my study cards by state; renewing goes through the user info popup to the payment; a card opens its courses. */
public class J86CardsTest extends MineTestBase {

    private View screen;
    private RecyclerView cards;

    private void filter(String state, String title) {
        click(screen, R.id.cl_select);
        waitFor("the state menu", () -> findView(decor(), CardSelectPopup.class) != null);
        tap(findView(decor(), CardSelectPopup.class), state);
        waitFor(title, () -> ((TextView) screen.findViewById(R.id.tv_type)).getText().toString().equals(title));
    }

    @Test
    public void statesRenewAndCourses() {
        // overTime is 300 days from today, so this card is still valid whenever the test runs.
        addCards(TRIAL_CARD, EXPIRED_CARD, "{\"id\":\"30000004\",\"name\":\"七年级数学卡\",\"price\":\"199\",\"cardType\":\"1\","
                + "\"courses\":[1],\"lbCourses\":[1],\"owner\":1,\"overTime\":\"" + LocalDate.now().plusDays(300) + " 23:59:59\"}");
        openMine();
        click(mine.getView(), R.id.ll_card);
        screen = top(CardFragment.class).getView();
        cards = screen.findViewById(R.id.rv);
        waitFor("all cards", () -> count(cards) == 3);
        filter("已过期", "已过期(共1张)");
        // An expired card's tv_ck is INVISIBLE.
        assertEquals(View.INVISIBLE, item(cards, 0).findViewById(R.id.tv_ck).getVisibility());
        filter("待续费", "待续费(共1张)");
        // The only card awaiting renewal has id 30000002.
        assertEquals("30000002", ((TextView) item(cards, 0).findViewById(R.id.tv_card)).getText().toString());

        click(item(cards, 0), R.id.tv_ck);
        waitFor("the user info popup", () -> shows(main, "学校：东城第一中学") && shows(main, "年级：七年级"));
        // Submitting the info popup leads to PayFragment, with currOrPackage 4 and the card price
        // ￥99.
        tap(decor(), "提交");
        PayFragment pay = top(PayFragment.class);
        assertEquals("4", pay.getArguments().getString("currOrPackage"));
        assertEquals("￥99", ((TextView) pay.getView().findViewById(R.id.tv_sp_price)).getText().toString());
        main.onBackPressed();
        top(CardFragment.class);
        // Clicking the row itself, rather than tv_ck, opens CardDetailFragment with the card id
        // passed as card_id.
        click(item(cards, 0));
        assertEquals("30000002", top(CardDetailFragment.class).getArguments().getString("card_id"));
    }
}
