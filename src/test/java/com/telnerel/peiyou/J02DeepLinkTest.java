package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J02: a link opens the screen its type names (a scanned code goes the same way: J23). */
public class J02DeepLinkTest extends AppTestBase {

    /** A link from outside the app, resolved through the manifest, as the system starts it. */
    private MainActivity openLink(String link) {
        Application app = RuntimeEnvironment.getApplication();
        // Links from a browser carry CATEGORY_BROWSABLE, so the intent filter must accept it for
        // the link to resolve.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE);
        String target = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), target);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        later(600);
        return main;
    }

    @Test
    public void linkOpensTheCourseItNames() {
        storeLogin("13800000001", "student-token", "10001");
        MainActivity main = openLink("peiyou://open?id=1&type=0");
        waitFor("the course page", () -> main.findFragment(ClassDetailFragment.class) != null);
        // id=1 in the link arrives as the int argument classid.
        assertEquals(1, main.findFragment(ClassDetailFragment.class).requireArguments().getInt("classid"));
    }

    @Test
    public void linkWithoutLoginSendsToLogin() {
        MainActivity main = openLink("peiyou://open?id=1&type=0");
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals(true, main.isFinishing());
    }

    @Test
    public void linkOfAnUnknownTypeIsInvalid() {
        storeLogin("13800000001", "student-token", "10001");
        openLink("peiyou://open?id=1&type=99");
        // type=99 matches no screen, so the app warns instead of opening anything.
        waitFor("the warning", () -> "无效的二维码".equals(toast()));
    }
}
