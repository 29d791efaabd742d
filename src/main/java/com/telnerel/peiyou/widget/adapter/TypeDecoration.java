/*
 * Item decoration for a four-column grid that gives the first column a normal left gap, the last
 * column a normal right gap, every other side medium on the left and small on the right, and every
 * item a medium bottom gap.
 */
package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

public class TypeDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int mPosition = parent.getChildLayoutPosition(view);//获取view 在adapter中的位置。
        GridLayoutManager.SpanSizeLookup spanSizeLookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();//获取网格管理器的跨度查找器
        int mSpanSize = spanSizeLookup.getSpanSize(mPosition);//获取跨度

        int ms = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        int mm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium);
        int mb = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);

        // The index uses a fixed count of 4, so with one-span items position 6 falls in column 2,
        // and an index outside 0 to 3 leaves left and right unset while bottom is still applied.
        int mIndex = spanSizeLookup.getSpanIndex(mPosition, 4);
        switch (mIndex) {
            case 0:
                outRect.left = mb;
                outRect.right = ms;
                break;
            case 1:
            case 2:
                outRect.left = mm;
                outRect.right = ms;
                break;
            case 3:
                outRect.left = mm;
                outRect.right = mb;
                break;
        }
        outRect.bottom = mm;

    }
}
