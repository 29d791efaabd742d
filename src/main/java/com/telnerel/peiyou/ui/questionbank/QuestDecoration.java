/*
 * Adds spacing around type 29 rows in a list whose adapter is a QuestAdapter or a QuestJxAdapter.
 * Both branches apply the same insets; they differ only in which adapter's data supplies the row's
 * item type.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestAdapter;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestJxAdapter;

public class QuestDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The layout position is used directly as the index into the adapter's data list.
        int position = parent.getChildLayoutPosition(view);
        view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_normal);
        view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_small);
        view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_zero);

        // Used for the bottom, left and right sides of type 29 rows.
        int margin_medium = view.getContext().getResources().getDimensionPixelOffset(R.dimen.margin_medium);

        // Any adapter that is not a QuestAdapter is cast to QuestJxAdapter, so the list must use
        // one of the two or the cast throws ClassCastException.
        if (parent.getAdapter() instanceof QuestAdapter) {
            int viewType = ((QuestAdapter) parent.getAdapter()).getData().get(position).getItemType();
            switch (viewType) {
                // A type 29 row gets margin_medium on three sides and nothing on top; with
                // margin_medium at 16px, the rect becomes left 16, top 0, right 16, bottom 16.
                case 29:
                    outRect.bottom = margin_medium;
                    outRect.left = margin_medium;
                    outRect.right = margin_medium;
                    break;
                default:
                    break;
            }

        }else {
            int viewType = ((QuestJxAdapter) parent.getAdapter()).getData().get(position).getItemType();
            switch (viewType) {
                case 29:
                    outRect.bottom = margin_medium;
                    outRect.left = margin_medium;
                    outRect.right = margin_medium;

                    break;
                default:
                    break;
            }

        }

    }
}
