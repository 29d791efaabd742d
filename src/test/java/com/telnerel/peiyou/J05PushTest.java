/*
 * Delivers pushed messages through JPushInterface.deliver and checks the alert dialog the app's
 * receiver shows, then what its positive button does. A message whose extras name another device
 * ends the session: the login flag is already cleared while the dialog shows, and the button sends
 * the user to login and finishes MainActivity. A live-class message with currId and type shows its
 * text, and the button opens ClassDetailFragment.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.jpush.android.api.JPushInterface;

/** J05: pushed messages through JPush and the app's receiver. */
public class J05PushTest extends AppTestBase {

    private AlertDialog pushed(MainActivity main, String message, String extras, String title) {
        JPushInterface.deliver(main, message, extras);
        // The wait matches the title, not just any latest alert dialog. String.valueOf turns a
        // null title into text, so it never throws.
        waitFor(title, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void loginOnAnotherDeviceEndsTheSession() {
        MainActivity main = startMainAsStudent();
        AlertDialog dialog = pushed(main, "", "{\"dev\":\"another-device\"}", "通知:异客户端登录");
        // The flag is cleared as soon as the dialog shows, before the user answers.
        assertTrue(!PreferenceUtils.getAppFlag());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        later(0);
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void liveClassPushOpensTheClass() {
        MainActivity main = startMainAsStudent();
        // The title is the bare prefix 通知:, and the pushed text appears as the dialog's message.
        AlertDialog dialog = pushed(main, "您的直播课即将开始", "{\"currId\":\"1\",\"type\":\"1\"}", "通知:");
        assertEquals("您的直播课即将开始", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the class", () -> main.findFragment(ClassDetailFragment.class) != null);
    }
}
