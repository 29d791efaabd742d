/*
 * Opens career planning from the home menu. Unpaid, it lists two options and refuses to start
 * until one is picked; the pick opens payment with its product id and type 5. With a paid order in
 * the backend data, it shows the active state and opens a web page for the student's mobile
 * number.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.ui.sygh.SyghFragment;

import org.junit.Test;

import java.time.LocalDate;

/** J98: career planning, charged and unpaid: an option goes to payment; once paid it opens its web page. */
public class J98CareerPlanningTest extends HomeTestBase {

    private View open() {
        openHome();
        menu("生涯规划");
        return top(SyghFragment.class).getView();
    }

    @Test
    public void unpaidPlanningNeedsAnOptionToPay() {
        View sygh = open();
        RecyclerView prices = sygh.findViewById(R.id.rv_price);
        // Waits for both options and the unpaid label.
        waitFor("the options", () -> prices.getAdapter().getItemCount() == 2 && shows(main, "立即开通"));
        sygh.findViewById(R.id.btn_start).performClick();
        // Starting with no option picked is refused with a toast.
        waitFor("the refusal", () -> "请选择开通的套餐".equals(toast()));
        item(prices, 1).performClick();
        sygh.findViewById(R.id.btn_start).performClick();
        Bundle pay = top(PayFragment.class).getArguments();
        // The second option is product 2, and payment receives currOrPackage 5 for this kind of
        // product.
        assertEquals("2", pay.getString("productId"));
        assertEquals("5", pay.getString("currOrPackage"));
    }

    @Test
    public void paidPlanningOpensTheWebPage() {
        // test code only: the student bought the half-year option ten days ago (payments can't complete here)
        backend.data().getJSONArray("orders").add(JSONObject.parseObject("{\"orderId\":\"9\",\"userId\":1,"
                + "\"productId\":\"1\",\"productType\":\"5\",\"status\":\"1\",\"createTime\":\"" + LocalDate.now().minusDays(10) + " 10:00:00\"}"));
        View sygh = open();
        // A paid order of type 5, ten days old, makes the service active.
        waitFor("the active state", () -> shows(main, "已开通，立即进入"));
        sygh.findViewById(R.id.btn_start).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityWebView.class.getName(), web.getComponent().getClassName());
        // The web activity gets a URL that carries the logged-in student's mobile number.
        assertEquals("https://h5.example/jump.html?secretKey=YOUR_SECRET_KEY&mobile=13800000001", web.getStringExtra("URL"));
    }
}
