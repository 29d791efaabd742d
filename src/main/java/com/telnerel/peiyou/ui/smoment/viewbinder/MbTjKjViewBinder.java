/*
 * Binds a row holding a single switch to a bean's boolean flag in both directions. On bind, the
 * bean sets the switch. When the user toggles the switch, the new state is written straight back
 * to that same bean.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.bean.MbTjKjBean;

import me.drakeet.multitype.ItemViewBinder;

public class MbTjKjViewBinder extends ItemViewBinder<MbTjKjBean, MbTjKjViewBinder.MbViewHolder> {
    private BxqFbFragment fragment;

    public MbTjKjViewBinder(BxqFbFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    protected MbViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_mb11_tjkj, parent, false);
        return new MbViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull MbViewHolder holder, @NonNull MbTjKjBean bean) {
        // Removes any listener left by an earlier bind before the state is set. Otherwise
        // setChecked on a reused row would fire the old listener and write this item's value into
        // another item's bean.
        holder.sw_fs.setOnCheckedChangeListener(null);
        if (bean.isKj()) {
            holder.sw_fs.setChecked(true);
        } else {
            holder.sw_fs.setChecked(false);
        }
        // Attached only after the state is set, so it reacts to user toggles and not to the
        // binding itself.
        holder.sw_fs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                bean.setKj(isChecked);
            }
        });
    }

    static class MbViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sw_fs)
        SwitchMaterial sw_fs;

        MbViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
