/*
 * Binds a row that shows the SjJyBean list held in an MbSjJyBean, with a count and a button that
 * opens SjJyDetailFragment for a result. Each bind rebuilds the nested list from the bean, so
 * edits to that list appear once the outer adapter rebinds. The choose tap stores the row position
 * in currentPos, and setSjJyList later uses it to put the picked list into the right bean.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.adapter.SjJyAdapter;
import com.telnerel.peiyou.ui.smoment.bean.MbSjJyBean;
import com.telnerel.peiyou.ui.smoment.bean.SjJyBean;
import com.telnerel.peiyou.ui.smoment.sjjy.SjJyDetailFragment;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class MbSjJyViewBinder extends ItemViewBinder<MbSjJyBean, MbSjJyViewBinder.MbViewHolder> {
    private final BxqFbFragment fragment;
    /**
     * Position of the row whose choose button was last tapped; shared by all rows and 0 until the
     * first tap.
     */
    private int currentPos;

    public MbSjJyViewBinder(BxqFbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mb14_wk, parent, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbSjJyBean bean) {
        // The info group appears only for a non-empty list, and the count reads size over a fixed
        // 10, so three entries show "3/10".
        if (bean.getSjJyList() != null && bean.getSjJyList().size() > 0) {
            holder.gr_info.setVisibility(View.VISIBLE);
            holder.tv_count.setText(bean.getSjJyList().size() + "/" + 10);
        } else {
            holder.gr_info.setVisibility(View.GONE);
        }
        holder.tv_title.setText("试卷课件");
        holder.tv_chose.setText("试卷课件");

        // A new layout manager and adapter are made on every bind, so the nested list always
        // mirrors the bean's current list.
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(fragment.getContext());
        holder.rv_sjjy.setLayoutManager(manager);
        SjJyAdapter adapter = new SjJyAdapter();
        adapter.setList(bean.getSjJyList());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseAdapter, @NonNull View view, int position) {
                if (view.getId() == R.id.iv_delete) {
                    // Removing from the bean's own list and then refreshing the outer adapter
                    // rebinds this row, which rebuilds the nested adapter and updates the count
                    // and visibility.
                    bean.getSjJyList().remove(position);
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
        holder.rv_sjjy.setAdapter(adapter);

        holder.tv_chose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured before the new screen starts because setSjJyList has no
                // other way to know which row asked.
                currentPos = holder.getAdapterPosition();
                fragment.startForResult(new SjJyDetailFragment(), 117);
            }
        });
    }

    /**
     * Replaces the list of the item at currentPos; that item must still be an MbSjJyBean at the
     * same position, or the cast fails or another row is changed.
     */
    public void setSjJyList(List<SjJyBean> list) {
        ((MbSjJyBean) getAdapter().getItems().get(currentPos)).setSjJyList(list);
        getAdapter().notifyDataSetChanged();
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_chose)
        TextView tv_chose;
        @BindView(R.id.rv_wk)
        RecyclerView rv_sjjy;
        @BindView(R.id.gr_info)
        Group gr_info;

        MbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
