/*
 * Adds spacing to items in a two-column grid: the outer edges get the normal margin, and each side
 * of the gap between the columns gets the small margin.
 */
package com.telnerel.peiyou.ui.pyclass;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

public class PyDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int position = parent.getChildLayoutPosition(view); //item position
        // The parent must use a GridLayoutManager, because the cast happens before any spacing is
        // set.
        GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();//每个item的合并时对应的宽度
        //设置上下左右之间距离
            int padding0 = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
            int padding1 = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
            // The span index is computed for 2 spans. Single-span items at positions 0 and 1 get
            // indexes 0 and 1, and a full-width item starts at index 0, so it takes the
            // left-column spacing.
            switch (lookup.getSpanIndex(position, 2)) {
                case 0:
                    outRect.left = padding0;
                    outRect.right =  padding1;
                    outRect.bottom =  padding1;
                    break;
                case 1:
                    //定义右边的间距
                    outRect.left = padding1;
                    outRect.right =  padding0;
                    outRect.bottom =  padding1;
                    break;
            }
    }
}
