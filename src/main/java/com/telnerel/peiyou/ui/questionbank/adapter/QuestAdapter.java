/*
 * Renders one question as a mixed list of stem, option, answer-title and answer-input rows, each
 * view type tied to its own layout. Stems and options show their HTML in WebViews wrapped by
 * getHtmlData; option taps and each edit of the answer text are reported through the item click
 * listener with the row's position. For selection changes the caller stores the selected options
 * with refreshSelectId, then notifies with SELECT_PAYLOAD so only option backgrounds are
 * recomputed.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxDaBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTmBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestXxBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class QuestAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int SELECT_PAYLOAD = 120;
    private String selectId;

    public QuestAdapter(String selectId) {
        this.selectId = selectId;
        // These numbers must match the item types the beans report; 35 has no case in convert, so
        // its layout shows as inflated.
        addItemType(28, R.layout.item_q_tm);
        addItemType(29, R.layout.item_q_xx);
        addItemType(35, R.layout.item_q_da_title);
        addItemType(34, R.layout.item_q_da_ex);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 28:
                initTM(helper, item);
                break;
            case 29:
                initXX(helper, item);
                break;
            case 34:
                initDa(helper, item);
                break;
        }
    }

    public void refreshSelectId(String s) {
        this.selectId = s;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, @NotNull MultiItemEntity item, @NotNull List<?> payloads) {
        // Only option rows react to payloads; any other payload on an option row leaves it
        // unchanged.
        if (helper.getItemViewType() == 29) {
            QuestXxBean questXx = (QuestXxBean) item;
            for (Object payload : payloads) {
                if (payload instanceof Integer && (int) payload == SELECT_PAYLOAD) {
                    // This is a substring test on selectId, unlike the full bind, which reads
                    // isSelect; for example selectId AC highlights options A and C.
                    if (selectId.contains(questXx.getOption())) {
                        helper.setBackgroundResource(R.id.cv_parent, R.drawable.bg_attention_red_line);
                    } else {
                        helper.setBackgroundResource(R.id.cv_parent, R.drawable.shape_gradient_gray);
                    }
                }
            }
        }
    }

    private void initTM(BaseViewHolder helper, MultiItemEntity item) {
        QuestTmBean bean = (QuestTmBean) item;
        //webview 加载题目
        if ("解析题".equals(bean.getQuestionTypeName())) {
            helper.setText(R.id.tv_type, bean.getQuestionTypeName() + "(10分)");
        } else {
            helper.setText(R.id.tv_type, bean.getQuestionTypeName() + "(5分)");
        }
        initWebView(helper.getView(R.id.web), bean.getTopic());
    }


    private void initDa(BaseViewHolder helper, MultiItemEntity item) {
        QuestJxDaBean bean = (QuestJxDaBean) item;
        EditText editText = helper.getView(R.id.et_da);
        // A recycled EditText still carries the watcher of the bean it showed before; removing it
        // first keeps setText below from writing this bean's text into that older bean.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }

        // Text is set before the new watcher is added, so filling the field does not count as a
        // user edit.
        editText.setText(bean.getUserResult());

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                bean.setUserResult(str);
                // Each change reports the EditText and current position to the item click
                // listener, so the listener runs on every keystroke.
                getOnItemClickListener().onItemClick(QuestAdapter.this, editText, helper.getAdapterPosition());
            }
        };
        editText.addTextChangedListener(textWatcher);
        // The tag keeps the watcher so the next bind of this view can remove it.
        editText.setTag(textWatcher);
    }

    private void initXX(BaseViewHolder helper, MultiItemEntity item) {
        QuestXxBean questXxBean = (QuestXxBean) item;
        helper.setText(R.id.tv_xx, questXxBean.getOption());
        initWebView(helper.getView(R.id.web_xx), questXxBean.getValue());
        if (questXxBean.isSelect()) {
            helper.setBackgroundResource(R.id.cv_parent, R.drawable.bg_attention_red_line);
        } else {
            helper.setBackgroundResource(R.id.cv_parent, R.drawable.shape_gradient_gray);
        }
        // Only tv_click reacts to taps; the listener receives that view and the position read at
        // tap time.
        helper.getView(R.id.tv_click).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemClickListener().onItemClick(QuestAdapter.this, v, helper.getAdapterPosition());
            }
        });
    }

    private void initWebView(WebView webView, String content) {
        if (webView == null) {
            return;
        }

        WebSettings webSettings = webView.getSettings();
        // JavaScript, file access and zoom are off; images load automatically, and wide viewport
        // mode lets the page's viewport meta tag set the layout width.
        webSettings.setJavaScriptEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setLoadsImagesAutomatically(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load a tapped link itself instead of handing it
                // to another app.
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient());

        // With a null base URL, relative links and images in the content have no site to resolve
        // against.
        webView.loadDataWithBaseURL(null, getHtmlData(content), "text/html", "utf-8", null);
    }

    private String getHtmlData(String bodyHTML) {
        // The wrapper fits the page to the device width, caps images at full width and 250px
        // height, and sets 15px body text; the content is inserted as is between head and end.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">" +
                " <style>img{max-width:100%; max-height:250px; vertical-align:middle; width:auto; height:auto}body{font-size:15px}" +
                "</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }

}
