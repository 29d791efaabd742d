/*
 * Stand-in for Fragmentation's SupportActivityDelegate (me.yokeyword.fragmentation), which no registry here serves:
 * what SupportActivity does with its fragments (root loading, the chosen animator, back presses).
 */
package me.yokeyword.fragmentation;

import androidx.core.app.ActivityCompat;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivityDelegate {

    private final SupportActivity activity;
    private FragmentAnimator fragmentAnimator;

    SupportActivityDelegate(SupportActivity activity) {
        this.activity = activity;
    }

    /** Adds the root fragment to the activity's container, on the back stack when asked. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment, boolean addToBackStack, boolean allowAnimation) {
        FragmentStack.loadRoot(activity.getSupportFragmentManager(), containerId, (SupportFragment) toFragment, addToBackStack);
    }

    public void setFragmentAnimator(FragmentAnimator fragmentAnimator) {
        this.fragmentAnimator = fragmentAnimator;
    }

    /** The visible fragments get the press first; else the activity's onBackPressedSupport. */
    void onBackPressed() {
        if (!FragmentStack.dispatchBack(activity.getSupportFragmentManager(), true)) {
            activity.onBackPressedSupport();
        }
    }

    /** Pops the activity's stack while it holds more than the root; else closes the activity. */
    void onBackPressedSupport() {
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            FragmentStack.pop(activity.getSupportFragmentManager());
        } else {
            ActivityCompat.finishAfterTransition(activity);
        }
    }
}
