/*
 * Shows a MbSjQjBean as a labeled row. The title is always the fixed text for deadline. The
 * content is the bean's content text, or a no-deadline message when that text is empty.
 * onCreateViewHolder inflates item_mb6_78910, and onBindViewHolder fills both TextViews on every
 * bind.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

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
import com.telnerel.peiyou.ui.smoment.bean.MbSjQjBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.drakeet.multitype.ItemViewBinder;

public class ZyDeSjQjViewBinder extends ItemViewBinder<MbSjQjBean, ZyDeSjQjViewBinder.MbViewHolder> {
    @NonNull
    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mb6_78910, parent, false);
        return new MbViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbSjQjBean item) {
        holder.tv_title.setText("截止时间");

        // Whenever isNullString reports true for the content, the fallback message is shown in
        // place of the content.
        if(RxDataTool.isNullString(item.getContent())){
            holder.tv_content.setText("无截止时间");
        }else{
            holder.tv_content.setText(item.getContent());
        }
        // Clears any left, top, right and bottom drawables the inflated TextView may carry, so
        // only the text is shown.
        holder.tv_content.setCompoundDrawables(null, null, null, null);
    }
    //时间格式化
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;
        MbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
