/*
 * Renders one MianFeiIndex course in a list item: a cover image loaded with Glide, the name, the
 * enrolment count, a formatted start time, and a price or status label. Tapping the row opens the
 * class detail screen through the ClassJXFragment. onCreateViewHolder inflates item_h_7, and the
 * holder binds its five views by id. onBindViewHolder sets each of these views on every bind, so a
 * recycled holder keeps no stale text.
 */
package com.telnerel.peiyou.ui.home.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.common.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.model.bean.home.MianFeiIndex;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.home.ClassJXFragment;
import com.telnerel.peiyou.util.JsonCallback;

import me.drakeet.multitype.ItemViewBinder;

public class MianFeiViewBinder extends ItemViewBinder<MianFeiIndex, MianFeiViewBinder.HomeAllViewHolder> {

    private ClassJXFragment mFragment;
    private int type;

    public MianFeiViewBinder(ClassJXFragment fragment, int type) {
        this.mFragment = fragment;
        this.type = type;
    }


    @Override
    protected HomeAllViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        final View root = inflater.inflate(R.layout.item_h_7, parent, false);
        root.setTag(new JingPinIndex());
        return new HomeAllViewHolder(root);
    }

    @Override
    protected void onBindViewHolder(HomeAllViewHolder holder, final MianFeiIndex itemBean) {
        Glide.with(holder.iv_bg).load("https://images.example/" + itemBean.getCurrImg()).into(holder.iv_bg);
        holder.tv_name.setText(itemBean.getName());
        holder.tv_count.setText(itemBean.getPurchaseJ() + "人已报名");
        String ustype = itemBean.getUstype();
        double price = itemBean.getPrice();

        // A non-empty curriculumStart is cut at fixed positions, so it needs at least 16
        // characters. Characters 5 to 9 and 11 to 15 are kept, which in a layout such as
        // yyyy-MM-dd HH:mm are the month-day and the hour-minute. The weekday from
        // Utils.getChineseWeekDay goes between them, with no space before the time.
        String curriculumStart = itemBean.getCurriculumStart();
        if(!RxDataTool.isNullString(curriculumStart)){
            String chineseWeekDay = Utils.getChineseWeekDay(curriculumStart);
            holder.tv_time.setText(curriculumStart.substring(5,10)+" "+chineseWeekDay+curriculumStart.substring(11,16));
        } else {
            holder.tv_time.setText("");
        }

        // If RxDataTool.isEmpty reports the price empty, the row shows 免费报名. Otherwise a ustype of
        // "1" shows 已报名 in the light colour, a price of zero or less shows 免费报名, and a positive
        // price shows ￥ followed by the raw double, for example ￥49.5.
        if (!RxDataTool.isEmpty(price)) {
            if ("1".equals(ustype)) {
                holder.tv_price.setTextColor(holder.tv_price.getResources().getColor(R.color.index_card_text_light));
                holder.tv_price.setText("已报名");
            } else {
                if (price <= 0) {
                    holder.tv_price.setTextColor(holder.tv_price.getResources().getColor(R.color.colorPrimary));
                    holder.tv_price.setText("免费报名");
                } else {
                    holder.tv_price.setTextColor(holder.tv_price.getResources().getColor(R.color.colorPrimary));
                    holder.tv_price.setText("￥" + price);
                }
            }
        } else {
            holder.tv_price.setTextColor(holder.tv_price.getResources().getColor(R.color.colorPrimary));
            holder.tv_price.setText("免费报名");
        }

        // The listener is replaced on each bind and captures the current itemBean, so a recycled
        // row opens the course it now displays.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = itemBean.getId();
                mFragment.start(ClassDetailFragment.newInstance(id));
            }
        });
    }

    private void clickStar(int id) {
        JSONObject jo = new JSONObject();
        jo.put("currId", id);
        PostRequest<String> request = OkGo.<String>post("https://api.example/curriculum/insertCurrCollect")
                .tag(this)
                .upJson(jo.toJSONString());

        request.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
            }
        });
    }


    /**
     * Holds the row's child views. ButterKnife.bind fills the annotated fields through the
     * matching _ViewBinding class, so the ids and types must agree with its lookups.
     */
    static class HomeAllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_bg)
        ImageView iv_bg;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_time)
        TextView tv_time;

        HomeAllViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
