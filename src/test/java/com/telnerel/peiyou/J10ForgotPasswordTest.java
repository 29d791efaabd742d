/*
 * Covers resetting a forgotten password. openFind opens the login screen, taps the find link and
 * returns the reset fragment, keeping the activity in a field so later lookups can use it. A valid
 * code leads to the password fragment. Saving a new password returns to the password login form,
 * where the new password is then used to log in. The second test checks two refusals: an
 * unregistered number gets the not-registered toast, and a wrong code keeps the password fragment
 * from appearing.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.telnerel.peiyou.ui.login.FindMsgFragment;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.login.PassSetFragment;

import org.junit.Test;

/** J10: reset a forgotten password with an SMS code, then log in with it. */
public class J10ForgotPasswordTest extends AppTestBase {

    /**
     * Set by openFind, so each test must call it before this field is used.
     */
    private LoginActivity login;

    private FindMsgFragment openFind() {
        login = openLogin();
        view(login.findFragment(LoginFragment.class), R.id.tv_find).performClick();
        waitFor("the reset screen", () -> login.findFragment(FindMsgFragment.class) != null);
        return login.findFragment(FindMsgFragment.class);
    }

    /**
     * The id must be a text field inside the given fragment, since the view is cast to EditText.
     */
    private static void type(androidx.fragment.app.Fragment f, int id, String text) {
        ((EditText) view(f, id)).setText(text);
    }

    @Test
    public void newPasswordLogsIn() {
        FindMsgFragment find = openFind();
        type(find, R.id.edit_sign_up_phone, "13800000001");
        view(find, R.id.btn_msg).performClick();
        waitFor("the code", () -> "验证码发送成功！".equals(toast()));
        type(find, R.id.edit_sign_up_msg, backend.lastSmsCode("13800000001"));
        view(find, R.id.btn_login).performClick();
        waitFor("the new-password screen", () -> login.findFragment(PassSetFragment.class) != null);
        PassSetFragment set = login.findFragment(PassSetFragment.class);
        type(set, R.id.edit_sign_up_pass, "abcdef");
        type(set, R.id.edit_sign_up_pass_con, "abcdef");
        view(set, R.id.btn_login).performClick();
        waitFor("the reset", () -> "密码设置成功！".equals(toast()));
        // Both conditions are needed: the login form can exist throughout the reset flow, so only
        // the password fragment's removal shows the flow has returned to it.
        waitFor("the password login", () -> login.findFragment(LoginFragment.class) != null
                && login.findFragment(PassSetFragment.class) == null);
        LoginFragment form = login.findFragment(LoginFragment.class);
        type(form, R.id.edit_sign_up_phone, "13800000001");
        type(form, R.id.edit_sign_up_pass, "abcdef");
        later(100);
        view(form, R.id.btn_login).performClick();
        waitFor("the login", () -> "登录成功！".equals(toast()));
    }

    @Test
    public void unregisteredPhoneAndWrongCodeAreRefused() {
        FindMsgFragment find = openFind();
        type(find, R.id.edit_sign_up_phone, "13912345678");
        view(find, R.id.btn_msg).performClick();
        // The unregistered-number check fires on the code request, before any code field is read.
        waitFor("the phone check", () -> "该手机号未注册！".equals(toast()));
        type(find, R.id.edit_sign_up_phone, "13800000001");
        // No code is requested for 13800000001 in this test, so the fixed 000000 is expected not
        // to match.
        type(find, R.id.edit_sign_up_msg, "000000");
        later(100);
        view(find, R.id.btn_login).performClick();
        waitFor("the code check", () -> "验证码错误".equals(toast()));
        // The refusal keeps the flow on the reset fragment, and no password fragment is added.
        assertEquals(null, login.findFragment(PassSetFragment.class));
    }
}
