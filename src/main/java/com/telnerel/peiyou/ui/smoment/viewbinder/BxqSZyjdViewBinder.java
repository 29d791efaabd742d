/*
 * Shows one class's homework progress row: a disabled seek bar and a percentage label built from
 * the bean's issued and submitted counts, plus a link that opens BxqZyJdFragment for that class.
 * MultiType calls onCreateViewHolder to inflate item_bxq_szyjd and onBindViewHolder for each bean.
 * The fragment given to the constructor is what starts the next screen.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqBjDetailFragment;
import com.telnerel.peiyou.ui.smoment.BxqZyJdFragment;
import com.telnerel.peiyou.ui.smoment.bean.BxqZyjdBean;

import me.drakeet.multitype.ItemViewBinder;

public class BxqSZyjdViewBinder extends ItemViewBinder<BxqZyjdBean, BxqSZyjdViewBinder.BxqFbViewHolder> {

    /**
     * Host fragment, used only to start BxqZyJdFragment when tv_ck is tapped.
     */
    private BxqBjDetailFragment fragment;

    public BxqSZyjdViewBinder(BxqBjDetailFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected BxqFbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_szyjd, parent, false);
        return new BxqFbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqFbViewHolder holder, @NonNull BxqZyjdBean bean) {

        if (!RxDataTool.isNullString(bean.getIssueNum())) {
            // setMax runs before setProgress so the new progress is clamped against this row's
            // total, not the max left by the previous bean; SeekBar clamps progress into its
            // range, so with max 0 any progress shows as 0.
            holder.seekBar.setMax(Integer.parseInt(bean.getIssueNum()));
        } else {
            // No total: clear the max left by a previously bound class.
            holder.seekBar.setMax(0);
        }

        if (!RxDataTool.isNullString(bean.getSubmitNum())) {
            holder.seekBar.setProgress(Integer.parseInt(bean.getSubmitNum()));
            // The percentage needs a non-empty total other than "0", which rules out dividing by
            // zero; otherwise the label shows 0%.
            if (!RxDataTool.isNullString(bean.getIssueNum()) && !"0".equals(bean.getIssueNum())) {
                // Integer arithmetic truncates: 7 submitted of 20 issued gives 700 / 20 = 35, and
                // 1 of 3 gives 33. Multiplying before dividing keeps the result from collapsing to
                // 0.
                int jd = Integer.parseInt(bean.getSubmitNum()) * 100 / Integer.parseInt(bean.getIssueNum());
                holder.tv_jd.setText("作业进度" + jd + "%");
            } else {
                holder.tv_jd.setText("作业进度0%");
            }
        } else {
            holder.seekBar.setProgress(0);
            holder.tv_jd.setText("作业进度0%");
        }

        // Disabled so the bar only displays progress and cannot be dragged.
        holder.seekBar.setEnabled(false);

        // A new listener is set on every bind so a recycled holder opens the class of the bean it
        // now shows, not an earlier one.
        holder.tv_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("classId", bean.getClassId());
                fragment.start(BxqZyJdFragment.newInstance(bundle));
            }
        });

    }


    static class BxqFbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.seekBar)
        SeekBar seekBar;
        @BindView(R.id.tv_jd)
        TextView tv_jd;
        @BindView(R.id.tv_ck)
        TextView tv_ck;

        BxqFbViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
