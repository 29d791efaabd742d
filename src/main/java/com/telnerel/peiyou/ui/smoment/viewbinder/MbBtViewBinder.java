/*
 * Binds a fill-in-the-blank row for a MbBtBean and keeps the bean's content in step with what the
 * user types. Views are reused, so each bind first takes off the TextWatcher stored in the
 * EditText's tag by the previous bind. It then sets the hint and text, and only then attaches a
 * new watcher for the current bean.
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.bean.MbBtBean;

import me.drakeet.multitype.ItemViewBinder;

//填空
public class MbBtViewBinder extends ItemViewBinder<MbBtBean, MbBtViewBinder.MbViewHolder> {
    private BxqFbFragment fragment ;

    public MbBtViewBinder(BxqFbFragment fragment) {
        this.fragment = fragment;

    }

    @Override
    protected MbViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mb1_bt_nr, parent, false);
        return new MbViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(final MbViewHolder holder, final MbBtBean bean) {
        // The title comes straight from the bean.
        holder.tv_title.setText(bean.getTitle());

        // drop the watcher of the previously bound item before reusing the view
        if (holder.et_content.getTag() instanceof TextWatcher) {
            holder.et_content.removeTextChangedListener((TextWatcher) holder.et_content.getTag());
        }
        // The bean's tip text is the hint; if it is empty, a generic prompt is shown.
        if(!RxDataTool.isNullString(bean.getTipText())){
            holder.et_content.setHint(bean.getTipText());
        } else{
            holder.et_content.setHint("请输入");
        }

        // Text priority is the typed content, then the preset content, then empty. This runs after
        // the old watcher is removed, so setText cannot write into the previous item's bean.
        if(!RxDataTool.isNullString(bean.getContent())){
            holder.et_content.setText(bean.getContent());
        }else if(!RxDataTool.isNullString(bean.getPresetContent())){
            holder.et_content.setText(bean.getPresetContent());
        }else {
            holder.et_content.setText(null);
        }



        // A new watcher is made on every bind and captures this bean, so edits go only to the item
        // currently shown.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the field also clears presetContent, so the preset does not come back
                // on the next bind.
                if (!TextUtils.isEmpty(s)) {
                    bean.setContent(s.toString());
                } else {
                    bean.setContent(null);
                    bean.setPresetContent(null);
                }
            }
        };
        // The watcher is added after setText, so filling the field during bind does not fire it.
        holder.et_content.addTextChangedListener(textWatcher);
        // Keeping the watcher in the tag is what lets the next bind of this view find it and
        // remove it.
        holder.et_content.setTag(textWatcher);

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
