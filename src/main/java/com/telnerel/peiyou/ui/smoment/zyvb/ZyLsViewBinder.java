/*
 * Renders a TitleMore as a single text row from the item_bxq_zypy layout, putting its headline
 * into tv_content. The binder needs no fragment or other state, so one instance can serve every
 * row of this type.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.home.bean.TitleMore;

import me.drakeet.multitype.ItemViewBinder;

public class ZyLsViewBinder extends ItemViewBinder<TitleMore, ZyLsViewBinder.MbViewHolder> {

    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself.
        View root = inflater.inflate(R.layout.item_bxq_zypy, parent, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull TitleMore titleMore) {
        // Only tv_content is set, so tv_title shows whatever text the layout gives it.
        holder.tv_content.setText(titleMore.getHeadline());
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_content)
        TextView tv_content;

        MbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
