/*
 * Renders selectable filter options in a MultiType list and keeps the user's choice inside the
 * binder itself. For a multi-select bean, a row is highlighted when its id appears in the
 * comma-separated selectIds. For a single-select bean, it is highlighted when its id equals
 * selectId. A tap updates that state and calls notifyDataSetChanged, so every row is recoloured.
 * Callers read the result through getSelectId and getSelectIds.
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
import com.telnerel.peiyou.ui.questionbank.bean.QuestFilterBean;

import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class QuestFilterViewBinder extends ItemViewBinder<QuestFilterBean, QuestFilterViewBinder.QuestFilterViewHolder> {


    /**
     * Id of the single-select choice; empty means none is chosen. One value is shared by every
     * single-select row this binder draws.
     */
    private String selectId = "";

    /**
     * Comma-joined ids of the multi-select beans whose select flag is set. It is rebuilt from the
     * whole adapter list on each multi-select tap and is empty when none are set.
     */
    private String selectIds = "";

    public String getSelectId() {
        return selectId;
    }

    public String getSelectIds() {
        return selectIds;
    }

    @NonNull
    @Override
    protected QuestFilterViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_quest, parent, false);
        return new QuestFilterViewHolder(root);
    }



    @Override
    protected void onBindViewHolder(@NonNull QuestFilterViewHolder holder, @NonNull final QuestFilterBean filterBean) {
        String name = filterBean.getName();
        holder.tvName.setText(name);

        if (filterBean.isMulti()) {
            //多选，按逗号分隔的完整id匹配
            if (("," + selectIds + ",").contains("," + filterBean.getId() + ",")) {
                holder.tvName.setTextColor(Color.parseColor("#42C7DB"));
                holder.tvName.setBackgroundColor(Color.parseColor("#D9F4F8"));
            } else {
                holder.tvName.setTextColor(Color.parseColor("#807D7D"));
                holder.tvName.setBackgroundColor(Color.parseColor("#FAF7F8"));
            }
        } else {
            //单选
            if(filterBean.getId().equals(selectId)){
                holder.tvName.setTextColor(Color.parseColor("#42C7DB"));
                holder.tvName.setBackgroundColor(Color.parseColor("#D9F4F8"));
            }else{
                holder.tvName.setTextColor(Color.parseColor("#807D7D"));
                holder.tvName.setBackgroundColor(Color.parseColor("#FAF7F8"));
            }
        }

        // A new listener is set on every bind, so it captures the bean now shown in this recycled
        // row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filterBean.isMulti()) {
                    //多选
                    filterBean.setSelect(!filterBean.isSelect());
                    StringBuilder sb = new StringBuilder();
                    List<?> items = getAdapter().getItems();
                    // Scans every adapter item and skips anything that is not a QuestFilterBean,
                    // such as title rows. The ids therefore come out in list order, not tap order.
                    for (int i = 0, size = items.size(); i < size; i++) {
                        if (items.get(i) instanceof QuestFilterBean) {
                            QuestFilterBean bean = (QuestFilterBean) items.get(i);
                            if (bean.isMulti() && bean.isSelect()) {
                                sb.append(bean.getId()).append(",");
                            }
                        }
                    }
                    if (sb.length() == 0) {
                        selectIds = "";
                    } else {
                        // Drops the trailing comma left by the loop; for example, "2,5," becomes
                        // "2,5".
                        selectIds = sb.substring(0, sb.length() - 1);
                    }
                    getAdapter().notifyDataSetChanged();
                } else {
                    //单选
                    selectId = filterBean.getId();
                    getAdapter().notifyDataSetChanged();
                }

            }
        });


    }


    static class QuestFilterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_name)
        TextView tvName;

        QuestFilterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
