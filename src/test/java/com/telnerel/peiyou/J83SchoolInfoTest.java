/*
 * Edits school info in UserWanShanFragment, reached from a trial card's tv_ck on the card list,
 * and checks that the same form is read-only from the profile. The first test checks the name
 * rules and picks a class. It then drives AreaSchoolPopup through its lists normalData, shiData,
 * quData and schoolData, each pick waiting on its own list, then picks a grade, saves and checks
 * the backend. The popup field is reassigned for the area and grade popups, so pick works on
 * whichever popup was found last.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.telnerel.peiyou.ui.mine.card.CardFragment;
import com.telnerel.peiyou.ui.mine.userinfo.AreaSchoolPopup;
import com.telnerel.peiyou.ui.mine.userinfo.UserInfoFragment;
import com.telnerel.peiyou.ui.mine.userinfo.UserWanShanFragment;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;

import java.util.List;

/** J83: school info (area, school, grade, class, name) changed from a card's renew popup, with its checks. */
public class J83SchoolInfoTest extends MineTestBase {

    private AreaSchoolPopup popup;

    /** Picks a row of the area/grade popup once the list it waits on has loaded. */
    private void pick(String name, java.util.function.Supplier<List<?>> loaded) {
        // A row is clicked only once its list is non-null and non-empty and the text is shown in
        // the popup.
        waitFor(name, () -> loaded.get() != null && !loaded.get().isEmpty() && findText(popup, name) != null);
        click(findText(popup, name));
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void changesSchoolInfoWithChecks() {
        addCards(TRIAL_CARD);
        openMine();
        click(mine.getView(), R.id.ll_card);
        RecyclerView cards = top(CardFragment.class).getView().findViewById(R.id.rv);
        // Exactly one card is expected: the trial card added above.
        waitFor("my card", () -> count(cards) == 1);
        click(item(cards, 0), R.id.tv_ck);
        waitFor("the user info popup", () -> shows(main, "姓名：王小明"));
        tap(decor(), "修改");
        View form = top(UserWanShanFragment.class).getView();
        EditText name = form.findViewById(R.id.et_name);
        // The stored school is shown as a slash-separated path that ends in the school name.
        waitFor("the stored school", () -> text(form, R.id.tv_school).endsWith("/东城第一中学"));

        // An empty name and a seven-character name are each refused with a toast; the name is then
        // set to a valid two-character value.
        name.setText("");
        click(form, R.id.tv_save);
        assertEquals("姓名不能为空！", toast());
        name.setText("一二三四五六七");
        click(form, R.id.tv_save);
        assertEquals("姓名过长！", toast());
        name.setText("王明");

        click(form, R.id.tv_bj);
        waitFor("the class list", () -> shows(main, "请选择班级"));
        tap(decor(), "5");
        // The first tap only loads the provinces; the popup opens on a tap after they came.
        waitFor("the area popup", () -> {
            click(form, R.id.tv_school);
            // The assignment inside the condition keeps the found popup for the picks below.
            return (popup = findView(decor(), AreaSchoolPopup.class)) != null;
        });
        pick("北京市", () -> popup.normalData);
        // 北京市 appears in both of the first two lists; waiting on shiData makes this click land in
        // the second list, not again in the first.
        pick("北京市", () -> popup.shiData);
        pick("西城区", () -> popup.quData);
        pick("西城实验中学", () -> popup.schoolData);
        click(popup.findViewById(R.id.tv_commit));
        waitFor("the chosen school", () -> text(form, R.id.tv_school).equals("北京市/北京市/西城区/西城实验中学"));

        // The grade tap waits until the grade items are stored in preferences.
        waitFor("the stored grades", () -> PreferenceUtils.getNjItems() != null);
        click(form, R.id.tv_nj);
        // Requiring lxType 2 makes sure the popup found is the one opened from tv_nj, not the
        // earlier area popup.
        waitFor("the grade popup", () -> (popup = findView(decor(), AreaSchoolPopup.class)) != null && popup.lxType == 2);
        pick("八年级", () -> popup.normalData);
        click(popup.findViewById(R.id.tv_commit));
        waitFor("the chosen grade", () -> text(form, R.id.tv_nj).equals("八年级"));

        click(form, R.id.tv_save);
        waitFor("saved", () -> "保存成功！".equals(toast()));
        top(CardFragment.class);
        waitFor("the popup again", () -> shows(main, "姓名：王明") && shows(main, "学校：西城实验中学"));
        // The backend's stored info must hold the new grade and the class number picked from the
        // class list.
        JSONObject info = ((JSONObject) ask("User-Server/userInfoSupplyHx")).getJSONObject("userInfo");
        assertEquals("八年级", info.getString("gradeName"));
        assertEquals("5", info.getString("clbum"));
    }

    @Test
    public void fromTheProfileTheInfoIsShownReadOnly() {
        openMine();
        click(mine.getView(), R.id.tv_name);
        click(top(UserInfoFragment.class).getView(), R.id.tv_wanshan);
        View form = top(UserWanShanFragment.class).getView();
        // Waiting on the grade means the stored info has loaded before the name and save button
        // are checked.
        waitFor("the stored info", () -> text(form, R.id.tv_nj).equals("七年级"));
        assertEquals("王小明", text(form, R.id.et_name));
        // From the profile, the name field is disabled and the save button is INVISIBLE.
        assertFalse(form.findViewById(R.id.et_name).isEnabled());
        assertEquals(View.INVISIBLE, form.findViewById(R.id.tv_save).getVisibility());
    }
}
