/*
 * Lists orders in MyDdFragment's four tabs: one paid order added here plus the backend's own
 * orders. It checks the counts, that an unpaid order opens PayFragment with its price, and that a
 * cancelled one opens its course. After the first backend order is marked paid, a PayEvent posted
 * on the default EventBus must refresh the paid tab already shown. The second test logs in as a
 * teacher account with no orders and expects the empty notice.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.telnerel.peiyou.model.event.PayEvent;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdFragment;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** J84: my orders in four tabs; an unpaid one opens the payment, a cancelled one its course. */
public class J84OrdersTest extends MineTestBase {

    private View orders;

    @Test
    public void tabsOpenPaymentAndCourse() {
        // test code only: the student paid for course 2 a month ago (payments can't complete here)
        backend.data().getJSONArray("orders").add(JSON.parseObject("{\"orderId\":\"202401010001\",\"userId\":1,\"productId\":\"2\","
                + "\"productName\":\"七年级英语提高班\",\"productType\":\"1\",\"regionType\":\"0\",\"payprice\":\"199\","
                + "\"currentUnitPrice\":\"199\",\"createTime\":\"" + LocalDate.now().minusDays(30) + " 10:00:00\",\"status\":\"1\"}"));
        // The order added above has status 1, so 全部 counts it among three orders and it is the
        // only one in 已支付.
        openMine();
        click(mine.getView(), R.id.ll_dd);
        orders = top(MyDdFragment.class).getView();
        assertEquals(3, count(tab(orders, 0, "全部")));
        RecyclerView paid = tab(orders, 1, "已支付");
        assertEquals(1, count(paid));
        RecyclerView unpaid = tab(orders, 2, "待支付");
        assertEquals(1, count(unpaid));
        click(item(unpaid, 0), R.id.tv_tz);
        View pay = top(PayFragment.class).getView();
        // The unpaid order's price must reach the payment page as ￥249.
        assertEquals("￥249", ((TextView) pay.findViewById(R.id.tv_sp_price)).getText().toString());
        main.onBackPressed();
        top(MyDdFragment.class);
        // test code only: that order's payment completes (the SDK can't here); the tabs already shown follow
        backend.data().getJSONArray("orders").getJSONObject(0).put("status", "1");
        EventBus.getDefault().post(new PayEvent(true));
        waitFor("the order listed as paid", () -> count(paid) == 2);
        click(item(tab(orders, 3, "已取消"), 0), R.id.tv_tz);
        // The cancelled order belongs to product 2, which reaches PyDetailFragment as pyId.
        assertEquals("2", top(PyDetailFragment.class).getArguments().getString("pyId"));
    }

    @Test
    public void noOrdersIsSaid() {
        // The teacher login is stored before MainActivity is built, so the app starts as that
        // account.
        storeLogin("13800000002", "teacher-token", "10002");
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        openMineTab("李老师");
        click(mine.getView(), R.id.ll_dd);
        top(MyDdFragment.class);
        waitFor("the notice", () -> "暂无订单".equals(toast()));
    }
}
