/*
 * Shows one CardItemBean per row. Each row has a badge chosen by type, the card id and name, the
 * time left before expiry, and buttons that open payment or card detail. onBindViewHolder sets
 * each view's visibility and text on every bind, because rows are recycled.
 */
package com.telnerel.peiyou.ui.mine.kecheng.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tamsiree.rxkit.RxConstTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTimeTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.mine.kecheng.CardDetailFragment;
import com.telnerel.peiyou.ui.mine.kecheng.bean.CardItemBean;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.util.Timeutils;

import me.drakeet.multitype.ItemViewBinder;

/**
 * Binds a CardItemBean to a card row with renew and view-detail actions. Clicks cast the parent of
 * mFragment's parent (a pager page inside a MainFragment tab) to MainFragment, so they need the
 * BaseFragment constructor and that grandparent.
 */
public class CardItemViewBinder extends ItemViewBinder<CardItemBean, CardItemViewBinder.CardItemViewHolder> {
    private BaseFragment mFragment;
    public CardItemViewBinder() {
    }

    public CardItemViewBinder(BaseFragment mFragment){
        this.mFragment=mFragment;
    }
    @Override
    protected CardItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.list_item_card, parent, false);
        return new CardItemViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(CardItemViewHolder holder, final CardItemBean itemBean) {
        // Type 1 gets the trial badge and a visible renew button; any other value, including null,
        // gets the formal badge and hides the button.
        if ("1".equals(itemBean.getType())){
            holder.tv_bg.setBackgroundResource(R.drawable.h_tyb);
            holder.tv_bg.setText("试听卡");
            holder.tv_xf.setVisibility(View.VISIBLE);
        }else {
            holder.tv_bg.setBackgroundResource(R.drawable.h_rjb);
            holder.tv_bg.setText("正式卡");
            holder.tv_xf.setVisibility(View.INVISIBLE);
        }
        // The listener is set for every row, but an INVISIBLE view takes no touches, so only type
        // 1 rows can reach payment.
        holder.tv_xf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bundle carries the product id, price and name from the bean, with fixed
                // values for currOrPackage, orderId and regionType.
                Bundle bundle = new Bundle();
                bundle.putString("productId", itemBean.getId());
                bundle.putString("price", itemBean.getPrice());
                bundle.putString("productName", itemBean.getName());
                bundle.putString("currOrPackage", "4");
                bundle.putString("orderId", null);
                bundle.putString("regionType", "-1");
                ((MainFragment)mFragment.getParentFragment().getParentFragment()).start(PayFragment.newInstance(bundle));

            }
        });
       holder.tv_card.setText(itemBean.getId());
       holder.tv_name.setText(itemBean.getName());
        // The day count is computed up front but only shown when the card has not yet expired.
        long intervalDays = RxTimeTool.getIntervalByNow(itemBean.getOverTime(), RxConstTool.TimeUnit.DAY);
        // Both times are converted with the same pattern so their numeric strings compare in
        // order; if overTime converts to a null or empty string, the card is shown as expired.
        String overTime = RxTimeTool.string2Timestamp("yyyy-MM-dd HH:mm:ss", itemBean.getOverTime());
        String nowTime = RxTimeTool.string2Timestamp("yyyy-MM-dd HH:mm:ss", RxTimeTool.getCurTimeString());
        // A card past expiry shows zero days rather than a negative count.
        if(RxDataTool.isNullString(overTime)||Long.parseLong(nowTime)>Long.parseLong(overTime)){
            holder.tv_time.setText("有效期剩余："+0+"天");
        }else {
            // With fewer than three whole days left, the row shows the remaining milliseconds as
            // formatted by Timeutils. Example: with 5 days left it shows 5 followed by the day
            // suffix instead.
            if (intervalDays < 3 && intervalDays >= 0) {
                long intervalByNow = RxTimeTool.getIntervalByNow(itemBean.getOverTime(), RxConstTool.TimeUnit.MSEC);
                String times = Timeutils.formatTime(intervalByNow);
                holder.tv_time.setText("有效期剩余：" + times);
            } else {
                holder.tv_time.setText("有效期剩余：" + intervalDays + "天");
            }
        }

        // Card type 2 hides the view-detail button with GONE, and no listener is set for it below.
        if ("2".equals(itemBean.getCardType())){
            holder.tv_ck.setVisibility(View.GONE);
        }else {
            holder.tv_ck.setVisibility(View.VISIBLE);
        }
        // A recycled holder may keep the listener from an earlier row of another type, but for
        // type 2 the button is GONE, so it cannot be tapped.
        if(!"2".equals(itemBean.getCardType())){
            holder.tv_ck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String cardId = itemBean.getId();
                    // Type 4 opens the detail screen with second argument 1, and every other type
                    // that shows the button uses 0.
                    if ("4".equals(itemBean.getCardType())){
                        ((MainFragment)mFragment.getParentFragment().getParentFragment()).start(CardDetailFragment.newInstance(cardId,1));
                    }else {
                        ((MainFragment)mFragment.getParentFragment().getParentFragment()).start(CardDetailFragment.newInstance(cardId,0));
                    }
                }
            });
        }
    }

    /**
     * Holds the six text views of a card row, filled by ButterKnife.bind through the matching
     * _ViewBinding class.
     */
    static class CardItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bg)
        TextView tv_bg;

        @BindView(R.id.tv_card)
        TextView tv_card;

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.tv_xf)
        TextView tv_xf;

        @BindView(R.id.tv_ck)
        TextView tv_ck;
        CardItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
