/*
 * Shows a paid or limited-time-free feature screen. It posts the feature name as JSON to a server
 * and fills a horizontal price list from the reply. The returned type and usability flags decide
 * which views show and how the start button reads. The price binder is given this fragment, and
 * refreshPriId records a chosen price id and price and restyles the button. clickStart then opens
 * PayFragment, a web view, or a warning. Registration on EventBus in initViewAndEvent must be
 * paired with unregistering in onDestroyView, and a successful PayEvent clears the selection and
 * fetches the data again.
 */
package com.telnerel.peiyou.ui.sygh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataBaseResponse;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.model.event.PayEvent;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.ui.sygh.bean.SfxmBean;
import com.telnerel.peiyou.ui.sygh.bean.SyghPriceBean;
import com.telnerel.peiyou.ui.sygh.binder.SyghViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.ShareUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeboDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SyghFragment extends BaseFragment {

    @BindView(R.id.tv10)
    TextView tvDur;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_title_price)
    TextView tv_title_price;
    @BindView(R.id.rv_price)
    RecyclerView rv_price;
    @BindView(R.id.btn_start)
    AppCompatButton btn_start;

    /**
     * Created in initRecycleView and reused by every initData response, so initRecycleView must
     * run first or the callback would hit a null adapter.
     */
    private CommonAdapter mAdapter;

    /**
     * Null means no price item is chosen. It is set through refreshPriId and cleared after a
     * successful payment.
     */
    private String priId;
    private String price;
    /**
     * Both stay null until the first successful response, so a click before then falls to the else
     * branch of clickStart and needs a chosen package.
     */
    private String isFree;
    private String isValue;

    @OnClick(R.id.btn_start)
    void clickStart() {
        // Free or still valid: a chosen package means a paid purchase or renewal, otherwise the
        // user goes straight into the web page. Neither free nor valid: a package must be chosen
        // first.
        if ("1".equals(isFree) || "1".equals(isValue)) {
            // A chosen price item takes priority, so even a user with valid rights who tapped a
            // price goes to payment rather than into the feature.
            if (priId != null) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", priId);
                bundle.putString("price", price);
                bundle.putString("productName", "生涯规划");
                bundle.putString("currOrPackage", "5");
                bundle.putString("orderId", null);
                bundle.putString("regionType", "-1");
                // Builds the same bundle keys and values as the unpaid path below, so a change to
                // one should be mirrored in the other.
                start(PayFragment.newInstance(bundle));
            } else {
                //这里进入生涯规划h5界面
                String userId = PreferenceUtils.getUserId()+"";
                String s = "https://h5.example/jump.html?secretKey=YOUR_SECRET_KEY&mobile="+userId;
                // The web view receives the built URL under "URL", a title and a type extra.
                Intent intent = new Intent(_mActivity, ActivityWebView.class);
                intent.putExtra("URL", s);
                intent.putExtra("title", "生涯规划");
                intent.putExtra("type", 3);
                startActivity(intent);
            }
        } else {
            // Unpaid and not free with nothing selected only shows a warning toast.
            if (RxDataTool.isNullString(priId)) {
                RxToast.warning("请选择开通的套餐");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("productId", priId);
                bundle.putString("price", price);
                bundle.putString("productName", "生涯规划");
                bundle.putString("currOrPackage", "5");
                bundle.putString("orderId", null);
                bundle.putString("regionType", "-1");
                start(PayFragment.newInstance(bundle));
            }
        }
    }

    @OnClick(R.id.tv_share)
    void clickShare() {
        new ShareUtils.ShareBuilder()
                .setId("0")
                .setType(9)
                .setResId(R.mipmap.share_img)
                .setTitle("示例教育生涯规划系统")
                .setDescription("专注学子生涯规划，助力志愿填报，为您提供专业服务！")
                .setShareWebAction(_mActivity)
                .build().show();
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sygh;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        EventBus.getDefault().register(this);
        // The list and adapter are set up before the request so the response always finds mAdapter
        // ready.
        initRecycleView();
        initData();
    }

    private void initData() {
        JSONObject object = new JSONObject();
        object.put("name", "生涯规划");
        // The request is tagged with this fragment so it can be cancelled by tag.
        OkGo.<DataBaseResponse<SfxmBean>>post("https://api.example/curriculum/getIsUsable")
                .tag(this)
                .upJson(object.toJSONString())
                .execute(new GsonCallback<DataBaseResponse<SfxmBean>>() {
                    @Override
                    public void onSuccess(Response<DataBaseResponse<SfxmBean>> response) {
                        // The reply may arrive after the fragment has been detached. Returning
                        // early keeps it from touching views or _mActivity.
                        if (!isAdded()) {
                            return;
                        }
                        if (response != null && response.body() != null && response.body().getData() != null) {
                            // The whole list is replaced on each response; a null price list
                            // leaves it empty rather than keeping old items.
                            Items items = new Items();
                            if (response.body().getData().getChargePrices() != null) {
                                items.addAll(response.body().getData().getChargePrices());
                            }
                            ((CommonAdapter) mAdapter).setItems(items);
                            rv_price.setAdapter(mAdapter);
                            isFree = response.body().getData().getType();
                            isValue = response.body().getData().getIsUsable();
                            //0：收费，其他：限时免费
                            if ("0".equals(isFree)) {
                                tv_title_price.setVisibility(View.VISIBLE);
                                rv_price.setVisibility(View.VISIBLE);
                                String overTime = response.body().getData().getOverTime();
                                //0过期或者没有 1未过期
                                if ("0".equals(isValue)) {
                                    tv_time.setText("当前权益剩余0天");
                                    btn_start.setTextColor(ContextCompat.getColor(_mActivity, R.color.white));
                                    btn_start.setBackgroundResource(R.drawable.shape_gradient_violet_text);
                                    btn_start.setText("立即开通");
                                } else {
                                    // overTime is appended as received, so a missing value shows
                                    // up literally in the text.
                                    tv_time.setText("当前权益有效期至" + overTime);
                                    btn_start.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_violet_txt));
                                    btn_start.setBackgroundResource(R.color.white);
                                    btn_start.setText("已开通，立即进入");
                                }
                            } else {
                                //限时免费
                                tv_title_price.setVisibility(View.GONE);
                                rv_price.setVisibility(View.GONE);
                                tv_time.setText("限时免费开放中");
                                btn_start.setText("限时免费，立即进入");
                            }
                            // The free-period text is set on every successful reply, whichever
                            // branch ran above.
                            String startMonth = response.body().getData().getStartMonth();
                            String endMonth = response.body().getData().getEndMonth();
                            tvDur.setText("为回馈您对示例教育的支持，该功能在" + startMonth+"至"+endMonth + "限时免费开放");
                        } else if (response != null && response.body() != null) {
                            if (2 == response.body().getStatus()) {
                                PreferenceUtils.setAppFlag(false);
                                Intent intent = new Intent(_mActivity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            if (response.body().getMsg() != null) {
                                RxToast.error(response.body().getMsg());
                            }
                        }
                    }
                });
    }


    private void initRecycleView() {
        // The prices scroll sideways.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(_mActivity, RecyclerView.HORIZONTAL, false);
        rv_price.setLayoutManager(linearLayoutManager);

        // A decoration is added only when none exists, so calling this again on the same
        // RecyclerView does not stack spacing.
        if (rv_price.getItemDecorationCount() <= 0)
            rv_price.addItemDecoration(new DeboDecoration());

        mAdapter = new CommonAdapter();
        // Register an ItemViewBinder for the SyghPriceBean class.
        mAdapter.register(SyghPriceBean.class, new SyghViewBinder(this));

        // Starts empty; initData swaps in the real items when the response arrives.
        Items items = new Items();
        ((CommonAdapter) mAdapter).setItems(items);
        rv_price.setAdapter(mAdapter);
    }


    /**
     * A non-null priId gives the highlighted style with "open" or "renew" text. A null priId
     * restores the state from the last response. For example, isValue "1" with priId "p1" reads as
     * renew, and with priId null it reads as opened, enter now. A null isValue counts as not "0".
     */
    public void refreshPriId(String priId, String price) {
        this.priId = priId;
        this.price = price;
        if (priId != null) {
            btn_start.setTextColor(ContextCompat.getColor(_mActivity, R.color.white));
            btn_start.setBackgroundResource(R.drawable.shape_gradient_violet_text);
            if ("0".equals(isValue)) {
                btn_start.setText("立即开通");
            } else {
                btn_start.setText("立即续费");
            }
        } else {
            if ("0".equals(isValue)) {
                btn_start.setTextColor(ContextCompat.getColor(_mActivity, R.color.white));
                btn_start.setBackgroundResource(R.drawable.shape_gradient_violet_text);
                btn_start.setText("立即开通");
            } else {
                btn_start.setTextColor(ContextCompat.getColor(_mActivity, R.color.color_violet_txt));
                btn_start.setBackgroundResource(R.color.white);
                btn_start.setText("已开通，立即进入");
            }
        }
    }

    /**
     * Runs on the main thread. Clearing priId and price first keeps a repeat click from paying for
     * the same item while the reload is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        if (event.isPaySuccess()) {
            priId = null;
            price = null;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before the base class tears the view down, pairing the register call in
        // initViewAndEvent.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
