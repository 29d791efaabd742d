/*
 * Shows a row listing the bean's chosen courses in a nested list capped at 20, with a remove
 * button per course and a choose button. Choose opens a popup. Picking option 0 or 1 records the
 * row position in currentPos and asks the fragment to pick more courses with the remaining
 * capacity. setWkList replaces the list on the bean at currentPos, so it depends on a popup choice
 * having set that position first. Every change redraws the whole outer list, which rebuilds the
 * nested adapter.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.annotation.SuppressLint;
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
import com.lxj.xpopup.XPopup;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.adapter.KcAdapter;
import com.telnerel.peiyou.ui.smoment.bean.KcBean;
import com.telnerel.peiyou.ui.smoment.bean.MbTjWkBean;
import com.telnerel.peiyou.ui.smoment.pop.BxqWkPopup;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 模板微课
 */
public class MbWkViewBinder extends ItemViewBinder<MbTjWkBean, MbWkViewBinder.MbViewHolder> {
    private BxqFbFragment fragment;
    /**
     * Position of the row whose popup option was picked last. It is set only inside the popup
     * callback and is read by setWkList.
     */
    private int currentPos;

    public MbWkViewBinder(BxqFbFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mb14_wk, parent, false);
        return new MbViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbTjWkBean bean) {
        // A null or empty list hides the info group. With 5 courses the count text reads 5/20.
        if (bean.getKcList() != null && bean.getKcList().size() > 0) {
            holder.gr_info.setVisibility(View.VISIBLE);
            holder.tv_count.setText(bean.getKcList().size() + "/20");
        } else {
            holder.gr_info.setVisibility(View.GONE);
        }
        // A new layout manager and KcAdapter are created on every bind, so the nested list is
        // rebuilt from the bean's current list after each redraw.
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(fragment.getContext());
        holder.rv_wk.setLayoutManager(wrapContentLinearLayoutManager);//添加布局管理器
        KcAdapter kcAdapter = new KcAdapter();
        kcAdapter.setList(bean.getKcList());
        //监听点击移除按键
        kcAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_delete) {//判断具体点击的视图
                    // The course is removed from the bean's own list. The outer redraw then
                    // rebinds this row and rebuilds the nested adapter from that list.
                    bean.getKcList().remove(position);
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
        holder.rv_wk.setAdapter(kcAdapter);
        holder.tv_chose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(fragment.getContext())
                        .asCustom(new BxqWkPopup(fragment.getContext(), position -> {
                            // Set only once an option is picked, not when the popup opens.
                            currentPos = holder.getAdapterPosition();
                            if (position == 0) {
                                // Remaining capacity is 20 minus the courses already chosen, e.g.
                                // 5 chosen leaves 15, and a null list leaves all 20. Popup indices
                                // other than 0 and 1 do nothing.
                                int count = 20;
                                if (bean.getKcList() != null) {
                                    count = 20 - bean.getKcList().size();
                                }
                                fragment.goWeiKe(bean.getKcList(), count, 0);
                            } else if (position == 1) {
                                int count = 20;
                                if (bean.getKcList() != null) {
                                    count = 20 - bean.getKcList().size();
                                }
                                fragment.goWeiKe(bean.getKcList(), count, 1);
                            }
                        })).show();
            }
        });
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.rv_wk)
        RecyclerView rv_wk;
        @BindView(R.id.tv_chose)
        TextView tv_chose;
        @BindView(R.id.gr_info)
        Group gr_info;

        MbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //设置微课列表
    public void setWkList(List<KcBean> list) {
        // Replaces the list on the bean at currentPos. The item there must be an MbTjWkBean.
        MbTjWkBean bean = (MbTjWkBean) getAdapter().getItems().get(currentPos);
        bean.setKcList(list);
        getAdapter().notifyDataSetChanged();
    }
}
