/*
 * Sharing from a course detail. shareToFriends opens the course, taps share and picks the first
 * item of the AlertDialog board. When a package named com.tencent.mm is installed in the shadow
 * package manager, the share becomes an ACTION_SEND intent to that package with the text, link and
 * an image stream. Without that package, the share fails with a toast.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J34: share hands the title, text, link and image to the share stand-in (U-Share, then WeChat). */
public class J34ShareTest extends LiveTestBase {

    private void shareToFriends() {
        openAsStudent("七年级英语提高班");
        waitFor("the detail", () -> shows(main, "共2课时"));
        tap(R.id.iv_share);
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(board).clickOnItem(0);
    }

    @Test
    public void courseIsHandedToWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing the package info alone is enough for the app to see the package as present.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        shareToFriends();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        // The link carries type=0 and id=2, the same course that J21 opens as classid 2.
        assertEquals("我正在直播课堂学习\n快来和我一起上课吧！\nhttps://www.edu-app.example/#/share_h5?type=0&id=2",
                sent.getStringExtra(Intent.EXTRA_TEXT));
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void withoutWeChatTheShareFails() {
        shareToFriends();
        // With the package absent, only the failure toast is expected.
        assertEquals("分享失败：微信未安装", toast());
    }
}
