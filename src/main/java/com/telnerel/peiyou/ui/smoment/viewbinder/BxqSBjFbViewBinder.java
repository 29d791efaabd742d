/*
 * Binds each BxqSFbBean to a row showing a subject image, teacher name, deadline state, title,
 * optional content, submitted and not-submitted counts, and a submit-state button. Tapping either
 * the button or the row starts BxqFbDetailFragment for a result, through the fragment passed in.
 * Both taps send the same bundle with sfType "0" and request code 2. The button's look depends on
 * two flags, isSubmit and isOff, and submission takes precedence.
 */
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
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.smoment.BxqFbDetailFragment;
import com.telnerel.peiyou.ui.smoment.bean.BxqSFbBean;

import me.drakeet.multitype.ItemViewBinder;

public class BxqSBjFbViewBinder extends ItemViewBinder<BxqSFbBean, BxqSBjFbViewBinder.BxqFbViewHolder> {

    /**
     * Fragment used directly to start the detail screen. Unlike BxqFbViewBinder, no parent
     * fragment is involved.
     */
    private BaseFragment fragment;

    public BxqSBjFbViewBinder(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected BxqFbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_sfb, parent, false);
        root.setTag(new JingPinIndex());
        return new BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqFbViewHolder holder, @NonNull BxqSFbBean bean) {
        Glide.with(holder.iv_km).load("https://cdn.example/" + bean.getSubjectImg()).into(holder.iv_km);
        holder.tv_name.setText(bean.getTeacherName());
        // isOff "1" is checked first, so a closed item shows "已截止" (closed) even when it has a
        // deadline. A null or empty deadline shows "无截止时间" (no deadline).
        if ("1".equals(bean.getIsOff())) {
            holder.tv_time.setText("已截止");
        } else if (RxDataTool.isNullString(bean.getDeadline())) {
            holder.tv_time.setText("无截止时间");
        } else {
            holder.tv_time.setText(bean.getDeadline() + " 截止");
        }
        holder.tv_title.setText(bean.getTitle());
        // INVISIBLE rather than GONE keeps the space the content view takes in the layout.
        if (RxDataTool.isNullString(bean.getContent())) {
            holder.tv_content.setVisibility(View.INVISIBLE);
        } else {
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(bean.getContent());
        }
        holder.tv_ytj.setText(bean.getSubmitUserNum());
        holder.tv_wtj.setText(bean.getNotSubmitUserNum());

        // The button has three states. Submitted shows "已完成" (done) in plain accent style. Not
        // submitted and closed shows "未提交（已截止）" in gray with no background. Otherwise it shows
        // "去提交" (go submit) in bold white. Every branch sets text, background, color and typeface,
        // so a recycled row keeps nothing from its last bean.
        if ("1".equals(bean.getIsSubmit())) {
            holder.tv_tj.setText("已完成");
            holder.tv_tj.setBackgroundResource(R.drawable.bg_attention_default);
            holder.tv_tj.setTextColor(Color.parseColor("#42C7DB"));
            holder.tv_tj.setTypeface(Typeface.DEFAULT);
        } else {
            if ("1".equals(bean.getIsOff())) {
                holder.tv_tj.setText("未提交（已截止）");
                // Passing null removes any background left by an earlier bind.
                holder.tv_tj.setBackground(null);
                holder.tv_tj.setTextColor(Color.GRAY);
                holder.tv_tj.setTypeface(Typeface.DEFAULT);
            } else {
                holder.tv_tj.setText("去提交");
                holder.tv_tj.setBackgroundResource(R.drawable.bg_btn_normal);
                holder.tv_tj.setTextColor(Color.WHITE);
                holder.tv_tj.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }

        // The button opens the same screen with the same bundle as the row tap, in all three
        // states including closed. Because the button handles its own click, a tap on it does not
        // also reach the row listener.
        holder.tv_tj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", "0");
                bundle.putString("isOff", bean.getIsOff());
                fragment.startForResult(BxqFbDetailFragment.newInstance(bundle), 2);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("issueId", bean.getIssueId());
                bundle.putString("classId", bean.getClassId());
                bundle.putString("sfType", "0");
                bundle.putString("isOff", bean.getIsOff());
                fragment.startForResult(BxqFbDetailFragment.newInstance(bundle), 2);
            }
        });
    }

    /**
     * ButterKnife.bind fills the eight annotated fields when the holder is built.
     */
    static class BxqFbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_km)
        ImageView iv_km;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_ytj)
        TextView tv_ytj;
        @BindView(R.id.tv_wtj)
        TextView tv_wtj;
        @BindView(R.id.tv_tj)
        TextView tv_tj;

        BxqFbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
