package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

/**
 * Spacing of the class-circle card lists, one card per row whatever the layout manager: a normal
 * margin on both sides and a small gap above and below each card.
 */
public class BjDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int nm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int sm = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        outRect.left = nm;
        outRect.right = nm;
        outRect.top = sm;
        outRect.bottom = sm;
    }
}
