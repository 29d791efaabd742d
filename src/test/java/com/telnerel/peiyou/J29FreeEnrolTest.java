/*
 * Free enrolment for a login whose profile lacks a class and a name. choosePackageDialogsEnrol
 * taps the free sign-up button and presses the pay button of the package dialog that appears. The
 * first confirm is refused until a class and a name are entered. After the profile is saved, the
 * same dialog path enrols the user, and the reloaded detail shows the practice and go-to-class
 * entries.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J29: free enrolment through payZero; the class-and-name popup first when the profile lacks them. */
public class J29FreeEnrolTest extends LiveTestBase {

    private void choosePackageDialogsEnrol() {
        tap("免费报名");
        // getLatestDialog is null until a dialog has been shown, hence the null check before
        // isShowing.
        waitFor("the package dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog_zf).performClick();
    }

    @Test
    public void classAndNameFirstThenEnrolled() {
        // a stored login whose profile lacks the name and class
        startMain("8000001", "temp-token", "10003");
        openFromLiveTab("七年级数学同步直播课");
        waitTop(ClassDetailFragment.class);
        choosePackageDialogsEnrol();
        // Confirm is pressed with both fields still empty.
        tap("确定");
        waitFor("the refusal", () -> "请输入班级和姓名".equals(toast()));
        main.getWindow().getDecorView().findViewById(R.id.tv_bj).performClick();
        // The class is picked from the list that tv_bj opens.
        tap("12");
        ((EditText) main.getWindow().getDecorView().findViewById(R.id.et_name)).setText("赵小红");
        tap("确定");
        waitFor("the profile saved", () -> "保存成功！".equals(toast()));
        // The enrolment path is repeated now that the profile holds both values.
        choosePackageDialogsEnrol();
        waitFor("the enrolment", () -> "报名成功！".equals(toast()));
        assertTrue(shows(main, "已报名"));
        waitFor("the reloaded detail of an enrolled course", () -> shows(main, "练习") && shows(main, "去上课"));
    }
}
