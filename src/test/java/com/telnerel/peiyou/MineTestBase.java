package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.mine.MineFragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The Mine tab of MainActivity with the student's stored login, and taps through its screens. */
public abstract class MineTestBase extends AppTestBase {

    /** A stage card still to bind with its number and password, for the live course 1 and recorded courses 1 and 3. */
    protected static final String STAGE_CARD = "{\"id\":\"30000001\",\"password\":\"888888\",\"name\":\"初中数学学段卡\",\"price\":\"199\","
            + "\"cardType\":\"4\",\"days\":180,\"courses\":[1],\"lbCourses\":[1,3]}";

    protected MainActivity main;
    protected MineFragment mine;

    /** Starts MainActivity and taps the 我的 tab until the header has loaded. */
    protected void openMine() {
        main = startMainAsStudent();
        openMineTab("小明");
    }

    /** Taps the 我的 tab of the started MainActivity until the header shows this nickname. */
    protected void openMineTab(String nickName) {
        waitFor("the tabs", () -> shows(main, "我的"));
        tap(main.getWindow().getDecorView(), "我的");
        waitFor("the Mine header", () -> (mine = find(main.getSupportFragmentManager(), MineFragment.class)) != null
                && findText(mine.getView(), nickName) != null);
    }

    /** Taps the text, or the nearest view around it that takes clicks. */
    protected static void tap(View in, String text) {
        View v = findText(in, text);
        assertTrue(text, v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** Clicks the view once the main looper has run (bound views drop a click that comes too soon). */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected View decor() {
        return main.getWindow().getDecorView();
    }

    /** The shown fragment on top of MainActivity's stack, once it is of this class. */
    protected <T> T top(Class<T> cls) {
        waitFor(cls.getSimpleName() + " on top", () -> cls.isInstance(topFragment()));
        return cls.cast(topFragment());
    }

    private Fragment topFragment() {
        List<Fragment> all = main.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isAdded() && !all.get(i).isHidden() && all.get(i).getView() != null) return all.get(i);
        }
        return null;
    }

    protected static <T> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Asks the backend stand-in as the student, the way the app does; returns the reply's data. */
    protected Object ask(String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + "/" + path).openConnection();
            c.setRequestProperty("Authorization", "student-token");
            try (InputStream in = c.getInputStream()) {
                JSONObject reply = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                return reply.get("data");
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the tab with this title on a screen of tabs over a pager and returns its page's list once it has rows. */
    protected RecyclerView tab(View screen, int index, String title) {
        tap(screen.findViewById(R.id.magic_indicator), title);
        ViewPager pager = screen.findViewById(R.id.viewpager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, index);
        waitFor(title, () -> page.getView() != null && count(page.getView().findViewById(R.id.rv)) > 0);
        return page.getView().findViewById(R.id.rv);
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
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
}
