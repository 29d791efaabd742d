/*
 * Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation), which no registry here serves: the
 * launch modes, result codes and callbacks that SupportFragment offers and the stack helper calls.
 */
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {

    /** A new instance on top of the stack every time. */
    int STANDARD = 0;
    /** Reuse the top of the stack when it is of the same class. */
    int SINGLETOP = 1;
    /** Reuse the instance of the same class in the stack, popping everything above it. */
    int SINGLETASK = 2;

    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onNewBundle(Bundle args);

    boolean onBackPressedSupport();
}
