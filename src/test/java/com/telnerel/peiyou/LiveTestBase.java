package com.telnerel.peiyou;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.widget.bottombar.BottomBar;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

/**
 * Live courses and packages are opened the way a user does: MainActivity with a stored login, the
 * Live tab, then a row of its list. A tall screen lays out every row of the lists.
 */
@Config(qualifiers = "w360dp-h3000dp")
public abstract class LiveTestBase extends AppTestBase {

    protected MainActivity main;

    protected void startMain(String phone, String token, String userId) {
        storeLogin(phone, token, userId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The student, whose stored login holds his name and class, on the Live tab's row of the course or package. */
    protected void openAsStudent(String name) {
        startMain("13800000001", "student-token", "10001");
        com.telnerel.peiyou.util.PreferenceUtils.setRealName("王小明");
        com.telnerel.peiyou.util.PreferenceUtils.setBanji("3");
        openFromLiveTab(name);
    }

    protected void openFromLiveTab(String name) {
        BottomBar bar = main.findViewById(R.id.entrance_bar);
        waitFor("the tabs", () -> bar.getChildCount() == 5);
        bar.getChildAt(2).performClick();
        tap(name);
    }

    /** Waits for the text on screen and taps the nearest clickable view holding it. */
    protected void tap(String text) {
        waitFor(text, () -> shows(main, text));
        View v = findText(main.getWindow().getDecorView(), text);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Taps a view of the page on top. */
    protected void tap(int id) {
        waitFor("view " + id, () -> top().getView().findViewById(id) != null);
        top().getView().findViewById(id).performClick();
    }

    /** The shown page on top: the last shown fragment with a view, down through child fragments. */
    protected Fragment top() {
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment top = null;
        while (true) {
            Fragment f = null;
            for (Fragment x : fm.getFragments()) {
                if (x.isAdded() && !x.isHidden() && x.getView() != null) f = x;
            }
            if (f == null) return top;
            top = f;
            fm = f.getChildFragmentManager();
        }
    }

    /** Waits until the page on top, or the page holding it, is of this type. */
    protected <T extends Fragment> T waitTop(Class<T> type) {
        waitFor(type.getSimpleName(), () -> page(type) != null);
        return page(type);
    }

    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f = top(); f != null; f = f.getParentFragment()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** Runs the main looper's tasks that fall due within this time (the app's own delays). */
    protected static void later(long millis) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    @Override
    protected void waitFor(String what, BooleanSupplier c) {
        try { super.waitFor(what, c); } catch (AssertionError e) { if (main != null) { dump(main.getWindow().getDecorView(), ""); System.out.println("TOP " + top() + " toast=" + toast()); } throw e; }
    }

    static void dump(View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " " + v.getWidth() + "x" + v.getHeight() + t);
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + " ");
    }
}
