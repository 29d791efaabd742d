/*
 * Checks the invitation posters of BxqShareFragment. A package with the messaging app's name is
 * installed first, so sharing can target it. The ViewPager2 must hold two posters showing the
 * class name and number. The QR bitmap is read back and decoded with ZXing, and it must hold the
 * class's join link. Download inserts into the external images store with a success toast. The
 * share button starts an ACTION_SEND for that package with a stream extra.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.telnerel.peiyou.ui.smoment.BxqShareFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J60: the invitation poster pages carry the class's QR; saving goes to the gallery, sharing to WeChat. */
public class J60InvitePosterTest extends CircleTestBase {

    @Test
    public void postersShowTheClassAndAreSavedAndShared() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A PackageInfo carrying only a package name is enough for the package manager to report
        // that app as installed.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        openAsTeacher();
        waitFor("the class", () -> row(classList(), "七年级3班") != null);
        click(row(classList(), "七年级3班").findViewById(R.id.tv_invite));
        BxqShareFragment share = top(BxqShareFragment.class);
        ViewPager2 pages = share.requireView().findViewById(R.id.viewpager);
        // The adapter is null until the posters load, so it is tested first to avoid a
        // NullPointerException inside the wait.
        waitFor("the two posters", () -> pages.getAdapter() != null && pages.getAdapter().getItemCount() == 2
                && shows(main, "班级编号100001"));
        assertTrue(shows(main, "七年级3班"));
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.requireView().findViewById(R.id.iv_scan)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Copies every pixel row by row, with the stride equal to the width, into the array that
        // RGBLuminanceSource reads.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns the luminance into black and white before QRCodeReader decodes it;
        // the link must carry id 100001, the number shown on the poster.
        assertEquals("https://www.school-app.example/#/openApp?id=100001&type=10", new QRCodeReader().decode(new BinaryBitmap(
                new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        click(share, R.id.iv_download);
        waitFor("the saved poster", () -> "成功保存到相册！".equals(toast()));
        // Only the first recorded insert is checked, and it must target the external images
        // collection.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());

        click(share, R.id.iv_wx);
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        // The share must attach the poster as a stream; a text-only send would leave this extra
        // null.
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
