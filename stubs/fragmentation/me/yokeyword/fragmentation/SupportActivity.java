/*
 * Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation), which no registry here serves: an
 * AppCompatActivity whose fragments live on a real back stack; back presses go to the visible fragment first.
 */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    private final SupportActivityDelegate delegate = new SupportActivityDelegate(this);

    public SupportActivityDelegate getSupportDelegate() {
        return delegate;
    }

    /** Adds the root fragment to the container, on the back stack. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        delegate.loadRootFragment(containerId, toFragment, true, false);
    }

    /** The newest fragment of the class in this activity (nested ones included), else null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass, true);
    }

    @Override
    public void onBackPressed() {
        delegate.onBackPressed();
    }

    /** Reached when no fragment took the back press: pops the stack, or closes at its root. */
    public void onBackPressedSupport() {
        delegate.onBackPressedSupport();
    }
}
