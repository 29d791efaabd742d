/*
 * Walks a new phone number through registration. The register fragment first refuses a number the
 * backend already knows, then sends a code to a fresh one. Entering that code moves to the
 * password fragment, which checks that both password fields match before submitting. A matching
 * pair registers and logs in automatically, replacing the password fragment with the
 * profile-completion fragment. The test then checks the stored user id and the password saved in
 * the local database.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.rennedex.storytelling.data.db.DaoLitepal;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.login.LoginWanShanFragment;
import com.telnerel.peiyou.ui.login.PassSetFragment;
import com.telnerel.peiyou.ui.login.RegisterFragment;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;

/** J09: register with an SMS code, set the password twice, log in, then complete the profile. */
public class J09RegisterTest extends AppTestBase {

    /**
     * Casts the found view to EditText, so the id must name a text field within that fragment's
     * view.
     */
    private static void type(Fragment f, int id, String text) {
        ((EditText) view(f, id)).setText(text);
    }

    @Test
    public void newPhoneRegistersAndLandsOnProfileCompletion() {
        LoginActivity login = openLogin();
        view(login.findFragment(LoginFragment.class), R.id.tv_regist).performClick();
        waitFor("the register screen", () -> login.findFragment(RegisterFragment.class) != null);
        RegisterFragment reg = login.findFragment(RegisterFragment.class);
        type(reg, R.id.edit_sign_up_phone, "13800000001");
        view(reg, R.id.btn_msg).performClick();
        // 13800000001 is a number the backend treats as registered and 13912345678 is not; the
        // SMS-login test uses the same two numbers in reversed roles.
        waitFor("the phone check", () -> "该手机号已注册！".equals(toast()));

        type(reg, R.id.edit_sign_up_phone, "13912345678");
        view(reg, R.id.btn_msg).performClick();
        waitFor("the code", () -> "验证码发送成功！".equals(toast()));
        type(reg, R.id.edit_sign_up_msg, backend.lastSmsCode("13912345678"));
        view(reg, R.id.btn_login).performClick();
        waitFor("the password screen", () -> login.findFragment(PassSetFragment.class) != null);

        PassSetFragment set = login.findFragment(PassSetFragment.class);
        // Kept as a reference so the mismatch error set on this field can be read after the click.
        EditText again = view(set, R.id.edit_sign_up_pass_con);
        type(set, R.id.edit_sign_up_pass, "abc123");
        again.setText("abc124");
        view(set, R.id.btn_login).performClick();
        // A mismatch is reported on the confirmation field itself; String.valueOf is used because
        // getError returns a CharSequence.
        assertEquals("两次密码不一致", String.valueOf(again.getError()));
        again.setText("abc123");
        later(100);
        view(set, R.id.btn_login).performClick();
        waitFor("the auto-login", () -> "登录成功！请完善个人信息".equals(toast()));
        waitFor("the profile screen", () -> login.findFragment(LoginWanShanFragment.class) != null);
        // The password fragment must be removed, not merely covered, once the profile screen
        // shows.
        assertNull(login.findFragment(PassSetFragment.class));
        // The stored user id is the phone number itself as a long: 13912345678 becomes
        // 13912345678L.
        assertEquals(13912345678L, PreferenceUtils.getUserId());
        // Reading the local database confirms that registration stored the password typed twice,
        // abc123.
        assertEquals("abc123", DaoLitepal.INSTANCE.getAllUserInfo("13912345678").get(0).getPass());
    }
}
