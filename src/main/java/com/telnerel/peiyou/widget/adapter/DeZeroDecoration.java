/*
 * Gives each list row side offsets of margin_zero and a bottom gap of margin_small, using
 * margin_zero instead for the row in the last adapter position; no top offset is set.
 */
package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

/**
 * Full-width rows: no side margin (margin_zero), margin_small between rows and none under the
 * last one.
 */
public class DeZeroDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int zero = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_zero);
        int sm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        outRect.left = zero;
        outRect.right = zero;
        // With 4 items, positions 0 to 2 get margin_small below them and position 3 gets
        // margin_zero.
        outRect.bottom = parent.getChildLayoutPosition(view) == state.getItemCount() - 1 ? zero : sm;
    }
}
