/*
 * Binds a study card through the UI. The test seeds a card that needs a stage and opens the card
 * list from the mine tab. It then submits the bind form with empty, wrong and correct credentials.
 * The correct card raises a stage popup that refuses submit until a stage is picked. The success
 * dialog's confirm returns to the list, which then counts one card.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.telnerel.peiyou.ui.card.CardStagePopup;
import com.telnerel.peiyou.ui.mine.card.CardBindFragment;
import com.telnerel.peiyou.ui.mine.card.CardFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J87: binding a study card by number and password, a stage chosen when the card needs one. */
public class J87BindCardTest extends MineTestBase {

    /**
     * The bind screen's root view, set once that screen is on top; bind() reads its fields, so it
     * must be assigned before the first call.
     */
    private View form;

    /**
     * Overwrites both fields each call and presses bind, so earlier input never carries over.
     */
    private void bind(String card, String password) {
        ((EditText) form.findViewById(R.id.edit_card)).setText(card);
        ((EditText) form.findViewById(R.id.edit_pass)).setText(password);
        click(form, R.id.btn_bind);
    }

    @Test
    public void bindsWithStageAndListsTheCard() {
        addCards(STAGE_CARD, "{\"id\":\"30000005\",\"password\":\"555555\",\"name\":\"八年级语文卡\",\"price\":\"199\",\"cardType\":\"1\","
                + "\"days\":365,\"courses\":[3],\"lbCourses\":[3]}");
        openMine();
        click(mine.getView(), R.id.ll_card);
        View screen = top(CardFragment.class).getView();
        waitFor("my cards", () -> shows(main, "全部(共0张)"));
        click(screen, R.id.tv_bind_card);
        form = top(CardBindFragment.class).getView();

        // Empty input is refused locally, so the toast is checked at once without waiting.
        bind("", "");
        assertEquals("请输入学习卡号和密码", toast());
        // A wrong password is refused only after the server replies, hence the wait.
        bind("30000005", "000000");
        waitFor("the refusal", () -> "学习卡密码错误".equals(toast()));

        // These credentials match STAGE_CARD, which needs a stage, so a popup comes up instead of
        // an immediate bind.
        bind("30000001", "888888");
        waitFor("the stage popup", () -> findView(decor(), CardStagePopup.class) != null);
        View stages = findView(decor(), CardStagePopup.class);
        click(stages, R.id.btn_submit);
        assertEquals("请选择学段！", toast());
        tap(stages, "初中");
        click(stages, R.id.btn_submit);
        waitFor("bound", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals(true, findText(done.getWindow().getDecorView(), "绑定成功") != null);
        tap(done.getWindow().getDecorView(), "确定");
        // The confirm must leave the card list on top before its count is checked.
        top(CardFragment.class);
        waitFor("the bound card listed", () -> shows(main, "全部(共1张)"));
    }
}
