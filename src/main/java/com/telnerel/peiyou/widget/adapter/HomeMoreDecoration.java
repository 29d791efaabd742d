package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

/**
 * The "more" page, a 2-column grid of course cards under full-width titles. Each card gets
 * margin_normal on its outer side, margin_small on the inner one and margin_small above and
 * below; a title gets margin_normal on both sides.
 */
public class HomeMoreDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // Assumes a GridLayoutManager with 2 spans, as LoadMoreFragment sets up.
        GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
        int nm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int sm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        if (lookup.getSpanSize(pos) == 2) {
            outRect.left = nm;
            outRect.right = nm;
            return;
        }
        if (lookup.getSpanIndex(pos, 2) == 0) {
            outRect.left = nm;
            outRect.right = sm;
        } else {
            outRect.left = sm;
            outRect.right = nm;
        }
        outRect.top = sm;
        outRect.bottom = sm;
    }
}
