package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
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
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.smoment.BxqBjDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyTjFragment;
import com.telnerel.peiyou.ui.smoment.bean.BxqFbBean;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a teacher's post row (BxqFbBean) inside BxqBjDetailFragment; the same row as
 * BxqFbViewBinder, but the screens open from the class detail itself and carry its sfType. Each
 * branch below sets text, background, colour and typeface together, because a recycled holder
 * keeps whatever the previous row left on it.
 */
public class BxqBjFbViewBinder extends ItemViewBinder<BxqFbBean, BxqBjFbViewBinder.BxqFbViewHolder> {

    private BxqBjDetailFragment fragment;
    private String sfType;

    public BxqBjFbViewBinder(BxqBjDetailFragment fragment, String sfType) {
        this.fragment = fragment;
        this.sfType = sfType;
    }

    @Override
    protected BxqFbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_fb, parent, false);
        // Each row root gets its own new JingPinIndex tag. No tag is shared between rows.
        root.setTag(new JingPinIndex());
        return new BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqFbViewHolder holder, @NonNull BxqFbBean bean) {
        Glide.with(holder.iv_km).load("https://cdn.example/" + bean.getSubjectImg()).into(holder.iv_km);
        holder.tv_name.setText(bean.getClassName());
        // A closed item (isOff "1") shows the closed label even when it also has a deadline. The
        // deadline text is used only when isOff is not "1".
        if ("1".equals(bean.getIsOff())) {
            holder.tv_time.setText("已截止");
        } else if (RxDataTool.isNullString(bean.getDeadline())) {
            holder.tv_time.setText("无截止时间");
        } else {
            holder.tv_time.setText(bean.getDeadline() + " 截止");
        }
        holder.tv_content.setText(bean.getTitle());
        holder.tv_yi.setText(bean.getSubmitUserNum());
        holder.tv_wei.setText(bean.getNotSubmitUserNum());

        if (RxDataTool.isNullString(bean.getObjectiveItemNum()) || RxDataTool.isNullString(bean.getCorrectNum())) {
            holder.tv_per.setText("0%");
        } else {
            // Only the exact string "0" is caught here. It keeps the division below from producing
            // an infinite or NaN rate.
            if ("0".equals(bean.getObjectiveItemNum())) {
                holder.tv_per.setText("0%");
            } else {
                // The value is multiplied before dividing, in double. For example, correctNum "3"
                // and objectiveItemNum "4" give 3 * 100 / 4 = 75.0, shown as "75.00%".
                double correctRate = Double.parseDouble(bean.getCorrectNum()) * 100 / Double.parseDouble(bean.getObjectiveItemNum());
                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                holder.tv_per.setText(decimalFormat.format(correctRate) + "%");
            }
        }
        // This is plain string equality, so the report style appears only when both counts are
        // identical strings.
        if (bean.getSubmitUserNum().equals(bean.getRemarkNum())) {
            holder.tv_piyue.setText("作业报告");
            holder.tv_piyue.setBackgroundResource(R.drawable.bg_attention_default);
            holder.tv_piyue.setTextColor(Color.parseColor("#42C7DB"));
            holder.tv_piyue.setTypeface(Typeface.DEFAULT);
        } else {
            holder.tv_piyue.setText("待批阅");
            holder.tv_piyue.setBackgroundResource(R.drawable.bg_btn_normal);
            holder.tv_piyue.setTextColor(Color.WHITE);
            holder.tv_piyue.setTypeface(Typeface.DEFAULT_BOLD);
        }
        // Both branches are needed so a recycled row does not keep the previous row's visibility.
        if (RxDataTool.isNullString(bean.getClassId())) {
            holder.tv_piyue.setVisibility(View.GONE);
        } else {
            holder.tv_piyue.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on every bind so they capture this row's bean, not one from a
        // recycled row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", sfType);
                bundle.putString("isOff", bean.getIsOff());
                fragment.start(BxqFbDetailFragment.newInstance(bundle));
            }

        });

        holder.tv_piyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", sfType);
                // Request code 2 makes the class detail reload page 1 when a review changed
                // something, so the counts here follow.
                fragment.startForResult(BxqZyTjFragment.newInstance(bundle), 2);
            }

        });


    }

    static class BxqFbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_km)
        ImageView iv_km;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_yi)
        TextView tv_yi;
        @BindView(R.id.tv_wei)
        TextView tv_wei;
        @BindView(R.id.tv_per)
        TextView tv_per;
        @BindView(R.id.tv_piyue)
        TextView tv_piyue;

        BxqFbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
