/*
 * Spaces items in a two-span GridLayoutManager: full-width items get small vertical gaps, and
 * single-span items get a wide outer edge and a narrow inner edge, so the two columns meet with
 * twice margin_small between them.
 */
package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

public class ClassesDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // The layout manager must be a GridLayoutManager, or this cast throws.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = gridLayoutManager.getSpanSizeLookup();
        int spanSize = spanSizeLookup.getSpanSize(pos);
        int nm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int sm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        if (spanSize == 2) {
            // Only the first full-width item also gets small side insets.
            if (pos == 0) {
                outRect.left = sm;
                outRect.right = sm;
            }
            outRect.top = sm;
            outRect.bottom = sm;
        } else {
            // A span count of 2 is passed explicitly; a span index other than 0 or 1 gets no
            // horizontal offset.
            switch (spanSizeLookup.getSpanIndex(pos, 2)) {
                case 0: {
                    outRect.left = nm;
                    outRect.right = sm;
                    break;
                }
                case 1: {
                    outRect.left = sm;
                    outRect.right = nm;
                    break;
                }
            }
            outRect.bottom = sm;
            outRect.top = sm;
        }
    }
}
