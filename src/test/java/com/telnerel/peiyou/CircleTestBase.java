package com.telnerel.peiyou;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.home.HomeAllFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.smoment.SMomBjFragment;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The class-circle jobs: MainActivity with a stored login (or through the launcher), then 班级圈 in the home menu. */
public abstract class CircleTestBase extends HomeTestBase {

    protected SMomHomeFragment openCircle(String phone, String token, String userId) {
        storeLogin(phone, token, userId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return enterCircle();
    }

    protected SMomHomeFragment openAsTeacher() {
        return openCircle("13800000002", "teacher-token", "10002");
    }

    protected SMomHomeFragment openAsStudent() {
        return openCircle("13800000001", "student-token", "10001");
    }

    /** A returning user's start through the launcher's guide, which caches the grades, then 班级圈. */
    protected SMomHomeFragment openCircleFromLauncher(String phone, String token, String userId) {
        storeLogin(phone, token, userId);
        main = Robolectric.buildActivity(MainActivity.class, enterFromGuide()).setup().get();
        return enterCircle();
    }

    /** From MainActivity's home tab, taps 班级圈 in the home menu. */
    protected SMomHomeFragment enterCircle() {
        waitFor("the home feed", () -> (home = find(main.getSupportFragmentManager(), HomeAllFragment.class)) != null
                && home.getView() != null && feed().getAdapter() != null && feed().getAdapter().getItemCount() > 0);
        menu("班级圈");
        return top(SMomHomeFragment.class);
    }

    /** The row of the list that shows this text, scrolled into view; null when none does. */
    protected View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View v = item(list, i);
            if (v != null && findText(v, text) != null) return v;
        }
        return null;
    }

    /** The list of the class tab of the circle's home. */
    protected RecyclerView classList() {
        return find(main.getSupportFragmentManager(), SMomBjFragment.class).requireView().findViewById(R.id.rv);
    }

    /** Taps the text in the latest dialog while it shows, else in MainActivity's window. */
    protected void tap(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = findText(dialogShows(text) ? d.getWindow().getDecorView() : main.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** True when the latest dialog shows and holds this text. */
    protected static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), text) != null;
    }

    /** Clicks the view and lets the main looper run what the click posted (ButterKnife debounces until then). */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view of this id in the fragment's layout. */
    protected static void click(Fragment fragment, int id) {
        click(fragment.requireView().findViewById(id));
    }
}
