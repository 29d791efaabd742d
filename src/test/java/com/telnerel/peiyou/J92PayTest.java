/*
 * Each test goes from a course detail to the pay screen and presses pay, once with the default
 * method and once with WeChat. Both expect a failure toast. Both then find the order in the order
 * list, still pending with a total of 99.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telnerel.peiyou.ui.mine.dingdan.MyDdFragment;
import com.telnerel.peiyou.ui.pay.PayFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J92: PayFragment creates the order on the stand-in; the payment apps are absent, so it stays unpaid. */
public class J92PayTest extends LiveTestBase {

    /**
     * Passes through price, enrol, the package dialog's pay button and proceed-to-pay, in that
     * order.
     */
    private void openPay() {
        openAsStudent("八年级语文名师课");
        waitFor("the price", () -> shows(main, "￥99"));
        tap("立即报名");
        waitFor("the package dialog", () -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_zf).performClick();
        tap("去支付");
        waitTop(PayFragment.class);
    }

    /**
     * After the failure the order list comes on top; the course's row must show pending and total
     * 99.
     */
    private void orderIsUnpaid() {
        waitTop(MyDdFragment.class);
        View order = row("八年级语文名师课");
        assertTrue(findText(order, "待支付") != null && findText(order, "合计：99") != null);
    }

    @Test
    public void alipayFailsAndTheOrderStaysUnpaid() {
        openPay();
        tap("立即支付");
        waitFor("the result", () -> "支付失败".equals(toast()));
        orderIsUnpaid();
    }

    @Test
    public void weChatPayLeavesTheOrderUnpaid() {
        openPay();
        // Picks WeChat before paying instead of the default method.
        tap(R.id.rl_wx);
        tap("立即支付");
        waitFor("the result", () -> "支付失败".equals(toast()));
        orderIsUnpaid();
    }
}
