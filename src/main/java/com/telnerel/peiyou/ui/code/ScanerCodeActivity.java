package com.telnerel.peiyou.ui.code;

import android.os.Bundle;
import android.view.View;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseActivity;
import com.telnerel.peiyou.model.event.QRCodeEvent;

import org.greenrobot.eventbus.EventBus;

import stub.camera.QrCamera;

/**
 * 扫一扫: reads one QR code with the camera, posts it as a QRCodeEvent and closes. A study-card
 * code is a link whose text after the last '?' is the bare batch id (type 3); any other code
 * (a link with "?id=..&type=..") is type 0, and its reader checks it.
 */
public class ScanerCodeActivity extends BaseActivity implements QrCamera.Reader {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scaner_code);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        QrCamera.start(this);
    }

    @Override
    protected void onPause() {
        QrCamera.stop(this);
        super.onPause();
    }

    @Override
    public void onDecoded(String text) {
        int query = text.lastIndexOf('?');
        int type = query >= 0 && text.indexOf('=', query) < 0 ? 3 : 0;
        EventBus.getDefault().post(new QRCodeEvent(text, type));
        finish();
    }
}
