/*
 * Renders one CzIndex course summary as a card in a multi-type RecyclerView list and opens the
 * course detail screen when the card is tapped. onCreateViewHolder inflates the card layout, and
 * the holder binds its views by id. onBindViewHolder then fills each view from the bean and resets
 * each one it touches, since holders are recycled between items. The type passed at construction
 * picks the fragment that handles navigation: 0 uses the HomeAllFragment and any other value uses
 * the ClassJXFragment. Each instance must therefore be built with the constructor whose fragment
 * matches its type.
 */
package com.telnerel.peiyou.ui.home.viewbinder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.CzIndex;
import com.telnerel.peiyou.ui.home.ClassJXFragment;
import com.telnerel.peiyou.ui.home.HomeAllFragment;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

import me.drakeet.multitype.ItemViewBinder;

public class HomeCzViewBinder extends ItemViewBinder<CzIndex, HomeCzViewBinder.HomeCzViewHolder> {

    /**
     * Each constructor sets only one of the two fragment fields and leaves the other null.
     */
    private ClassJXFragment classJXFragment;
    /**
     * Read in the card click listener: 0 navigates through homeAllFragment and any other value
     * through classJXFragment.
     */
    private int type;
    private HomeAllFragment homeAllFragment;

    public HomeCzViewBinder(ClassJXFragment fragment,int type) {
        this.classJXFragment = fragment;
        this.type = type;
    }

    public HomeCzViewBinder(HomeAllFragment fragment,int type) {
        this.homeAllFragment = fragment;
        this.type = type;
    }

