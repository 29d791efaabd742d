/*
 * Walks the settings pages from the mine tab. Video playback moves to mobile data and WiFi, which
 * updates the label and the stored preference. Push is switched off and on. Rating, about and
 * privacy each launch an intent, checked in launch order. Account deletion only shows an info
 * dialog that closes on confirm.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.tamsiree.rxui.activity.ActivityWebView;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;
import com.telnerel.peiyou.ui.mine.setting.LianXiFragment;
import com.telnerel.peiyou.ui.mine.setting.SettingFragment;
import com.telnerel.peiyou.ui.mine.setting.ShiPinFragment;
import com.telnerel.peiyou.ui.mine.setting.TuiSongFragment;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

/** J89: settings: video on mobile data, push on/off, rate, contact, about, account deletion info. */
public class J89SettingsTest extends MineTestBase {

    /**
     * Each call consumes the next started intent and fails if there is none, so calls must follow
     * the launches in order.
     */
    private Intent started() {
        Intent next = shadowOf(main).getNextStartedActivity();
        assertTrue(next != null);
        return next;
    }

    @Test
    public void settingsPages() {
        openMine();
        click(mine.getView(), R.id.ll_set);
        View settings = top(SettingFragment.class).getView();
        TextView play = settings.findViewById(R.id.tv_bf);
        // The playback label reads WiFi-only before any change.
        assertEquals("仅WiFi", play.getText().toString());

        click(settings, R.id.tv_bf_msg);
        View video = top(ShiPinFragment.class).getView();
        click(video, R.id.tv_fg_wifi);
        assertEquals(View.VISIBLE, video.findViewById(R.id.iv_gf_select).getVisibility());
        click(video, R.id.iv_back);
        top(SettingFragment.class);
        // The label updates only after returning to settings, and the preference is stored as 2.
        assertEquals("4G和WiFi", play.getText().toString());
        assertEquals(2, PreferenceUtils.getPlayWithNoWifi());

        click(settings, R.id.tv_ts);
        View push = top(TuiSongFragment.class).getView();
        // The first tap stops push and hides the check; the second resumes push and stores the on
        // flag.
        click(push, R.id.tv_ts);
        assertTrue(JPushInterface.isPushStopped(main));
        assertEquals(View.INVISIBLE, push.findViewById(R.id.iv_ts).getVisibility());
        click(push, R.id.tv_ts);
        assertFalse(JPushInterface.isPushStopped(main));
        assertTrue(PreferenceUtils.getTSTurnOrNo());
        click(push, R.id.iv_back);

        click(top(SettingFragment.class).getView(), R.id.tv_pf);
        // Rating opens the store listing through a market URI for this package.
        assertEquals("market://details?id=com.telnerel.peiyou", started().getDataString());
        click(settings, R.id.tv_about);
        Intent about = started();
        assertEquals(ActivityWebView.class.getName(), about.getComponent().getClassName());
        // About opens the web activity with a URL extra ending in its page route.
        assertTrue(about.getStringExtra("URL").endsWith("/#/aboutus_h51"));
        click(settings, R.id.tv_lx);
        click(top(LianXiFragment.class).getView(), R.id.tv_tk);
        assertTrue(started().getStringExtra("URL").endsWith("/#/privacy_h5"));
        // Back from the contact page returns to settings for the deletion entry.
        main.onBackPressed();

        click(top(SettingFragment.class).getView(), R.id.tv_zx);
        RxDialogSureCancel info = (RxDialogSureCancel) ShadowDialog.getLatestDialog();
        assertTrue(info.getContentView().getText().toString().contains("account@mail.example"));
        // The dialog's confirm only closes it.
        click(info.getSureView());
        assertFalse(info.isShowing());
    }
}
