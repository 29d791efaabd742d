/*
 * Binds a titled free-text entry row whose EditText writes each edit straight back into its
 * MbNrBean. Every bind first detaches the watcher left by the previous bind, fills hint and text
 * from the bean, and only then attaches a new watcher that captures the current bean. That order
 * keeps a recycled row from writing into a bean it no longer shows.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.bean.MbNrBean;

import me.drakeet.multitype.ItemViewBinder;

public class MbNrViewBinder extends ItemViewBinder<MbNrBean, MbNrViewBinder.MbViewHolder> {
    private BxqFbFragment fragment;

    public MbNrViewBinder(BxqFbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_mb1_bt_nr, parent, false);
        return new MbViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbNrBean bean) {

        holder.tv_title.setText(bean.getTitle());
        // Without this removal, the setText below would fire the old watcher and copy this bean's
        // text into the bean the view showed before.
        if (holder.et_content.getTag() instanceof TextWatcher) {
            holder.et_content.removeTextChangedListener((TextWatcher) holder.et_content.getTag());
        }

        if (!RxDataTool.isNullString(bean.getTipText())) {
            holder.et_content.setHint(bean.getTipText());
        } else {
            holder.et_content.setHint("请输入");
        }
        // Text priority is content, then presetContent, then empty; with content null and preset
        // "abc", the field shows "abc" while content stays null until the user edits.
        if (!RxDataTool.isNullString(bean.getContent())) {
            holder.et_content.setText(bean.getContent());
        } else if (!RxDataTool.isNullString(bean.getPresetContent())){
            holder.et_content.setText(bean.getPresetContent());
        } else {
            holder.et_content.setText(null);
        }

        // Keep the watcher in the tag so a recycled view can drop it on the next bind
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // skip
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field wipes presetContent too, so the preset does not come back on
                // the next bind; erasing a preset "abc" leaves both fields null and the hint
                // shows.
                if (!TextUtils.isEmpty(s)) {
                    bean.setContent(s.toString());
                } else {
                    bean.setContent(null);
                    bean.setPresetContent(null);
                }
            }
        };
        // Attached after setText, so filling the field during bind never writes back into the
        // bean.
        holder.et_content.addTextChangedListener(watcher);
        holder.et_content.setTag(watcher);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.et_content)
        EditText et_content;

        MbViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
