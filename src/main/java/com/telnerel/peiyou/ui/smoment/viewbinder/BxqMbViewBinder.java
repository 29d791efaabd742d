/*
 * Shows BxqFmBean entries as rows of an icon and a name. Tapping a row asks the fragment given to
 * the constructor to open BxqFbFragment for that bean's id and to wait for a result. Binding reads
 * only each bean's name, image path and id.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.smoment.BxqFbFragment;
import com.telnerel.peiyou.ui.smoment.BxqMbFragment;
import com.telnerel.peiyou.ui.smoment.bean.BxqFmBean;

import me.drakeet.multitype.ItemViewBinder;

public class BxqMbViewBinder extends ItemViewBinder<BxqFmBean, BxqMbViewBinder.BxqFmViewHolder> {

    /**
     * Fragment that starts the next screen. It must be set, because every row click calls it.
     */
    private BxqMbFragment fragment;

    public BxqMbViewBinder(BxqMbFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected BxqFmViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bxq_mb, parent, false);
        root.setTag(new JingPinIndex());
        return new BxqFmViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull BxqFmViewHolder holder, @NonNull BxqFmBean bean) {
        holder.tv_name.setText(bean.getName());
        // The bean's image path is joined to the fixed base URL before Glide loads it.
        Glide.with(holder.iv_tb).load("https://cdn.example/" + bean.getImg()).into(holder.iv_tb);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is captured on each bind, so a recycled row opens the bean it currently
                // shows, with request code 1.
                fragment.startForResult(BxqFbFragment.newInstance(bean.getId()), 1);
            }

        });

    }

    static class BxqFmViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_tb)
        ImageView iv_tb;
        @BindView(R.id.tv_name)
        TextView tv_name;

        BxqFmViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
