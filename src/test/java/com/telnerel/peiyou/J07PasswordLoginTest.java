/*
 * Drives LoginFragment on LoginActivity. logIn opens the login screen, fills in the phone and
 * password fields, taps the login button and keeps the fragment in form for later checks. A right
 * password stores the login flag and ids, saves exactly one account with its password and starts
 * MainActivity. A wrong password shows the server's reason. Empty or short fields get errors on
 * the fields themselves and no toast. Saved accounts typed by prefix appear in LoginInfoPopup, and
 * picking one fills both fields.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.rennedex.storytelling.data.db.DaoLitepal;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.login.bean.UserBean;
import com.telnerel.peiyou.ui.login.pop.LoginInfoPopup;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;

import java.util.List;

/** J07: the password login, its checks, and the saved-accounts popup. */
public class J07PasswordLoginTest extends AppTestBase {

    /**
     * Set by logIn, or directly by a test that opens the screen itself.
     */
    private LoginFragment form;

    private void logIn(String phone, String pass) {
        form = openLogin().findFragment(LoginFragment.class);
        ((EditText) view(form, R.id.edit_sign_up_phone)).setText(phone);
        ((EditText) view(form, R.id.edit_sign_up_pass)).setText(pass);
        view(form, R.id.btn_login).performClick();
    }

    @Test
    public void rightPasswordStoresTheLoginAndOpensMain() {
        logIn("13800000001", "123456");
        waitFor("the login reply", () -> "登录成功！".equals(toast()));
        assertTrue(PreferenceUtils.getAppFlag());
        assertEquals("10001", PreferenceUtils.getId());
        // getUserId holds the phone number as a long, while getId holds the user id as a string.
        assertEquals(13800000001L, PreferenceUtils.getUserId());
        // Queried by the same 138 prefix that the popup test types.
        List<UserBean> saved = DaoLitepal.INSTANCE.getAllUserInfo("138");
        // the only saved account: each test starts the app anew, in this process, with an empty store
        assertEquals(1, saved.size());
        assertEquals("123456", saved.get(0).getPass());
        later(300);
        // MainActivity is started from the login activity that holds the form.
        assertEquals(MainActivity.class.getName(), started(form.requireActivity()).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersReason() {
        logIn("13800000001", "654321");
        waitFor("the login reply", () -> "登录失败！密码错误".equals(toast()));
        assertTrue(!PreferenceUtils.getAppFlag());
    }

    @Test
    public void emptyOrShortFieldsAreRefusedOnTheField() {
        logIn("", "123456");
        // Validation errors are set on the EditText fields, not shown as toasts.
        EditText phone = view(form, R.id.edit_sign_up_phone), pass = view(form, R.id.edit_sign_up_pass);
        assertEquals("请输入电话号码", String.valueOf(phone.getError()));
        phone.setText("13800000001");
        // Three characters is below the length range that the error message states.
        pass.setText("123");
        later(100);
        view(form, R.id.btn_login).performClick();
        // The phone error is gone once a phone is filled in, so every click checks both fields
        // again.
        assertNull(phone.getError());
        assertEquals("密码必须大于6位小于24位", String.valueOf(pass.getError()));
        // No toast means no reply came back; the form stopped at its own checks.
        assertNull(toast());
    }

    @Test
    public void savedAccountsPopupFillsTheFields() {
        // Two accounts are saved directly before the screen opens, so the popup has both to offer.
        DaoLitepal.INSTANCE.addUserInfo("13800000001", new UserBean(10001, "13800000001", "123456", ""));
        DaoLitepal.INSTANCE.addUserInfo("13800000002", new UserBean(10002, "13800000002", "123456", ""));
        LoginActivity login = openLogin();
        form = login.findFragment(LoginFragment.class);
        EditText phone = view(form, R.id.edit_sign_up_phone);
        // 138 is the prefix both saved numbers share.
        phone.setText("138");
        later(100);
        View decor = login.getWindow().getDecorView();
        LoginInfoPopup popup = find(decor, LoginInfoPopup.class);
        waitFor("both saved accounts", () -> findText(popup, "13800000001") != null && findText(popup, "13800000002") != null);
        ((View) findText(popup, "13800000002").getParent()).performClick();
        later(100);
        assertEquals("13800000002", phone.getText().toString());
        assertEquals("123456", ((EditText) view(form, R.id.edit_sign_up_pass)).getText().toString());
    }
}
