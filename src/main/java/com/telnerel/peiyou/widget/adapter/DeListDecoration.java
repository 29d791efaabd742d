package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

/**
 * Rows of a vertical list: margin_normal on both sides and margin_small between rows; the last
 * row also ends with margin_small.
 */
public class DeListDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int nm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int sm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        outRect.left = nm;
        outRect.right = nm;
        outRect.top = sm;
        if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
            outRect.bottom = sm;
        }
    }
}
