/*
 * Checks that two links open the in-app web page at the expected address: the privacy link on the
 * login form, and the about entry reached through Mine and Settings in MainActivity. page takes
 * the intent the activity started and runs ActivityWebView from it under Robolectric. It then
 * compares the address the WebView loaded with the URL extra. The tests check only the ending of
 * that address.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.tamsiree.rxui.activity.ActivityWebView;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.login.LoginFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.mine.MineFragment;
import com.telnerel.peiyou.ui.mine.setting.SettingFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J14: the privacy and about links open the web page with their address. */
public class J14WebLinksTest extends AppTestBase {

    /** The web page the app opened last, loaded; returns its address. */
    private static String page(Activity from) {
        // Robolectric only records the intent; building the activity from it below is what loads
        // the page.
        Intent intent = started(from);
        assertEquals(ActivityWebView.class.getName(), intent.getComponent().getClassName());
        Activity web = Robolectric.buildActivity(ActivityWebView.class, intent).setup().get();
        String url = shadowOf(find(web.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // The WebView must load exactly the address passed in the URL extra.
        assertEquals(intent.getStringExtra("URL"), url);
        return url;
    }

    @Test
    public void privacyLinkOnTheLoginScreen() {
        LoginActivity login = openLogin();
        view(login.findFragment(LoginFragment.class), R.id.tv_zc).performClick();
        // Only the ending is compared, so the test does not depend on the host part of the
        // address.
        assertTrue(page(login).endsWith("/#/privacy_h5"));
    }

    @Test
    public void aboutLinkInTheSettings() {
        MainActivity main = startMainAsStudent();
        waitFor("the tabs", () -> shows(main, "我的"));
        // Taps the tab labelled with this text anywhere in the decor view.
        tap(main.getWindow().getDecorView(), "我的");
        view(main.findFragment(MineFragment.class), R.id.ll_set).performClick();
        waitFor("the settings", () -> main.findFragment(SettingFragment.class) != null);
        view(main.findFragment(SettingFragment.class), R.id.tv_about).performClick();
        assertTrue(page(main).endsWith("/#/aboutus_h51"));
    }
}
