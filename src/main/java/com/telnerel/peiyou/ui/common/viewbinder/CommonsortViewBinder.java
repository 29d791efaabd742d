/*
 * Renders a Commonsort item as a row with two sort choices, using the item_gy_px layout. Each tap
 * does not touch the bound item. It posts a fresh Commonsort to the default EventBus, with 0 for
 * the time choice and 1 for the good choice, so whatever subscribes to Commonsort decides how to
 * re-sort. The holder gets its two views through ButterKnife.
 */
package com.telnerel.peiyou.ui.common.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.common.Commonsort;

import me.drakeet.multitype.ItemViewBinder;

import org.greenrobot.eventbus.EventBus;

public class CommonsortViewBinder extends ItemViewBinder<Commonsort, CommonsortViewBinder.CommonsortViewHolder> {

    @NonNull
    @Override
    protected CommonsortViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's params apply.
        View root = inflater.inflate(R.layout.item_gy_px, parent, false);
        return new CommonsortViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonsortViewHolder holder, @NonNull Commonsort item) {
        // The item argument is not read; both listeners are set again on each bind, replacing
        // whatever a recycled holder carried.
        holder.tvSortTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Commonsort commonsort = new Commonsort(0);
                EventBus.getDefault().post(commonsort);
            }
        });
        holder.tvSortGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Commonsort commonsort = new Commonsort(1);
                EventBus.getDefault().post(commonsort);
            }
        });


    }

    static class CommonsortViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sort_time)
        TextView tvSortTime;
        @BindView(R.id.tv_sort_good)
        TextView tvSortGood;

        CommonsortViewHolder(View itemView) {
            super(itemView);
            // This fills tvSortTime and tvSortGood through the generated binding class, so it must
            // run before onBindViewHolder uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
