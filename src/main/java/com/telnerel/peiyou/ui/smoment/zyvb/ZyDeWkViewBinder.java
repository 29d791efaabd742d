/*
 * Renders an MbTjWkBean as a row with a fixed title and a horizontally scrolling list of its
 * kcList entries. The row reuses the item_zy_py layout shared with the other binders in this
 * package. Each bind installs a new horizontal layout manager and a new WkAdapter, built with the
 * detail fragment, on the inner RecyclerView.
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
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.adapter.WkAdapter;
import com.telnerel.peiyou.ui.smoment.bean.MbTjWkBean;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import me.drakeet.multitype.ItemViewBinder;

public class ZyDeWkViewBinder extends ItemViewBinder<MbTjWkBean, ZyDeWkViewBinder.MbViewHolder> {

    /**
     * Provides the Context for the layout manager and is also handed to each WkAdapter.
     */
    private BxqFbDetailFragment fragment;


    public ZyDeWkViewBinder(BxqFbDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_zy_py, parent, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbTjWkBean bean) {

        // HORIZONTAL with reverseLayout false lays the items out left to right in a single
        // scrolling row.
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(fragment.getContext(), RecyclerView.HORIZONTAL , false);
        holder.rv_list.setLayoutManager(manager);
        // The title is a fixed string and does not come from the bean.
        holder.tv_title.setText("微课");
        WkAdapter adapter = new WkAdapter(fragment);
        adapter.setList(bean.getKcList());
        holder.rv_list.setAdapter(adapter);
    }


    /**
     * This holder is public, unlike the holders of the sibling binders in this package.
     */
    public static class MbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.rv_list)
        RecyclerView rv_list;

        MbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
