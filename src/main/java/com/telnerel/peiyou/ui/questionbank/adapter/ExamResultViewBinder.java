/*
 * Binds each question of a result list to a numbered cell whose style shows whether it was
 * answered correctly, left blank or answered wrongly. Tapping a cell gathers every question item
 * from the adapter's list and opens the analysis fragment through the hosting fragment, passing
 * the constructor's ids and title plus the tapped question's index. The offset sPos is subtracted
 * from adapter positions in both the label and the index, so rows ahead of the questions are not
 * counted.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.graphics.Color;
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
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.QuestJxFragment;
import com.telnerel.peiyou.ui.questionbank.bean.QuestAllBean;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;

public class ExamResultViewBinder extends ItemViewBinder<QuestAllBean, ExamResultViewBinder.QuestResultViewHolder> {

    private BaseFragment mFragment;
    private String catalogueIdOrTitleHolderId;
    private String titleHolderTypeId;
    private String titleName;
    private String scoreRecordId;

    public ExamResultViewBinder(BaseFragment mFragment, String catalogueIdOrTitleHolderId,
                               String titleHolderTypeId, String titleName, String scoreRecordId, int sPos) {
        this.mFragment = mFragment;
        this.catalogueIdOrTitleHolderId = catalogueIdOrTitleHolderId;
        this.titleHolderTypeId = titleHolderTypeId;
        this.titleName = titleName;
        this.scoreRecordId = scoreRecordId;
        // This runs after the field initializer on the sPos declaration, so the constructor's
        // value is the one that holds.
        this.sPos = sPos;
    }

    @NonNull
    @Override
    protected QuestResultViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_q_card, parent, false);
        return new QuestResultViewHolder(root);
    }

    private int sPos = 0;

    @Override
    protected void onBindViewHolder(@NonNull QuestResultViewHolder holder, @NonNull QuestAllBean item) {
        // Example: with sPos 2, the item at adapter position 2 is labelled 1 and position 5 is
        // labelled 4.
        int index = holder.getAdapterPosition();
        holder.tvName.setText(String.valueOf(index + 1 - sPos));
        // The correct flag is checked first, so an item flagged correct gets the first style even
        // when its user result is empty; an empty result picks the second style, and any other
        // answer the third.
        if ("1".equals(item.getIsCorrect())) {
            holder.tvName.setBackgroundResource(R.drawable.text_round_green_dark);
            holder.tvName.setTextColor(Color.parseColor("#25BA7A"));
        } else if (RxDataTool.isNullString(item.getUserResult())) {
            holder.tvName.setBackgroundResource(R.drawable.text_round_normal_line);
            holder.tvName.setTextColor(Color.parseColor("#42C7DB"));
        } else {
            holder.tvName.setBackgroundResource(R.drawable.text_round_red);
            holder.tvName.setTextColor(Color.parseColor("#F86B5C"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Items allData = new Items();
                // The cast requires the adapter's item list to be an Items instance; the loop
                // keeps only question items, in list order.
                Items items =(Items) getAdapter().getItems();
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i) instanceof QuestAllBean){
                        allData.add(items.get(i));
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                bundle.putString("titleHolderTypeId", titleHolderTypeId);
                bundle.putString("titleName", titleName);
                bundle.putString("scoreRecordId", scoreRecordId);
                bundle.putSerializable("DATA", allData);
                // Position is read again at tap time rather than taken from index, so it reflects
                // moves since binding; position 5 with sPos 2 sends 3.
                bundle.putInt("index", holder.getAdapterPosition() - sPos);
                bundle.putInt("type", 1);
                mFragment.start(QuestJxFragment.newInstance(bundle));

            }
        });
    }

    static class QuestResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_name)
        TextView tvName;


        QuestResultViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
