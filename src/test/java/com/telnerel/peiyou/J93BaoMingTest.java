/*
 * Opens a package as a student and enrols into BaoMingFragment. It checks the name, version,
 * lesson count and total there, then proceeds to pay, which shows the same price.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import com.telnerel.peiyou.ui.pay.BaoMingFragment;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;

import org.junit.Test;

/** J93: BaoMingFragment shows the package's summary and goes on to pay. */
public class J93BaoMingTest extends LiveTestBase {

    @Test
    public void packageSummaryGoesOnToPay() {
        openAsStudent("七年级尖子生套餐");
        waitTop(TcDetailFragment.class);
        waitFor("the price", () -> shows(main, "￥249"));
        tap("立即报名");
        waitTop(BaoMingFragment.class);
        // Passes each text as the assertion message, so a failure names the missing text.
        for (String text : new String[]{"七年级尖子生套餐", "人教版", "共 3 课时", "合计￥249"}) {
            assertTrue(text, shows(main, text));
        }
        tap("去支付");
        waitTop(PayFragment.class);
        assertTrue(shows(main, "￥249"));
        // The summary fragment is gone from the manager once pay is on top.
        assertTrue(main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof BaoMingFragment));
    }
}
