/*
 * Gives every RecyclerView item the same left and right inset of margin_normal and adds no
 * vertical offset.
 */
package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

public class ClassMlDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int nm = view.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.margin_normal);
        outRect.right = outRect.left = nm;
    }
}
