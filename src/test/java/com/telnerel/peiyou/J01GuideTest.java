/*
 * Checks where the guide leads. With no stored login it goes to LoginActivity showing
 * LoginFragment. With an accepted token it goes to MainActivity and its five tab titles. With a
 * rejected token it goes back to login with a toast, and the stored login flag is cleared.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J01: the guide pages, then routing to login or main by the stored login. */
public class J01GuideTest extends AppTestBase {

    @Test
    public void newUserLandsOnPasswordLogin() {
        // Returns the intent that the guide starts next.
        Intent next = enterFromGuide();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LoginFragment).findFirst().orElse(null));
    }

    @Test
    public void acceptedTokenLandsOnMainWithFiveTabs() {
        storeLogin("13800000001", "student-token", "10001");
        Intent next = enterFromGuide();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The wait is on the first and last titles; the three between them are checked afterwards,
        // five tabs in all.
        waitFor("the tab titles", () -> shows(main, "首页") && shows(main, "我的"));
        for (String tab : new String[]{"课程", "直播", "学习"}) {
            assertTrue(tab, shows(main, tab));
        }
    }

    @Test
    public void rejectedTokenIsSentToLogin() {
        // Same user as the accepted case; only the token differs, so the rejection comes from the
        // token alone.
        storeLogin("13800000001", "expired-token", "10001");
        Intent next = enterFromGuide();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录信息失效，请重新登录", toast());
        // The cleared flag shows the stored login was dropped, not just bypassed.
        assertTrue(!PreferenceUtils.getAppFlag());
    }
}
