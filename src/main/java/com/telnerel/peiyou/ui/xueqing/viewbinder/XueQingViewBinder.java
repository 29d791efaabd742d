/*
 * Draws one XqDataBean as a numbered question card with up to five answer choices, A to E, in a
 * MultiType RecyclerView. onCreateViewHolder inflates the card and binds its views through
 * ButterKnife. onBindViewHolder writes the question number, the "n/total" progress, the topic, the
 * highlight for the chosen answer, and only those choices present in the bean's JSON option
 * string. Tapping a choice stores its index in the bean and rebinds the list, so the selection
 * lives in the data rather than in the recycled views.
 */
package com.telnerel.peiyou.ui.xueqing.viewbinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.xqcp.XqDataBean;

import me.drakeet.multitype.ItemViewBinder;

public class XueQingViewBinder extends ItemViewBinder<XqDataBean, XueQingViewBinder.XueQingViewHolder> {


    @Override
    protected XueQingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_xq_detail, parent, false);
        // Every card view is tagged with its own new, empty XqDataBean at creation. The bean bound
        // below is not stored in the tag.
        XqDataBean cpDetailBean = new XqDataBean();
        root.setTag(cpDetailBean);
        return new XueQingViewHolder(root);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull XueQingViewHolder holder, @NonNull final XqDataBean xqDataBean) {
        // This is the holder's current adapter position, counted from 0. For the third item it is
        // 2, and with 10 items the labels read "3" and "3/10".
        int adapterPosition = holder.getAdapterPosition();
        int itemCount = getAdapter().getItemCount();
        // Evaluation runs left to right, so the int addition happens first: position 2 gives "3",
        // not "21".
        holder.tv_title_index.setText(adapterPosition + 1 + "");
        holder.tv_title_bl.setText((adapterPosition + 1) + "/" + itemCount);
        String topic = xqDataBean.getTopic();
        holder.tv_con_title.setText(topic);
        String option = xqDataBean.getOption();
        // selectIndex 0 to 4 maps to tv_1 to tv_5, and a negative value means no answer is chosen.
        // Each branch resets all five backgrounds because the holder may be recycled from a card
        // with a different choice. A value above 4 matches no branch and leaves the recycled
        // backgrounds as they were.
        int selectIndex = xqDataBean.getSelectIndex();
        if (selectIndex < 0) {
            holder.tv_1.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_2.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_3.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_4.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_5.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
        } else if (selectIndex == 0) {
            holder.tv_1.setBackgroundResource(R.drawable.shape_gradient_tx_select);
            holder.tv_2.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_3.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_4.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_5.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
        } else if (selectIndex == 1) {
            holder.tv_2.setBackgroundResource(R.drawable.shape_gradient_tx_select);
            holder.tv_1.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_3.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_4.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_5.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
        } else if (selectIndex == 2) {
            holder.tv_3.setBackgroundResource(R.drawable.shape_gradient_tx_select);
            holder.tv_2.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_1.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_4.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_5.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
        } else if (selectIndex == 3) {
            holder.tv_4.setBackgroundResource(R.drawable.shape_gradient_tx_select);
            holder.tv_2.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_3.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_1.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_5.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
        } else if (selectIndex == 4) {
            holder.tv_5.setBackgroundResource(R.drawable.shape_gradient_tx_select);
            holder.tv_2.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_3.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_4.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
            holder.tv_1.setBackgroundResource(R.drawable.shape_gradient_tx_unselect);
        }

        // option is read as a JSON object keyed by the letters A to E. A missing key gives null
        // and hides that choice.
        if (option != null) {
            JSONObject jsonObject = JSON.parseObject(option);
            String a = jsonObject.getString("A");
            String b = jsonObject.getString("B");
            String c = jsonObject.getString("C");
            String d = jsonObject.getString("D");
            String e = jsonObject.getString("E");
            if (a != null) {
                holder.tv_1.setVisibility(View.VISIBLE);
                // The label is the letter, two spaces, then the choice text, as in "A  Yes".
                holder.tv_1.setText("A" + "  " + a);
            } else {
                // INVISIBLE rather than GONE keeps the slot's space, so the choices that are
                // present stay in their usual places.
                holder.tv_1.setVisibility(View.INVISIBLE);
            }
            if (b != null) {
                holder.tv_2.setVisibility(View.VISIBLE);
                holder.tv_2.setText("B" + "  " + b);
            } else {
                holder.tv_2.setVisibility(View.INVISIBLE);
            }
            if (c != null) {
                holder.tv_3.setVisibility(View.VISIBLE);
                holder.tv_3.setText("C" + "  " + c);
            } else {
                holder.tv_3.setVisibility(View.INVISIBLE);
            }
            if (d != null) {
                holder.tv_4.setVisibility(View.VISIBLE);
                holder.tv_4.setText("D" + "  " + d);
            } else {
                holder.tv_4.setVisibility(View.INVISIBLE);
            }
            if (e != null) {
                holder.tv_5.setVisibility(View.VISIBLE);
                holder.tv_5.setText("E" + "  " + e);
            } else {
                holder.tv_5.setVisibility(View.INVISIBLE);
            }
        } else {
            // With no option string, all five choice slots are hidden. Their backgrounds were
            // still set above.
            holder.tv_1.setVisibility(View.INVISIBLE);
            holder.tv_2.setVisibility(View.INVISIBLE);
            holder.tv_3.setVisibility(View.INVISIBLE);
            holder.tv_4.setVisibility(View.INVISIBLE);
            holder.tv_5.setVisibility(View.INVISIBLE);
        }


        // A new listener is attached on every bind and captures this bind's bean, so a recycled
        // view always writes to the item it currently shows. Its index matches the selectIndex
        // branches above.
        holder.tv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xqDataBean.setSelectIndex(0);
                // Changing the bean alone redraws nothing. notifyDataSetChanged rebinds the rows,
                // which reruns the background branches and moves the highlight to the new choice.
                getAdapter().notifyDataSetChanged();
            }
        });
        holder.tv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xqDataBean.setSelectIndex(1);
                getAdapter().notifyDataSetChanged();
            }
        });
        holder.tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xqDataBean.setSelectIndex(2);
                getAdapter().notifyDataSetChanged();
            }
        });
        holder.tv_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xqDataBean.setSelectIndex(3);
                getAdapter().notifyDataSetChanged();
            }
        });
        holder.tv_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                xqDataBean.setSelectIndex(4);
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    /**
     * The fields are package-private and not final because the generated _ViewBinding assigns them
     * directly and unbind nulls them.
     */
    static class XueQingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_parent)
        ConstraintLayout cvParent;
        @BindView(R.id.tv_title_index)
        TextView tv_title_index;
        @BindView(R.id.tv_title_bl)
        TextView tv_title_bl;
        @BindView(R.id.tv_con_title)
        TextView tv_con_title;
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;
        @BindView(R.id.tv_4)
        TextView tv_4;
        @BindView(R.id.tv_5)
        TextView tv_5;

        XueQingViewHolder(@NonNull View root) {
            super(root);
            // This fills all nine fields through XueQingViewBinder$XueQingViewHolder_ViewBinding.
            // onBindViewHolder relies on them being non-null.
            ButterKnife.bind(this, root);
        }
    }


}
