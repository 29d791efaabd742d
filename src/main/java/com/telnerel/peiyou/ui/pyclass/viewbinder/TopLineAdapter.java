/*
 * Shows each ReadLesson as a name and an elapsed-time line in a single-layout list, and passes row
 * taps to the adapter's item-click handling.
 */
package com.telnerel.peiyou.ui.pyclass.viewbinder;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.pyclass.bean.ReadLesson;

public class TopLineAdapter extends BaseQuickAdapter<ReadLesson, BaseViewHolder> {

    public TopLineAdapter() {
        super(R.layout.top_line_item);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // A new listener is set on every bind and keeps the position passed to that bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnItemClick(holder.itemView, position);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, ReadLesson topLine) {
        holder.setText(R.id.tv_name, topLine.getName());
        // Appends a fixed text suffix to the getTime() value.
        holder.setText(R.id.tv_time, topLine.getTime() + "分钟前");
    }
}
