/*
 * Checks both ways the login is cleared from MainActivity: tapping logout in Mine, and a stored
 * token the backend rejects. assertLoggedOut holds the shared outcome: login flag unset,
 * LoginActivity started and MainActivity finishing. openMine waits for the tab bar and switches to
 * Mine. It returns the same activity so it can wrap the start call.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.mine.MineFragment;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J15: logging out from Mine, and a reply saying the session has ended, clear the login. */
public class J15LogoutTest extends AppTestBase {

    private static void assertLoggedOut(MainActivity main) {
        assertTrue(!PreferenceUtils.getAppFlag());
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    private MainActivity openMine(MainActivity main) {
        waitFor("the tabs", () -> shows(main, "我的"));
        tap(main.getWindow().getDecorView(), "我的");
        return main;
    }

    @Test
    public void logoutFromMine() {
        MainActivity main = openMine(startMainAsStudent());
        later(100);
        view(main.findFragment(MineFragment.class), R.id.ll_logout).performClick();
        assertLoggedOut(main);
    }

    @Test
    public void endedSessionReplyLogsOut() {
        // The stored token is one the backend rejects, so the first request after start gets the
        // ended-session reply.
        storeLogin("13800000001", "expired-token", "10001");
        MainActivity main = openMine(Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get());
        // No tap is made here; the wait is for LoginActivity to be started by that reply alone.
        waitFor("the login screen", () -> started(main) != null
                && LoginActivity.class.getName().equals(started(main).getComponent().getClassName()));
        assertLoggedOut(main);
    }
}
