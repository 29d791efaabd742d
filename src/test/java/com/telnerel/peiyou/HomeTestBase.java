/*
 * Drives MainActivity's home tab as the student and finds the parts of its feed. openHome starts
 * the activity and waits for the HomeAllFragment to be shown with a non-empty list, keeping it in
 * home. feed, row, menu and banner all read that fragment's list, so main and home must be set
 * first, by openHome or by a subclass step that sets them the same way. top polls the visible
 * fragments until one of the wanted class is on top. find and findView search the fragment tree
 * and the view tree depth-first.
 */
package com.telnerel.peiyou;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.telnerel.peiyou.ui.home.HomeAllFragment;
import com.telnerel.peiyou.ui.home.viewbinder.HomeAdapter;
import com.telnerel.peiyou.ui.main.MainActivity;

import java.util.List;

/** The home tab of MainActivity with the student's stored login, and the feed's rows. */
public abstract class HomeTestBase extends AppTestBase {

    /**
     * Set by openHome here; subclasses also assign main before calling the feed helpers.
     */
    protected MainActivity main;
    protected HomeAllFragment home;

    protected void openHome() {
        main = startMainAsStudent();
        // The assignment inside the condition refreshes home on every poll. The checks
        // short-circuit, so feed() only runs once home has a view, because feed dereferences
        // home.getView().
        waitFor("the home feed", () -> (home = find(main.getSupportFragmentManager(), HomeAllFragment.class)) != null
                && home.getView() != null && feed().getAdapter() != null && feed().getAdapter().getItemCount() > 0);
    }

    protected RecyclerView feed() {
        return home.getView().findViewById(R.id.rv);
    }

    /** The view of the n-th feed row of this item type, scrolled into place. */
    protected View row(int itemType, int n) {
        // The adapter's own list, so an index here is also an adapter position for item().
        List<MultiItemEntity> data = ((HomeAdapter) feed().getAdapter()).getData();
        int pos = -1;
        // seen counts rows of the wanted type, and the loop stops once pos is set. With types
        // [0,1,2,1], itemType 1 and n 1, i=1 sees seen 0 and moves it to 1, then i=3 sees seen 1
        // == n, so pos=3.
        for (int i = 0, seen = 0; i < data.size() && pos < 0; i++) {
            if (data.get(i).getItemType() == itemType && seen++ == n) pos = i;
        }
        // Fails the test when the feed has fewer than n+1 rows of this type.
        assertTrue("a row of type " + itemType, pos >= 0);
        return item(feed(), pos);
    }

    /** Taps a menu entry, paging the menu until it shows. */
    protected void menu(String name) {
        // The menu is the first row of type 0, and its nested RecyclerView holds the menu's pages.
        View menu = row(0, 0);
        RecyclerView pages = findView(menu, RecyclerView.class);
        // Each pass brings the next page into place by index, until the name is somewhere in the
        // menu row.
        for (int page = 0; findText(menu, name) == null; page++) item(pages, page);
        tap(menu, name);
    }

    /** Taps a page of the banner. */
    protected void banner(int page) {
        // The banner is the first row of type 1; a ViewPager2 keeps its pages in a RecyclerView at
        // child 0, whose item at this position is clicked.
        item((RecyclerView) findView(row(1, 0), ViewPager2.class).getChildAt(0), page).performClick();
    }

    /** The shown fragment on top of MainActivity's stack, once it is of this class. */
    protected <T> T top(Class<T> cls) {
        // A null top never matches isInstance, so the wait also covers an empty stack.
        waitFor(cls.getSimpleName() + " on top", () -> cls.isInstance(topFragment()));
        return cls.cast(topFragment());
    }

    private Fragment topFragment() {
        List<Fragment> all = main.getSupportFragmentManager().getFragments();
        // Walks from the most recently added fragment back, skipping any that is detached, hidden
        // or has no view yet.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isAdded() && !all.get(i).isHidden() && all.get(i).getView() != null) return all.get(i);
        }
        return null;
    }

    /**
     * The fragment itself is tested before its children, so the first match in this order wins.
     */
    protected static <T> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) return cls.cast(f);
            T inner = find(f.getChildFragmentManager(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Pre-order: the view itself can be the match, before any child.
     */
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
