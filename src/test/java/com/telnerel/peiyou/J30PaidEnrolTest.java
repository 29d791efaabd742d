/*
 * Paid enrolment for a priced course. packageDialog opens the course as a student, waits for the
 * price and brings up the package dialog. The dialog's pay button leads to BaoMingFragment, which
 * shows the name, version, lesson count and total, and then to PayFragment with the same price.
 * Its other button opens the related package in TcDetailFragment.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.telnerel.peiyou.ui.pay.BaoMingFragment;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J30: paid enrolment: the package dialog, then BaoMingFragment, then PayFragment. */
public class J30PaidEnrolTest extends LiveTestBase {

    private Dialog packageDialog() {
        openAsStudent("八年级语文名师课");
        // Waiting for the price ensures the detail has loaded before the sign-up button is tapped.
        waitFor("the price", () -> shows(main, "￥99"));
        tap("立即报名");
        waitFor("the package dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void courseGoesThroughEnrolmentToPay() {
        packageDialog().findViewById(R.id.btn_dialog_zf).performClick();
        waitTop(BaoMingFragment.class);
        // The total matches the single course's price of 99, so the order holds just this course.
        for (String text : new String[]{"八年级语文名师课", "人教版", "共 1 课时", "合计￥99"}) {
            assertTrue(text, shows(main, text));
        }
        tap("去支付");
        waitTop(PayFragment.class);
        assertTrue(shows(main, "￥99"));
    }

    @Test
    public void packageDialogOpensThePackage() {
        packageDialog().findViewById(R.id.btn_dialog_turn).performClick();
        waitTop(TcDetailFragment.class);
        waitFor("the package", () -> shows(main, "七年级尖子生套餐"));
    }
}
