/*
 * Renders one selectable question label from an XLYTitleBean and reports taps on the default
 * EventBus instead of handling them here. onBindViewHolder picks one of three styles from the
 * select flag and the answer status. It then attaches a click listener that posts the row's
 * position and name, and subscribers decide what the tap changes.
 */
package com.telnerel.peiyou.ui.xunlianying.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.xly.XLYTitleBean;
import com.telnerel.peiyou.model.event.XLYItemEvent;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

/**
 * 问答ViewBinder
 */
public class XLYItemViewBinder extends ItemViewBinder<XLYTitleBean, XLYItemViewBinder.XLYItemViewHolder> {

    @NonNull
    @Override
    protected XLYItemViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.list_item_xly_item, viewGroup, false);
        return new XLYItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull XLYItemViewHolder holder, @NonNull XLYTitleBean xlyBean) {
        String name = xlyBean.getName();
        holder.tvName.setText(name);
        boolean isSelect = xlyBean.isSelect();
        String is_answer = xlyBean.getIsAnswer();
        // Selection wins over answer status: a selected item gets the white background and green
        // text whatever getIsAnswer returns.
        if (isSelect) {
            //选中
            holder.tvName.setBackgroundResource(R.drawable.text_round_white);
            holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.color_green));
        } else {
            // Only the exact string "0" counts as unanswered. Null, empty or any other value, such
            // as "1", gets the dark-green style; putting the constant first keeps a null status
            // from throwing.
            if ("0".equals(is_answer)) {
                //未解答
                holder.tvName.setBackgroundResource(R.drawable.text_round_white_line);
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.white));
            } else {
                holder.tvName.setBackgroundResource(R.drawable.text_round_green_dark);
                holder.tvName.setTextColor(holder.tvName.getResources().getColor(R.color.color_green));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not at bind time, so it reflects moves since
                // the bind. RecyclerView returns NO_POSITION (-1) while the row is being removed.
                int adapterPosition = holder.getAdapterPosition();
                // The name is the one captured at bind time, paired with the position read at the
                // moment of the tap.
                XLYItemEvent itemEvent = new XLYItemEvent(adapterPosition, name);
                EventBus.getDefault().post(itemEvent);
            }
        });
    }

    static class XLYItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_name)
        TextView tvName;

        XLYItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
