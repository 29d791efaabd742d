/*
 * Lists attachments with their file name and type. A tap anywhere on a row goes to the adapter's
 * child-click callback, so the owner decides what opening a file means.
 */
package com.telnerel.peiyou.ui.smoment.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.bean.FjBean;

public class WjAdapter extends BaseQuickAdapter<FjBean, BaseViewHolder> {

    public WjAdapter() {
        super(R.layout.item_zyde_wj);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected void convert(BaseViewHolder helper, FjBean item) {
        if (helper == null) {
            return;
        }

        helper.setText(R.id.tv_name, item.getFileName());

        // The tv_size view shows the file type.
        helper.setText(R.id.tv_size, item.getFileType());

        // The whole row is the click target, and the row view itself is passed as the child view.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemChildClick(v, helper.getAdapterPosition());
            }
        });
    }

}
