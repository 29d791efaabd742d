/*
 * Adds spacing around the items of a two-column GridLayoutManager. Items that span both columns
 * get small side and bottom margins. A single-column item gets margin_normal on its outer side and
 * margin_small on its inner side and top and bottom, so two neighbours sit 2 × margin_small apart.
 */
package com.telnerel.peiyou.ui.mine.card;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

public class CardDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childPosition = parent.getChildLayoutPosition(view);
        // The cast fails with ClassCastException unless the RecyclerView uses a GridLayoutManager.
        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup sizeLookup = lm.getSpanSizeLookup();
        int spanSize = sizeLookup.getSpanSize(childPosition);
        int marginNormal = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int marginSmall = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        // A span size of 2 fills the whole row; its top stays at the zero RecyclerView sets before
        // each call.
        if (spanSize == 2) {
            outRect.left = marginSmall;
            outRect.right = marginSmall;
            outRect.bottom = marginSmall;
        } else {
            // The span count 2 is passed directly, so the offsets assume exactly two columns:
            // index 0 is the left column, index 1 the right.
            int spanIndex = sizeLookup.getSpanIndex(childPosition, 2);
            // Any other index leaves left and right at zero and sets only the vertical margins.
            switch (spanIndex) {
                case 0:
                    outRect.left = marginNormal;
                    outRect.right = marginSmall;
                    break;
                case 1:
                    outRect.left = marginSmall;
                    outRect.right = marginNormal;
                    break;
            }
            outRect.bottom = marginSmall;
            outRect.top = marginSmall;
        }
    }
}
