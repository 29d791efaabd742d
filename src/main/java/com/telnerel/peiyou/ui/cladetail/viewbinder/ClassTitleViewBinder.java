/*
 * Renders a TitleBean as a single text row: onCreateViewHolder inflates the shared text item
 * layout, the holder's constructor has ButterKnife fill its one TextView, and onBindViewHolder
 * writes the bean's title into it. The binder holds no state of its own, so one instance can serve
 * every title row.
 */
package com.telnerel.peiyou.ui.cladetail.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.classDetail.TitleBean;

import me.drakeet.multitype.ItemViewBinder;

public class ClassTitleViewBinder extends ItemViewBinder<TitleBean, ClassTitleViewBinder.ClassJYViewHolder> {


    @Override
    protected ClassJYViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_base_text, parent, false);
        return new ClassJYViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull ClassJYViewHolder holder, @NonNull TitleBean item) {

        holder.tv_title.setText(item.getTitle());


    }

    static class ClassJYViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        ClassJYViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
