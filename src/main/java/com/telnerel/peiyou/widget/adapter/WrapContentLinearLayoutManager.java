package com.telnerel.peiyou.widget.adapter;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager for lists whose data is replaced while a layout is pending. When the
 * adapter changed without telling the list, RecyclerView fails the layout with an
 * IndexOutOfBoundsException ("Inconsistency detected"); this one logs it and skips that layout
 * pass, and the next notify lays the list out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentLinearLayout", "layout skipped", e);
        }
    }
}
