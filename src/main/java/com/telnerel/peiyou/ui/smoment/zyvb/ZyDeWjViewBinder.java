/*
 * Renders a ZyWjBean as one list row: a title from the bean's name above a nested vertical list of
 * its file entries. Each bind sets up a fresh layout manager and WjAdapter on the holder's inner
 * RecyclerView and fills the adapter from the bean's file list. A child click inside that inner
 * list picks the matching FjBean by position, builds a full address from a fixed storage prefix
 * and its path, and hands it to the detail fragment's openFile. The fragment given to the
 * constructor supplies both the Context and that file-opening call.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.adapter.WjAdapter;
import com.telnerel.peiyou.ui.smoment.bean.FjBean;
import com.telnerel.peiyou.ui.smoment.bean.ZyWjBean;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import me.drakeet.multitype.ItemViewBinder;

public class ZyDeWjViewBinder extends ItemViewBinder<ZyWjBean, ZyDeWjViewBinder.MbViewHolder> {

    /**
     * Supplies the Context for the layout manager and receives the file-open requests.
     */
    private BxqFbDetailFragment fragment;

    private int currentPos;


    public ZyDeWjViewBinder(BxqFbDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_zy_py, parent, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull ZyWjBean bean) {

        // A new manager and adapter are made on every bind, so a recycled holder never keeps the
        // previous bean's list or click listener.
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(fragment.getContext());
        holder.rv_list.setLayoutManager(manager);
        holder.rv_list.setBackgroundColor(Color.WHITE);
        holder.tv_title.setText(bean.getName());
        WjAdapter adapter = new WjAdapter();
        adapter.setList(bean.getWjList());

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes the same list that was given to the adapter, so the
                // row and the opened file match while that list is not changed.
                FjBean fileBean = bean.getWjList().get(position);
                // The file path is appended to a fixed storage prefix with no separator added, so
                // the stored path must already fit directly after it.
                fragment.openFile("https://storage.example/" + fileBean.getPath());
            }
        });

        holder.rv_list.setAdapter(adapter);
    }


    static class MbViewHolder extends RecyclerView.ViewHolder {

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
