package com.telnerel.peiyou.ui.pay;

import android.content.Context;

import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.model.event.PayEvent;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Starts a WeChat payment for an order the server has prepared; WeChat reports the outcome to
 * wxapi.WXPayEntryActivity. When WeChat can't take the request the payment fails here.
 */
public class WXPayUtils {

    private final WXPayBuilder builder;

    private WXPayUtils(WXPayBuilder builder) {
        this.builder = builder;
    }

    /**
     * Signs the request with the merchant key (MD5 over the parameters in key order, then
     * "&key=" and the key, upper case) and hands it to WeChat. Without a key the sign from the
     * server is sent.
     */
    public void toWXPayAndSign(Context context, String appId, String key) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(appId);
        PayReq req = new PayReq();
        req.appId = builder.appId;
        req.partnerId = builder.partnerId;
        req.prepayId = builder.prepayId;
        req.packageValue = builder.packageValue;
        req.nonceStr = builder.nonceStr;
        req.timeStamp = builder.timeStamp;
        req.sign = key == null || key.isEmpty() ? builder.sign : sign(req, key);
        if (!api.sendReq(req)) {
            // WeChat is absent or refused the request, so it will report nothing: the order stays unpaid.
            RxToast.error("支付失败");
            EventBus.getDefault().post(new PayEvent(false));
        }
    }

    private static String sign(PayReq req, String key) {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", req.appId);
        params.put("noncestr", req.nonceStr);
        params.put("package", req.packageValue);
        params.put("partnerid", req.partnerId);
        params.put("prepayid", req.prepayId);
        params.put("timestamp", req.timeStamp);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            text.append(param.getKey()).append('=').append(param.getValue()).append('&');
        }
        text.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)).toUpperCase(Locale.ROOT);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class WXPayBuilder {
        private String appId;
        private String partnerId;
        private String prepayId;
        private String packageValue;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public WXPayBuilder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public WXPayBuilder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public WXPayBuilder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public WXPayBuilder setPackageValue(String packageValue) {
            this.packageValue = packageValue;
            return this;
        }

        public WXPayBuilder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public WXPayBuilder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public WXPayBuilder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WXPayUtils build() {
            return new WXPayUtils(this);
        }
    }
}
