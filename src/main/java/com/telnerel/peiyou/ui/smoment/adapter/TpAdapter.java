/*
 * Shows attachment images in a grid of thumbnails. Each thumbnail is loaded with Glide, the delete
 * icon is hidden, and a tap on the image goes to the adapter's child-click callback so the owner
 * can open or preview it.
 */
package com.telnerel.peiyou.ui.smoment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.bean.FjBean;

public class TpAdapter extends BaseQuickAdapter<FjBean, BaseViewHolder> {

    public TpAdapter() {
        super(R.layout.list_img_add_del);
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

        // Hidden on every bind, so these thumbnails cannot be deleted from this list.
        helper.setVisible(R.id.iv_delete, false);

        // The image address is a fixed base address joined directly to the item's path. Glide is
        // bound to the image view, so the load follows that view's lifecycle.
        Glide.with(helper.getView(R.id.iv_img)).load("https://files.example/"+item.getPath()).into((ImageView) helper.getView(R.id.iv_img));

        helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than at bind time.
                setOnItemChildClick(v, helper.getAdapterPosition());
            }
        });
    }

}
