package com.telnerel.peiyou.ui.smoment.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.bean.FjBean;

/**
 * Removable grid of the images picked on this device. Unlike TpAdapter, the delete icon shows, and
 * tapping it is reported as an item child click, so the host does the removal.
 */
public class ImageAdapter extends BaseQuickAdapter<FjBean, BaseViewHolder> {

    public ImageAdapter() {
        super(R.layout.list_img_add_del);
    }

    @Override
    protected void convert(BaseViewHolder helper, FjBean item) {
        if (helper == null) {
            return;
        }

        helper.setVisible(R.id.iv_delete, true);

        // getPath is a local file path from the picker, loaded as it is.
        Glide.with(helper.getView(R.id.iv_img)).load(item.getPath()).into((ImageView) helper.getView(R.id.iv_img));

        helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time, so the position stays correct after
                // earlier images are removed.
                setOnItemChildClick(v, helper.getAdapterPosition());
            }
        });
    }

}
