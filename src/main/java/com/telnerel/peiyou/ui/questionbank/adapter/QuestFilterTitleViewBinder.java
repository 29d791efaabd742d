/*
 * Shows a filter section heading in a MultiType list: each QuestFilterTitleBean row inflates
 * list_item_text and puts the bean's name into its tv_title TextView. The holder fills its field
 * in its constructor, so the view is ready before onBindViewHolder runs.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.bean.QuestFilterTitleBean;

import me.drakeet.multitype.ItemViewBinder;

public class QuestFilterTitleViewBinder extends ItemViewBinder<QuestFilterTitleBean, QuestFilterTitleViewBinder.FilterTitleViewHolder> {


    @NonNull
    @Override
    protected QuestFilterTitleViewBinder.FilterTitleViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View root = inflater.inflate(R.layout.list_item_text, parent, false);
        return new QuestFilterTitleViewBinder.FilterTitleViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuestFilterTitleViewBinder.FilterTitleViewHolder holder, @NonNull QuestFilterTitleBean item) {
        String name = item.getName();
        holder.tv_title.setText(name);
    }


    static class FilterTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        FilterTitleViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tv_title from the @BindView annotation. The returned binding is not kept, so
            // nothing here ever unbinds it.
            ButterKnife.bind(this, itemView);
        }
    }
}
