/*
 * Answers both topics of camp 0 to reach XLYFinishFragment. The test then checks its two actions.
 * Sharing the camp offers a choice dialog, and picking the first entry ends in a failure toast
 * because the messaging app is not installed. Joining the group opens CustomEwmPopup with the
 * group's code, which can be saved to the gallery once storage permissions are granted.
 */
package com.telnerel.peiyou;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.view.View;

import com.telnerel.peiyou.ui.xunlianying.CustomEwmPopup;
import com.telnerel.peiyou.ui.xunlianying.CustomWcPopup;
import com.telnerel.peiyou.ui.xunlianying.XLYFinishFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J53: the last answer leads to the finish screen, which shares the camp and shows the WeChat group's code. */
public class J53CampFinishTest extends CampTestBase {

    @Test
    public void finishScreenSharesAndShowsGroupCode() {
        openCamp(0, "我来答");
        answer("10根");
        View decor = main.getWindow().getDecorView();
        // After the first topic the result popup offers the next topic; after the last one, the
        // same popup offers the finish action instead.
        tap(findView(decor, CustomWcPopup.class), "下一题");
        waitFor("the second topic", () -> shows(main, "我来答"));
        answer("5050");
        tap(findView(decor, CustomWcPopup.class), "完成");
        View finish = top(XLYFinishFragment.class).getView();

        finish.findViewById(R.id.tv_share_xq).performClick();
        // The share press shows an AlertDialog, and item 0 is the first share target it lists.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        waitFor("the share failure", () -> "分享失败：微信未安装".equals(toast()));

        // Both storage permissions are granted only here, after the share step, because saving the
        // code image is the first step that writes to storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        finish.findViewById(R.id.tv_join).performClick();
        waitFor("the group's code", () -> findView(decor, CustomEwmPopup.class) != null);
        tap(findView(decor, CustomEwmPopup.class), "保存二维码");
        waitFor("the saved code", () -> "保存成功，可在相册里查看".equals(toast()));
    }
}
