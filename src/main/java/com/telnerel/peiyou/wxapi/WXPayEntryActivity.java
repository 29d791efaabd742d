/*
 * Shows the result of a WeChat Pay payment. onCreate binds the result views, creates a WeChat API
 * object and passes it the launching intent. The SDK then calls onResp, which sets the result
 * image and text, posts a PayEvent on the default EventBus and finishes the activity. onNewIntent
 * repeats this handling for an intent delivered to an existing instance.
 */
package com.telnerel.peiyou.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseActivity;
import com.telnerel.peiyou.model.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果回调页
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler{

    /**
     * Created in onCreate and reused by onNewIntent, which Android only calls after onCreate.
     */
    private IWXAPI api;
    private ImageView ivPayResult;
    private TextView tvPayResult;
    private AppCompatButton btnPayResult;
    private Toolbar toolbar;
    private ImageView iv_back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_result);
        toolbar = findViewById(R.id.toolbar);
        iv_back = findViewById(R.id.iv_back);
        ivPayResult = findViewById(R.id.iv_pay_type);
        tvPayResult = findViewById(R.id.tv_pay_type);
        btnPayResult = findViewById(R.id.btn_pay_type);
        //注册到API
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // The result views must already be bound here, because onResp writes to them.
        Intent intent = getIntent();
        //返回的结果在onResp中
        api.handleIntent(intent, this);

        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
        ImmersionBar.with(this)
                .titleBar(toolbar)
                .init();
    }

    /**
     * Requests from WeChat are ignored; only responses are handled.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type change nothing and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only an errCode of 0 counts as success; any other code takes the failure branch,
            // with errStr appended to the message.
            if (resp.errCode == 0) {
                ivPayResult.setImageResource(R.drawable.pay_img_successful);
                tvPayResult.setText("支付成功！");
                //广播支付结果
                EventBus.getDefault().post(new PayEvent(true));
                finish();
            } else {
                ivPayResult.setImageResource(R.drawable.pay_img_failed);
                tvPayResult.setText("支付失败！原因：" + resp.errStr);
                //广播支付结果
                EventBus.getDefault().post(new PayEvent(false));
                finish();
            }
        }
    }

}
