/*
 * Shows each answered question as a numbered card in a multi-type list and opens the explanation
 * screen when a card is tapped. onBindViewHolder numbers the card from its adapter position and
 * colours it from the item's correctness and answer. It then attaches a listener that packs three
 * things into a Bundle: the binder's three constructor strings, the adapter's full item list and
 * the tapped index. The host fragment uses that Bundle to start QuestJxFragment.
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

import java.io.Serializable;

import me.drakeet.multitype.ItemViewBinder;

public class QuestResultViewBinder extends ItemViewBinder<QuestAllBean, QuestResultViewBinder.QuestResultViewHolder> {

    private BaseFragment mFragment;
    /**
     * These three strings are passed unchanged to every explanation screen this binder opens.
     */
    private String catalogueIdOrTitleHolderId;
    private String titleHolderTypeId;
    private String titleName;

    public QuestResultViewBinder(BaseFragment baseFragment, String catalogueIdOrTitleHolderId, String titleHolderTypeId, String titleName) {
        mFragment = baseFragment;
        this.catalogueIdOrTitleHolderId = catalogueIdOrTitleHolderId;
        this.titleHolderTypeId = titleHolderTypeId;
        this.titleName = titleName;
    }

    @Override
    protected QuestResultViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_q_card, parent, false);
        return new QuestResultViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(QuestResultViewHolder holder, QuestAllBean item) {
        int adapterPosition = holder.getAdapterPosition();
        // Cards are numbered from one: position 0 shows "1" and position 4 shows "5".
        holder.tvName.setText(String.valueOf(adapterPosition + 1));

        // Only the exact string "1" counts as correct. Any other value, including null, falls
        // through to the answer check below.
        if ("1".equals(item.getIsCorrect())) {
            holder.tvName.setBackgroundResource(R.drawable.text_round_normal_light);
            holder.tvName.setTextColor(Color.parseColor("#42C7DB"));
        } else {
            // A null or empty user answer gets the outlined style with the correct-answer text
            // colour. A non-empty answer that is not marked correct gets the red style.
            if (RxDataTool.isNullString(item.getUserResult())) {
                holder.tvName.setBackgroundResource(R.drawable.text_round_normal_line);
                holder.tvName.setTextColor(Color.parseColor("#42C7DB"));
            } else {
                holder.tvName.setBackgroundResource(R.drawable.text_round_red);
                holder.tvName.setTextColor(Color.parseColor("#F86B5C"));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                bundle.putString("titleHolderTypeId", titleHolderTypeId);
                bundle.putString("titleName", titleName);
                // The whole item list is passed, not just this item, so the next screen receives
                // every question. The cast requires the adapter's list to be Serializable.
                bundle.putSerializable("DATA", (Serializable) getAdapter().getItems());
                // The position is read at click time rather than bind time, so it reflects any
                // moves since the card was bound.
                bundle.putInt("index", holder.getAdapterPosition());
                mFragment.start(QuestJxFragment.newInstance(bundle));
            }
        });
    }

    static class QuestResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_name)
        TextView tvName;

        QuestResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
