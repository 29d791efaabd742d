package com.telnerel.peiyou;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.telnerel.peiyou.ui.main.MainActivity;

import java.util.List;

/** Steps the course jobs (J24–J26, J37–J41) share: a main-screen tab, a tap on a text, the top screen. */
public abstract class CourseTestBase extends AppTestBase {

    protected MainActivity main;

    /** Starts MainActivity as the student, taps the tab and returns the view of its fragment. */
    protected View openTab(String title, Class<? extends Fragment> page) {
        main = startMainAsStudent();
        waitFor("the tabs", () -> shows(main, title));
        tap(main.getWindow().getDecorView(), title);
        Fragment mainFragment = main.getSupportFragmentManager().getFragments().get(0);
        return mainFragment.getChildFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().get().getView();
    }

    /** Clicks the shown text's nearest clickable view. */
    protected static void tap(View root, String text) {
        View v = findText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The screen on top of the activity's fragment stack. */
    protected Fragment top() {
        List<Fragment> all = main.getSupportFragmentManager().getFragments();
        return all.get(all.size() - 1);
    }
}
