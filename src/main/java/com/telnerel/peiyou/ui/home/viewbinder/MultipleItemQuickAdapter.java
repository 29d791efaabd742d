/*
 * Binds the home screen's list rows, choosing among four registered item types that share a single
 * convert switch. Three of the types cast the row to ItemBean, and the fourth casts it to
 * ClassTcIndex. Two of the types reuse one layout, so they fill the same view ids from different
 * bean classes. The scheduled-card cases format the start time and choose a price label from the
 * enrolment flag and the price, and the two item_h_6_item cases also swap the price field's
 * background.
 */
package com.telnerel.peiyou.ui.home.viewbinder;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.util.Utils;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.classes.bean.ClassTcIndex;
import com.telnerel.peiyou.ui.home.bean.HomeType;
import com.telnerel.peiyou.ui.home.bean.ItemBean;

import java.util.List;

public class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private String textColor;

    /**
     * The data list is raw, so its elements are typed only by the casts in convert; textColor is
     * kept in a field.
     */
    public MultipleItemQuickAdapter(List data, String textColor) {
        super(data);
        this.textColor = textColor;
        addItemType(HomeType.H_ITEM_1_ITEM, R.layout.item_h_1_item);
        addItemType(HomeType.H_ITEM_4_ITEM, R.layout.item_h_4_item);
        addItemType(HomeType.H_ITEM_6_ITEM, R.layout.item_h_6_item);
        // C_ITEM_6_ITEM reuses the H_ITEM_6_ITEM layout, so the two cases bind the same views from
        // different bean classes.
        addItemType(HomeType.C_ITEM_6_ITEM, R.layout.item_h_6_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The holder's view type is the row's item type, so each case may cast the row to the bean
        // that type implies.
        int itemType = helper.getItemViewType();
        switch (itemType) {

            // Shows the title rather than the name, passes the purchase value to the count field
            // with no suffix, and puts the whole label string into tv_km without splitting it.
            case HomeType.H_ITEM_1_ITEM: {

                ItemBean itemBean = (ItemBean) item;
                ImageView iv_gif = helper.getView(R.id.iv_gif);
                TextView tv_name = helper.getView(R.id.tv_name);

                TextView tv_count = helper.getView(R.id.tv_count);

                Glide.with(iv_gif).load("https://images.example/" + itemBean.getImg()).into(iv_gif);

                tv_name.setText(itemBean.getTitle());

                TextView tv_km = helper.getView(R.id.tv_km);

                tv_count.setText(itemBean.getPurchase());
                tv_km.setText(itemBean.getLabel());
            }
            break;

            // Binds a scheduled card without setting any text size, so the size comes from the
            // layout.
            case HomeType.H_ITEM_4_ITEM:
                ItemBean itemBean4 = (ItemBean) item;
                ImageView iv_bg = helper.getView(R.id.iv_bg);
                TextView tv_name = helper.getView(R.id.tv_name);

                TextView tv_count = helper.getView(R.id.tv_count);
                TextView tv_time = helper.getView(R.id.tv_time);
                TextView tv_price = helper.getView(R.id.tv_price);


                Glide.with(iv_bg).load("https://images.example/" + itemBean4.getImg()).into(iv_bg);
                tv_name.setText(itemBean4.getName());
                tv_count.setText(itemBean4.getPurchase() + "人已报名");


                String ustype = itemBean4.getUstype();
                String price = itemBean4.getPrice();
                String time = itemBean4.getCurriculumStart();




                // An empty start time clears the field; otherwise characters 5–9 and 11–15 form
                // month-day and hour-minute around the weekday, which needs at least 16
                // characters.
                if (!RxDataTool.isNullString(time)) {
                    String week = Utils.getChineseWeekDay(time);
                    tv_time.setText(time.substring(5, 10) + " " + week + time.substring(11, 16));

                } else {
                    tv_time.setText("");
                }


                // ustype "1" shows the enrolled label only when a price is present; a missing
                // price or a price of zero or less shows free enrolment; any other price shows "￥"
                // plus the double, for example "99" becomes "￥99.0".
                if (!RxDataTool.isNullString(price)) {
                    double priceD = Double.parseDouble(price);
                    if ("1".equals(ustype)) {
                        tv_price.setTextColor(tv_price.getResources().getColor(
                                R.color.index_card_text_light));

                        tv_price.setText("已报名");

                    } else {
                        if (priceD <= 0) {
                            tv_price.setTextColor(tv_price.getResources().getColor(
                                    R.color.colorPrimary));

                            tv_price.setText("免费报名");
                        } else {
                            tv_price.setTextColor(tv_price.getResources().getColor(
                                    R.color.colorPrimary));

                            tv_price.setText("￥" + priceD);
                        }
                    }


                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(
                            R.color.colorPrimary));

                    tv_price.setText("免费报名");
                }
                break;
            // Binds the same fields as H_ITEM_4_ITEM, and also switches the price field between a
            // plain style and a button style.
            case HomeType.H_ITEM_6_ITEM:
                ItemBean itemBean2 = (ItemBean) item;
                ImageView iv_bg2 = helper.getView(R.id.iv_bg);
                TextView tv_name2 = helper.getView(R.id.tv_name);
                TextView tv_count2 = helper.getView(R.id.tv_count);
                TextView tv_time2 = helper.getView(R.id.tv_time);
                TextView tv_price2 = helper.getView(R.id.tv_price);


                Glide.with(iv_bg2).load("https://images.example/" + itemBean2.getImg()).into(iv_bg2);
                tv_name2.setText(itemBean2.getName());
                tv_count2.setText(itemBean2.getPurchase() + "人已报名");


                String ustype2 = itemBean2.getUstype();
                String price2 = itemBean2.getPrice();
                String time2 = itemBean2.getCurriculumStart();


                if (!RxDataTool.isNullString(time2)) {
                    String week = Utils.getChineseWeekDay(time2);
                    tv_time2.setText(time2.substring(5, 10) + " " + week + time2.substring(11, 16));

                } else {
                    tv_time2.setText("");
                }


                if (!RxDataTool.isNullString(price2)) {
                    double priceD = Double.parseDouble(price2);
                    if ("1".equals(ustype2)) {
                        // The background is cleared on every non-paid branch because a recycled
                        // holder may still carry the button drawable from a paid row.
                        tv_price2.setBackground(null);
                        tv_price2.setTextColor(tv_price2.getResources().getColor(
                                R.color.index_card_text_light));

                        tv_price2.setText("已报名");

                    } else {
                        if (priceD <= 0) {
                            tv_price2.setBackground(null);
                            tv_price2.setTextColor(tv_price2.getResources().getColor(
                                    R.color.colorPrimary));

                            tv_price2.setText("免费报名");
                        } else {
                            // Only a positive price gets the button drawable with white text.
                            tv_price2.setBackgroundResource(R.drawable.bg_btn_normal);
                            tv_price2.setTextColor(tv_price2.getResources().getColor(
                                    R.color.white));

                            tv_price2.setText("￥" + priceD);
                        }
                    }


                } else {
                    tv_price2.setBackground(null);
                    tv_price2.setTextColor(tv_price2.getResources().getColor(
                            R.color.colorPrimary));

                    tv_price2.setText("免费报名");
                }
                break;

            // Binds a class-index row into the shared layout, taking the enrolment count from
            // getPurchaseJ instead of getPurchase.
            case HomeType.C_ITEM_6_ITEM: {
                ClassTcIndex itemBean5 = (ClassTcIndex) item;
                ImageView iv_bg5 = helper.getView(R.id.iv_bg);
                TextView tv_name5 = helper.getView(R.id.tv_name);

                TextView tv_count5 = helper.getView(R.id.tv_count);
                TextView tv_time5 = helper.getView(R.id.tv_time);
                TextView tv_price5 = helper.getView(R.id.tv_price);


                Glide.with(iv_bg5).load("https://images.example/" + itemBean5.getImg()).into(iv_bg5);
                tv_name5.setText(itemBean5.getName());
                tv_count5.setText(itemBean5.getPurchaseJ() + "人已报名");


                String ustype5 = itemBean5.getUstype();
                // Appending "" turns the price into a String whatever its declared type, so the
                // same parse-and-compare rules as the ItemBean cases apply.
                String price5 = itemBean5.getPrice() + "";
                String time5 = itemBean5.getCurriculumStart();

                if (!RxDataTool.isNullString(time5)) {
                    String week = Utils.getChineseWeekDay(time5);
                    tv_time5.setText(time5.substring(5, 10) + " " + week + time5.substring(11, 16));

                } else {
                    tv_time5.setText("");
                }


                // Same label and background rules as H_ITEM_6_ITEM.
                if (!RxDataTool.isNullString(price5)) {
                    double priceD = Double.parseDouble(price5);
                    if ("1".equals(ustype5)) {
                        tv_price5.setBackground(null);
                        tv_price5.setTextColor(tv_price5.getResources().getColor(
                                R.color.index_card_text_light));

                        tv_price5.setText("已报名");

                    } else {
                        if (priceD <= 0) {
                            tv_price5.setBackground(null);
                            tv_price5.setTextColor(tv_price5.getResources().getColor(
                                    R.color.colorPrimary));

                            tv_price5.setText("免费报名");
                        } else {
                            tv_price5.setBackgroundResource(R.drawable.bg_btn_normal);
                            tv_price5.setTextColor(tv_price5.getResources().getColor(
                                    R.color.white));

                            tv_price5.setText("￥" + priceD);
                        }
                    }


                } else {
                    tv_price5.setBackground(null);
                    tv_price5.setTextColor(tv_price5.getResources().getColor(
                            R.color.colorPrimary));

                    tv_price5.setText("免费报名");
                }
            }
            break;
            default:
                break;
        }
    }
}
