/*
 * Fills one exam-history row from a history bean: subject image, grade and subject name, date,
 * covered catalogue names, objective and analysis scores, total score with its scale, and total
 * duration. Views are looked up once per holder; each bind writes every field, overwriting
 * whatever a recycled row showed.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.bean.MockHisBean;
import com.telnerel.peiyou.util.Timeutils;

import me.drakeet.multitype.ItemViewBinder;

public class MockHisViewBinder extends ItemViewBinder<MockHisBean, MockHisViewBinder.QuestResultViewHolder> {

    @NonNull
    @Override
    protected QuestResultViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_exam_his, parent, false);
        return new QuestResultViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuestResultViewHolder holder, @NonNull MockHisBean item) {

        // The bean's image path is appended to a fixed host prefix and loaded by Glide into the
        // row's image view.
        Glide.with(holder.iv_km).load("https://media.example/" + item.getSubjectImg()).into(holder.iv_km);
        // With no grade name only the subject name shows; otherwise grade and subject are joined
        // with a middle dot.
        holder.tv_name.setText(RxDataTool.isNullString(item.getGradeName()) ? item.getSubjectName() : item.getGradeName() + "·" + item.getSubjectName());
        holder.tv_time.setText(item.getCreateTime());
        holder.tv_content.setText(item.getCatalogueIdOrTitleHolderNames());
        holder.tv_fs_xz.setText(item.getObjectiveItemScore() + "分");
        // An empty analysis score shows the fixed not-scored text instead of a number with the
        // unit suffix.
        holder.tv_fs_jx.setText(RxDataTool.isNullString(item.getAnalysisScore()) ? "未打分" : item.getAnalysisScore() + "分");
        holder.tv_fs_all_t.setText("总分（" + item.getTestScores() + "分制）");
        holder.tv_fs_all.setText(item.getTotalPoints() + "分");
        String timer = item.getTotalDuration();
        // An empty duration is shown as it is; a non-empty one must parse as an int before
        // Timeutils formats it.
        if (!RxDataTool.isNullString(timer)) {
            timer = Timeutils.getTime(Integer.parseInt(timer));
        }
        holder.tv_fs_time.setText(timer);
    }

    static class QuestResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_km)
        ImageView iv_km;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_fs_xz)
        TextView tv_fs_xz;
        @BindView(R.id.tv_fs_jx)
        TextView tv_fs_jx;
        @BindView(R.id.tv_fs_all_t)
        TextView tv_fs_all_t;
        @BindView(R.id.tv_fs_all)
        TextView tv_fs_all;
        @BindView(R.id.tv_fs_time)
        TextView tv_fs_time;


        QuestResultViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
