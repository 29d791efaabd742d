package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.code.ScanerCodeActivity;
import com.telnerel.peiyou.ui.home.HomeAllFragment;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.camera.QrCamera;

/** J02: a link or a scanned code opens the screen its type names. */
public class J02DeepLinkTest extends AppTestBase {

    /** A link from outside the app, resolved through the manifest, as the system starts it. */
    private MainActivity openLink(String link) {
        Application app = RuntimeEnvironment.getApplication();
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
        assertEquals(1, main.findFragment(ClassDetailFragment.class).requireArguments().getInt("classid"));
    }

    @Test
    public void linkWithoutLoginSendsToLogin() {
        MainActivity main = openLink("peiyou://open?id=1&type=0");
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertEquals(true, main.isFinishing());
    }

    @Test
    public void scannedCodeOpensItsScreenAndAnUnknownOneIsInvalid() {
        MainActivity main = startMainAsStudent();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        waitFor("the home page", () -> main.findFragment(HomeAllFragment.class) != null
                && main.findFragment(HomeAllFragment.class).getView() != null);
        scan(main, "https://www.sample-host.example/#/openApp?id=1&type=1");
        waitFor("the package page", () -> main.findFragment(TcDetailFragment.class) != null);
        scan(main, "https://www.sample-host.example/#/openApp?id=1&type=99");
        waitFor("the warning", () -> "无效的二维码".equals(toast()));
    }

    private void scan(MainActivity main, String code) {
        later(200);
        view(main.findFragment(HomeAllFragment.class), R.id.iv_scan).performClick();
        waitFor("the scanner", () -> started(main) != null
                && ScanerCodeActivity.class.getName().equals(started(main).getComponent().getClassName()));
        Robolectric.buildActivity(ScanerCodeActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        QrCamera.show(code);
    }
}
