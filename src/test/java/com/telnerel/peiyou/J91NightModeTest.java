package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.appcompat.widget.SwitchCompat;

import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J91: night mode switches the theme (the activity comes back in night colours) and is kept. */
public class J91NightModeTest extends MineTestBase {

    private ActivityController<MainActivity> controller;

    private static boolean night(Activity activity) {
        return (activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    /** Taps the mode entry; the activity is made anew in the other mode. */
    private void toggle() {
        MainActivity before = main;
        click(mine.getView(), R.id.ll_hy);
        waitFor("the activity made anew", () -> controller.get() != before);
        main = controller.get();
    }

    private boolean switchOn() {
        return ((SwitchCompat) mine.getView().findViewById(R.id.tv_hy_type)).isChecked();
    }

    @Test
    public void switchesAndKeepsTheMode() {
        storeLogin("13800000001", "student-token", "10001");
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
        openMineTab("小明");
        assertFalse(night(main));
        toggle();
        assertTrue(night(main));
        assertEquals(0, PreferenceUtils.getTurnHy());
        // the switch follows the stored mode each time the tab comes back
        tap(decor(), "首页");
        openMineTab("小明");
        assertTrue(switchOn());
        toggle();
        assertFalse(night(main));
        assertEquals(1, PreferenceUtils.getTurnHy());
        openMineTab("小明");
        assertFalse(switchOn());
    }
}
