/*
 * Displays a fixed-layout row for MbKXBean items: the view is inflated from item_mb12_kx and
 * binding changes nothing, so every such item looks the same and the bean's fields are never read
 * here.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.bean.MbKXBean;

import me.drakeet.multitype.ItemViewBinder;

public class MbKxViewBinder extends ItemViewBinder<MbKXBean, MbKxViewBinder.MbViewHolder> {
    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mb12_kx, parent, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbKXBean bean) {
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {
        MbViewHolder(View itemView) {
            super(itemView);
            // The holder declares no @BindView fields, so this bind attaches no views to it.
            ButterKnife.bind(this, itemView);
        }
    }
}
