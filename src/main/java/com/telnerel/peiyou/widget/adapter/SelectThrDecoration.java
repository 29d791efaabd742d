/*
 * Item decoration for a three-column grid that gives each outer column a medium gap on its outer
 * side and a small gap toward its neighbour, while the middle column gets small gaps on both
 * sides; the parent must use a GridLayoutManager.
 */
package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

public class SelectThrDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int mPosition = parent.getChildLayoutPosition(view);//获取view 在adapter中的位置。
        GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();//获取网格管理器的跨度查找器

        int mm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium);
        int ms = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);

        // The index uses a fixed count of 3, so with one-span items position 4 lands in column 1,
        // and an index above 2 leaves the offsets unchanged.
        int mIndex = spanSizeLookup.getSpanIndex(mPosition, 3);
        switch (mIndex) {
            case 0:
                outRect.left = mm;
                outRect.right = ms;
                break;
            case 1:
                outRect.left = ms;
                outRect.right = ms;
                break;
            case 2:
                outRect.left = ms;
                outRect.right = mm;
                break;
        }
    }
}
