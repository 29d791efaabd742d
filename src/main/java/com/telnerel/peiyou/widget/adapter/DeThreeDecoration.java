/*
 * Gives each row of a vertical list margin_normal at both sides and margin_small above it, and
 * adds margin_medium under only the row in the last adapter position.
 */
package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

/**
 * One card per row: margin_normal on both sides, margin_small above each row, and margin_medium
 * under the last one.
 */
public class DeThreeDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int nm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int sm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        int mm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium);
        outRect.left = nm;
        outRect.right = nm;
        outRect.top = sm;
        // RecyclerView zeroes outRect before each call, so rows other than the last keep a bottom
        // offset of 0. With 5 items only position 4 gets margin_medium below it.
        if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = mm;
        }
    }
}
