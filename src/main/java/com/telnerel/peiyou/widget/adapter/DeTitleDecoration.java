package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

/**
 * The horizontal strip of question numbers: margin_small on each side of a number, and
 * margin_normal before the first and after the last.
 */
public class DeTitleDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        int nm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int sm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        outRect.left = pos == 0 ? nm : sm;
        outRect.right = pos == state.getItemCount() - 1 ? nm : sm;
    }
}
