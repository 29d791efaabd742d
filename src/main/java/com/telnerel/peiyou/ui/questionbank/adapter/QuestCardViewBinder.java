/*
 * Draws one answer-card cell per QuestAllBean for the multitype list. Each cell shows the
 * question's 1-based number and is styled by whether the bean has selected ids. Tapping a cell
 * pops the hosting fragment and then posts an XLYItemEvent carrying the tapped position on the
 * default EventBus. A subscriber can use that event to jump to the chosen question.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.graphics.Color;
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
import com.telnerel.peiyou.model.event.XLYItemEvent;
import com.telnerel.peiyou.ui.questionbank.bean.QuestAllBean;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class QuestCardViewBinder extends ItemViewBinder<QuestAllBean, QuestCardViewBinder.XLYItemViewHolder> {

    private BaseFragment mFragment;

    public QuestCardViewBinder(BaseFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    protected XLYItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_q_card, parent, false);
        return new XLYItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(final XLYItemViewHolder holder, QuestAllBean item) {
        int position = holder.getAdapterPosition();
        // Positions are 0-based, so the first cell shows "1" and the tenth shows "10".
        holder.tvName.setText(String.valueOf(position + 1));
        // An empty or null selection gets the outline background, while any non-empty selectIds
        // gets the filled light background.
        if (RxDataTool.isNullString(item.getSelectIds())) {
            holder.tvName.setBackgroundResource(R.drawable.text_round_normal_line);
            holder.tvName.setTextColor(Color.parseColor("#42C7DB"));
        } else {
            holder.tvName.setBackgroundResource(R.drawable.text_round_normal_light);
            holder.tvName.setTextColor(Color.parseColor("#42C7DB"));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFragment.pop();
                // The position is read again at click time rather than captured at bind, so the
                // event reflects the holder's current place in the list.
                int position = holder.getAdapterPosition();
                XLYItemEvent event = new XLYItemEvent(position,"");
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * The tvName field is filled by ButterKnife through the generated XLYItemViewHolder binding
     * class.
     */
    static class XLYItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_name)
        TextView tvName;

        XLYItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
