/*
 * Draws one XqLsDataBean as a row in a MultiType-driven RecyclerView. onCreateViewHolder inflates
 * the row layout and wraps it in a holder whose constructor binds three text views through
 * ButterKnife. onBindViewHolder then fills those views from the bean every time the row is shown:
 * the creation time, the indented verdict text, and a title picked from the bean's type code.
 */
package com.telnerel.peiyou.ui.xueqing.viewbinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.xqcp.XqDataBean;
import com.telnerel.peiyou.model.bean.xqcp.XqLsDataBean;

import me.drakeet.multitype.ItemViewBinder;

public class XueQingLsViewBinder extends ItemViewBinder<XqLsDataBean, XueQingLsViewBinder.XueQingViewHolder> {


    @Override
    protected XueQingLsViewBinder.XueQingViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_xueqing_ls, parent, false);
        // Every row view is tagged with its own new, empty XqDataBean when it is created.
        // onBindViewHolder never updates that tag.
        XqDataBean cpDetailBean = new XqDataBean();
        root.setTag(cpDetailBean);
        return new XueQingLsViewBinder.XueQingViewHolder(root);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull XueQingLsViewBinder.XueQingViewHolder holder, @NonNull XqLsDataBean xqDataBean) {
        holder.tv_time.setText(xqDataBean.getCreateTime());
        // The prefix is two full-width spaces, which indent the verdict text like the first line
        // of a paragraph.
        holder.tv_title_content.setText("　　" + xqDataBean.getScoreVerdictContent());

        String type = xqDataBean.getType();
        // Comparing from the literal side means a null type throws nothing; it just gets an
        // empty title.
        if ("0".equals(type)) {
            holder.tv_title.setText("鸡蛋超人");
        } else if ("1".equals(type)) {
            holder.tv_title.setText("西红柿超人");
        } else if ("2".equals(type)) {
            holder.tv_title.setText("老婆饼");
        } else if ("3".equals(type)) {
            holder.tv_title.setText("干脆面");
        } else if ("4".equals(type)) {
            holder.tv_title.setText("淀粉");
        } else {
            holder.tv_title.setText("");
        }
    }

    static class XueQingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_title)
        TextView tv_title;

        @BindView(R.id.tv_title_content)
        TextView tv_title_content;

        XueQingViewHolder(@NonNull View root) {
            super(root);
            // ButterKnife.bind runs the matching _ViewBinding, which fills the three fields below
            // before the holder is returned. The Unbinder it returns is discarded.
            ButterKnife.bind(this, root);
        }
    }


}
