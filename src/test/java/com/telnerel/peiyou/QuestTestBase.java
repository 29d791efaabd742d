/*
 * Opens the question bank from the home menu and drives its stacked screens with the inherited
 * waiting and lookup helpers. openQuestBank sets bank, and the two entry paths,
 * continueRecordedPractice and openMathsPractice, both start from it. questions and answer then
 * work on the answer screen's rv_detail list. The tap here is the layered one: it searches the
 * newest views first, so a popup's text wins over the same text on the page beneath it.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.ui.questionbank.QueTjFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjItemFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;
import com.telnerel.peiyou.ui.questionbank.QuestDetailFragment;
import com.telnerel.peiyou.ui.questionbank.StockFragment;

/** The question bank jobs (J42–J50): the home menu's 题库, its screens stacked on MainActivity. */
abstract class QuestTestBase extends HomeTestBase {

    protected QuestBankFragment bank;

    protected void openQuestBank() {
        openHome();
        menu("题库");
        // Waits until QuestBankFragment is the shown fragment on top; every later lookup in this
        // class starts from this field.
        bank = top(QuestBankFragment.class);
        // The 错题集 tab text serves as the sign that the bank's tabs have been built.
        waitFor("the bank's tabs", () -> shows(main, "错题集"));
    }

    /** "Continue" on the seeded student's last practice (1.1 正数和负数): its filter, then its two choice questions. */
    protected QuestDetailFragment continueRecordedPractice() {
        openQuestBank();
        waitFor("the last practice", () -> shows(main, "1.1 正数和负数"));
        view(child(bank, StockFragment.class), R.id.btn_continue).performClick();
        waitFor("the filter", () -> shows(main, "题型（可多选）"));
        tap("单选题");
        tap("2题");
        tap("继续");
        // The filter taps (单选题, 2题) ask for two questions, so the screen is ready only once its
        // list holds exactly two.
        return questions(2);
    }

    /** The bank's practice screen of 七年级数学 (its types, versions and books). */
    protected QueTjFragment openMathsPractice() {
        openQuestBank();
        RecyclerView subjects = view(child(bank, StockFragment.class), R.id.rv_que);
        // Waits for exactly three subject rows, so that index 1, the second row, is in place
        // before it is clicked.
        waitFor("the subjects", () -> subjects.getChildCount() == 3);
        subjects.getChildAt(1).performClick();
        QueTjFragment practice = top(QueTjFragment.class);
        waitFor("the practice types", () -> child(practice, QueTjItemFragment.class) != null);
        return practice;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T child(Fragment parent, Class<T> cls) {
        // Looks only one level down, in the parent's own child fragment manager, and returns the
        // first match or null.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** The answer screen on top, once it holds this many questions. */
    protected QuestDetailFragment questions(int count) {
        QuestDetailFragment screen = top(QuestDetailFragment.class);
        RecyclerView pages = view(screen, R.id.rv_detail);
        // The count must match exactly; a list that grows past it never ends the wait.
        waitFor(count + " questions", () -> pages.getAdapter().getItemCount() == count);
        return screen;
    }

    /** Chooses the option of this question on the answer screen on top. */
    protected void answer(Fragment screen, int question, String option) {
        RecyclerView pages = view(screen, R.id.rv_detail);
        // The view holder is null until that position has been laid out, so the wait covers both
        // the holder and the option text inside it.
        waitFor("the options", () -> pages.findViewHolderForAdapterPosition(question) != null
                && findText(pages.findViewHolderForAdapterPosition(question).itemView, option) != null);
        View choice = findText(pages.findViewHolderForAdapterPosition(question).itemView, option);
        // findViewById also checks the view itself, so the loop stops at the first ancestor that
        // is or holds tv_click; the click goes to that tv_click and not to the option's text.
        while (choice.findViewById(R.id.tv_click) == null) {
            choice = (View) choice.getParent();
        }
        choice.findViewById(R.id.tv_click).performClick();
    }

    /** Taps the text on the newest layer of the screen (a popup before what lies under it). */
    protected void tap(String text) {
        // Because children are walked from last to first, a view added later, such as a popup over
        // the page, is found before an earlier one with the same text.
        TextView found = findNewest(main.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, found);
        View view = found;
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static TextView findNewest(View view, String text) {
        // An INVISIBLE or GONE view cuts off its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Matches the whole text exactly; String.valueOf turns styled text into a plain string.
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
