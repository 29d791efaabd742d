/*
 * Activates a temporary account. A 7-character account with password 123456 logs in to an
 * activation fragment that shows the student's name, school and class but does not set the login
 * flag. activate binds a phone with its SMS code and sets abc123 on the following password
 * fragment; each test then reads the outcome toast. On success the flag is set, the user id
 * becomes the phone number and MainActivity starts. A phone that is already registered is refused,
 * no loading popup remains and the flag stays unset.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lxj.xpopup.impl.LoadingPopupView;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.login.LoginLinShiFragment;
import com.telnerel.peiyou.ui.login.LoginLinShiSetFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;

/** J13: a 7-character temporary account is activated with a phone, a code and a new password. */
public class J13TemporaryAccountTest extends AppTestBase {

    /**
     * Casts the view to EditText, so the id must be a text field in the given fragment.
     */
    private static void type(Fragment f, int id, String text) {
        ((EditText) view(f, id)).setText(text);
    }

    /** Logs in with the temporary account and waits for its activation screen. */
    private LoginLinShiFragment activationScreen(LoginActivity login) {
        LoginFragment form = login.findFragment(LoginFragment.class);
        // The account number has seven characters, the length that marks a temporary account in
        // this suite.
        type(form, R.id.edit_sign_up_phone, "8000001");
        type(form, R.id.edit_sign_up_pass, "123456");
        view(form, R.id.btn_login).performClick();
        waitFor("the activation screen", () -> login.findFragment(LoginLinShiFragment.class) != null);
        return login.findFragment(LoginLinShiFragment.class);
    }

    /** Binds the phone with its SMS code, then sets the password abc123. */
    private void activate(LoginActivity login, LoginLinShiFragment linShi, String phone) {
        type(linShi, R.id.edit_sign_up_phone, phone);
        view(linShi, R.id.btn_msg).performClick();
        waitFor("the code", () -> "验证码发送成功！".equals(toast()));
        type(linShi, R.id.edit_sign_up_msg, backend.lastSmsCode(phone));
        view(linShi, R.id.btn_login).performClick();
        waitFor("the password screen", () -> login.findFragment(LoginLinShiSetFragment.class) != null);
        LoginLinShiSetFragment set = login.findFragment(LoginLinShiSetFragment.class);
        type(set, R.id.edit_sign_up_pass, "abc123");
        type(set, R.id.edit_sign_up_pass_con, "abc123");
        // Returns right after the click, so each caller waits for its own outcome toast.
        view(set, R.id.btn_login).performClick();
    }

    @Test
    public void temporaryAccountGetsAPhoneAndPassword() {
        LoginActivity login = openLogin();
        LoginLinShiFragment linShi = activationScreen(login);
        // The activation fragment shows the account's existing profile before any activation.
        assertTrue(shows(login, "姓名：赵小红") && shows(login, "学校：东城第一中学") && shows(login, "班级：2班"));
        // Reaching the activation screen does not count as logged in.
        assertTrue(!PreferenceUtils.getAppFlag());

        activate(login, linShi, "13912345678");
        waitFor("the activation", () -> "密码设置成功！".equals(toast()));
        assertTrue(PreferenceUtils.getAppFlag());
        // The activated login uses the bound phone as its long user id.
        assertEquals(13912345678L, PreferenceUtils.getUserId());
        later(600);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void aRefusedActivationLeavesTheScreenUsable() {
        LoginActivity login = openLogin();
        LoginLinShiFragment linShi = activationScreen(login);
        // the student's phone, registered already
        activate(login, linShi, "13800000001");
        waitFor("the refusal", () -> "密码设置失败！该手机号已注册".equals(toast()));
        // No loading popup may remain in the window after the refusal, so the screen stays usable.
        assertNull(find(login.getWindow().getDecorView(), LoadingPopupView.class));
        assertTrue(!PreferenceUtils.getAppFlag());
    }
}
