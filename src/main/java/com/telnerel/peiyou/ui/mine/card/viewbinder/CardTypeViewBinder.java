/*
 * Renders one card entry in a MultiType list and wires its taps. onBindViewHolder picks a style by
 * the item's type: "0" is expired, "1" is pending renewal, and anything else is active. It
 * computes the remaining validity from the over time and sets two click paths. The renew link
 * builds payment arguments and either passes them to CardFragment.showUserInfo or opens
 * PayFragment through the parent MainFragment. The whole row opens CardDetailFragment for
 * non-expired cards whose cardType is not "2". Navigation always goes through mFragment, which
 * only the one-argument constructor sets.
 */
package com.telnerel.peiyou.ui.mine.card.viewbinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.util.Utils;
import com.tamsiree.rxkit.RxConstTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxTimeTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.mine.card.CardFragment;
import com.telnerel.peiyou.ui.mine.kecheng.CardDetailFragment;
import com.telnerel.peiyou.ui.mine.kecheng.bean.CardItemBean;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.util.Timeutils;

import me.drakeet.multitype.ItemViewBinder;

public class CardTypeViewBinder extends ItemViewBinder<CardItemBean, CardTypeViewBinder.CardTypeViewHolder> {

    /**
     * The host fragment: when it is a CardFragment, navigation starts from it; otherwise it starts
     * from its parent, which is cast to MainFragment.
     */
    private BaseFragment mFragment;

    public CardTypeViewBinder(){

    }

    public CardTypeViewBinder(BaseFragment fragment){
        mFragment=fragment;
    }


    @Override
    protected CardTypeViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.list_type_card, parent, false);
        view.setTag(new JingPinIndex());
        return new CardTypeViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CardTypeViewHolder holder, final CardItemBean itemBean) {
        // Expired cards hide the renew link and show the raw over time instead of a countdown.
        if ("0".equals(itemBean.getType())) {
            holder.tv_ck.setVisibility(View.INVISIBLE);
            holder.cv_parent.setBackgroundResource(R.drawable.xxk_bg_cardgq);
            //已过期 显示过期时间
            holder.tv_time.setText(itemBean.getOverTime() + " 已过期");
            holder.tv_bg.setText("已过期");
            holder.tv_bg.setBackgroundResource(R.drawable.myclass_bg_ygq);
            holder.tv_bg.setTextColor(ContextCompat.getColor(Utils.getContext(),R.color.base_999999));
        } else {
            // Whole days left; overTime must be in yyyy-MM-dd HH:mm:ss form for the timestamp
            // parsing below to succeed.
            long day = RxTimeTool.getIntervalByNow(itemBean.getOverTime(), RxConstTool.TimeUnit.DAY);
            String overTime = RxTimeTool.string2Timestamp("yyyy-MM-dd HH:mm:ss", itemBean.getOverTime());
            String nowTime = RxTimeTool.string2Timestamp("yyyy-MM-dd HH:mm:ss", RxTimeTool.getCurTimeString());
            // An over time that cannot be parsed, or one already passed, shows 0 days; the
            // timestamp comparison decides this before day is used.
            if (RxDataTool.isNullString(overTime) || Long.parseLong(nowTime) > Long.parseLong(overTime)) {
                holder.tv_time.setText("有效期剩余：0天");
            } else {
                //不足3天时精确显示剩余时间
                if (day<3&&day>=0){
                    // Under three days, the remaining milliseconds are shown through
                    // Timeutils.formatTime; for example, day 2 takes this branch, while day 3
                    // shows "有效期剩余：3天".
                    long millis = RxTimeTool.getIntervalByNow(itemBean.getOverTime(),RxConstTool.TimeUnit.MSEC);
                    String show = Timeutils.formatTime(millis);
                    holder.tv_time.setText("有效期剩余："+show);
                }else {
                    holder.tv_time.setText("有效期剩余：" + day + "天");
                }
            }
            holder.cv_parent.setBackgroundResource(R.drawable.xxk_bg_card);
            // Only type "1" shows the renew link with the pending badge; any other non-zero type
            // is labelled as renewed with the link hidden.
            if ("1".equals(itemBean.getType())) {
                holder.tv_bg.setText("待续费");
                holder.tv_bg.setTextColor(ContextCompat.getColor(Utils.getContext(),R.color.white));
                holder.tv_bg.setBackgroundResource(R.drawable.myclass_bg_lastplay);
                holder.tv_ck.setVisibility(View.VISIBLE);
            } else {
                holder.tv_bg.setText("已续费");
                holder.tv_bg.setTextColor(ContextCompat.getColor(Utils.getContext(),R.color.white));
                holder.tv_bg.setBackgroundResource(R.drawable.myclass_bg_lastplaysx);
                holder.tv_ck.setVisibility(View.INVISIBLE);
            }
        }
        // The card number shown is the item's id, the same value later passed as productId and
        // cardId.
        holder.tv_card.setText(itemBean.getId());
        holder.tv_name.setText(itemBean.getName());
        holder.tv_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments use fixed values: currOrPackage "4", regionType "-1" and a null
                // orderId, alongside the card's id, price and name.
                Bundle arguments = new Bundle();
                arguments.putString("productId", itemBean.getId());
                arguments.putString("price", itemBean.getPrice());
                arguments.putString("productName",itemBean.getName());
                arguments.putString("currOrPackage", "4");
                arguments.putString("orderId", null);
                arguments.putString("regionType", "-1");
                // A CardFragment host receives the arguments through showUserInfo; any other host
                // opens PayFragment directly through MainFragment.
                if (mFragment instanceof CardFragment){
                    ((CardFragment)mFragment).showUserInfo(arguments);
                }else {
                    ((MainFragment)mFragment.getParentFragment()).start(PayFragment.newInstance(arguments));
                }
            }
        });

        // Rows can be tapped only when the card is not expired and its cardType is not "2";
        // otherwise the listener is cleared, because recycled holders keep old listeners.
        if (!"0".equals(itemBean.getType()) && !"2".equals(itemBean.getCardType())) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String cardId = itemBean.getId();
                    // cardType "4" opens the detail page with second argument 1, and any other
                    // tappable card opens it with 0.
                    if ("4".equals(itemBean.getCardType())) {
                        if (mFragment instanceof CardFragment){
                            mFragment.start(CardDetailFragment.newInstance(cardId, 1));
                        }else {
                            ((MainFragment)mFragment.getParentFragment()).start(CardDetailFragment.newInstance(cardId, 1));
                        }
                    } else {
                        if (mFragment instanceof CardFragment){
                            mFragment.start(CardDetailFragment.newInstance(cardId, 0));
                        }else {
                            ((MainFragment)mFragment.getParentFragment()).start(CardDetailFragment.newInstance(cardId, 0));
                        }
                    }
                }
            });
        } else {
            // 复用的条目不保留之前的点击事件
            holder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Fields are assigned by CardTypeViewBinder$CardTypeViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor, so they must stay non-private.
     */
    static class CardTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_parent)
        ConstraintLayout cv_parent;
        @BindView(R.id.tv_bg)
        TextView tv_bg;
        @BindView(R.id.tv_card)
        TextView tv_card;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_ck)
        TextView tv_ck;

        CardTypeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
