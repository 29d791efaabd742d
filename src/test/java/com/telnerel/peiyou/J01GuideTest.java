package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.splash.GuideActivity;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.to.aboomy.pager2banner.Banner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J01: the guide pages, then routing to login or main by the stored login. */
public class J01GuideTest extends AppTestBase {

    /** Starts the launcher activity the manifest names, pages to the end and taps enter. */
    private Intent enterFromGuide() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        Banner banner = guide.findViewById(R.id.banner);
        View enter = guide.findViewById(R.id.btn_enter);
        banner.getViewPager2().setCurrentItem(2, false);
        waitFor("the enter button on the last page", () -> enter.getVisibility() == View.VISIBLE);
        enter.performClick();
        waitFor("the next screen", () -> shadowOf(guide).peekNextStartedActivity() != null);
        return shadowOf(guide).peekNextStartedActivity();
    }

    @Test
    public void newUserLandsOnPasswordLogin() {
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
        waitFor("the tab titles", () -> shows(main, "首页") && shows(main, "我的"));
        for (String tab : new String[]{"课程", "直播", "学习"}) {
            assertTrue(tab, shows(main, tab));
        }
    }

    @Test
    public void rejectedTokenIsSentToLogin() {
        storeLogin("13800000001", "expired-token", "10001");
        Intent next = enterFromGuide();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录信息失效，请重新登录", toast());
        assertTrue(!PreferenceUtils.getAppFlag());
    }
}
