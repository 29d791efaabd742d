/*
 * Adapts a list of BannerBean items to banner_item views and loads each item's image with Glide
 * into banner_image. The address is a fixed prefix joined to the item's img path. Taps on an item
 * are passed to the base adapter's item-click handling.
 */
package com.telnerel.peiyou.ui.home.viewbinder;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.BannerBean;

public class ImageAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {


    public ImageAdapter() {
        super(R.layout.banner_item);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position captured here is the one at bind time, and the base class binding runs
        // first so convert has already filled the image.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemClick(holder.itemView, position);
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {
        // Loading is skipped when the holder or its banner_image view is missing.
        if(helper!=null && ((helper.getView(R.id.banner_image))!=null)){
            Glide.with(helper.getView(R.id.banner_image))
                    .load("https://images.example/"+item.getImg())
                    .into((ImageView) helper.getView(R.id.banner_image));
        }

    }

}
