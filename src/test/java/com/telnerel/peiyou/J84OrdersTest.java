package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.mine.dingdan.MyDdFragment;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J84: my orders in four tabs; an unpaid one opens the payment, a cancelled one its course. */
public class J84OrdersTest extends MineTestBase {

    private View orders;

    @Test
    public void tabsOpenPaymentAndCourse() {
        openMine();
        click(mine.getView(), R.id.ll_dd);
        orders = top(MyDdFragment.class).getView();
        assertEquals(3, count(tab(orders, 0, "全部")));
        assertEquals(1, count(tab(orders, 1, "已支付")));
        RecyclerView unpaid = tab(orders, 2, "待支付");
        assertEquals(1, count(unpaid));
        click(item(unpaid, 0), R.id.tv_tz);
        View pay = top(PayFragment.class).getView();
        assertEquals("￥249", ((TextView) pay.findViewById(R.id.tv_sp_price)).getText().toString());
        main.onBackPressed();
        top(MyDdFragment.class);
        click(item(tab(orders, 3, "已取消"), 0), R.id.tv_tz);
        assertEquals("2", top(PyDetailFragment.class).getArguments().getString("pyId"));
    }

    @Test
    public void noOrdersIsSaid() {
        storeLogin("13800000002", "teacher-token", "10002");
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        openMineTab("李老师");
        click(mine.getView(), R.id.ll_dd);
        top(MyDdFragment.class);
        waitFor("the notice", () -> "暂无订单".equals(toast()));
    }
}
