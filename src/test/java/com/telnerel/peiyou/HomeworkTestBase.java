/*
 * Reaches the class circle as a given user and works through its homework posts. openCircle stores
 * the login, builds MainActivity with an explicit intent, waits for the home feed and taps 班级圈 in
 * the home menu. openHomework carries on from there to the seeded homework's detail screen. tap
 * looks first in a showing dialog that already holds the text, and both tap and click idle the
 * main looper so that posted work runs before the next step. bankPageReturns plays the
 * question-bank page's part: it builds the started TkWebActivity, calls backIds on its script
 * bridge and passes the page's result back to MainActivity.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.telnerel.peiyou.ui.main.MainActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.smoment.BxqBjDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;
import com.telnerel.peiyou.ui.smoment.tk.TkWebActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/** The homework jobs: MainActivity with a stored login, 班级圈 in the home menu, then the posts. */
public abstract class HomeworkTestBase extends HomeTestBase {

    protected SMomHomeFragment openCircle(String phone, String token, String userId) {
        storeLogin(phone, token, userId);
        // An explicit intent, so MainActivity starts as from inside the app rather than from a
        // link.
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        // This is the same wait as openHome; it sets home, which feed() and menu() need.
        waitFor("the home feed", () -> (home = find(main.getSupportFragmentManager(), com.telnerel.peiyou.ui.home.HomeAllFragment.class)) != null
                && home.getView() != null && feed().getAdapter() != null && feed().getAdapter().getItemCount() > 0);
        menu("班级圈");
        return top(SMomHomeFragment.class);
    }

    /** The seeded homework 第三章测验 of 七年级3班, opened from the class row as this user. */
    protected BxqFbDetailFragment openHomework(String phone, String token, String userId) {
        openCircle(phone, token, userId);
        tap("七年级3班");
        RecyclerView posts = view(top(BxqBjDetailFragment.class), R.id.rv);
        // The wait needs more than one row before it searches for the post.
        waitFor("the class's posts", () -> posts.getAdapter() != null && posts.getAdapter().getItemCount() > 1);
        // Rows that are off screen are not in the view tree, so the list is scrolled before the
        // text is tapped.
        scrollTo(posts, "第三章测验");
        tap("第三章测验");
        BxqFbDetailFragment detail = top(BxqFbDetailFragment.class);
        // More than five rows is taken as a sign that the homework's content has arrived.
        waitFor("the homework's content", () -> ((RecyclerView) view(detail, R.id.rv)).getAdapter().getItemCount() > 5);
        return detail;
    }

    /** Scrolls the list row by row until a row shows this text. */
    protected void scrollTo(RecyclerView list, String text) {
        // The loop stops at the first position where the text shows, or after the last item; if
        // the text is never found, the following tap fails.
        for (int pos = 0; findText(list, text) == null && pos < list.getAdapter().getItemCount(); pos++) item(list, pos);
    }

    /** Clicks and runs what the click posted (ButterKnife debounces until then). */
    protected static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void tap(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog is chosen only when it is showing and already holds the text; otherwise the
        // main window is used, and the wait below runs there.
        View in = d != null && d.isShowing() && findText(d.getWindow().getDecorView(), text) != null
                ? d.getWindow().getDecorView() : main.getWindow().getDecorView();
        waitFor(text, () -> findText(in, text) != null);
        tap(in, text);
        // Runs anything the tap posted before the caller's next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The question-bank page the app opened answers through its script bridge; its result goes back. */
    protected void bankPageReturns(String ids) throws ReflectiveOperationException {
        waitFor("the question bank page", () -> started(main) != null);
        Intent page = shadowOf(main).getNextStartedActivity();
        // The page must be the question-bank activity before its bridge is used.
        assertEquals(TkWebActivity.class.getName(), page.getComponent().getClassName());
        Activity tk = Robolectric.buildActivity(TkWebActivity.class, page).setup().get();
        // The shadow WebView keeps the objects registered under each script name; calling backIds
        // through reflection does what the page's script would do.
        Object bridge = shadowOf((WebView) tk.findViewById(R.id.web)).getJavascriptInterface("android");
        Method back = bridge.getClass().getMethod("backIds", String.class);
        // setAccessible lets the call go through even when the bridge's class is not public.
        back.setAccessible(true);
        back.invoke(bridge, ids);
        waitFor("the page to close", tk::isFinishing);
        // Hands the page's result code and data to MainActivity as the answer to that same intent.
        shadowOf(main).receiveResult(page, shadowOf(tk).getResultCode(), shadowOf(tk).getResultIntent());
    }
}
