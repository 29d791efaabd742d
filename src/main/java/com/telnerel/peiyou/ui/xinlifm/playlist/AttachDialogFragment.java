package com.telnerel.peiyou.ui.xinlifm.playlist;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A DialogFragment that keeps the context it is attached to in mContext, for subclasses that
 * inflate and measure before their own view exists.
 */
public class AttachDialogFragment extends DialogFragment {

    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }
}
