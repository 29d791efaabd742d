/*
 * Lets the user choose between two payment channels and starts a payment for the product described
 * in the argument Bundle. initViewAndEvent reads the arguments, sets up the price rows, defaults
 * to payType 1 and registers with EventBus. clickPay then calls payV2 or payWeiXin, and both post
 * the same JSON order fields to the server. The payV2 path runs the Alipay SDK on a worker thread
 * and returns its result through mHandler, which posts a PayEvent; onEvent pops the fragment for
 * any PayEvent. The pay button is disabled while a request is in flight, and the lifecycle
 * overrides and the WeChat callbacks re-enable it.
 */
package com.telnerel.peiyou.ui.pay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.event.PayEvent;
import com.telnerel.peiyou.util.JsonCallback;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayFragment extends BaseFragment {
    @BindView(R.id.tv_sp_price)
    TextView tv_sp_price;
    @BindView(R.id.tv_hj_price)
    TextView tv_hj_price;
    @BindView(R.id.cb_zfb)
    AppCompatCheckBox cbZfb;
    @BindView(R.id.cb_wx)
    AppCompatCheckBox cbWx;
    @BindView(R.id.btn_pay)
    AppCompatButton btnWx;

    @BindView(R.id.tv_yhj_title)
    TextView tv_yhj_title;
    @BindView(R.id.tv_yhj_t)
    TextView tv_yhj_t;
    @BindView(R.id.tv_yhj_name)
    TextView tv_yhj_name;
    @BindView(R.id.tv_yhj_count)
    TextView tv_yhj_count;

    @BindView(R.id.tv_yh_title)
    TextView tv_yh_title;
    @BindView(R.id.tv_yh_price)
    TextView tv_yh_price;

    @BindView(R.id.tv_fg1)
    TextView tv_fg1;

    @BindView(R.id.tv_yhj_shm)
    TextView tv_yhj_shm;

    /**
     * Price string from the arguments, shown unchanged as both the item price and the total.
     */
    private String kcPrice;

    /**
     * 支付类型 1支付宝，2微信
     */
    private int payType;
    /**
     * Filled in initViewAndEvent and sent with both order requests, so neither pay method should
     * run before that.
     */
    private String regionType;

    /**
     * Message code that mHandler matches to recognise an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressWarnings("deprecation")
    public void payV2() {
        // 得到订单信息
        btnWx.setEnabled(false);

        String productId = getArguments().getString("productId");
        String price = getArguments().getString("price");
        String productName = getArguments().getString("productName");
        String currOrPackage = getArguments().getString("currOrPackage");
        String orderId = getArguments().getString("orderId");

        // Same field set as payWeiXin's request body; only the endpoint differs between the two
        // channels.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId", productId);
        jsonObject.put("price", price);
        jsonObject.put("productName", productName);
        jsonObject.put("currOrPackage", currOrPackage);
        jsonObject.put("orderId", orderId);
        jsonObject.put("regionType", regionType);
        String url = "https://api.example/User-Server/azAliPayCurr";
        OkGo.<String>post(url).tag(this).upJson(jsonObject.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The callback can arrive after the fragment is detached; skipping it then avoids
                // reading arguments or the activity of a detached fragment.
                if (isAdded()) {
                    // The raw response body is handed to the SDK unparsed, as the order string.
                    String orderInfo = response.body();
                    /**
                     * 完整的符合支付宝参数规范的订单信息
                     */
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (_mActivity != null) {
                                PayTask alipay = new PayTask(_mActivity);
                                // payV2 blocks until the payment flow ends, which is why it runs
                                // on payThread. Its result map goes through mHandler to get back
                                // to the thread that owns the handler.
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            } else {
                                RxToast.error("付款失败，请重新打开页面");
                            }
                        }
                    };

                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        });

    }

    /**
     * The no-argument Handler attaches to the looper of the thread that constructs the fragment,
     * so handleMessage runs there, normally the main thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked") PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        RxToast.success("支付成功");
                        // This fragment subscribes to PayEvent itself, so either outcome ends in
                        // onEvent popping this screen.
                        EventBus.getDefault().post(new PayEvent(true));

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        RxToast.error("支付失败");
                        EventBus.getDefault().post(new PayEvent(false));

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    public static PayFragment newInstance(Bundle bundle) {
        PayFragment fragment = new PayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pay;
    }

    /**
     * Two separate checkboxes act as a radio pair: each handler sets payType, checks one box and
     * unchecks the other. The row handlers below do the same, so a tap anywhere on a row selects
     * that channel.
     */
    @OnClick({R.id.cb_zfb})
    void clickCbZfb() {
        payType = 1;
        cbZfb.setChecked(true);
        cbWx.setChecked(false);
    }

    @OnClick({R.id.cb_wx})
    void clickCbWx() {
        payType = 2;
        cbZfb.setChecked(false);
        cbWx.setChecked(true);
    }

    @OnClick(R.id.rl_zfb)
    void clickZfb() {
        payType = 1;
        cbZfb.setChecked(true);
        cbWx.setChecked(false);
    }

    @OnClick(R.id.rl_wx)
    void clickWx() {
        payType = 2;
        cbZfb.setChecked(false);
        cbWx.setChecked(true);
    }

    @OnClick(R.id.btn_pay)
    void clickPay() {
        RxToast.normal("正在发起支付...");
        // Only 1 selects Alipay; any other payType, including 2, goes to payWeiXin.
        if (payType == 1) {
            payV2();
        } else {
            payWeiXin();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each of these three overrides re-enables the pay button when the screen is shown again,
        // e.g. on returning from a payment app. The null check covers calls made before the views
        // are bound.
        if (isAdded()) {
            super.onHiddenChanged(hidden);
            if (btnWx != null)
                btnWx.setEnabled(true);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isAdded()) {
            super.setUserVisibleHint(isVisibleToUser);
            if (btnWx != null)
                btnWx.setEnabled(true);
        }
    }

    @Override
    public void onResume() {
        if (isAdded()) {
            super.onResume();
            if (btnWx != null)
                btnWx.setEnabled(true);
        }
    }

    private void payWeiXin() {
        final String APP_ID = "YOUR_WECHAT_APP_ID";
        // The app id is registered before the order request. The same APP_ID is passed to the
        // builder and to toWXPayAndSign.
        WXAPIFactory.createWXAPI(getContext(), null).registerApp(APP_ID);
        btnWx.setEnabled(false);
        String productId = getArguments().getString("productId");
        String price = getArguments().getString("price");
        String productName = getArguments().getString("productName");
        String currOrPackage = getArguments().getString("currOrPackage");
        String orderId = getArguments().getString("orderId");

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("productId", productId);
        jsonObject.put("price", price);
        jsonObject.put("productName", productName);
        jsonObject.put("currOrPackage", currOrPackage);
        jsonObject.put("orderId", orderId);
        jsonObject.put("regionType", regionType);

        String url = "https://api.example/User-Server/azWxCreateOrder";
        OkGo.<String>post(url).tag(this).upJson(jsonObject.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (isAdded()) {
                    JSONObject data = JSON.parseObject(response.body());
                    // getIntValue returns 0 when "status" is absent, so a response without it is
                    // treated as success and goes on to read "data".
                    int status = data.getIntValue("status");
                    if (status == 0) {
                        // Each field of the nested object feeds one builder setter. "key" is not
                        // part of the builder and is passed separately to toWXPayAndSign.
                        JSONObject qds = data.getJSONObject("data");
                        String prepayId = qds.getString("prepayid");
                        String partnerId = qds.getString("partnerid");
                        String packageValue = qds.getString("package");
                        String timeStamp = qds.getString("timestamp");
                        String nonceStr = qds.getString("noncestr");
                        String paySign = qds.getString("sign");
                        String key = qds.getString("key");

                        WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder().setAppId(APP_ID).setPartnerId(partnerId).setPrepayId(prepayId)
                                .setPackageValue(packageValue).setNonceStr(nonceStr).setTimeStamp(timeStamp).setSign(paySign);
                        builder.build().toWXPayAndSign(getContext(), APP_ID, key);

                    } else {
                        RxToast.error(data.getString("msg"));
                    }
                    // The button is re-enabled after both success and a server-reported failure,
                    // so the user can retry.
                    if (btnWx != null)
                        btnWx.setEnabled(true);

                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request also re-enables the button, but only while the fragment is
                // attached.
                super.onError(response);
                if (isAdded()) {
                    btnWx.setEnabled(true);
                }
            }
        });

    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Must pair with the unregister in onDestroyView; EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);

        regionType = getArguments().getString("regionType");
        kcPrice = getArguments().getString("price");
        String currOrPackage = getArguments().getString("currOrPackage");

        // 根据课程还是套餐购买，展示不同UI
        if ("1".equals(currOrPackage) || "2".equals(currOrPackage)) {
            tv_yhj_title.setVisibility(View.GONE);
            tv_yhj_t.setVisibility(View.GONE);
            tv_yhj_name.setVisibility(View.GONE);
            tv_yhj_count.setVisibility(View.GONE);
        } else {
            tv_yhj_title.setVisibility(View.GONE);
            tv_yhj_t.setVisibility(View.GONE);
            tv_yhj_name.setVisibility(View.GONE);
            tv_yhj_count.setVisibility(View.GONE);

            tv_yh_title.setVisibility(View.GONE);
            tv_yh_price.setVisibility(View.GONE);

            tv_fg1.setVisibility(View.GONE);

            tv_yhj_shm.setVisibility(View.GONE);
        }

        cbWx.setChecked(false);
        cbZfb.setChecked(true);
        // The default selection matches the checkbox state, so clickPay goes to Alipay unless the
        // user switches.
        payType = 1;


        tv_sp_price.setText("￥" + kcPrice);
        tv_hj_price.setText("￥" + kcPrice);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
        pop();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
