/*
 * Shows each SyghPriceBean in a multitype list as a number of days, a total price and a price per
 * day, and tracks one selected row. Tapping a row flips that bean's select flag, deselects the
 * previously chosen bean if it was another row, and redraws the whole list. It then reports the
 * chosen id and price to the SyghFragment, or two nulls when the tap deselects. preIndex is the
 * state shared by binding and the click handler.
 */
package com.telnerel.peiyou.ui.sygh.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.sygh.SyghFragment;
import com.telnerel.peiyou.ui.sygh.bean.SyghPriceBean;

import java.text.DecimalFormat;

import me.drakeet.multitype.ItemViewBinder;

public class SyghViewBinder extends ItemViewBinder<SyghPriceBean, SyghViewBinder.SyghViewHolder> {
    /**
     * Shows at most two decimals and drops trailing zeros, e.g. 30/7 gives "4.29" and 30/3 gives
     * "10".
     */
    private DecimalFormat mFormat = new DecimalFormat("##.##");
    private SyghFragment mFragment;
    /**
     * -1 means no selected row is known yet; it is set while a selected bean is bound and on every
     * click.
     */
    private int preIndex = -1;
    public SyghViewBinder(SyghFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected SyghViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final View view = inflater.inflate(R.layout.list_sygh_item, parent, false);
        view.setTag(new JingPinIndex());
        return new SyghViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(SyghViewHolder holder, SyghPriceBean item) {
        final int index = holder.getAdapterPosition();
        holder.tv_count_day.setText(item.getUseTime() + "天");
        if (item.isSelect()) {
            // Recording the selected bean's position during binding lets a later click on another
            // row find and clear it.
            preIndex = index;
            holder.tv_bg.setBackgroundResource(R.drawable.bg_attention_violet);
        } else {
            holder.tv_bg.setBackground(null);
        }
        holder.tv_count_price.setText("￥" + item.getPrice());
        // Price and useTime are parsed as decimal strings, so non-numeric text throws
        // NumberFormatException, and a useTime of 0 makes the division give Infinity or NaN rather
        // than an exception.
        double ori = Double.parseDouble(item.getPrice());
        double bb = Double.parseDouble(item.getUseTime());
        double aa = ori / bb;
        String price = mFormat.format(aa);
        holder.tv_day_price.setText("折合" + price + "元/天");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String priceId = item.getId();
                final String price = item.getPrice();
                final boolean select = !item.isSelect();
                // The position is read again at click time because the holder may have moved since
                // it was bound.
                final int currentIndex = holder.getAdapterPosition();
                ((SyghPriceBean) getAdapter().getItems().get(currentIndex)).setSelect(select);
                // Tapping the same row twice only toggles it: the first tap selects row 2, and the
                // second tap deselects it without touching any other bean.
                if(preIndex >= 0 && currentIndex != preIndex){//之前选择过，并且选择的不是同一个
                    ((SyghPriceBean) getAdapter().getItems().get(preIndex)).setSelect(false);
                }
                preIndex = currentIndex;
                // Rebinding every row repaints both changed backgrounds and sets preIndex again
                // from whichever bean is now selected.
                getAdapter().notifyDataSetChanged();
                if(select){
                    mFragment.refreshPriId(priceId,price);
                }else{
                    mFragment.refreshPriId(null,null);
                }
            }
        });
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through
     * SyghViewBinder$SyghViewHolder_ViewBinding.
     */
    static class SyghViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_bg)
        TextView tv_bg;
        @BindView(R.id.tv_count_day)
        TextView tv_count_day;
        @BindView(R.id.tv_count_price)
        TextView tv_count_price;
        @BindView(R.id.tv_day_price)
        TextView tv_day_price;


        SyghViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
