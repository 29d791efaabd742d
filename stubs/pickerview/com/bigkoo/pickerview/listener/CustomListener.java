/*
 * Stand-in for Android-PickerView's CustomListener (com.bigkoo.pickerview.listener), which no registry here
 * serves: called once with the picker's own layout (set with setLayoutRes) so the caller can wire its views.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);
}
