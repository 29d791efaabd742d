/*
 * Checks that a scanned code opens the screen it names. Home's scan icon starts
 * ScanerCodeActivity, and the captured intent is then used to build that activity. QrCamera.show
 * sets the text the camera will report, so it runs before the activity is set up. The scanner then
 * finishes, and main shows TcDetailFragment with classid 1, which is the code's id parameter.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.telnerel.peiyou.ui.code.ScanerCodeActivity;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stub.camera.QrCamera;

/** J23: scanning a code from home opens the screen the code names. */
public class J23ScanTest extends HomeTestBase {

    @Test
    public void scannedCodeOpensItsScreen() {
        // Camera and storage permissions are granted up front, so the scanner does not depend on a
        // permission request being answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        openHome();
        home.getView().findViewById(R.id.iv_scan).performClick();
        waitFor("the scanner", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent scan = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanerCodeActivity.class.getName(), scan.getComponent().getClassName());

        // A link with type=1 leads to TcDetailFragment, as the type=1 deep link does in J35.
        QrCamera.show("https://app.example/share?id=1&type=1");
        ScanerCodeActivity scanner = Robolectric.buildActivity(ScanerCodeActivity.class, scan).setup().get();
        // The scanner finishing is the signal that the code was handled.
        waitFor("the scanner to close", scanner::isFinishing);
        assertEquals(1, top(TcDetailFragment.class).getArguments().getInt("classid"));
    }
}
