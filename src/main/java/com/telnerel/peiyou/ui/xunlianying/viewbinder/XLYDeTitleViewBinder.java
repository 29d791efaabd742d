/*
 * Renders a section title row from an ItemMore: the item's name becomes the text and its id picks
 * the background. onCreateViewHolder inflates the title layout, and the holder binds its text
 * view. onBindViewHolder sets both the text and the background on every bind, so a recycled row
 * always takes the new item's look.
 */
package com.telnerel.peiyou.ui.xunlianying.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.ItemMore;
import com.telnerel.peiyou.ui.xunlianying.XLYListFragment;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 标题ViewBinder
 */
public class XLYDeTitleViewBinder extends ItemViewBinder<ItemMore, XLYDeTitleViewBinder.XlyViewHolder> {

    /**
     * Null when the no-argument constructor is used.
     */
    private XLYListFragment fragment;

    public XLYDeTitleViewBinder(XLYListFragment fragment) {
        this.fragment = fragment;
    }

    public XLYDeTitleViewBinder() {
    }

    @NonNull
    @Override
    protected XlyViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.list_item_xly_title, viewGroup, false);
        return new XlyViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XlyViewHolder holder, @NonNull ItemMore obj) {
        String name = obj.getName();
        int id = obj.getId();
        holder.tv_title.setText(name);
        // Only id 1 gets the green background. Any other id, including 0 or a negative value,
        // falls to blue.
        if (id == 1) {
            holder.tv_title.setBackgroundResource(R.drawable.shadow_green_hor);
        } else {
            holder.tv_title.setBackgroundResource(R.drawable.shadow_blue_hor);
        }
    }

    static class XlyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;

        XlyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
