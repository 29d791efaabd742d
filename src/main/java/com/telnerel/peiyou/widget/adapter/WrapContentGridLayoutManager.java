package com.telnerel.peiyou.widget.adapter;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The grid counterpart of WrapContentLinearLayoutManager: a layout pass that fails with an
 * IndexOutOfBoundsException because the adapter changed without telling the list is logged and
 * skipped.
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("WrapContentGridLayout", "layout skipped", e);
        }
    }
}
