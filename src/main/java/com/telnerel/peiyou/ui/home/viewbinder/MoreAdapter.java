/*
 * Binds three kinds of course card in a multi-type list, each registered as an item type with its
 * own layout. The library calls convert for each visible row, and convert hands the row's holder
 * to one of three initItem methods according to its view type. Each method casts the row to
 * ItemBean and loads the cover image. It then fills the name field and shows a price label whose
 * colour, size and text depend on the enrolment flag and the price. The three methods differ only
 * in their extra fields: a start time, up to two label tags, or subject and lecture counts.
 */
package com.telnerel.peiyou.ui.home.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.util.Utils;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.home.bean.ItemBean;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

/**
 * Each row must be an ItemBean, because every init method casts to it without checking, and a row
 * of another class throws ClassCastException.
 */
public class MoreAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private String textColor;
    private boolean isEnabled = true;


    /**
     * No data list is passed to super, so rows are supplied later through the adapter's data
     * methods; the numbers 20, 21 and 22 must match the item types the rows report.
     */
    public MoreAdapter() {
        super();
        addItemType(20, R.layout.item_h_7);
        addItemType(21, R.layout.item_h_8);
        addItemType(22, R.layout.item_h_9);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from the row's MultiItemEntity item type, which selected the layout
        // registered in the constructor, so each case can safely look up that layout's view ids.
        int itemType = helper.getItemViewType();
        switch (itemType) {

            case 20:
                initItem7(helper, item);
                break;

            case 21:
                initItem8(helper, item);
                break;

            case 22:
                initItem9(helper, item);
                break;
            // Rows with an unregistered type are left unbound.
            default:
                break;
        }
    }


    /**
     * Fills the count card, showing the enrolment count, the subject and lecture counts, and the
     * price label.
     */
    private void initItem9(BaseViewHolder helper, MultiItemEntity item) {

        ItemBean itemBean = (ItemBean) item;
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);

        TextView tv_class = helper.getView(R.id.tv_class);

        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_price = helper.getView(R.id.tv_price);


        // The stored img value is a path appended to a fixed image host; into() replaces any
        // earlier load on a recycled ImageView.
        Glide.with(iv_bg).load("https://images.example/" + itemBean.getImg()).into(iv_bg);
        tv_name.setText(itemBean.getName());
        tv_count.setText(itemBean.getPurchase() + "人已报名");

        int subjectNum = itemBean.getSubjectNum();
        int outlineNum = itemBean.getOutlineNum();
        // For example, subjectNum 3 and outlineNum 12 give "共3科目/12讲".
        tv_class.setText("共"+subjectNum+"科目/"+outlineNum+"讲");



        String ustype = itemBean.getUstype();
        String price = itemBean.getPrice();

        // A null or empty price always shows the free-enrolment label in primary colour at size
        // 12, even when ustype is "1".
        if (!RxDataTool.isNullString(price)) {
            // The price must be numeric when present; parseDouble throws NumberFormatException
            // otherwise.
            double priceD = Double.parseDouble(price);
            // When a price is present, ustype "1" marks the user as enrolled and takes precedence
            // over the price value.
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(
                        R.color.index_card_text_light));
                // Every branch sets colour and size, because a recycled holder keeps whatever
                // style the previous row left on it.
                tv_price.setTextSize(12);
                tv_price.setText("已报名");

            } else {
                // Zero or negative prices are shown as free enrolment.
                if (priceD <= 0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(
                            R.color.colorPrimary));
                    tv_price.setTextSize(12);
                    tv_price.setText("免费报名");
                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(
                            R.color.colorPrimary));
                    tv_price.setTextSize(14);
                    // The parsed double is concatenated directly, so a price of "99" displays as
                    // "￥99.0".
                    tv_price.setText("￥" + priceD);
                }
            }


        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(
                    R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }
    }

    /**
     * Fills the tag card: the cover comes from a different image host than the other two card
     * types, up to two label tags are shown, and the price label follows the same rules as
     * initItem9.
     */
    private void initItem8(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean itemBean = (ItemBean) item;
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_price = helper.getView(R.id.tv_price);
        AutoFlowLayout afl = helper.getView(R.id.afl);


        Glide.with(iv_bg).load("https://courseware.example/" + itemBean.getImg()).into(iv_bg);
        tv_name.setText(itemBean.getName());
        String ustype = itemBean.getUstype();
        String price = itemBean.getPrice();
        String label = itemBean.getLabel();


        // show at most two labels
        afl.removeAllViews();
        // The tag container is cleared first because recycled holders still hold the previous
        // row's tags; a null label leaves it empty.
        String[] splitArr;
        if (label != null) {
            splitArr = label.split(",");
            // For example, "a,b,c" yields three parts but only "a" and "b" are shown; an empty
            // label string still yields one empty tag.
            int listSize = splitArr.length > 2 ? 2 : splitArr.length;
            for (int i = 0; i < listSize; i++) {
                String s = splitArr[i];
                // A fresh tag view is inflated for each part with no parent, and then added to the
                // flow layout.
                View labelItem = LayoutInflater.from(afl.getContext()).inflate(R.layout.attribute_h_item, null);
                TextView tv_attr_tag = labelItem.findViewById(R.id.tv_attr_tag);
                tv_attr_tag.setText(s);
                afl.addView(labelItem);
            }
        }


        // Same price rules as initItem9: no price shows free, ustype "1" shows enrolled, a price
        // of zero or less shows free, otherwise a ¥ amount at size 14.
        if (!RxDataTool.isNullString(price)) {
            double priceD = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(
                        R.color.index_card_text_light));
                tv_price.setTextSize(12);
                tv_price.setText("已报名");

            } else {
                if (priceD <= 0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(
                            R.color.colorPrimary));
                    tv_price.setTextSize(12);
                    tv_price.setText("免费报名");
                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(
                            R.color.colorPrimary));
                    tv_price.setTextSize(14);
                    tv_price.setText("￥" + priceD);
                }
            }


        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(
                    R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }
    }


    /**
     * Fills the scheduled card, which shows the enrolment count, a start time with weekday, and
     * the price label.
     */
    private void initItem7(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean itemBean = (ItemBean) item;
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_count = helper.getView(R.id.tv_count);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_time = helper.getView(R.id.tv_time);

        Glide.with(iv_bg).load("https://images.example/" + itemBean.getImg()).into(iv_bg);
        tv_name.setText(itemBean.getName());
        tv_count.setText(itemBean.getPurchase() + "人已报名");



        String ustype = itemBean.getUstype();
        String price = itemBean.getPrice();
        String time = itemBean.getCurriculumStart();


        // A null or empty start time clears the field, so a recycled holder does not keep the
        // previous row's time.
        if (!RxDataTool.isNullString(time)) {
            String week = Utils.getChineseWeekDay(time);
            // Takes characters 5–9 and 11–15 of the start string, which is the month-day and
            // hour-minute parts in a "yyyy-MM-dd HH:mm" layout, with the weekday placed between
            // them and no space before the time. A string shorter than 16 characters throws
            // StringIndexOutOfBoundsException.
            tv_time.setText(time.substring(5, 10) + " " + week + time.substring(11, 16));

        } else {
            tv_time.setText("");
        }


        // Same price rules as the other two card types.
        if (!RxDataTool.isNullString(price)) {
            double priceD = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(
                        R.color.index_card_text_light));
                tv_price.setTextSize(12);
                tv_price.setText("已报名");

            } else {
                if (priceD <= 0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(
                            R.color.colorPrimary));
                    tv_price.setTextSize(12);
                    tv_price.setText("免费报名");
                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(
                            R.color.colorPrimary));
                    tv_price.setTextSize(14);
                    tv_price.setText("￥" + priceD);
                }
            }


        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(
                    R.color.colorPrimary));
            tv_price.setTextSize(12);
            tv_price.setText("免费报名");
        }
    }
}
