/*
 * Part of the stand-in for Fragmentation (me.yokeyword.fragmentation), which no registry here serves: the fragment
 * transactions behind SupportActivity and SupportFragment. Every fragment started on top of another gets a back
 * stack entry named with its tag, in the fragment manager and container of the fragment that started it.
 */
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;
import java.util.UUID;

final class FragmentStack {

    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FragmentStack() {
    }

    static String newTag(Fragment fragment) {
        return fragment.getClass().getName() + "#" + UUID.randomUUID();
    }

    static void loadRoot(FragmentManager fm, int containerId, SupportFragment to, boolean addToBackStack) {
        String tag = newTag(to);
        FragmentTransaction ft = fm.beginTransaction().add(containerId, to, tag);
        if (addToBackStack) {
            to.stackName = tag;
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
    }

    static void loadMultipleRoots(FragmentManager fm, int containerId, int showPosition, ISupportFragment... roots) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < roots.length; i++) {
            Fragment root = (Fragment) roots[i];
            ft.add(containerId, root, newTag(root));
            if (i != showPosition) {
                ft.hide(root);
            }
        }
        ft.commitAllowingStateLoss();
    }

    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        FragmentTransaction ft = fm.beginTransaction().show((Fragment) show);
        if (hide != null && hide != show) {
            ft.hide((Fragment) hide);
        }
        ft.commitAllowingStateLoss();
    }

    static void start(FragmentManager fm, int containerId, SupportFragment to, int launchMode) {
        if (to.isAdded()) {
            // an instance that is already on a stack comes back to the top of its own stack
            FragmentManager own = to.getParentFragmentManager();
            popAbove(own, to);
            newBundle(own, to, to);
            return;
        }
        if (launchMode == ISupportFragment.SINGLETOP) {
            SupportFragment top = top(fm);
            if (top != null && top.getClass() == to.getClass()) {
                newBundle(fm, top, to);
                return;
            }
        } else if (launchMode == ISupportFragment.SINGLETASK) {
            SupportFragment existing = find(fm, to.getClass(), false);
            if (existing != null) {
                popAbove(fm, existing);
                newBundle(fm, existing, to);
                return;
            }
        }
        if (to.getArguments() == null) {
            // a started fragment always carries an arguments bundle (the library keeps its own keys there)
            to.setArguments(new android.os.Bundle());
        }
        String tag = newTag(to);
        to.stackName = tag;
        FragmentTransaction ft = fm.beginTransaction();
        for (Fragment shown : fm.getFragments()) {
            if (shown != to && shown.getId() == containerId && shown.isAdded() && !shown.isHidden()) {
                ft.hide(shown);
            }
        }
        ft.add(containerId, to, tag).addToBackStack(tag).commitAllowingStateLoss();
    }

    static void startWithPop(FragmentManager fm, int containerId, SupportFragment from, SupportFragment to) {
        int count = fm.getBackStackEntryCount();
        if (from.stackName != null && count > 0 && from.stackName.equals(fm.getBackStackEntryAt(count - 1).getName())) {
            pop(fm);
            MAIN.post(() -> {
                if (!fm.isDestroyed()) {
                    fm.executePendingTransactions();
                    start(fm, containerId, to, ISupportFragment.STANDARD);
                }
            });
        } else {
            // a root (or a fragment under others) is replaced in place
            fm.beginTransaction().remove(from).add(containerId, to, newTag(to)).commitAllowingStateLoss();
        }
    }

    /** Pops the top entry; once it is gone, its result goes to the fragment that started it for one. */
    static void pop(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        if (count == 0) {
            return;
        }
        Fragment top = fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
        fm.popBackStack();
        if (top instanceof SupportFragment) {
            SupportFragment popped = (SupportFragment) top;
            SupportFragment requester = popped.requester;
            if (requester != null) {
                popped.requester = null;
                int requestCode = popped.requestCode;
                MAIN.post(() -> {
                    if (!fm.isDestroyed()) {
                        fm.executePendingTransactions();
                    }
                    // read once the popped fragment's view is gone: a result may still be set while it goes
                    if (requester.isAdded()) {
                        requester.onFragmentResult(requestCode, popped.resultCode, popped.resultData);
                    }
                });
            }
        }
    }

    private static void popAbove(FragmentManager fm, SupportFragment target) {
        if (top(fm) == target || fm.getBackStackEntryCount() == 0) {
            return;
        }
        if (target.stackName != null) {
            fm.popBackStack(target.stackName, 0);
        } else {
            // a root without an entry: everything on the stack lies above it
            fm.popBackStack(fm.getBackStackEntryAt(0).getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private static void newBundle(FragmentManager fm, SupportFragment target, SupportFragment request) {
        android.os.Bundle args = request.getArguments();
        MAIN.post(() -> {
            if (!fm.isDestroyed()) {
                fm.executePendingTransactions();
            }
            if (target.isAdded()) {
                target.onNewBundle(args);
            }
        });
    }

    /** The fragment of the newest back stack entry, else the newest shown fragment. */
    static SupportFragment top(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            Fragment f = fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
            if (f instanceof SupportFragment) {
                return (SupportFragment) f;
            }
        }
        return active(fm);
    }

    /** The newest added fragment that the user can see, in this fragment manager. */
    static SupportFragment active(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof SupportFragment && f.isAdded() && !f.isHidden() && f.getUserVisibleHint()) {
                return (SupportFragment) f;
            }
        }
        return null;
    }

    /** The newest fragment of exactly this class, here or (deep) in the fragments' own managers. */
    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<?> cls, boolean deep) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.getClass() == cls) {
                return (T) f;
            }
        }
        if (deep) {
            for (int i = fragments.size() - 1; i >= 0; i--) {
                Fragment f = fragments.get(i);
                if (f.isAdded()) {
                    T found = find(f.getChildFragmentManager(), cls, true);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Hands a back press to the visible fragment, deepest first; a nested manager pops its own stack when no
     * fragment takes the press. Returns whether it was consumed.
     */
    static boolean dispatchBack(FragmentManager fm, boolean activityLevel) {
        SupportFragment active = active(fm);
        if (active == null) {
            return false;
        }
        if (active.isAdded() && dispatchBack(active.getChildFragmentManager(), false)) {
            return true;
        }
        if (active.onBackPressedSupport()) {
            return true;
        }
        if (!activityLevel && fm.getBackStackEntryCount() > 0) {
            pop(fm);
            return true;
        }
        return false;
    }
}
