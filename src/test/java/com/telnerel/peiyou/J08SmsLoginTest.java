/*
 * Drives the SMS-code login end to end through LoginActivity. Each test opens the login screen,
 * switches from the password form to the SMS fragment by clicking its title, and then works only
 * with views inside that fragment. The first test checks two cases: an unregistered number gets no
 * code from the backend, and a registered one logs in with the code the backend recorded. A
 * successful login stores the user id and starts MainActivity. The second test checks that a wrong
 * code is refused and the login flag stays unset.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.login.LoginDXFragment;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;

/** J08: the SMS-code login. */
public class J08SmsLoginTest extends AppTestBase {

    @Test
    public void codeSentToARegisteredPhoneLogsIn() {
        LoginActivity login = openLogin();
        // Tapping the password form's title swaps in the SMS fragment; the lookup after it waits
        // because the swap may not be done when the click returns.
        view(login.findFragment(LoginFragment.class), R.id.tv_title).performClick();
        waitFor("the SMS login", () -> login.findFragment(LoginDXFragment.class) != null);
        LoginDXFragment sms = login.findFragment(LoginDXFragment.class);
        EditText phone = view(sms, R.id.edit_sign_up_phone);

        phone.setText("13912345678");
        view(sms, R.id.btn_msg).performClick();
        waitFor("the phone check", () -> "该手机号未注册！".equals(toast()));
        // No code is recorded for the unregistered number, which shows the phone check runs before
        // any SMS is sent.
        assertNull(backend.lastSmsCode("13912345678"));

        phone.setText("13800000001");
        view(sms, R.id.btn_msg).performClick();
        waitFor("the code", () -> "验证码发送成功！".equals(toast()));
        ((EditText) view(sms, R.id.edit_sign_up_msg)).setText(backend.lastSmsCode("13800000001"));
        view(sms, R.id.btn_login).performClick();
        waitFor("the login", () -> "登录成功！".equals(toast()));
        assertTrue(PreferenceUtils.getAppFlag());
        assertEquals("10001", PreferenceUtils.getId());
        // The pause lets the post-login navigation start before the started activity is inspected.
        later(300);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginActivity login = openLogin();
        view(login.findFragment(LoginFragment.class), R.id.tv_title).performClick();
        waitFor("the SMS login", () -> login.findFragment(LoginDXFragment.class) != null);
        LoginDXFragment sms = login.findFragment(LoginDXFragment.class);
        ((EditText) view(sms, R.id.edit_sign_up_phone)).setText("13800000001");
        ((EditText) view(sms, R.id.edit_sign_up_msg)).setText("000000");
        view(sms, R.id.btn_login).performClick();
        waitFor("the refusal", () -> "登录失败！验证码错误".equals(toast()));
        // No code was ever requested in this test, so the fixed 000000 is expected not to match
        // and the refusal comes from the code check.
        assertTrue(!PreferenceUtils.getAppFlag());
    }
}
