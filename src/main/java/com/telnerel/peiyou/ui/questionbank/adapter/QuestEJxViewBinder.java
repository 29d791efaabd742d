/*
 * Shows a summary row for one analysis-question answer: its question number, its score or "未打分",
 * and a link to the analysis. The link opens QuestJxFragment with a Bundle built from several
 * sources. It holds the four constructor strings, every QuestAllBean taken from the same multitype
 * adapter's items, the row's parentIndex as the start index, and type 1. The binder keeps no
 * per-row state; everything shown comes from the bound QuestJxDaBean.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.QuestJxFragment;
import com.telnerel.peiyou.ui.questionbank.bean.QuestAllBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxDaBean;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

public class QuestEJxViewBinder extends ItemViewBinder<QuestJxDaBean, QuestEJxViewBinder.QuestResultViewHolder> {

    private BaseFragment mFragment;
    private String catalogueIdOrTitleHolderId;
    private String titleHolderTypeId;
    private String titleName;
    private String scoreRecordId;

    public QuestEJxViewBinder(BaseFragment fragment, String catalogueIdOrTitleHolderId, String titleHolderTypeId, String titleName, String scoreRecordId) {
        this.mFragment = fragment;
        this.catalogueIdOrTitleHolderId = catalogueIdOrTitleHolderId;
        this.titleHolderTypeId = titleHolderTypeId;
        this.titleName = titleName;
        this.scoreRecordId = scoreRecordId;
    }

    @Override
    protected QuestResultViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_exam_jx, parent, false);
        return new QuestResultViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(QuestResultViewHolder holder, QuestJxDaBean item) {
        // An empty or null score means unscored, so the link invites scoring in the highlight
        // color. Otherwise the score is shown, e.g. value "8" gives " 8分", and the link becomes a
        // plain gray label.
        if (RxDataTool.isNullString(item.getValue())) {
            holder.tv_fs.setText("未打分");
            holder.tv_check.setText("查看解析并打分");
            holder.tv_check.setTextColor(Color.parseColor("#42C7DB"));
        } else {
            holder.tv_fs.setText(" " + item.getValue() + "分");
            holder.tv_check.setText("查看解析");
            holder.tv_check.setTextColor(Color.parseColor("#545252"));
        }
        // parentIndex is 0-based, so a value of 2 renders "第3题：".
        holder.tv_ti.setText("第" + String.valueOf(item.getParentIndex() + 1) + "题：");

        holder.tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only QuestAllBean entries are kept, in list order, so header and summary items
                // never reach the fragment's question list.
                Items list = new Items();
                // The cast requires the adapter's items to be a multitype Items instance; any
                // other list type throws ClassCastException here.
                Items items = (Items) getAdapter().getItems();
                for (int i = 0; i < items.size(); i++) {
                    Object o = items.get(i);
                    if (o instanceof QuestAllBean) {
                        list.add(items.get(i));
                    }
                }

                Bundle bundle = new Bundle();
                bundle.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                bundle.putString("titleHolderTypeId", titleHolderTypeId);
                bundle.putString("titleName", titleName);
                bundle.putString("scoreRecordId", scoreRecordId);
                // The list is stored with putSerializable, so every bean in it has to be
                // serializable for the Bundle to be saved.
                bundle.putSerializable("DATA", list);
                bundle.putInt("index", item.getParentIndex());
                //查看解析
                bundle.putInt("type", 1);
                // start pushes the analysis fragment on top of mFragment, so returning goes back
                // to this list.
                mFragment.start(QuestJxFragment.newInstance(bundle));
            }
        });

    }

    static class QuestResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ti)
        TextView tv_ti;
        @BindView(R.id.tv_fs)
        TextView tv_fs;
        @BindView(R.id.tv_check)
        TextView tv_check;

        QuestResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
