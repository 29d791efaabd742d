/*
 * Shows one list row with a fixed title and a content text chosen from the bean's content string,
 * and lets a tap change that string. A tap opens a popup built on the fragment's context. The
 * chosen popup index is written back to the bean as text, and the row is refreshed. The refresh
 * runs the binding again, which maps the new value to its text.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lxj.xpopup.XPopup;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.bean.MbTjFsBean;
import com.telnerel.peiyou.ui.smoment.pop.BxqTjFsPopup;
import com.telnerel.peiyou.util.IBxqBjClick;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 模板提交方式
 */
public class MbTjFsViewBinder extends ItemViewBinder<MbTjFsBean, MbTjFsViewBinder.MbViewHolder> {
    /**
     * Supplies the context that the popup is built with.
     */
    private BxqFbFragment fragment;

    public MbTjFsViewBinder(BxqFbFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mb6_78910, parent, false);
        return new MbViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbTjFsBean bean) {
        holder.tv_title.setText("提交方式");
        // Only the strings "1" and "0" map to a text. A null or any other content sets the text to
        // null, so a reused row never keeps the previous item's text.
        if ("1".equals(bean.getContent())) {
            holder.tv_content.setText("需要提交图片");
        } else if ("0".equals(bean.getContent())) {
            holder.tv_content.setText("不需要提交图片");
        } else {
            holder.tv_content.setText(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new XPopup.Builder(fragment.getContext())
                        .asCustom(new BxqTjFsPopup(fragment.getContext(), new IBxqBjClick() {
                            @Override
                            public void onClickItem(int position) {
                                // Index 1 becomes "1" and index 0 becomes "0", the two values the
                                // binding above recognises.
                                bean.setContent(String.valueOf(position));
                                getAdapter().notifyItemChanged(holder.getAdapterPosition());
                            }
                        })).show();
            }
        });
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_content)
        TextView tv_content;

        MbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
