package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.home.HomeAllFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The class-circle jobs: MainActivity with a stored login, then 班级圈 in the home menu. */
public abstract class CircleTestBase extends AppTestBase {

    protected MainActivity main;

    protected SMomHomeFragment openCircle(String phone, String token, String userId) {
        storeLogin(phone, token, userId);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return enterCircle();
    }

    /** From MainActivity's home tab, taps 班级圈 in the home menu. */
    protected SMomHomeFragment enterCircle() {
        if (Boolean.getBoolean("circle.direct")) { // TEMP until the home feed loads on main
            top(MainFragment.class).start(new SMomHomeFragment());
            return top(SMomHomeFragment.class);
        }
        RecyclerView[] feed = new RecyclerView[1];
        waitFor("the home feed", () -> {
            HomeAllFragment home = find(main.getSupportFragmentManager().getFragments(), HomeAllFragment.class);
            feed[0] = home == null || home.getView() == null ? null : home.getView().findViewById(R.id.rv);
            return feed[0] != null && feed[0].getAdapter() != null && feed[0].getAdapter().getItemCount() > 0;
        });
        View menu = item(feed[0], 0);
        RecyclerView pages = findView(menu, RecyclerView.class);
        for (int page = 0; findText(menu, "班级圈") == null; page++) item(pages, page);
        tap(menu, "班级圈");
        return top(SMomHomeFragment.class);
    }

    protected SMomHomeFragment openAsTeacher() {
        return openCircle("13800000002", "teacher-token", "10002");
    }

    protected SMomHomeFragment openAsStudent() {
        return openCircle("13800000001", "student-token", "10001");
    }

    protected View item(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        waitFor("item " + pos, () -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The shown fragment on top of MainActivity's stack, once it is of this class. */
    protected <T> T top(Class<T> cls) {
        waitFor(cls.getSimpleName() + " on top", () -> cls.isInstance(topFragment()));
        return cls.cast(topFragment());
    }

    private Fragment topFragment() {
        List<Fragment> all = main.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            Fragment f = all.get(i);
            if (f.isAdded() && !f.isHidden() && f.getView() != null) return f;
        }
        return null;
    }

    protected static <T> T find(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager().getFragments(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Taps the text, or the nearest view around it that takes clicks. */
    protected static void tap(View in, String text) {
        View v = findText(in, text);
        assertTrue(text, v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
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

    /** Taps the text in the latest dialog while it shows, else in MainActivity's window. */
    protected void tap(String text) {
        tap(dialogShows(text) ? ShadowDialog.getLatestDialog().getWindow().getDecorView() : main.getWindow().getDecorView(), text);
    }

    /** True when the latest dialog shows and holds this text. */
    protected static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && findText(d.getWindow().getDecorView(), text) != null;
    }

    protected static <T> T findView(View view, Class<T> cls) {
        if (cls.isInstance(view)) return cls.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " | ";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }
}
