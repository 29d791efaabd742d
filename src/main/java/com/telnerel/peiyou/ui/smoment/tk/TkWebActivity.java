package com.telnerel.peiyou.ui.smoment.tk;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseActivity;
import com.telnerel.peiyou.base.IBaseActivity;

/**
 * The question bank web page (题库), opened with extras "URL" and "title". Teachers pick questions
 * in it, students answer them. The page hands the chosen question ids back through the script
 * object "android": {@code android.backIds("3,8,12")}, or "-1" for none; this activity then
 * finishes with RESULT_OK and the ids under "IDS", which callers read in onActivityResult
 * (requests 111 and 112). Leaving by back gives RESULT_CANCELED.
 */
public class TkWebActivity extends BaseActivity implements IBaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.web)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tk_web;
    }

    @Override
    public void initInject() {
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void initViewAndEvent() {
        tv_title.setText(getIntent().getStringExtra("title"));
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // Links stay inside this page.
        webView.setWebViewClient(new WebViewClient());
        webView.addJavascriptInterface(new TkJsBridge(), "android");
        String url = getIntent().getStringExtra("URL");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        onBackPressedSupport();
    }

    /**
     * Back goes back in the page's history first, and closes the page only at its start.
     */
    @Override
    public void onBackPressedSupport() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Called by the page's script on the WebView's own thread, so the result is set on the main
     * thread.
     */
    private class TkJsBridge {

        @JavascriptInterface
        public void backIds(final String ids) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent data = new Intent();
                    data.putExtra("IDS", ids);
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        }
    }
}
