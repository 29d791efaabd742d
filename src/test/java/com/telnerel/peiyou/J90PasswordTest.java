/*
 * Changes the password from settings using an SMS code, then logs out and back in with the new
 * password. The code is read from the backend helper rather than guessed. A mismatched
 * confirmation, then a wrong code, are refused before the right submission succeeds. The new
 * password is also checked in the local user store.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennedex.storytelling.data.db.DaoLitepal;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.mine.setting.PassChangeFragment;
import com.telnerel.peiyou.ui.mine.setting.SettingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J90: the password changed with an SMS code; the new password then logs in. */
public class J90PasswordTest extends MineTestBase {

    /**
     * The change form's root view; submit() fills it, so it is set before the first call.
     */
    private View form;

    /**
     * Overwrites code, password and confirmation on every call, then presses the submit button.
     */
    private void submit(String code, String pass, String again) {
        ((EditText) form.findViewById(R.id.edit_yz)).setText(code);
        ((EditText) form.findViewById(R.id.edit_sign_up_pass)).setText(pass);
        ((EditText) form.findViewById(R.id.edit_sign_up_pass_con)).setText(again);
        click(form, R.id.btn_login);
    }

    @Test
    public void changedPasswordLogsIn() {
        openMine();
        click(mine.getView(), R.id.ll_set);
        click(top(SettingFragment.class).getView(), R.id.tv_pass);
        form = top(PassChangeFragment.class).getView();
        click(form, R.id.btn_msg);
        waitFor("the code sent", () -> "验证码发送成功！".equals(toast()));
        assertTrue(((TextView) form.findViewById(R.id.btn_msg)).getText().toString().endsWith("秒重新获取"));
        // The code the server issued for this number, so the test can submit the real one.
        String code = backend.lastSmsCode("13800000001");

        submit(code, "abc12345", "abc1234");
        // A mismatch is flagged as an error on the confirmation field at once, with no request.
        assertEquals("两次密码不一致", String.valueOf(((EditText) form.findViewById(R.id.edit_sign_up_pass_con)).getError()));
        // Always differs from the real code: 111111 when the real code is 000000, otherwise
        // 000000, so the server has to refuse it.
        submit("000000".equals(code) ? "111111" : "000000", "abc12345", "abc12345");
        waitFor("the wrong code refused", () -> "密码修改失败！验证码错误".equals(toast()));
        submit(code, "abc12345", "abc12345");
        waitFor("changed", () -> "密码修改成功！".equals(toast()));
        // The first stored user record for this number holds the new password.
        assertEquals("abc12345", DaoLitepal.INSTANCE.getAllUserInfo("13800000001").get(0).getPass());

        main.onBackPressed();
        top(MainFragment.class);
        click(mine.getView(), R.id.ll_logout);
        // Logging out starts LoginActivity, which is then built from that same intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        View fields = login.findFragment(LoginFragment.class).getView();
        ((EditText) fields.findViewById(R.id.edit_sign_up_phone)).setText("13800000001");
        ((EditText) fields.findViewById(R.id.edit_sign_up_pass)).setText("abc12345");
        // The login must succeed with the new password.
        click(fields, R.id.btn_login);
        waitFor("logged in", () -> "登录成功！".equals(toast()));
    }
}
