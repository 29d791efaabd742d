/*
 * Sets per-row spacing in a list backed by QuestCurrAdapter, choosing the insets from each row's
 * item type.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestCurrAdapter;

public class QuestCurrDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);
        int left_offset_normal = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        int left_offset_small = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_zero);
        int margin_medium = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium);
        // Requires the parent's adapter to be a QuestCurrAdapter, since the layout position
        // indexes straight into its data list.
        int viewType = ((QuestCurrAdapter) parent.getAdapter()).getData().get(position).getItemType();
        switch (viewType) {
            // Type 30 rows get a top gap and the normal left inset, type 27 rows a small left
            // inset, and type 33 rows the normal inset on both left and right; other types keep
            // zero insets.
            case 30:
                outRect.top = margin_medium;
                outRect.left = left_offset_normal;
                break;
            case 27:
                outRect.left = left_offset_small;
                break;
            case 33:
                outRect.left = left_offset_normal;
                outRect.right = left_offset_normal;
                break;
            default:
                break;
        }
    }
}
