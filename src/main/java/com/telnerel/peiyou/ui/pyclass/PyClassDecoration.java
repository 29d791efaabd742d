/*
 * Spaces the cells of a two-column grid. Items in the first column get the wider normal margin on
 * their left. Items in the second column get it on their right. Every other side gets the small
 * margin, so neighbouring cells are separated by two small margins.
 */
package com.telnerel.peiyou.ui.pyclass;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

public class PyClassDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // The cast assumes the RecyclerView uses a `GridLayoutManager`; the span index comes from
        // its lookup with a fixed count of 2.
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = 2;
        int spanIndex = manager.getSpanSizeLookup().getSpanIndex(position, spanCount);

        int margin_normal = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int margin_small = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);

        // A span index of 0 is the left column and 1 is the right column; any other index leaves
        // `outRect` unchanged.
        switch (spanIndex) {
            case 0:
                outRect.left = margin_normal;
                outRect.right = margin_small;
                outRect.bottom = margin_small;
                outRect.top = margin_small;
                break;
            case 1:
                outRect.left = margin_small;
                outRect.right = margin_normal;
                outRect.bottom = margin_small;
                outRect.top = margin_small;
                break;
        }
    }
}
