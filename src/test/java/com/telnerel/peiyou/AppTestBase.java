package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.fastjson.JSON;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.mine.userinfo.AreaSchoolPopup;
import com.telnerel.peiyou.ui.splash.GuideActivity;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.to.aboomy.pager2banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Runs the app under Robolectric against a fresh backend stand-in per test, the way a user starts it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The student's trial card, five days left, and his English card that ran out ten days ago. */
    protected static final String TRIAL_CARD = "{\"id\":\"30000002\",\"name\":\"七年级试听卡\",\"price\":\"99\",\"cardType\":\"1\","
            + "\"trial\":true,\"courses\":[1],\"lbCourses\":[1],\"owner\":1,\"overTime\":\"" + LocalDate.now().plusDays(5) + " 23:59:59\"}";
    protected static final String EXPIRED_CARD = "{\"id\":\"30000003\",\"name\":\"英语专项卡\",\"price\":\"149\",\"cardType\":\"2\","
            + "\"courses\":[],\"lbCourses\":[2],\"owner\":1,\"overTime\":\"" + LocalDate.now().minusDays(10) + " 23:59:59\"}";

    protected Backend backend;

    @Before
    public void startBackend() throws ReflectiveOperationException {
        backend = Backend.start();
        // ButterKnife's click debounce is one static flag, set again by a main-looper task: a click whose
        // task was still queued when the last test ended would swallow this test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Screens of one test are never destroyed, so the process-wide EventBus and FileProvider's cached roots (of
     * that test's files folder) are reset, as a new app process would have them.
     */
    @After
    public void stopBackend() throws ReflectiveOperationException {
        backend.stop();
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Runs the main looper until the condition holds; HTTP replies arrive from OkHttp's threads. The looper's
     * clock moves on with the time waited, so delayed posts and animations (a refresh layout's auto refresh) run.
     */
    protected void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("timed out waiting for " + what + " (last toast: " + toast() + ")");
    }

    /** The view of a list row, scrolled into place; null once the list no longer holds a row it held. */
    protected View item(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        boolean held = list.getAdapter() != null && pos < list.getAdapter().getItemCount();
        waitFor("item " + pos, () -> list.findViewHolderForAdapterPosition(pos) != null
                || held && pos >= list.getAdapter().getItemCount());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(pos);
        return holder == null ? null : holder.itemView;
    }

    /** Starts the launcher activity the manifest names, pages to the end and taps enter. */
    protected Intent enterFromGuide() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(GuideActivity.class.getName(), launch.getComponent().getClassName());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity guide = Robolectric.buildActivity(GuideActivity.class, launch).setup().get();
        Banner banner = guide.findViewById(R.id.banner);
        View enter = guide.findViewById(R.id.btn_enter);
        banner.getViewPager2().setCurrentItem(2, false);
        waitFor("the enter button on the last page", () -> enter.getVisibility() == View.VISIBLE);
        enter.performClick();
        waitFor("the next screen", () -> shadowOf(guide).peekNextStartedActivity() != null);
        return shadowOf(guide).peekNextStartedActivity();
    }

    /** A new user's start: the launcher's guide, then the login screen it opens. */
    protected LoginActivity openLogin() {
        return Robolectric.buildActivity(LoginActivity.class, enterFromGuide()).setup().get();
    }

    /** Runs the main looper's tasks that fall due within this time (the app's own delays). */
    protected static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** A view of a fragment's layout. */
    protected static <T extends View> T view(Fragment fragment, int id) {
        return fragment.requireView().findViewById(id);
    }

    /** The activity the app started last (null when none). */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** The popup of this type on the activity's screen, once it shows (an earlier one goes after its dismiss delay). */
    protected <T extends View> T popup(Activity activity, Class<T> type) {
        later(200);
        View decor = activity.getWindow().getDecorView();
        waitFor(type.getSimpleName(), () -> find(decor, type) != null);
        return find(decor, type);
    }

    /** Taps the row of a popup's list that shows this text, once it shows. */
    protected void pick(View popup, String text) {
        waitFor(text, () -> findText(popup, text) != null);
        findText(popup, text).performClick();
    }

    /**
     * Chooses 北京市 › 北京市 › 东城区 › 东城第一中学 in the area popup this button opens, and confirms. The button is
     * tapped again until the popup shows: the screen loads the provinces when it opens.
     */
    protected void pickSchool(Activity activity, View button) {
        View decor = activity.getWindow().getDecorView();
        waitFor("the area popup", () -> {
            if (find(decor, AreaSchoolPopup.class) == null) {
                button.performClick();
            }
            return find(decor, AreaSchoolPopup.class) != null;
        });
        AreaSchoolPopup places = find(decor, AreaSchoolPopup.class);
        pick(places, "北京市");
        waitFor("the cities", () -> places.shiData != null && !places.shiData.isEmpty());
        pick(places, "北京市");
        pick(places, "东城区");
        pick(places, "东城第一中学");
        places.findViewById(R.id.tv_commit).performClick();
    }

    /** A returning user: the login the app stores after a password login of this account. */
    protected void storeLogin(String phone, String token, String userId) {
        PreferenceUtils.setAppFlag(true);
        PreferenceUtils.setAppAuthorization(token);
        PreferenceUtils.setUserId(Long.parseLong(phone));
        PreferenceUtils.setId(userId);
    }

    protected MainActivity startMainAsStudent() {
        storeLogin("13800000001", "student-token", "10001");
        return Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
    }

    /**
     * Test code only: study cards as bought (the stand-in's data holds none, and no payment completes here), added
     * to its cards; a card of "owner" 1 is the student's, one without an owner is still to bind.
     */
    protected void addCards(String... cards) {
        for (String card : cards) {
            backend.data().getJSONArray("cards").add(JSON.parseObject(card));
        }
    }

    /** Test code only (no payment completes here): the student bought the paid live course 2, 七年级英语提高班. */
    protected void buyCourse2() {
        backend.data().getJSONArray("users").getJSONObject(0).getJSONArray("enrol1").add(2);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** True when a shown TextView in the activity's window holds this text. */
    protected static boolean shows(Activity activity, String text) {
        return findText(activity.getWindow().getDecorView(), text) != null;
    }

    /** Taps the text, or the nearest view around it that takes clicks. */
    protected static void tap(View in, String text) {
        View v = findText(in, text);
        assertNotNull(text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The first view of this type in the tree (popups are layers on the decor view); null when none. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The newest fragment of the class with a view, in the fragment manager or (deep) in its fragments' own. */
    protected static <T extends Fragment> T fragment(FragmentManager fm, Class<T> cls) {
        for (int i = fm.getFragments().size() - 1; i >= 0; i--) {
            Fragment f = fm.getFragments().get(i);
            if (cls.isInstance(f) && f.getView() != null) {
                return cls.cast(f);
            }
            T inner = f.isAdded() ? fragment(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
