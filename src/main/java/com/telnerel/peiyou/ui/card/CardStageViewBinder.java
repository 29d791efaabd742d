/*
 * Draws each StageBean as a selectable chip and keeps one selected stage id shared by all rows.
 * onBindViewHolder compares each item's id with stageId to choose the highlighted or gray style. A
 * tap stores the tapped id and redraws the whole list, so only matching rows stay highlighted.
 * CardStagePopup reads getStageId when the user submits.
 */
package com.telnerel.peiyou.ui.card;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;

import me.drakeet.multitype.ItemViewBinder;

public class CardStageViewBinder extends ItemViewBinder<StageBean, CardStageViewBinder.PyDetailViewHolder> {
    /**
     * Empty means nothing is selected; it must stay non-null because onBindViewHolder calls equals
     * on it.
     */
    private String stageId = "";

    @Override
    protected PyDetailViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_select_py, parent, false);
        view.setTag(new JingPinIndex());
        return new PyDetailViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(PyDetailViewHolder holder, StageBean stageBean) {
        holder.tv_select.setText(stageBean.getStageName());
        if (stageId.equals(stageBean.getStageId())) {
            holder.tv_select.setBackgroundResource(R.drawable.bg_attention_default);
            holder.tv_select.setTextColor(Color.parseColor("#FF364F"));
        } else {
            holder.tv_select.setBackgroundResource(R.drawable.bg_attention_gra);
            holder.tv_select.setTextColor(Color.parseColor("#555555"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stageId = stageBean.getStageId();
                // The whole list is redrawn, not just the tapped row, so the row selected before
                // also loses its highlight.
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the selection without redrawing; rows show it only after the adapter is refreshed.
     */
    public void refreshStageId(String stageId) {
        this.stageId = stageId;
    }

    public String getStageId() {
        return stageId;
    }

    static class PyDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_select)
        TextView tv_select;

        PyDetailViewHolder(View view) {
            super(view);
            // Fills tv_select through the matching view-holder binding class.
            ButterKnife.bind(this, view);
        }
    }

}
