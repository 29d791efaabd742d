package com.telnerel.peiyou;

import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.questionbank.QueTjFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjItemFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;
import com.telnerel.peiyou.ui.questionbank.StockFragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The question bank jobs (J42–J50): entered from the home menu, screens stacked on the activity. */
abstract class QuestTestBase extends AppTestBase {

    /** MainActivity with the student's login, then the Courses tab's first type, "AI刷题". */
    protected MainActivity openQuestBank() {
        MainActivity main = startMainAsStudent();
        await("the tabs", () -> shows(main, "课程"));
        tap(main, "课程");
        RecyclerView types = main.findViewById(R.id.rv_type);
        await("the course types", () -> types.isShown() && types.getChildCount() > 0);
        types.getChildAt(0).performClick();
        await("the question bank", () -> top(main) instanceof QuestBankFragment && shows(main, "错题集"));
        return main;
    }

    /** The bank's practice screen of 七年级数学 (its types, versions and books). */
    protected MainActivity openMathsPractice() {
        MainActivity main = openQuestBank();
        RecyclerView subjects = child(top(main), StockFragment.class).requireView().findViewById(R.id.rv_que);
        await("the subjects", () -> subjects.getChildCount() == 3);
        subjects.getChildAt(1).performClick();
        await("the practice types", () -> top(main) instanceof QueTjFragment && child(top(main), QueTjItemFragment.class) != null);
        return main;
    }

    /** As waitFor, with the app's clock running on (its delayed steps: refresh, popups, timers). */
    protected void await(String what, BooleanSupplier condition) {
        waitFor(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Chooses the option of the question on screen. */
    protected void answer(MainActivity main, int question, String option) {
        RecyclerView pages = top(main).requireView().findViewById(R.id.rv_detail);
        await("the options", () -> pages.findViewHolderForAdapterPosition(question) != null
                && findText(pages.findViewHolderForAdapterPosition(question).itemView, option) != null);
        View choice = findText(pages.findViewHolderForAdapterPosition(question).itemView, option);
        while (choice.findViewById(R.id.tv_click) == null) {
            choice = (View) choice.getParent();
        }
        choice.findViewById(R.id.tv_click).performClick();
    }

    /** The fragment of the newest back stack entry of the activity. */
    protected static Fragment top(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        return count == 0 ? null : fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T child(Fragment parent, Class<T> cls) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Clicks the shown text (newest layer first) or the nearest clickable view holding it. */
    protected static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    protected static void tap(View root, String text) {
        TextView found = findNewest(root, text);
        assertNotNull("no view shows " + text, found);
        View view = found;
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }


    private static TextView findNewest(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                TextView found = findNewest(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
