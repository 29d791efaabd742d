/*
 * Adds horizontal spacing around each RecyclerView item. The first item gets the margin_30 offset
 * on its left and the last item gets it on its right, each with margin_medium on its inner side.
 * Every item in between gets margin_small on both sides, and top and bottom are left unchanged.
 */
package com.telnerel.peiyou.ui.main;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

public class PlayingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        // The parent must have an adapter attached, since its item count is read without a null
        // check.
        int size = parent.getAdapter().getItemCount();
        int medium = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium);
        int small = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        int su = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_30);

        // A one-item list matches only this first branch, so its right side gets margin_medium
        // rather than margin_30.
        if (position == 0) {
            outRect.left = su;
            outRect.right = medium;
        } else if (position == size - 1) {
            outRect.right = su;
            outRect.left = medium;
        } else {
            outRect.right = small;
            outRect.left = small;
        }
    }
}
