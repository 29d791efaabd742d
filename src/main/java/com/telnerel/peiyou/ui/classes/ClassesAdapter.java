/*
 * A multi-type RecyclerView adapter for a list of classes. Each item's view type picks one layout
 * and one bind method, and that method casts the item to its matching bean: a section title, a
 * horizontal nested list, or one of two course cards. Clicks in the nested list are passed on
 * through this adapter's item-child click listener. Both card binders follow the same price rules,
 * which choose between an enrolled label, a free sign-up label and a formatted price.
 */
package com.telnerel.peiyou.ui.classes;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.util.Utils;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.classes.bean.ClassHorBean;
import com.telnerel.peiyou.ui.classes.bean.ClassLbIndex;
import com.telnerel.peiyou.ui.classes.bean.ClassTcIndex;
import com.telnerel.peiyou.ui.classes.bean.ClassZbIndex;
import com.telnerel.peiyou.ui.home.bean.TitleMore;
import com.telnerel.peiyou.ui.home.viewbinder.MultipleItemQuickAdapter;
import com.telnerel.peiyou.widget.adapter.DeboDecoration;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

import java.util.List;

public class ClassesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Only the numeric values matter here. An item must report 7, 8, 9 or 16 as its item type to
     * be matched to one of the layouts registered below.
     */
    private static final int HOME_ITEM_H_6 = 7;
    private static final int HOME_ITEM_H_7 = 8;
    private static final int HOME_ITEM_H_8 = 9;
    private static final int HOME_ENTER_ALL = 16;

    private String textColor;
    private BaseFragment fragment;

    /**
     * Registers one layout per type. Type 7, held in HOME_ITEM_H_6, uses item_h_1.
     */
    public ClassesAdapter(BaseFragment fragment) {
        super();
        this.fragment = fragment;
        addItemType(HOME_ENTER_ALL, R.layout.list_item_home_enter_all);
        addItemType(HOME_ITEM_H_7, R.layout.item_h_7);
        addItemType(HOME_ITEM_H_8, R.layout.item_h_8);
        addItemType(HOME_ITEM_H_6, R.layout.item_h_1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Dispatches on the holder's view type. A type outside the four cases leaves the row
        // unbound.
        int type = helper.getItemViewType();
        switch (type) {
            case HOME_ENTER_ALL:
                initTITLE(helper, item);
                break;
            case HOME_ITEM_H_6:
                initItem6(helper, item);
                break;
            case HOME_ITEM_H_7:
                initItem7(helper, item);
                break;
            case HOME_ITEM_H_8:
                initItem8(helper, item);
                break;
        }
    }

    /**
     * Every bind creates a new layout manager and a new nested adapter, so a recycled holder shows
     * only the current item's data.
     */
    private void initItem6(BaseViewHolder helper, MultiItemEntity item) {
        ClassHorBean classHorBean = (ClassHorBean) item;
        List<ClassTcIndex> infoBeans = classHorBean.getDatas();
        RecyclerView rvList = helper.getView(R.id.rv1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rvList.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvList.setLayoutManager(linearLayoutManager);
        // Without this check, a recycled nested RecyclerView would gain one more decoration on
        // each rebind.
        if (rvList.getItemDecorationCount() == 0) {
            rvList.addItemDecoration(new DeboDecoration());
        }
        MultipleItemQuickAdapter commonAdapter = new MultipleItemQuickAdapter(infoBeans, this.textColor);
        commonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter<?, ?> adapter, final View view, final int position) {
                // Nested clicks arrive as item-child clicks of this adapter, but they carry the
                // nested adapter and its position. The owner therefore needs an item-child
                // listener and tells the two sources apart by the adapter argument.
                ClassesAdapter.this.getOnItemChildClickListener().onItemChildClick(adapter,view,position);
            }
        });
        rvList.setAdapter(commonAdapter);
    }

    private void initItem8(BaseViewHolder helper, MultiItemEntity item) {
        ClassLbIndex classLbIndex = (ClassLbIndex) item;
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        AutoFlowLayout autoFlowLayout = helper.getView(R.id.afl);

        // The bean supplies only the image path, which is appended to a fixed base address.
        Glide.with(iv_bg)
                .load("https://course-img.example/" + classLbIndex.getImgUrlPC())
                .into(iv_bg);
        tv_name.setText(classLbIndex.getName());

        String ustype = classLbIndex.getUstype();
        String price = classLbIndex.getPrice();
        String atr =classLbIndex.getLabel();

        // Removes tags left by an earlier bind, because holders are recycled.
        autoFlowLayout.removeAllViews();
        if(atr!= null){
            // 最多显示两个标签
            String[] attrs =atr.split(",");
            int len = attrs.length;
            if(len> 2){
                len = 2;
            }
            for (int i = 0; i < len; i++) {
                String name = attrs[i];
                View convertView = LayoutInflater.from(autoFlowLayout.getContext()).inflate(R.layout.attribute_h_item, null);
                TextView tvPrice = convertView.findViewById(R.id.tv_attr_tag);
                tvPrice.setText(name);
                autoFlowLayout.addView(convertView);
            }
        }

        // When ustype is "1", the card shows "已报名" (enrolled) whatever the price. Otherwise a
        // price of 0 or less shows "免费报名" (free sign-up), and a positive price shows "￥" followed
        // by the double, so "99" becomes "￥99.0". A blank or null price falls to the else branch
        // and shows free sign-up even when ustype is "1". Any other text that is not a number
        // makes parseDouble throw NumberFormatException.
        if (!RxDataTool.isNullString(price)) {
            double d = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setTextSize(12);
                tv_price.setText("已报名");
            } else {

                if (d <= 0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(12);
                    tv_price.setText("免费报名");
                } else {

                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(14);
                    tv_price.setText("￥" + d);
                }
            }

        }else{
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }

    }

    private void initItem7(BaseViewHolder helper, MultiItemEntity item) {
        ClassZbIndex classZbIndex = (ClassZbIndex) item;
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_time = helper.getView(R.id.tv_time);

        Glide.with(iv_bg)
                .load("https://live-img.example/" + classZbIndex.getCurrImg())
                .into(iv_bg);
        tv_name.setText(classZbIndex.getCourseName());
        tv_count.setText(classZbIndex.getPurchaseJ() + "人已报名");

        String ustype = classZbIndex.getUstype();
        // The price is turned into text so that it passes through the same blank check and parse
        // as in initItem8.
        String price = classZbIndex.getPrice()+"";
        String startime = classZbIndex.getCurriculumStart();


        if (!RxDataTool.isNullString(startime)) {
            String name = Utils.getChineseWeekDay(startime);
            // Takes characters 5 to 9 and 11 to 15. In a "yyyy-MM-dd HH:mm" string these are the
            // month-day and the hour-minute, and no space is added between the weekday name and
            // the time. The string needs at least 16 characters.
            tv_time.setText(startime.substring(5,10) + " " + name + startime.substring(11, 16));
        } else {
            tv_time.setText("");
        }
        // The rules here match initItem8: "1" means enrolled, 0 or less or blank means free
        // sign-up, and anything else shows "￥" with the parsed value.
        if (!RxDataTool.isNullString(price)) {
            double d = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setTextSize(12);
                tv_price.setText("已报名");
            } else {

                if (d <= 0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(12);
                    tv_price.setText("免费报名");
                } else {

                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setTextSize(14);
                    tv_price.setText("￥" + d);
                }
            }

        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }
    }

    private void initTITLE(BaseViewHolder helper, MultiItemEntity item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_enter = helper.getView(R.id.tv_enter);

        TitleMore title = (TitleMore) item;
        tv_name.setText(title.getHeadline());
        // INVISIBLE keeps the space the enter text takes up, so the title keeps the same position
        // as in layouts where that text is shown.
        tv_enter.setVisibility(View.INVISIBLE);
    }
}
