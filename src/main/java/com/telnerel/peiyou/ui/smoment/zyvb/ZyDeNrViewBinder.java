/*
 * Supplies one list row type for MbNrBean items in a multitype RecyclerView. onCreateViewHolder
 * inflates item_zyde_nr and hands it to MbViewHolder, whose constructor fills tv_title through
 * ButterKnife. onBindViewHolder then copies the bean's content into that title.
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
import com.telnerel.peiyou.ui.smoment.bean.MbNrBean;

import me.drakeet.multitype.ItemViewBinder;

public class ZyDeNrViewBinder extends ItemViewBinder<MbNrBean, ZyDeNrViewBinder.MbViewHolder> {

    @NonNull
    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Passing false leaves attaching the view to the RecyclerView, while still using parent's
        // layout params.
        View view = inflater.inflate(R.layout.item_zyde_nr, parent, false);
        return new MbViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbNrBean item) {
        holder.tv_title.setText(item.getContent());
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        MbViewHolder(View itemView) {
            super(itemView);
            // This must run before any bind, since tv_title stays null until ButterKnife fills it.
            ButterKnife.bind(this, itemView);
        }
    }
}
