/*
 * Item decoration for a four-column grid that gives each outer column a medium gap on its outer
 * side and a small gap toward its neighbour, while inner columns get small gaps on both sides; the
 * parent must use a GridLayoutManager or the cast fails.
 */
package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

public class SelectDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int mPosition = parent.getChildLayoutPosition(view);//获取view 在adapter中的位置。
        GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();//获取网格管理器的跨度查找器

        int mm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium);
        int ms = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);

        // The span index is taken against a fixed count of 4, so with one-span items position 5
        // lands in column 1 and gets small gaps on both sides.
        int mIndex = spanSizeLookup.getSpanIndex(mPosition, 4);
        switch (mIndex) {
            case 0:
                outRect.left = mm;
                outRect.right = ms;
                break;
            case 1:
            case 2:
                outRect.left = ms;
                outRect.right = ms;
                break;
            case 3:
                outRect.left = ms;
                outRect.right = mm;
                break;
        }
    }
}
