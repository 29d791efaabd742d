/*
 * Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation), which no registry here serves: an
 * androidx Fragment that starts others on top of itself in its own container (real transactions and back stack),
 * pops, hands results back, reuses instances by launch mode, and calls onLazyInitView the first time it is shown.
 */
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

public class SupportFragment extends Fragment implements ISupportFragment {

    private static final String STATE_STACK_NAME = "fragmentation:stackName";

    protected SupportActivity _mActivity;

    /** Name of this fragment's back stack entry, when it was put on a stack. */
    String stackName;
    /** Set by startForResult: who gets this fragment's result when it is popped. */
    SupportFragment requester;
    int requestCode;
    int resultCode = RESULT_CANCELED;
    Bundle resultData;

    private Bundle savedState;
    private boolean lazyInitDone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof SupportActivity) {
            _mActivity = (SupportActivity) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
        if (savedInstanceState != null && stackName == null) {
            stackName = savedInstanceState.getString(STATE_STACK_NAME);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_STACK_NAME, stackName);
    }

    @Override
    public void onResume() {
        super.onResume();
        dispatchVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            dispatchVisible();
        }
    }

    /** Runs onLazyInitView once this fragment and all its parents are shown and resumed, then tells its children. */
    private void dispatchVisible() {
        if (!isResumed()) {
            return;
        }
        for (Fragment f = this; f != null; f = f.getParentFragment()) {
            if (f.isHidden() || !f.getUserVisibleHint()) {
                return;
            }
        }
        if (!lazyInitDone) {
            lazyInitDone = true;
            onLazyInitView(savedState);
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment) {
                    ((SupportFragment) child).dispatchVisible();
                }
            }
        }
    }

    /** Called once, the first time the fragment is visible to the user. */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** Called on a reused instance (SINGLETOP/SINGLETASK start) with the arguments of the new start. */
    @Override
    public void onNewBundle(Bundle args) {
    }

    /** Return true to consume the back press; by default the stack pops. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** The result the fragment that started this one for a result receives when this one is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentStack.start(getParentFragmentManager(), getId(), (SupportFragment) toFragment, launchMode);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        SupportFragment to = (SupportFragment) toFragment;
        to.requester = this;
        to.requestCode = requestCode;
        to.resultCode = RESULT_CANCELED;
        to.resultData = null;
        start(to, STANDARD);
    }

    /** Starts the fragment in place of this one, which leaves the stack. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentStack.startWithPop(getParentFragmentManager(), getId(), this, (SupportFragment) toFragment);
    }

    /** Pops the top of the stack this fragment is in. */
    public void pop() {
        FragmentStack.pop(getParentFragmentManager());
    }

    /** The newest fragment of the class in this fragment's stack (or nested below it), else null. */
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getParentFragmentManager(), fragmentClass, true);
    }

    /** Adds the roots to this fragment's own container, with only the one at showPosition shown. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentStack.loadMultipleRoots(getChildFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows one child root and hides another (tab switching). */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentStack.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    /** Runs the action on the main thread after the transactions already queued. */
    public void post(Runnable runnable) {
        FragmentStack.MAIN.post(runnable);
    }

    public void hideSoftInput() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            focus = getView() != null ? getView() : activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
