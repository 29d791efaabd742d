/*
 * Shows BxqFmBean images as a single-choice picker. The chosen bean id is held in one field, and
 * each row's radio button is checked only when its bean id equals that field. Tapping either the
 * image or the button stores that row's id and redraws the whole list. Callers read the choice
 * through getSelectId or preset it through setSelectId.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.smoment.bean.BxqFmBean;

import me.drakeet.multitype.ItemViewBinder;

public class BxqFmViewBinder extends ItemViewBinder<BxqFmBean, BxqFmViewBinder.BxqFmViewHolder> {

    /**
     * Id of the chosen bean. It is null until set, which leaves every row unchecked.
     */
    private String selectId;

    public void setSelectId(String selectId) {
        this.selectId = selectId;
        // A full refresh is needed because both the previously checked row and the newly checked
        // row must be rebound.
        getAdapter().notifyDataSetChanged();
    }

    @Override
    protected BxqFmViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_fm, parent, false);
        root.setTag(new JingPinIndex());
        return new BxqFmViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqFmViewHolder holder, @NonNull BxqFmBean bean) {
        // Both branches set the check state, since a recycled holder may still show the last
        // bean's state.
        if (bean.getId().equals(selectId)) {
            holder.rb_check.setChecked(true);
        } else {
            holder.rb_check.setChecked(false);
        }
        Glide.with(holder.iv_fm).load("https://cdn.example/" + bean.getImg()).into(holder.iv_fm);
        holder.iv_fm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectId = bean.getId();
                getAdapter().notifyDataSetChanged();
            }
        });

        holder.rb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectId = bean.getId();
                getAdapter().notifyDataSetChanged();
            }
        });
    }


    public String getSelectId() {
        return selectId;
    }

    static class BxqFmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_fm)
        ImageView iv_fm;
        @BindView(R.id.rb_check)
        MaterialRadioButton rb_check;

        BxqFmViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