    @Override
    protected HomeCzViewBinder.HomeCzViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final View root = inflater.inflate(R.layout.list_item_home_cz, parent, false);
        root.setTag(new CzIndex());
        return new HomeCzViewBinder.HomeCzViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(HomeCzViewBinder.HomeCzViewHolder holder, final CzIndex itemBean) {
        holder.getAdapterPosition();
        // The edition badge comes from jcversion. A null value, or a single name not listed below,
        // gets the default badge with the 定制版 text. Each listed name gets its own background and
        // shows the same name. A value that splits into two or more parts, such as two names
        // joined by a comma, gets the 多版本 badge.
        String jcversion = itemBean.getJcversion();
        if(jcversion!=null){
            String[] banens = jcversion.split(",");
            // The names are compared against the whole jcversion, not banens[0]. A value with a
            // trailing comma still splits to length 1, matches no name, and falls to the default
            // branch.
            if(banens.length==1){
                if(jcversion.equals("人教版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    holder.tvBanben.setText("人教版");
                }else if(jcversion.equals("通用版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_tyb);
                    holder.tvBanben.setText("通用版");
                }else if(jcversion.equals("北师大版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_bsd);
                    holder.tvBanben.setText("北师大版");
                }else if(jcversion.equals("人教部编版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rjbbb);
                    holder.tvBanben.setText("人教部编版");
                }else if(jcversion.equals("鲁教版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_lujb);
                    holder.tvBanben.setText("鲁教版");
                }else if(jcversion.equals("仁爱版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rab);
                    holder.tvBanben.setText("仁爱版");
                }else if(jcversion.equals("泸科版")){
                    holder.tvBanben.setBackgroundResource(R.drawable.h_ljb);
                    holder.tvBanben.setText("泸科版");
                }else {
                    holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
                    holder.tvBanben.setText("定制版");
                }
            }else {
                holder.tvBanben.setBackgroundResource(R.drawable.h_dbb);
                holder.tvBanben.setText("多版本");
            }
        }else {
            holder.tvBanben.setBackgroundResource(R.drawable.h_rjb);
            holder.tvBanben.setText("定制版");
        }

        // The star is hidden on every bind, but its image is still set. Any collect value other
        // than null or "0" picks the filled star.
        holder.ivStar.setVisibility(View.INVISIBLE);
        String collect = itemBean.getCollect();
        if(collect!=null && !"0".equals(collect)){
            holder.ivStar.setImageResource(R.drawable.ha_star_fu);
        }else {
            holder.ivStar.setImageResource(R.drawable.ha_star_no);
        }
        String name = itemBean.getName();
        holder.tvClaName.setText(name);

        String subject = itemBean.getSubject();
        // Clearing first keeps tags from the previous course off a recycled holder.
        holder.aflLayout.removeAllViews();
        // Each comma-separated subject becomes one tag view inflated from attribute_item. A null
        // subject leaves the flow layout empty.
        if(subject!=null){
            String[] split = subject.split(",");
            for (String s : split) {
                View inflate = LayoutInflater.from(holder.aflLayout.getContext()).inflate(R.layout.attribute_item, null);
                TextView text = inflate.findViewById(R.id.tv_attr_tag);
                text.setText(s);
                holder.aflLayout.addView(inflate);
            }
        }

        // The start value and the enrolment count are put into string-resource templates with
        // String.format. The count is first joined to an empty String, so it reaches its template
        // as text.
        String curriculumStart = String.format(holder.tvTime.getContext().getResources().getString(R.string.text_kk), itemBean.getCurriculumStart());
        holder.tvTime.setText(curriculumStart);

        String baoming = String.format(holder.tvBmCount.getContext().getResources().getString(R.string.text_ybm), ""+itemBean.getPurchaseJ());
        holder.tvBmCount.setText(baoming);

        double price = itemBean.getPrice();

        // A uctype of "1" hides the corner image and shows 已报名 in the light card colour. Any other
        // value, null included, shows the image and the price after a ￥ sign. The double is
        // concatenated as is, so a price of 99 shows as ￥99.0.
        String ustype = itemBean.getUctype();
        if("1".equals(ustype)){
            holder.iv_cz.setVisibility(View.INVISIBLE);
            holder.tvZsPrice.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvZsPrice.setTextColor(holder.tvZsPrice.getResources().getColor(R.color.index_card_text_light));
            holder.tvZsPrice.setText("已报名");
        }else {
            holder.iv_cz.setVisibility(View.VISIBLE);
            holder.tvZsPrice.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tvZsPrice.setTextColor(holder.tvZsPrice.getResources().getColor(R.color.base_222222));
            holder.tvZsPrice.setText("￥"+price);
        }

        holder.tvClassCount.setText("共 "+itemBean.getCurrCount()+" 课程");

        // The original price is also appended as a raw double, so 120 shows as 原价120.0.
        double priceOld = itemBean.getPriceOld();
        holder.tvYjPrice.setText("原价"+priceOld);

        // The listener is replaced on each bind and captures the current itemBean, so a recycled
        // card opens the course it now shows. With type 0 the click climbs two parent levels from
        // homeAllFragment and casts the result to MainFragment. homeAllFragment must therefore sit
        // exactly two levels under a MainFragment.
        holder.cvParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(type==0){
                    int id = itemBean.getId();
                    ((MainFragment) homeAllFragment.getParentFragment().getParentFragment()).start(TcDetailFragment.newInstance(id));
                }else {
                    int id = itemBean.getId();
                    classJXFragment.start(TcDetailFragment.newInstance(id));
                }
            }
        });

        holder.ivStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Holds the card's child views. ButterKnife.bind in the constructor fills the annotated fields
     * through the matching _ViewBinding class, so the ids and types here must agree with its
     * lookups.
     */
    static class HomeCzViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cv_parent)
        CardView cvParent;
        @BindView(R.id.tv_banben)
        TextView tvBanben;
        @BindView(R.id.iv_cz)
        ImageView iv_cz;
        @BindView(R.id.iv_star)
        ImageView ivStar;
        @BindView(R.id.tv_cla_name)
        TextView tvClaName;
        @BindView(R.id.afl)
        AutoFlowLayout aflLayout;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_bm_count)
        TextView tvBmCount;
        @BindView(R.id.tv_zs_price)
        TextView tvZsPrice;
        @BindView(R.id.tv_yj_price)
        TextView tvYjPrice;
        @BindView(R.id.tv_class_count)
        TextView tvClassCount;

        HomeCzViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
