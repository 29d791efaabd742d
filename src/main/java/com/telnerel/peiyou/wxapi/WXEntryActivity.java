/*
 * Adds nothing to the Umeng WeChat callback activity; all handling is inherited.
 */
package com.telnerel.peiyou.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
