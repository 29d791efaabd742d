package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

/**
 * Cards of a horizontal list: margin_normal before the first card, margin_small between two
 * cards, and margin_normal after the last one.
 */
public class DeboDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        int nm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int sm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        outRect.left = pos == 0 ? nm : sm;
        if (pos == state.getItemCount() - 1) {
            outRect.right = nm;
        }
    }
}
