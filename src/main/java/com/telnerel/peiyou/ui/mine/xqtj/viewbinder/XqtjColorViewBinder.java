/*
 * Renders legend rows in a MultiType RecyclerView adapter. Each XqColorBean becomes a card filled
 * with its colour, next to a text showing its name. ButterKnife binds the holder's fields when the
 * holder is created, so onBindViewHolder can use them directly.
 */
package com.telnerel.peiyou.ui.mine.xqtj.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.xqcp.XqDataBean;
import com.telnerel.peiyou.ui.mine.xqtj.bean.XqColorBean;

import me.drakeet.multitype.ItemViewBinder;

public class XqtjColorViewBinder extends ItemViewBinder<XqColorBean, XqtjColorViewBinder.XueQingViewHolder> {

    @Override
    protected XueQingViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_xqtj_color, parent, false);
        view.setTag(new XqDataBean());

        return new XueQingViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(XueQingViewHolder holder, final XqColorBean xqColorBean) {

        // Color.parseColor accepts forms such as "#FF8800" or a known colour name. A malformed
        // string throws IllegalArgumentException and stops binding this row.
        holder.cv_color.setCardBackgroundColor(Color.parseColor(xqColorBean.getColor()));
        holder.tv_name.setText(xqColorBean.getName());

    }

    static class XueQingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_color)
        CardView cv_color;
        @BindView(R.id.tv_name)
        TextView tv_name;

        XueQingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
