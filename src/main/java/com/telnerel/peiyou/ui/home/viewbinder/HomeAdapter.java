/*
 * Binds the rows of a multi-type home feed: each row entity is matched to a layout by its view
 * type, and convert hands it to one init method that fills that layout and wires its clicks. Each
 * init method casts the MultiItemEntity to the bean class its type carries, so a view type must
 * always be paired with that class. A tap ends in one of three ways: a fragment started on the
 * MainFragment that hosts the constructor's fragment, an Activity started through that fragment,
 * or an OkGo request whose callback decides what opens. Horizontal, banner and menu rows build
 * child adapters or listeners on every bind, and the held fragment and text colour are shared by
 * all binds.
 */
package com.telnerel.peiyou.ui.home.viewbinder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.util.Utils;
import com.dueeeke.videocontroller.component.PrepareView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.ScaleInTransformer;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.home.BannerBean;
import com.telnerel.peiyou.model.bean.home.MainBannerIndex;
import com.telnerel.peiyou.model.bean.home.MenuBean;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.home.ClassJXFragment;
import com.telnerel.peiyou.ui.home.FullScreenActivity;
import com.telnerel.peiyou.ui.home.LoadMoreFragment;
import com.telnerel.peiyou.ui.home.bean.ItemBean;
import com.telnerel.peiyou.ui.home.bean.ItemHjBean;
import com.telnerel.peiyou.ui.home.bean.ItemHorBean;
import com.telnerel.peiyou.ui.home.bean.Nav;
import com.telnerel.peiyou.ui.home.bean.HomeType;
import com.telnerel.peiyou.ui.home.bean.TitleMore;
import com.telnerel.peiyou.ui.home.pop.ShouFeiPopup;
import com.telnerel.peiyou.ui.lizhi.LiZhiDetailActivity;
import com.telnerel.peiyou.ui.lizhi.LiZhiFragment;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.pdf.PdfDetailFragment;
import com.telnerel.peiyou.ui.pyclass.PyClassFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.questionbank.MockTestFragment;
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;
import com.telnerel.peiyou.ui.smoment.SMomHomeFragment;
import com.telnerel.peiyou.ui.smoment.tk.TkWebActivity;
import com.telnerel.peiyou.ui.sygh.SyghFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;
import com.telnerel.peiyou.ui.xinlifm.XinLiFMFragment;
import com.telnerel.peiyou.ui.xueqing.XQDetailFragment;
import com.telnerel.peiyou.ui.xunlianying.XLYStartFragment;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.DeboDecoration;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;
import com.zaaach.transformerslayout.TransformersLayout;
import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends the library's multi-item quick adapter: the addItemType calls in the constructor decide
 * which layout each view type inflates, and the row list itself lives in the base class.
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * Handed to each MultipleItemQuickAdapter built for the horizontal rows of types 1, 4 and 6.
     */
    private String textColor;
    /**
     * Host fragment, used for contexts and for starting Activities. Its parent fragment is cast to
     * MainFragment to push new screens, so this adapter must only serve a fragment nested inside a
     * MainFragment, or those click paths throw ClassCastException or NullPointerException.
     */
    private BaseFragment fragment;
    private boolean isEnabled = true;

    /**
     * Registers a layout for each view type before any data is bound, so every type that can
     * appear in the list must be added here.
     */
    public HomeAdapter(BaseFragment fragment) {
        this.fragment = fragment;
        // H_ITEM_1, H_ITEM_4 and H_ITEM_6 below all map to item_h_1, because each of their init
        // methods looks up the RecyclerView rv1 in it. That id must therefore stay in item_h_1.
        addItemType(HomeType.H_TITLE, R.layout.list_item_home_enter_all);
        addItemType(HomeType.H_MENU, R.layout.item_h_menu);
        addItemType(HomeType.H_BANNER, R.layout.item_h_banner);
        addItemType(HomeType.H_ITEM_1, R.layout.item_h_1);
        addItemType(HomeType.H_ITEM_2, R.layout.item_h_2);
        addItemType(HomeType.H_ITEM_3, R.layout.item_h_3);
        addItemType(HomeType.H_ITEM_4, R.layout.item_h_1);
        addItemType(HomeType.H_ITEM_5, R.layout.item_h_5);
        addItemType(HomeType.H_ITEM_6, R.layout.item_h_1);
        addItemType(HomeType.H_ITEM_7, R.layout.item_h_7);
        addItemType(HomeType.H_ITEM_8, R.layout.item_h_8);
        addItemType(HomeType.H_ITEM_9, R.layout.item_h_9);
        addItemType(HomeType.H_ITEM_10, R.layout.item_h_10);
        addItemType(HomeType.H_ITEM_11, R.layout.item_h_11);
        addItemType(HomeType.H_ITEM_12, R.layout.item_h_12);
        addItemType(HomeType.H_ITEM_13, R.layout.item_h_13);
        addItemType(HomeType.H_ADVERT, R.layout.item_h_14);
    }

    /**
     * Called by the base adapter for every bind, including rebinds of recycled holders. It
     * switches on the holder's view type, which matches the item because the base class chose the
     * layout from that same item type. Every init method has to reset each view it touches, since
     * a recycled holder still carries the previous row's text, images and listeners.
     */
    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case HomeType.H_MENU:
                initMenu(holder, item);
                break;
            case HomeType.H_BANNER:
                initBannerData(holder, item);
                break;
            case HomeType.H_TITLE:
                initTITLE(holder, item);
                break;
            case HomeType.H_ITEM_1:
                initItem1(holder, item);
                break;
            case HomeType.H_ITEM_2:
                initItem2(holder, item);
                break;
            case HomeType.H_ITEM_3:
                initItem3(holder, item);
                break;
            case HomeType.H_ITEM_4:
                initItem4(holder, item);
                break;
            case HomeType.H_ITEM_5:
                initItem5(holder, item);
                break;
            case HomeType.H_ITEM_6:
                initItem6(holder, item);
                break;
            case HomeType.H_ITEM_7:
                initItem7(holder, item);
                break;
            case HomeType.H_ITEM_8:
                initItem8(holder, item);
                break;
            case HomeType.H_ITEM_9:
                initItem9(holder, item);
                break;
            case HomeType.H_ITEM_10:
                initItem10(holder, item);
                break;
            case HomeType.H_ITEM_11:
                initItem11(holder, item);
                break;
        }
    }

    /**
     * Fills a card with an image, a name and a listen count from an ItemBean.
     */
    private void initItem11(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_listen_count = holder.getView(R.id.tv_listen_count);
        // getImg is appended directly to a fixed base ending in '/', so it must return a path
        // relative to that host.
        Glide.with(iv_bg).load("https://cdn-a.example/" + bean.getImg()).into(iv_bg);
        tv_name.setText(bean.getName());
        tv_listen_count.setText(bean.getListenNum());
    }

    /**
     * Video row: shows a thumbnail and play icon inside a PrepareView and a title, and reports
     * taps to this adapter's item-click listener.
     */
    private void initItem10(BaseViewHolder helper, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        TextView tv_name = helper.getView(R.id.tv_name);
        // start_play and thumb are looked up inside the PrepareView rather than the holder, so
        // both ids must exist in the prepare view's own layout.
        PrepareView prepareView = helper.getView(R.id.prepare_view);
        ImageView ivPlayStart = prepareView.findViewById(R.id.start_play);
        ImageView imageView = prepareView.findViewById(R.id.thumb);

        // The background and padding are cleared so that only the icon loaded next is drawn,
        // filling the start_play view edge to edge.
        ivPlayStart.setBackground(null);
        ivPlayStart.setPadding(0, 0, 0, 0);
        Glide.with(ivPlayStart).asDrawable().load(R.drawable.motivational_but_play_normal).into(ivPlayStart);

        // The thumbnail uses the cdn-a base. The text below comes from getTitle, not from getName
        // as in the other cards.
        Glide.with(imageView).load("https://cdn-a.example/" + bean.getImg()).into(imageView);
        // Both the player area and the whole row call this adapter's own item-click listener,
        // passing different views so the listener can tell the two apart. The host must set an
        // item-click listener before rows of this type are shown.
        prepareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays correct after rows above are inserted or removed. It is
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                int position = helper.getAdapterPosition();
                getOnItemClickListener().onItemClick(HomeAdapter.this, prepareView, position);
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = helper.getAdapterPosition();
                getOnItemClickListener().onItemClick(HomeAdapter.this, helper.itemView, position);
            }
        });
        tv_name.setText(bean.getTitle());
    }

    /**
     * Course-package card: image, name, enrollment count, a subject and lecture summary, and a
     * price label.
     */
    private void initItem9(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_type = holder.getView(R.id.tv_class);
        TextView tv_count = holder.getView(R.id.tv_count);
        TextView tv_price = holder.getView(R.id.tv_price);
        // initItem9, initItem7 and initItem5 load from the cdn-b base, while the other cards use
        // cdn-a. In each case the image path is appended to the base as is.
        Glide.with(iv_bg).load("https://cdn-b.example/" + bean.getImg()).into(iv_bg);
        tv_name.setText(bean.getName());
        // The purchase count is followed by a fixed enrolled suffix, so a purchase of 12 shows
        // 12人已报名.
        tv_count.setText(bean.getPurchase() + "人已报名");

        // Example: a subjectNum of 3 and an outlineNum of 24 give 共3科目/24讲.
        tv_type.setText("共" + bean.getSubjectNum() + "科目/" + bean.getOutlineNum() + "讲");

        // These price rules are shared with initItem2, 5, 7 and 8. An empty price shows 免费报名
        // whatever ustype is. Otherwise a ustype of "1" shows 已报名 in the light colour, a parsed
        // price of 0 or less shows 免费报名, and any other price shows ￥ followed by the double.
        // Example: "100" parses to 100.0 and displays ￥100.0, while "0" displays 免费报名.
        String ustype = bean.getUstype();
        String price = bean.getPrice();
        // The empty check comes first so parseDouble never receives null. A non-empty price must
        // still be numeric, or parseDouble throws NumberFormatException during the bind.
        if (!RxDataTool.isNullString(price)) {
            double v1 = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                // The colour is set on every branch because the TextView is recycled. A branch
                // that skipped it would keep the colour of whatever row last used this holder.
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setText("已报名");
            } else {
                //没有开通显示原价格
                if (v1 <= 0.0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setText("免费报名");
                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setText("￥" + v1);
                }
            }
        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setText("免费报名");
        }
    }

    /**
     * Card with an image, a name, up to two label tags and a price label.
     */
    private void initItem8(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_price = holder.getView(R.id.tv_price);
        AutoFlowLayout afl = holder.getView(R.id.afl);
        Glide.with(iv_bg).load("https://cdn-a.example/" + bean.getImg()).into(iv_bg);
        tv_name.setText(bean.getName());

        String ustype = bean.getUstype();
        String price = bean.getPrice();

        String label = bean.getLabel();

        // Old tags are cleared before new ones are added, so a recycled row does not keep the
        // previous row's tags.
        afl.removeAllViews();
        // A null label leaves no tags. An empty label splits into one empty string, which yields a
        // single blank tag.
        if (label != null) {
            String[] attributes = label.split(",");
            int count = attributes.length;
            // Only the first two comma-separated values are shown. For example, a label of "a,b,c"
            // gives a count of 3, which is capped to 2, so only tags a and b appear.
            if (count > 2) {
                count = 2;
            }

            for (int i = 0; i < count; i++) {
                String tag = attributes[i];
                // Inflated with a null parent, so the tag's XML root layout params are not
                // applied. AutoFlowLayout supplies its default params when the view is added.
                View v1 = LayoutInflater.from(afl.getContext()).inflate(R.layout.attribute_h_item, null);
                TextView tv_attr_tag = v1.findViewById(R.id.tv_attr_tag);
                tv_attr_tag.setText(tag);

                afl.addView(v1);
            }
        }

        // Uses the same price rules described for initItem9.
        if (!RxDataTool.isNullString(price)) {
            double v1 = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setText("已报名");
            } else {
                //没有开通显示原价格
                if (v1 <= 0.0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setText("免费报名");
                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setText("￥" + v1);
                }
            }
        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setText("免费报名");
        }
    }

    /**
     * Scheduled course card: image, name, enrollment count, start time and price label.
     */
    private void initItem7(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_count = holder.getView(R.id.tv_count);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_time = holder.getView(R.id.tv_time);
        Glide.with(iv_bg).load("https://cdn-b.example/" + bean.getImg()).into(iv_bg);
        tv_name.setText(bean.getName());
        tv_count.setText(bean.getPurchase() + "人已报名");

        String ustype = bean.getUstype();
        String price = bean.getPrice();
        String curriculumStart = bean.getCurriculumStart();
        // An empty start time clears the text, so a recycled row shows no stale time.
        if (!RxDataTool.isNullString(curriculumStart)) {
            String wday = Utils.getChineseWeekDay(curriculumStart);
            // The start string must have at least 16 characters. Characters 5 to 9 and 11 to 15
            // are taken, which for a value laid out as yyyy-MM-dd HH:mm:ss are the month-day and
            // the hour-minute. The weekday text from Utils.getChineseWeekDay sits between them,
            // with a space before it and none after.
            tv_time.setText(curriculumStart.substring(5, 10) + " " + wday + curriculumStart.substring(11, 16));
        } else {
            tv_time.setText("");
        }

        // Uses the same price rules described for initItem9.
        if (!RxDataTool.isNullString(price)) {
            double v1 = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setText("已报名");
            } else {
                //没有开通显示原价格
                if (v1 <= 0.0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setText("免费报名");
                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setText("￥" + v1);
                }
            }
        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setText("免费报名");
        }
    }

    /**
     * Horizontal list row. Unlike initItem1, it passes inner taps on to this adapter's
     * item-child-click listener along with the inner adapter, the tapped view and the inner
     * position, so the host must set that listener.
     */
    private void initItem6(BaseViewHolder holder, MultiItemEntity item) {
        List<ItemBean> jsonArray = ((ItemHorBean) item).getDatas();

        RecyclerView rv = holder.getView(R.id.rv1);
        // A fresh layout manager and inner adapter are made on every bind, so the strip always
        // shows this row's data even when the holder was recycled from another horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(rv.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        // The decoration is added only when none is present, because the RecyclerView survives
        // recycling. Adding one on every bind would stack another spacing each time the row is
        // rebound.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new DeboDecoration());
        }
        MultipleItemQuickAdapter la = new MultipleItemQuickAdapter(jsonArray, textColor);
        la.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
               // Here adapter is the inner MultipleItemQuickAdapter, not this adapter, so the
               // receiving listener must read the item from the adapter it is given at that
               // position.
               getOnItemChildClickListener().onItemChildClick(adapter, view, position);
            }
        });
        rv.setAdapter(la);
    }


    /**
     * Course card like initItem9 but without the subject count. The lecture text is 共, then
     * outlineNum, then 讲, so 10 gives 共10讲.
     */
    private void initItem5(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_type = holder.getView(R.id.tv_class);
        TextView tv_count = holder.getView(R.id.tv_count);
        TextView tv_price = holder.getView(R.id.tv_price);
        Glide.with(iv_bg).load("https://cdn-b.example/" + bean.getImg()).into(iv_bg);
        tv_name.setText(bean.getName());

        tv_count.setText(bean.getPurchase() + "人已报名");
        tv_type.setText("共" + bean.getOutlineNum() + "讲");

        String ustype = bean.getUstype();
        String price = bean.getPrice();
        // Uses the same price rules described for initItem9.
        if (!RxDataTool.isNullString(price)) {
            double v1 = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setText("已报名");
            } else {
                //没有开通显示原价格
                if (v1 <= 0.0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setText("免费报名");
                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setText("￥" + v1);
                }
            }
        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setText("免费报名");
        }
    }

    /**
     * Binds the same way as initItem6: a horizontal inner list whose taps go to this adapter's
     * item-child-click listener.
     */
    private void initItem4(BaseViewHolder holder, MultiItemEntity item) {
        List<ItemBean> jsonArray = ((ItemHorBean) item).getDatas();

        RecyclerView rv = holder.getView(R.id.rv1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rv.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        // Guarded for the same reason as in initItem6: the recycled RecyclerView keeps its
        // decorations between binds.
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new DeboDecoration());
        }
        MultipleItemQuickAdapter la = new MultipleItemQuickAdapter(jsonArray, textColor);
        la.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                getOnItemChildClickListener().onItemChildClick(adapter, view, position);
            }
        });
        rv.setAdapter(la);
    }


    /**
     * Collection row: a title, course and lesson totals, a subscribe button that posts every
     * course id in the collection, and up to four cover images, each opening a course detail.
     */
    private void initItem3(BaseViewHolder holder, MultiItemEntity item) {
        ItemHjBean bean = (ItemHjBean) item;

        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_count = holder.getView(R.id.tv_count);
        ImageView iv_1 = holder.getView(R.id.iv_1);
        ImageView iv_2 = holder.getView(R.id.iv_2);
        ImageView iv_3 = holder.getView(R.id.iv_3);
        ImageView iv_4 = holder.getView(R.id.iv_4);

        List<ItemBean> beans = bean.getDatas();
        tv_name.setText(bean.getTitle());
        // Example: a classNum of 4 and an outlineNum of 30 give 共4课程·30课时.
        tv_count.setText("共" + bean.getClassNum() + "课程·" + bean.getOutlineNum() + "课时");
        // The listener is replaced on every bind and reads the list through item when tapped, so
        // it always subscribes the collection this holder was last bound to.
        holder.getView(R.id.btn_dy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemHjBean hjBean = (ItemHjBean) item;
                List<ItemBean> datas = hjBean.getDatas();
                // Joins content ids with commas by appending the separator after every element
                // except the last. Ids 7, 9 and 12 give "7,9,12", a single id gives just that id,
                // and an empty list gives an empty string. datas must not be null at this point.
                int count = datas.size();
                int index = 0;
                StringBuilder sb = new StringBuilder();
                for (ItemBean itemBean : datas) {
                    index = index + 1;
                    if (index == count) {
                        sb.append(itemBean.getContentId());
                    } else {
                        sb.append(itemBean.getContentId());
                        sb.append(",");
                    }
                }
                JSONObject obj = new JSONObject();
                // The request body is a JSON object holding the joined ids under lbCurrIds.
                obj.put("lbCurrIds", sb);
                PostRequest<String> request = OkGo.<String>post("https://api.example/contentStyle/addUserLbCurr");
                request.upJson(obj.toJSONString()).execute(new JsonCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // A status of 0 shows the subscribe-success toast, and any other status
                        // shows the server's msg. A null response, or a body that parses to null,
                        // shows the fixed retry message.
                        if (response != null) {
                            JSONObject resultData = JSON.parseObject(response.body());
                            if (resultData != null) {
                                int status = resultData.getIntValue("status");
                                if (status == 0) {
                                    RxToast.success("课程订阅成功！您可在学习里面查看！");
                                } else {
                                    RxToast.error(resultData.getString("msg"));
                                }
                            } else {
                                RxToast.error("订阅失败，请稍后重试！");
                            }
                        } else {
                            RxToast.error("订阅失败，请稍后重试！");
                        }
                    }
                });
            }
        });
        // Every slot is cleared first: its Glide request is cancelled and its click listener
        // removed. When a collection has fewer than four courses, a recycled holder then shows no
        // image or click target left over from an earlier row.
        for (ImageView iv : new ImageView[]{iv_1, iv_2, iv_3, iv_4}) {
            Glide.with(iv).clear(iv);
            iv.setOnClickListener(null);
        }
        // Slots fill in order from index 0, so a size of 2 fills iv_1 and iv_2 and leaves iv_3 and
        // iv_4 cleared. A null list leaves all four cleared.
        if (beans != null) {
            int size = beans.size();
            if (size > 0) {
                Glide.with(iv_1).load("https://cdn-a.example/" + beans.get(0).getImg()).into(iv_1);
                iv_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // beans is the list captured at bind time, so the pyId passed to
                        // PyDetailFragment is the contentId of the course shown in this slot.
                        bundle.putString("pyId", beans.get(0).getContentId());
                        ((MainFragment) fragment.getParentFragment()).start(PyDetailFragment.newInstance(bundle));
                    }
                });
            }
            if (size > 1) {
                Glide.with(iv_2).load("https://cdn-a.example/" + beans.get(1).getImg()).into(iv_2);
                iv_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pyId", beans.get(1).getContentId());
                        ((MainFragment) fragment.getParentFragment()).start(PyDetailFragment.newInstance(bundle));
                    }
                });
            }
            if (size > 2) {
                Glide.with(iv_3).load("https://cdn-a.example/" + beans.get(2).getImg()).into(iv_3);
                iv_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pyId", beans.get(2).getContentId());
                        ((MainFragment) fragment.getParentFragment()).start(PyDetailFragment.newInstance(bundle));
                    }
                });
            }
            if (size > 3) {
                Glide.with(iv_4).load("https://cdn-a.example/" + beans.get(3).getImg()).into(iv_4);
                iv_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("pyId", beans.get(3).getContentId());
                        ((MainFragment) fragment.getParentFragment()).start(PyDetailFragment.newInstance(bundle));
                    }
                });
            }
        }


    }

    /**
     * Course card with an image, a name, a learner count with the suffix 人学习, and a price label
     * that follows the rules in initItem9.
     */
    private void initItem2(BaseViewHolder holder, MultiItemEntity item) {
        ItemBean bean = (ItemBean) item;
        ImageView iv_bg = holder.getView(R.id.iv_bg);
        TextView tv_name = holder.getView(R.id.tv_name);
        TextView tv_count = holder.getView(R.id.tv_count);
        TextView tv_price = holder.getView(R.id.tv_price);
        Glide.with(iv_bg).load("https://cdn-a.example/" + bean.getImg()).into(iv_bg);
        tv_name.setText(bean.getName());
        tv_count.setText(bean.getPurchase() + "人学习");
        String ustype = bean.getUstype();
        String price = bean.getPrice();
        if (!RxDataTool.isNullString(price)) {
            double v1 = Double.parseDouble(price);
            if ("1".equals(ustype)) {
                tv_price.setTextColor(tv_price.getResources().getColor(R.color.index_card_text_light));
                tv_price.setText("已报名");
            } else {
                //没有开通显示原价格
                if (v1 <= 0.0) {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setText("免费报名");
                } else {
                    tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
                    tv_price.setText("￥" + v1);
                }
            }
        } else {
            tv_price.setTextColor(tv_price.getResources().getColor(R.color.colorPrimary));
            tv_price.setText("免费报名");
        }
    }

    /**
     * Horizontal course list whose taps are handled here rather than forwarded. Type "0" opens the
     * course detail, type "2" fetches a play URL and starts full-screen playback, and any other
     * type does nothing.
     */
    private void initItem1(BaseViewHolder holder, MultiItemEntity item) {
        List<ItemBean> jsonArray = ((ItemHorBean) item).getDatas();

        RecyclerView rv = holder.getView(R.id.rv1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(rv.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        if (rv.getItemDecorationCount() == 0) {
            rv.addItemDecoration(new DeboDecoration());
        }
        MultipleItemQuickAdapter la = new MultipleItemQuickAdapter(jsonArray, textColor);
        la.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // getData is the inner adapter's list, so position indexes into this row's own
                // items.
                ItemBean bean = (ItemBean) adapter.getData().get(position);
                if (bean != null) {
                    String type = bean.getType();
                    if ("0".equals(type)) {//课程详情
                        // contentId must be a decimal integer, because Integer.parseInt throws on
                        // anything else, including null.
                        String courseId = bean.getContentId();
                        ((MainFragment) fragment.getParentFragment()).start(ClassDetailFragment.newInstance(Integer.parseInt(courseId)));
                    } else if ("2".equals(type)) {//课程视频播放

                        // The play URL is requested using contentId and outlineId as path
                        // segments. Playback only goes ahead when status is 0, with data taken as
                        // the URL. Any other status, or an empty body, leaves the tap with no
                        // visible result.
                        OkGo.<String>get("https://api.example/lbCurriculum/getPlayUrl/" + bean.getContentId() + "/" + bean.getOutlineId())
                                .execute(new JsonCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        if (response.body() != null) {
                                            JSONObject resultData = JSON.parseObject(response.body());
                                            if (resultData.getIntValue("status") == 0) {
                                                String url = resultData.getString("data");
                                                // The host fragment's Activity serves as context.
                                                // The screen receives the server's URL under URL and
                                                // the bean's title under title.
                                                Intent intent = new Intent(fragment.getActivity(), FullScreenActivity.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", bean.getTitle());
                                                fragment.startActivity(intent);
                                            }
                                        }
                                    }
                                });
                    }
                }
            }
        });
        rv.setAdapter(la);
    }

    /**
     * Section header: sets the headline and shows a more link unless isMore is "0".
     */
    private void initTITLE(BaseViewHolder holder, MultiItemEntity item) {
        TextView title = holder.getView(R.id.tv_name);
        TextView tv_more = holder.getView(R.id.tv_enter);
        TitleMore titleMore = (TitleMore) item;
        title.setText(titleMore.getHeadline());
        if ("0".equals(titleMore.getIsMore())) {
            // INVISIBLE, rather than GONE, keeps the link's space, so headings line up whether or
            // not a section has a more link.
            tv_more.setVisibility(View.INVISIBLE);
        } else {
            tv_more.setVisibility(View.VISIBLE);
            tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Types 11 and 12 open dedicated list fragments. Every other type opens
                    // LoadMoreFragment with the headline, the type as text and the section id, so
                    // type 7 is passed as typeId "7".
                    int type = titleMore.getType();
                    if (type == 11) {
                        ((MainFragment) fragment.getParentFragment()).start(LiZhiFragment.newInstance());
                    } else if (type == 12) {
                        ((MainFragment) fragment.getParentFragment()).start(XinLiFMFragment.newInstance());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "0");
                        bundle.putString("title", titleMore.getHeadline());
                        bundle.putString("typeId", "" + titleMore.getType());
                        bundle.putString("contentId", titleMore.getId());
                        ((MainFragment) fragment.getParentFragment()).start(LoadMoreFragment.newInstance(bundle));
                    }
                }
            });
        }
    }

    /**
     * Builds a new ImageAdapter holding this row's banners on each bind. A tap branches on the
     * banner's type string and reads its imgurl field as an id, a URL or an argument, depending on
     * that type.
     */
    private void initBannerData(BaseViewHolder holder, MultiItemEntity item) {
        Banner banner1 = holder.getView(R.id.banner);
        MainBannerIndex mainBannerIndex = (MainBannerIndex) item;
        List<BannerBean> datas = mainBannerIndex.getDatas();
        ImageAdapter homeBannerAdapter = new ImageAdapter();
        homeBannerAdapter.setList(datas);
        homeBannerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // How imgurl is used depends on type. Types 0, 1 and 3 parse it as an int id, type
                // 2 sends it as fmId, type 4 loads it as a web URL, and types 6 and 7 pass it to
                // ClassJXFragment with 4 or 5 as the first argument. For the parsed types it must
                // be a decimal integer, or Integer.parseInt throws.
                String imgurl = datas.get(position).getImgurl();
                String type = datas.get(position).getType();
                if ("0".equals(type)) {
                    ((MainFragment) fragment.getParentFragment()).start(ClassDetailFragment.newInstance(Integer.parseInt(imgurl)));
                } else if ("1".equals(type)) {//套餐跳转详情
                    ((MainFragment) fragment.getParentFragment()).start(TcDetailFragment.newInstance(Integer.parseInt(imgurl)));
                } else if ("3".equals(type)) {//励志跳转详情
                    // The detail Activity receives the parsed id under ID_ and a starting index of
                    // 0.
                    int id = Integer.parseInt(imgurl);
                    Intent intent = new Intent(fragment.getActivity(), LiZhiDetailActivity.class);
                    intent.putExtra("ID_", id);
                    intent.putExtra("INDEX", 0);
                    fragment.getActivity().startActivity(intent);
                } else if ("2".equals(type)) {//心理FM跳转详情
                    JSONObject _obj = new JSONObject();
                    _obj.put("fmId", imgurl);
                    // An FM banner needs the full record before opening, so the detail is fetched
                    // first, and nothing opens unless status is 0.
                    PostRequest<String> request = OkGo.<String>post("https://api.example/mentality/getFMDetails");
                    // The request is tagged with the listener object, which lets OkGo cancel it by
                    // that tag.
                    request.tag(this);
                    request.upJson(_obj.toJSONString()).execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response != null && response.body() != null) {
                                JSONObject resultData = JSON.parseObject(response.body());
                                int status = resultData.getIntValue("status");
                                if (status == 0) {
                                    JSONObject data = resultData.getJSONObject("data");
                                    Gson gson = new Gson();
                                    // fastjson's data object is written back to a JSON string so
                                    // that Gson can map it onto XinLiFMBean. The single bean then
                                    // goes into a one-element list inside a Bundle under DATA, and
                                    // that Bundle is put into the Intent under DATA as well.
                                    XinLiFMBean rowsBean = gson.fromJson(data.toJSONString(), XinLiFMBean.class);
                                    List<XinLiFMBean> list_data = new ArrayList<>();
                                    list_data.add(rowsBean);
                                    Bundle bundle = new Bundle();
                                    // Stored as Serializable, which ArrayList is. Its element is
                                    // written along with it when the Bundle is parcelled.
                                    bundle.putSerializable("DATA", (Serializable) list_data);
                                    Intent intent = new Intent(fragment.getActivity(), XinLiDetailActivity.class);
                                    intent.putExtra("DATA", bundle);
                                    fragment.getActivity().startActivity(intent);
                                }
                            }
                        }
                    });

                } else if ("4".equals(type)) //外链
                {
                    // Type 4 opens imgurl in the web view with an empty title.
                    Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                    intent.putExtra("URL", imgurl);
                    intent.putExtra("title", "");
                    fragment.startActivity(intent);
                } else if ("5".equals(type)) //不跳转
                {
                } else if ("6".equals(type))
                {
                    ((MainFragment) fragment.getParentFragment()).start(ClassJXFragment.newInstance(4, imgurl));
                } else if ("7".equals(type))
                {
                    ((MainFragment) fragment.getParentFragment()).start(ClassJXFragment.newInstance(5, imgurl));
                } else if ("8".equals(type)) //题库
                {
                    ((MainFragment) fragment.getParentFragment()).start(new QuestBankFragment());
                } else if ("9".equals(type)) //pdf文件
                {
                    ((MainFragment) fragment.getParentFragment()).start(new PdfDetailFragment());
                } else {
                    // Type 5 and every unlisted type do not navigate, and only the unlisted ones
                    // write this log line.
                    Log.d("banner", "不跳转");
                }

            }
        });
        // Sets a scaling page transition and a 4000 ms auto-turn interval, about four seconds per
        // banner, before the adapter is attached.
        banner1.addPageTransformer(new ScaleInTransformer());
        banner1.setAutoTurningTime(4000);
        banner1.setAdapter(homeBannerAdapter);
    }

    /**
     * Menu grid: loads the nav list into a TransformersLayout and, on each tap, asks the server
     * whether the module named by the tapped entry is usable before navigating. Nothing is loaded
     * or wired when the list is null or empty.
     */
    private void initMenu(BaseViewHolder helper, MultiItemEntity item) {
        MenuBean bannerIndex = (MenuBean) item;
        TransformersLayout tl_menu = helper.getView(R.id.tl_menu);
        List<Nav> navList = bannerIndex.getDatas();
        if (navList != null && navList.size() > 0) {
            // The click listener is registered first, and load then supplies the nav list and the
            // cell holder, chained on the same layout object.
            tl_menu.addOnTransformersItemClickListener(new OnTransformersItemClickListener() {
                @Override
                public void onItemClick(int index) {
                    // index is the tapped position in navList. id_ picks the destination, type
                    // chooses between a native screen ("0") and the entry's URL, and name is what
                    // the usability check sends.
                    Nav bean = navList.get(index);
                    String id_ = bean.getId();
                    String type = bean.getType();
                    String name = bean.getName();

                    JSONObject _obj = new JSONObject();
                    _obj.put("name", name);
                    // Navigation waits for this response, so nothing opens before it arrives, and
                    // every outcome is decided inside the callback.
                    PostRequest<String> request = OkGo.<String>post("https://api.example/curriculum/getIsUsable");
                    request.upJson(_obj.toJSONString()).execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // isOpen rules: status 0 with an isUsable of "1" is open, and status 0
                            // with any other isUsable is closed. Status 0 with no data object is
                            // open. A non-zero status is closed after a warning toast, and a null
                            // response or body is closed.
                            boolean isOpen = false;
                            if (response != null && response.body() != null) {
                                JSONObject resultData = JSON.parseObject(response.body());
                                int status = resultData.getIntValue("status");
                                if (status == 0) {
                                    JSONObject obj = resultData.getJSONObject("data");
                                    if (obj != null) {
                                        //1 开通了    0 没有开通
                                        String isUsable = obj.getString("isUsable");
                                        if ("1".equals(isUsable)) {
                                            isOpen = true;
                                        } else {
                                            isOpen = false;
                                        }
                                    } else {
                                        isOpen = true;
                                    }
                                } else {
                                    // Shows the server's msg, or a fixed network-interrupted
                                    // warning when msg is empty.
                                    if (RxDataTool.isNullString(resultData.getString("msg"))) {
                                        RxToast.warning("网络连接中断，请稍后重试");
                                    } else {
                                        RxToast.warning(resultData.getString("msg"));
                                    }
                                    isOpen = false;
                                }
                            }

                            // Entry id "3" navigates even when the check says closed. For example,
                            // id "3" with an isUsable of "0" and a type of "0" still opens
                            // SyghFragment. Any other closed entry shows ShouFeiPopup instead.
                            if (isOpen || "3".equals(id_)) {
                                // Each known id opens its native screen when type is "0".
                                // Otherwise it opens the entry's URL in the web view, but only if
                                // that URL is non-empty, so a non-zero type with no URL does
                                // nothing.
                                switch (id_) {
                                    case "12": {
                                        if ("0".equals(type)) {
                                            ((MainFragment) fragment.getParentFragment()).start(new QuestBankFragment());
                                        } else {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                    }
                                    break;
                                    case "14": {
                                        if ("0".equals(type)) {
                                            ((MainFragment) fragment.getParentFragment()).start(new MockTestFragment());
                                        } else {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                    }
                                    break;
                                    case "1": {
                                        if ("0".equals(type)) {
                                            ((MainFragment) fragment.getParentFragment()).start(new PyClassFragment());
                                        } else {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                    }
                                    break;
                                    case "6": {//心理FM
                                        if ("0".equals(type)) {
                                            ((MainFragment) fragment.getParentFragment()).start(XinLiFMFragment.newInstance());
                                        } else {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                    }
                                    break;
                                    case "8": {//学情报告
                                        if ("0".equals(type)) {
                                            ((MainFragment) fragment.getParentFragment()).start(new XQDetailFragment());
                                        } else {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                    }
                                    break;
                                    case "13": {
                                        if ("0".equals(type)) {
                                            ((MainFragment) fragment.getParentFragment()).start(new SMomHomeFragment());
                                        } else {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                    }
                                    break;
                                    // With a type of "0", id 15 opens TkWebActivity on a fixed
                                    // address instead of starting a fragment.
                                    case "15": {
                                        if ("0".equals(type)) {
                                            Intent intent = new Intent(fragment.getActivity(), TkWebActivity.class);
                                            intent.putExtra("URL", "https://tk.example/#/");
                                            intent.putExtra("title", "");
                                            fragment.startActivity(intent);
                                        } else {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }

                                    }
                                    break;
                                    case "7": {
                                        if ("0".equals(type)) {
                                            ((MainFragment) fragment.getParentFragment()).start(new XLYStartFragment());
                                        } else {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }

                                    }
                                    break;
                                    // Id 5 opens LiZhiFragment for type "0" and the entry's URL
                                    // for every other type.
                                    case "5": {
                                        if ("0".equals(type)) {
                                            ((MainFragment) fragment.getParentFragment()).start(LiZhiFragment.newInstance());
                                        } else if ("1".equals(type)) {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        } else {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                    }
                                    break;
                                    case "4": {
                                        if ("0".equals(type)) {
                                            ((MainFragment) fragment.getParentFragment()).start(new PdfDetailFragment());
                                        } else {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                    }
                                    break;
                                    case "3": {
                                        if ("0".equals(type)) {
                                            ((MainFragment) fragment.getParentFragment()).start(new SyghFragment());
                                        } else {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                    }
                                    break;
                                    // With a type of "0", id 2 opens ClassJXFragment with the
                                    // arguments 3 and -1.
                                    case "2": {
                                        if ("0".equals(type)) {
                                            ((MainFragment) fragment.getParentFragment()).start(ClassJXFragment.newInstance(3, -1));
                                        } else {
                                            String url = bean.getUrl();
                                            if (!RxDataTool.isNullString(url)) {
                                                Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                                intent.putExtra("URL", url);
                                                intent.putExtra("title", "");
                                                fragment.startActivity(intent);
                                            }
                                        }
                                    }
                                    break;
                                    // Unknown ids open the URL when it is present and otherwise
                                    // show a coming-soon toast. This is the only branch that
                                    // reports an empty URL to the user.
                                    default: {
                                        String url = bean.getUrl();
                                        if (!RxDataTool.isNullString(url)) {
                                            Intent intent = new Intent(fragment.getActivity(), ActivityWebView.class);
                                            intent.putExtra("URL", url);
                                            intent.putExtra("title", "");
                                            fragment.startActivity(intent);
                                        } else {
                                            RxToast.normal("该模块即将上线，敬请期待！");
                                        }
                                    }
                                    break;
                                }
                            } else {
                                // A closed module shows ShouFeiPopup through XPopup, built with
                                // the host fragment's context.
                                XPopup.Builder builder = new XPopup.Builder(fragment.getContext());
                                builder.asCustom(new ShouFeiPopup(fragment.getContext()))
                                        .show();
                            }
                        }
                    });
                }
            }).load(navList, new TransformersHolderCreator<Nav>() {
                // Tells TransformersLayout which layout each nav cell inflates, and wraps that
                // cell in a NavAdapterViewHolder acting as its Holder<Nav>.
                @Override
                public Holder<Nav> createHolder(View view) {
                    return new NavAdapterViewHolder(view);
                }

                @Override
                public int getLayoutId() {
                    return R.layout.item_nav_list;
                }

            });
        }
    }
}
