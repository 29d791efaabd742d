package com.telnerel.peiyou;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.bottombar.BottomBar;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import okhttp3.Dispatcher;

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

    /** The student, whose stored login holds his name and class, taps the course or package on the Live tab. */
    protected void openAsStudent(String name) {
        startMain("13800000001", "student-token", "10001");
        PreferenceUtils.setRealName("王小明");
        PreferenceUtils.setBanji("3");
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
        tap(main.getWindow().getDecorView(), text);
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

    /** Waits until the app's HTTP calls are answered and their replies handled. */
    protected void settle() {
        Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitFor("the replies", () -> d.runningCallsCount() + d.queuedCallsCount() == 0);
    }

    /** The shown row of a list (the child of a RecyclerView) that holds the text. */
    protected View row(String text) {
        waitFor(text, () -> row(main.getWindow().getDecorView(), text) != null);
        return row(main.getWindow().getDecorView(), text);
    }

    private static View row(View v, String text) {
        if (!v.isShown() || !(v instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) v;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            View found = group instanceof RecyclerView
                    ? (findText(child, text) != null ? child : null) : row(child, text);
            if (found != null) return found;
        }
        return null;
    }
}
