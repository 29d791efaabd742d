/*
 * Shows the score header for an analysis question, reading "解析题得分：" followed by the score or
 * "未打分". The score is held by the binder rather than by each QuestDaTBean, so every row of this
 * type shows the same value. refreshFs replaces the score and redraws the adapter.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.bean.QuestDaTBean;

import me.drakeet.multitype.ItemViewBinder;

public class QuestEtViewBinder extends ItemViewBinder<QuestDaTBean, QuestEtViewBinder.QuestResultViewHolder> {

    private String fenshu;

    public QuestEtViewBinder(String fenshu) {
        this.fenshu = fenshu;
    }

    public void refreshFs(String fs) {
        fenshu = fs;
        // The whole adapter is redrawn because the score is not stored on any item, and this
        // requires the binder to already be registered with an adapter.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected QuestResultViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_exam_t1, parent, false);
        return new QuestResultViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(QuestResultViewHolder holder, QuestDaTBean item) {
        // An empty or null score shows "未打分"; e.g. "12" shows "解析题得分：12".
        if (RxDataTool.isNullString(fenshu)) {
            holder.tv_t.setText("解析题得分：未打分");
        } else {
            holder.tv_t.setText("解析题得分：" + fenshu);
        }
    }

    static class QuestResultViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_t)
        TextView tv_t;

        QuestResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
