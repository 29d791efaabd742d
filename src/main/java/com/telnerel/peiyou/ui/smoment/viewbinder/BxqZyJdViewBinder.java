/*
 * Renders one subject's homework summary for a class: the subject name, a colour strip and status
 * text in the subject's theme colour, and either an unfinished count with a highlighted button or
 * a plain view button. Tapping the row starts BxqZyJdItemFragment on the host fragment with the
 * subject name, the class id given to the constructor and the subject id. MultiType inflates
 * item_bxq_zyjd in onCreateViewHolder and fills it per bean in onBindViewHolder.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqZyJdFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyJdItemFragment;
import com.telnerel.peiyou.ui.smoment.bean.BxqZyWcJdBean;

import me.drakeet.multitype.ItemViewBinder;

public class BxqZyJdViewBinder extends ItemViewBinder<BxqZyWcJdBean, BxqZyJdViewBinder.BxqFbViewHolder> {

    private BxqZyJdFragment fragment;
    /**
     * Same for every row; copied into each row's click bundle under classId.
     */
    private String classId = "";

    public BxqZyJdViewBinder(BxqZyJdFragment fragment, String classId) {
        this.fragment = fragment;
        this.classId = classId;
    }

    @NonNull
    @Override
    protected BxqFbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_zyjd, parent, false);
        return new BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqFbViewHolder holder, @NonNull BxqZyWcJdBean bean) {

        // themeColors must be a form Color.parseColor accepts, such as #RRGGBB or #AARRGGBB; a
        // null or empty value falls back to red. Both branches set both views so a recycled row
        // drops the previous subject's colour.
        if (!RxDataTool.isNullString(bean.getThemeColors())) {
            holder.v_km.setBackgroundColor(Color.parseColor(bean.getThemeColors()));
            holder.tv_wwc_type.setTextColor(Color.parseColor(bean.getThemeColors()));
        } else {
            holder.v_km.setBackgroundColor(Color.RED);
            holder.tv_wwc_type.setTextColor(Color.RED);
        }

        holder.tv_name.setText(bean.getSubjectName() + "作业");
        // Only the exact string "0" counts as finished; null, empty or any other count takes the
        // unfinished branch and shows that value as the count.
        if (!"0".equals(bean.getNotSubmitNum())) {
            holder.tv_wwc_count.setVisibility(View.VISIBLE);
            holder.tv_wwc_count.setText(bean.getNotSubmitNum());
            holder.tv_wwc_type.setText("未完成");
            holder.tv_piyue.setText("未完成");
            holder.tv_piyue.setBackgroundResource(R.drawable.bg_btn_red);
            // Each branch sets text, background, text colour and typeface alike, so no unfinished
            // styling carries over when a recycled row is bound to a finished subject.
            holder.tv_piyue.setTextColor(Color.WHITE);
            holder.tv_piyue.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            holder.tv_wwc_count.setVisibility(View.GONE);
            holder.tv_wwc_type.setText("已完成");
            holder.tv_piyue.setText("查看");
            holder.tv_piyue.setBackgroundResource(R.drawable.bg_attention_default);
            holder.tv_piyue.setTextColor(Color.parseColor("#42C7DB"));
            holder.tv_piyue.setTypeface(Typeface.DEFAULT);
        }

        // Set on the whole row at each bind, so a recycled row opens the subject it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("title",bean.getSubjectName());
                bundle.putString("classId",classId);
                bundle.putString("kmId",bean.getSubjectId());
                fragment.start(BxqZyJdItemFragment.newInstance(bundle));
            }
        });

    }


    static class BxqFbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_wwc_count)
        TextView tv_wwc_count;
        @BindView(R.id.tv_wwc_type)
        TextView tv_wwc_type;
        @BindView(R.id.tv_piyue)
        TextView tv_piyue;
        @BindView(R.id.v_km)
        View v_km;

        BxqFbViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
