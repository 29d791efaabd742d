/*
 * Checks the popup of upcoming live classes. The student gets it at start with a count of live
 * classes and a start button that opens ClassDetailFragment. The teacher, who has none, taps the
 * home button tv_kk and gets a toast that none was found.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.home.HomeAllFragment;
import com.telnerel.peiyou.ui.main.CustomPlayingPopup;
import com.telnerel.peiyou.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** J06: the popup of upcoming live classes at start, and from the home button. */
public class J06UpcomingClassesTest extends AppTestBase {

    @Test
    public void upcomingClassesAreListedAndOneOpens() {
        MainActivity main = startMainAsStudent();
        CustomPlayingPopup popup = popup(main, CustomPlayingPopup.class);
        // btn_start appears only once a class is listed.
        waitFor("a class", () -> popup.findViewById(R.id.btn_start) != null);
        String count = ((TextView) popup.findViewById(R.id.tv_class_count)).getText().toString();
        // The count must be a whole number of at least one with no leading zero: 您有2节课程正在直播中
        // matches, 您有0节课程正在直播中 does not.
        assertTrue(count, count.matches("您有[1-9]\\d*节课程正在直播中"));
        popup.findViewById(R.id.btn_start).performClick();
        waitFor("the class", () -> main.findFragment(ClassDetailFragment.class) != null);
    }

    @Test
    public void noUpcomingClassIsSaidFromTheHomeButton() {
        // Teacher login, built here with an explicit intent because startMainAsStudent always uses
        // the student.
        storeLogin("13800000002", "teacher-token", "10002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        waitFor("the home page", () -> main.findFragment(HomeAllFragment.class) != null
                && main.findFragment(HomeAllFragment.class).getView() != null);
        later(200);
        view(main.findFragment(HomeAllFragment.class), R.id.tv_kk).performClick();
        waitFor("the answer", () -> "未查到即将直播的课程".equals(toast()));
    }
}
