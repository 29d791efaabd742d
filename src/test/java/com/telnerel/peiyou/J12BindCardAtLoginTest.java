/*
 * Binds a study card during login along two routes. In the first, a card account seeded into the
 * backend's user and card lists logs in with its card number and password and lands on the bind
 * fragment. The test then fills school, grade, class, name, phone and SMS code before confirming
 * in a popup. In the second, the login screen's card button opens the scanner, and a scanned link
 * prefills school and grade from the card batch; a wrong code is refused at confirmation before
 * the right one succeeds. fillAndConfirm holds the steps both routes share and needs login and
 * bind set first.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.impl.CenterListPopupView;
import com.rennedex.storytelling.data.db.DaoLitepal;
import com.telnerel.peiyou.ui.card.BindCardFragment;
import com.telnerel.peiyou.ui.card.BindCardPopup;
import com.telnerel.peiyou.ui.code.ScanerCodeActivity;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.mine.userinfo.AreaSchoolPopup;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.camera.QrCamera;

/** J12: a study card is bound while logging in, for a card account or a scanned card batch. */
public class J12BindCardAtLoginTest extends AppTestBase {

    /**
     * Set by each test before the helpers run, since both helpers read these fields.
     */
    private LoginActivity login;
    private BindCardFragment bind;

    /**
     * Stores the found fragment in bind, so this must run before fillAndConfirm.
     */
    private void waitForBindScreen() {
        waitFor("the bind screen", () -> login.findFragment(BindCardFragment.class) != null);
        bind = login.findFragment(BindCardFragment.class);
    }

    /** Class 3, a name, a phone and its code, then the confirmation popup. */
    private BindCardPopup fillAndConfirm(String phone) {
        view(bind, R.id.tv_bj).performClick();
        pick(popup(login, CenterListPopupView.class), "3");
        ((EditText) view(bind, R.id.et_name)).setText("卡同学");
        ((EditText) view(bind, R.id.et_phone)).setText(phone);
        view(bind, R.id.btn_msg).performClick();
        waitFor("the code", () -> "验证码发送成功！".equals(toast()));
        ((EditText) view(bind, R.id.et_code)).setText(backend.lastSmsCode(phone));
        view(bind, R.id.btn_login).performClick();
        // The popup is returned so the caller can check its text and press submit.
        return popup(login, BindCardPopup.class);
    }

    @Test
    public void cardAccountWithoutUserIsBoundAndLoggedIn() {
        // test code only: a bought card that came as an account of its own, its number and password the login
        backend.data().getJSONArray("users").add(JSON.parseObject("{\"id\":4,\"userId\":\"\",\"account\":\"20240001\",\"phone\":\"\","
                + "\"password\":\"654321\",\"cardId\":\"20240001\",\"nickName\":\"\",\"userName\":\"\",\"gradeId\":0}"));
        // owner 4 ties this card to the user row added above.
        addCards("{\"id\":\"20240001\",\"name\":\"七年级全科学习卡\",\"price\":\"299\",\"cardType\":\"1\",\"days\":365,"
                + "\"courses\":[1,2],\"lbCourses\":[1,2],\"owner\":4}");
        login = openLogin();
        LoginFragment form = login.findFragment(LoginFragment.class);
        ((EditText) view(form, R.id.edit_sign_up_phone)).setText("20240001");
        ((EditText) view(form, R.id.edit_sign_up_pass)).setText("654321");
        view(form, R.id.btn_login).performClick();
        // Logging in with this account opens the bind fragment instead of the main screen.
        waitForBindScreen();
        pickSchool(login, view(bind, R.id.tv_area));
        view(bind, R.id.tv_nj).performClick();
        AreaSchoolPopup grades = popup(login, AreaSchoolPopup.class);
        pick(grades, "七年级");
        grades.findViewById(R.id.tv_commit).performClick();
        BindCardPopup confirm = fillAndConfirm("13912345678");
        assertTrue(shows(login, "绑定学校：东城第一中学"));
        confirm.findViewById(R.id.btn_submit).performClick();
        waitFor("the binding", () -> "绑定成功！".equals(toast()));
        // After binding, the phone 13912345678 is stored locally with the card account's password
        // 654321.
        assertEquals("654321", DaoLitepal.INSTANCE.getAllUserInfo("13912345678").get(0).getPass());
        assertTrue(PreferenceUtils.getAppFlag());
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void scannedCardBatchPrefillsTheSchoolAndChecksTheCode() {
        login = openLogin();
        // The camera permission is granted on the shadow application before the tap, so the card
        // button goes on to the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        view(login.findFragment(LoginFragment.class), R.id.btn_card).performClick();
        waitFor("the scanner", () -> started(login) != null
                && ScanerCodeActivity.class.getName().equals(started(login).getComponent().getClassName()));
        // Robolectric only records started activities, so the scanner is built from the captured
        // intent in order to receive the scan.
        Robolectric.buildActivity(ScanerCodeActivity.class, started(login)).setup();
        // The scanned link's query names the card batch B2024, from which the bind fragment takes
        // its school and grade.
        QrCamera.show("https://www.sample-host.example/card?B2024");
        waitForBindScreen();
        // The school fills in asynchronously, so the test waits for it; the grade is read directly
        // afterwards.
        waitFor("the card's school", () -> "东城第一中学".equals(((TextView) view(bind, R.id.tv_area)).getText().toString()));
        assertEquals("七年级", ((TextView) view(bind, R.id.tv_nj)).getText().toString());

        BindCardPopup confirm = fillAndConfirm("13912345678");
        assertTrue(shows(login, "绑定学校：东城第一中学"));
        ((EditText) view(bind, R.id.et_code)).setText("000000");
        confirm.findViewById(R.id.btn_submit).performClick();
        waitFor("the refusal", () -> "验证码错误".equals(toast()));
        ((EditText) view(bind, R.id.et_code)).setText(backend.lastSmsCode("13912345678"));
        later(200);
        // After the refusal, the popup has to be opened again through the login button before
        // submitting.
        view(bind, R.id.btn_login).performClick();
        popup(login, BindCardPopup.class).findViewById(R.id.btn_submit).performClick();
        waitFor("the binding", () -> "绑定成功！".equals(toast()));
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
    }
}
