/*
 * Provides a list row that only inflates a fixed layout and binds no data, so each MbFgBean shows
 * identically. The holder still calls ButterKnife.bind, although it declares no bound fields.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.bean.MbFgBean;

import me.drakeet.multitype.ItemViewBinder;

public class MbFgViewBinder extends ItemViewBinder<MbFgBean, MbFgViewBinder.MbViewHolder> {

    @Override
    protected MbFgViewBinder.MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mb16_fg, parent, false);
        return new MbFgViewBinder.MbViewHolder(view);
    }

    /**
     * The bean is ignored, so nothing changes between rows or on rebinding.
     */
    @Override
    protected void onBindViewHolder(@NonNull MbFgViewBinder.MbViewHolder holder, @NonNull MbFgBean bean) {

    }

    static class MbViewHolder extends RecyclerView.ViewHolder {

        MbViewHolder(View itemView) {
            super(itemView);
            // No fields are annotated, so this bind has no views to fill.
            ButterKnife.bind(this, itemView);
        }

    }

}
