/*
 * Stand-in for U-Share's WXCallbackActivity (com.umeng.socialize.weixin.view): the screen WeChat returns to after
 * a share. With no share service to hand the result to, it closes at once.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
