/*
 * Gives every row of a RecyclerView a bottom gap equal to the margin_medium dimension and leaves
 * the other sides at zero.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;

public class QuestCardDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Read in pixels for each item; getDimensionPixelOffset truncates the scaled value.
        int margin_medium = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium);
            outRect.bottom = margin_medium;
    }
}
