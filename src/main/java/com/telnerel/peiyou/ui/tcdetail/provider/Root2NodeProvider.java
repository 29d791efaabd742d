/*
 * Binds and toggles the top-level rows of an expandable tree list built from TcJYBean nodes.
 * convert shows the node's name and picks an arrow from its expanded flag. onClick reads the same
 * flag and asks the owning adapter either to collapse the node or to expand it while collapsing
 * its siblings.
 */
package com.telnerel.peiyou.ui.tcdetail.provider;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.tcdetail.TcJYBean;

public class Root2NodeProvider extends BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_expandable_chapter;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        TcJYBean entity = (TcJYBean) item;
        AppCompatTextView tvChapter = helper.getView(R.id.item_expant_chapter);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        tvChapter.setText(entity.getName());
        if (entity.isExpanded()) {
            ivArrow.setImageResource(R.drawable.course_ic_pack_up);
        } else {
            ivArrow.setImageResource(R.drawable.course_ic_unfold);
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        TcJYBean entity = (TcJYBean) data;
        // The flag is read before the adapter changes it, so an open node closes and a closed one
        // opens, and opening one leaves only that node open among its siblings.
        if (entity.isExpanded()) {
            getAdapter().collapse(position);
        } else {
            getAdapter().expandAndCollapseOther(position);
        }
    }
}
