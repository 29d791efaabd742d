package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

/**
 * The home feed, a 2-column grid where some rows take half the width. Half-width items get
 * margin_normal on their outer side and margin_small on the inner one, and margin_small under
 * them; full-width rows keep their own layout margins.
 */
public class HomeAllDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // Assumes a GridLayoutManager with 2 spans, as the home feed sets up.
        GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup();
        if (lookup.getSpanSize(pos) != 1) {
            return;
        }
        int nm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int sm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        if (lookup.getSpanIndex(pos, 2) == 0) {
            outRect.left = nm;
            outRect.right = sm;
        } else {
            outRect.left = sm;
            outRect.right = nm;
        }
        outRect.bottom = sm;
    }
}
