/*
 * Joins a class by scanning its poster link. The scan helper presses the home scan icon and checks
 * that the started intent targets ScanerCodeActivity. It hands QrCamera the code and runs that
 * activity with the intent until it finishes itself, then tears it down. The first scan shows that
 * the application was sent. A second scan of the same link shows that an application is already on
 * record.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.telnerel.peiyou.ui.code.ScanerCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.camera.QrCamera;

/** J61: a scanned class QR (the invitation poster's link) applies to join that class. */
public class J61JoinByQrTest extends CircleTestBase {

    /**
     * Needs home to be open; each call starts one scanner activity and finishes its lifecycle, so
     * it can be called twice.
     */
    private void scan(String code) {
        click(home.requireView().findViewById(R.id.iv_scan));
        waitFor("the scanner", () -> started(main) != null);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanerCodeActivity.class.getName(), scan.getComponent().getClassName());
        // The code is handed to QrCamera before the activity is built and set up.
        QrCamera.show(code);
        ActivityController<ScanerCodeActivity> scanner = Robolectric.buildActivity(ScanerCodeActivity.class, scan).setup();
        waitFor("the scanner to close", scanner.get()::isFinishing);
        // Moves the finished scanner through pause, stop and destroy, so the second scan starts
        // from a clean activity.
        scanner.pause().stop().destroy();
    }

    @Test
    public void scannedClassCodeAppliesOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        openHome();
        String poster = "https://www.school-app.example/#/openApp?id=100002&type=10";
        scan(poster);
        waitFor("the application sent", () -> dialogShows("申请加入班级100002成功，请等待老师通过"));
        tap("好的");

        // The same link again must be recognised as already applied, not sent a second time.
        scan(poster);
        waitFor("the recorded application", () -> dialogShows("已申请，请等待老师通过"));
    }
}
