/*
 * Sets item offsets in a RecyclerView backed by CommonAdapter, choosing them by the class of the
 * adapter item at each layout position: side margins for some item types, extra bottom space for
 * PackageCurrs items, and bottom space after the last row.
 */
package com.telnerel.peiyou.widget.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classDetail.ClassJyBean;
import com.telnerel.peiyou.model.bean.classDetail.ClassMuluBean;
import com.telnerel.peiyou.model.bean.classDetail.TitleBean;
import com.telnerel.peiyou.model.bean.tcdetail.PackageCurrs;

public class ClassDetailDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // The adapter must be a CommonAdapter whose getItems() lines up with layout positions; any
        // other adapter type makes this cast throw ClassCastException.
        CommonAdapter commonAdapter = (CommonAdapter) parent.getAdapter();
        int nm = view.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.margin_normal);
        view.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.margin_small);
        view.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.margin_zero);
        int mm = view.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.margin_medium);
        Object o = commonAdapter.getItems().get(pos);
        // Items of a type not checked here get no offset from this branch.
        if (o instanceof ClassMuluBean || o instanceof ClassJyBean || o instanceof TitleBean) {
            outRect.left = nm;
            outRect.right = nm;
        } else if (o instanceof PackageCurrs) {
            outRect.left = nm;
            outRect.right = nm;
            outRect.bottom = mm;
        }
        // This check runs after the type checks, so the last row always ends with margin_medium
        // below it, whatever its type.
        if (pos == commonAdapter.getItemCount() - 1) {
            outRect.bottom = mm;
        }
    }
}
