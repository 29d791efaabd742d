/*
 * Draws one question entry in a MultiType list and reports taps on it. The style depends on two
 * bean fields. A selected item gets a filled background with white text. Otherwise the isAnswer
 * code picks an outlined style for unanswered items or a light fill for answered ones. A tap
 * changes no bean state; it only posts an XLYItemEvent with the row's adapter position and name on
 * the default EventBus.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.event.XLYItemEvent;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTitleBean;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class QuestItemViewBinder extends ItemViewBinder<QuestTitleBean, QuestItemViewBinder.XLYItemViewHolder> {

    @NonNull
    @Override
    protected QuestItemViewBinder.XLYItemViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_xly_item, parent, false);
        return new QuestItemViewBinder.XLYItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull final QuestItemViewBinder.XLYItemViewHolder holder,
                                    @NonNull QuestTitleBean item) {
        // Declared final so the click listener can send the name as it was when the row was bound.
        final String name = item.getName();
        holder.tvName.setText(name);
        boolean isSelect = item.isSelect();
        String isAnswer = item.getIsAnswer();       //0为未答，反之都答过

        if(isSelect){
            // 选中 文字白色
            holder.tvName.setBackgroundResource(R.drawable.text_round_normal);
            holder.tvName.setTextColor(Color.WHITE);
        }else{
            // Only the exact string "0" counts as unanswered; null or any other value gets the
            // answered style.
            if("0".equals(isAnswer)){
                //未答
                holder.tvName.setBackgroundResource(R.drawable.text_round_normal_line);
                holder.tvName.setTextColor(Color.parseColor("#42C7DB"));
            }else{
                // 已答 文字蓝色
                holder.tvName.setBackgroundResource(R.drawable.text_round_normal_light);
                holder.tvName.setTextColor(Color.parseColor("#42C7DB"));
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the tap happens, not at bind time, because the row's position can
                // change after binding. It is RecyclerView.NO_POSITION (-1) if the item was
                // removed and the layout has not yet been updated.
                int adapterPosition = holder.getAdapterPosition();
                XLYItemEvent xLYItemEvent=new XLYItemEvent(adapterPosition,name);
                EventBus.getDefault().post(xLYItemEvent);
            }
        });
    }


    static class XLYItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_name)
        TextView tvName;


        XLYItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
