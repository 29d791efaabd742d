/*
 * Opens a live course as a student and checks that the detail shows its catalogue, lesson count,
 * teacher, intro, materials and related package. The second test builds MainActivity from a deep
 * link whose id is absent from the backend data. The page must show the notice toast and then
 * leave no ClassDetailFragment in the fragment manager.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J27: a live course's detail with its catalogue, intro and materials; a course taken off closes. */
public class J27ClassDetailTest extends LiveTestBase {

    @Test
    public void detailShowsCatalogueIntroAndMaterials() {
        openAsStudent("七年级英语提高班");
        waitTop(ClassDetailFragment.class);
        waitFor("the catalogue", () -> shows(main, "第1讲 一般现在时"));
        for (String text : new String[]{"第2讲 现在进行时", "共2课时", "王老师", "课程介绍", "课程资料", "语法讲义", "七年级尖子生套餐"}) {
            // The text is the assertion message, so a failure names the missing string.
            assertTrue(text, shows(main, text));
        }
    }

    @Test
    public void courseTheStandInLacksIsClosed() {
        // The login is stored before the activity is built, so the deep link is handled for a
        // signed-in user.
        storeLogin("13800000001", "student-token", "10001");
        // type=0 leads to the course detail, while J35 uses type=1 for the package detail.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("peiyou://open?id=99&type=0"),
                RuntimeEnvironment.getApplication(), MainActivity.class);
        main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        later(500);
        waitFor("the notice", () -> "该课程已下架！".equals(toast()));
        // The notice alone is not enough, so the removal of the fragment is awaited separately.
        waitFor("the page closed", () -> main.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof ClassDetailFragment));
    }
}
