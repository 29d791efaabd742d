/*
 * Opens the home screen and checks the feed's item types and what its rows open. The adapter's
 * item types give the order: menu 0, banner 1, then a title row 16 before each section's rows.
 * row(type, n) picks the nth row of a type. The first live row must open ClassDetailFragment, the
 * third TcDetailFragment, and the second FM row XinLiDetailActivity, with back returning to
 * MainFragment in between.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.home.viewbinder.HomeAdapter;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J16: the home feed fills from the stand-in's sections, and its rows open the detail of their content type. */
public class J16HomeFeedTest extends HomeTestBase {

    @Test
    public void feedFillsInSectionOrderAndRowsOpenTheirDetail() {
        openHome();
        List<Integer> types = new ArrayList<>();
        // Collects only the item types, so the assertion checks order and counts rather than
        // content.
        for (MultiItemEntity e : ((HomeAdapter) feed().getAdapter()).getData()) types.add(e.getItemType());
        // menu, banner, then each section's title row before its rows: live (3), recorded (2), groups (4), videos (11), FM (12)
        assertEquals(Arrays.asList(0, 1, 16, 3, 3, 3, 16, 2, 16, 4, 4, 16, 11, 16, 12, 12), types);
        assertTrue(findText(row(16, 0), "精品直播") != null);

        row(3, 0).performClick();
        ClassDetailFragment course = top(ClassDetailFragment.class);
        // The first live row's id, 1, reaches the detail as the classid argument.
        assertEquals(1, course.getArguments().getInt("classid"));
        main.onBackPressed();
        top(MainFragment.class);

        // The third live row opens TcDetailFragment rather than ClassDetailFragment, so the target
        // depends on the row, not only its type.
        row(3, 2).performClick();
        top(TcDetailFragment.class);
        main.onBackPressed();
        top(MainFragment.class);

        row(12, 1).performClick();
        // The FM player is an activity, so the test waits for its intent rather than a fragment.
        waitFor("the FM player", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent fm = shadowOf(main).getNextStartedActivity();
        assertEquals(XinLiDetailActivity.class.getName(), fm.getComponent().getClassName());
        // The DATA bundle carries a serializable list, and its first element is checked against
        // the expected title.
        XinLiFMBean item = ((List<XinLiFMBean>) fm.getBundleExtra("DATA").getSerializable("DATA")).get(0);
        assertEquals("如何与父母沟通", item.getName());
    }
}
