/*
 * Binds one navigation menu entry: initView caches the icon and text views once, and onBind fills
 * them for each Nav. It sets the entry's name and loads its image as a fit-centred bitmap, with
 * full disk caching and a placeholder drawable.
 */
package com.telnerel.peiyou.ui.home.viewbinder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.home.bean.Nav;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

public class NavAdapterViewHolder extends Holder<Nav> {

    private ImageView icon;
    private TextView text;

    NavAdapterViewHolder(View itemView) {
        super(itemView);
    }


    @Override
    protected void initView(View view) {
        icon = view.findViewById(R.id.iv_menu_icon);
        text = view.findViewById(R.id.tv_menu_text);
    }

    @Override
    public void onBind(Context context, List<Nav> items, Nav entity, int position) {
        // A null entry returns early and leaves the views showing whatever they held before.
        if (entity == null) {
            return;
        }
        text.setText(entity.getName());
        String img = entity.getImg();
        Glide.with(context).asBitmap().fitCenter()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_btn_blue)
                .load("https://images.example/" + img).into(icon);

    }
}
