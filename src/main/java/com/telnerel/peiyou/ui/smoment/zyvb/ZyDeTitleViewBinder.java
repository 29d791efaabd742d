/*
 * Renders a MbBtBean as a header row with an image and an indented block of text.
 * onCreateViewHolder inflates item_zyde_title and binds both views. onBindViewHolder sets the text
 * and starts a Glide load whose path comes from the bean's title, not from its content.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.bean.MbBtBean;

import me.drakeet.multitype.ItemViewBinder;

public class ZyDeTitleViewBinder extends ItemViewBinder<MbBtBean, ZyDeTitleViewBinder.MbViewHolder> {
    @NonNull
    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_zyde_title, parent, false);
        return new MbViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbBtBean item) {
        // Empty content clears the text explicitly, so a recycled holder never keeps an earlier
        // item's paragraph.
        if(RxDataTool.isNullString(item.getContent())){
            holder.tv_title.setText("");
        }else{
            // Two full-width spaces indent the first line; for example, content "abc" is shown as
            // two wide spaces followed by abc.
            holder.tv_title.setText("　　"+item.getContent());
        }
      Glide.with(holder.iv_km).load("https://cdn.example/" + item.getTitle()).into(holder.iv_km);
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.iv_km)
        ImageView iv_km;
        MbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
