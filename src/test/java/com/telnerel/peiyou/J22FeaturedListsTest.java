/*
 * Covers the lists behind the home menu and banner pages, and the collect star on a course row.
 * list opens a banner page and waits for an exact row count. star returns the resource id that the
 * row's star drawable was created from, so a change of state shows up as a different id. The star
 * test clicks, waits for OkGo to finish, then leaves and reopens the list, so the second reading
 * comes from the reloaded data.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.telnerel.peiyou.ui.home.ClassJXFragment;
import com.telnerel.peiyou.ui.main.MainFragment;

import org.junit.Test;

/** J22: the free, recommended-course and recommended-package lists, and the star that collects a course. */
public class J22FeaturedListsTest extends HomeTestBase {

    /** Opens the list behind a banner page and waits for its rows. */
    private RecyclerView list(int page, int rows) {
        banner(page);
        RecyclerView list = top(ClassJXFragment.class).getView().findViewById(R.id.rv);
        // The adapter fills asynchronously, so the rows are awaited rather than counted at once.
        waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    private int star(View row) {
        // getCreatedFromResId compares the drawable by the resource it came from, not by its
        // pixels.
        return shadowOf(((ImageView) row.findViewById(R.id.iv_star)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void freeListFillsFromTheMenu() {
        openHome();
        menu("免费课");
        RecyclerView list = top(ClassJXFragment.class).getView().findViewById(R.id.rv);
        waitFor("the free course", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(findText(item(list, 0), "七年级数学同步直播课") != null);
        assertTrue(findText(item(list, 0), "已报名") != null);
    }

    @Test
    public void recommendedListsFillAndTheStarIsKeptOnTheServer() {
        openHome();
        RecyclerView courses = list(1, 2);
        assertEquals(R.drawable.ha_star_no, star(item(courses, 1)));
        item(courses, 1).findViewById(R.id.iv_star).performClick();
        // A running-call count of zero means the collect request has completed. Leaving earlier
        // could reload the list before the server has stored the star.
        waitFor("the collect request", () -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        main.onBackPressed();
        // This confirms that back returned to MainFragment before the next banner page is opened.
        top(MainFragment.class);
        assertEquals(R.drawable.ha_star_fu, star(item(list(1, 2), 1)));
        main.onBackPressed();
        top(MainFragment.class);

        // Banner page 3 holds the packages, and its second row is checked by name.
        RecyclerView packages = list(3, 2);
        assertTrue(findText(item(packages, 1), "新生体验包") != null);
    }
}
