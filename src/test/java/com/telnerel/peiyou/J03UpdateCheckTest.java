package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.TextView;

import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.mine.MineFragment;
import com.telnerel.peiyou.ui.mine.setting.SettingFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** J03: the update check at start and from the settings. */
public class J03UpdateCheckTest extends AppTestBase {

    @Test
    public void newerVersionAtStartShowsTheUpdateDialog() {
        backend.data().getJSONObject("appVersion").fluentPut("versionCode", 3).put("version", "1.0.2");
        startMainAsStudent();
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到1.0.2版本？", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void manualCheckWithNoNewerVersionSaysSo() {
        MainActivity main = startMainAsStudent();
        waitFor("the tabs", () -> shows(main, "我的"));
        tap(main.getWindow().getDecorView(), "我的");
        view(main.findFragment(MineFragment.class), R.id.ll_set).performClick();
        waitFor("the settings", () -> main.findFragment(SettingFragment.class) != null);
        view(main.findFragment(SettingFragment.class), R.id.tv_gx).performClick();
        // the popup's spinner keeps frames coming, and each frame moves Robolectric's clock on, so one wait step can
        // pass the two seconds that the answer shows: its title is read on the popup itself
        TextView title = findText(main.getWindow().getDecorView(), "正在检查更新...");
        waitFor("the answer", () -> "已是最新版本！".contentEquals(title.getText()));
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }
}
