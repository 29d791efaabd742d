/*
 * Binds each banner page by loading its item, a drawable resource id, through Glide with center
 * crop into the page_item image of the image layout.
 */
package com.telnerel.peiyou.ui.splash;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;

public class ImageAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public ImageAdapter() {
        super(R.layout.image);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        ImageView page_item = holder.getView(R.id.page_item);
        Glide.with(page_item)
                .asDrawable()
                .load(item)
                .centerCrop()
                .into(page_item);

    }


}
