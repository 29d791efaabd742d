/*
 * Gives a three-column grid horizontal gaps that depend on each item's column, and the same bottom
 * gap to every item.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

//item中间有空格的Decoration
public class QuestSortDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int width_8 = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int width_4 = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        int width_20 = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_20);
        int width_15 = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium);
        // The cast requires a GridLayoutManager. The span index is computed with a fixed span
        // count of 3, so with single-span items position 4 gets index 4 % 3 = 1, the middle
        // column.
        int lineScan = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(position, 3);

        // The left column gets margin_20 on its left, the middle column margin_medium on both
        // sides, and the right column margin_medium on its right; any other index leaves outRect
        // unchanged.
        switch (lineScan) {
            case 0:
                outRect.left = width_20;
                outRect.bottom = width_15;
                break;
            case 1:
                outRect.left = width_15;
                outRect.right = width_15;
                outRect.bottom = width_15;
                break;
            case 2:
                outRect.right = width_15;
                outRect.bottom = width_15;
                break;
        }
    }
}
