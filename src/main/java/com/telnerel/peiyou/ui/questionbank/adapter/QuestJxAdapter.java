/*
 * Builds the analysis view of a question as one RecyclerView of mixed rows, using
 * BaseMultiItemQuickAdapter. The constructor maps each item-type code to a layout. convert() then
 * sends each row to the init method for its type, which casts the item to the matching bean class.
 * Question text, options, titles and analysis are HTML shown in WebViews set up by initWebView and
 * getHtmlData. The score row changes a value from 1 to 10 locally and posts it to the server; on
 * success it locks the row and posts a DfEvent.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.bean.DfEvent;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxCzBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxDaBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxDfBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxTitleBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjTitleBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTmBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestXxBean;
import com.telnerel.peiyou.util.JsonCallback;

import org.greenrobot.eventbus.EventBus;

public class QuestJxAdapter  extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public final static int SELECT_PAYLOAD = 0x78;

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    public QuestJxAdapter() {
        // Starts with no data; rows are supplied to the adapter afterwards.
        super(null);
        // Every type code handled in convert needs an entry here, or that row has no layout. Codes
        // 30/31 share item_q_jx and 34/35 share item_q_da_title; for 34/35, each init method hides
        // the TextView the other one uses.
        addItemType(28, R.layout.item_q_tm);
        addItemType(29, R.layout.item_q_xx);
        addItemType(27, R.layout.item_q_tj_title);
        addItemType(30, R.layout.item_q_jx);
        addItemType(31, R.layout.item_q_jx);
        addItemType(32, R.layout.item_q_cz);
        addItemType(35, R.layout.item_q_da_title);
        addItemType(34, R.layout.item_q_da_title);
        addItemType(36, R.layout.item_q_df);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MultiItemEntity multiItemEntity) {
        // Dispatches on the row's view type, so these codes must match the ones registered in the
        // constructor. An unknown code leaves the row as inflated.
        switch (baseViewHolder.getItemViewType()) {
            case 27:
                initTjTitle(baseViewHolder, multiItemEntity);
                break;
            case 28:
                initTM(baseViewHolder, multiItemEntity);
                break;
            case 29:
                initXX(baseViewHolder, multiItemEntity);
                break;
            case 30:
                initTitle(baseViewHolder, multiItemEntity);
                break;
            case 31:
                initJX(baseViewHolder, multiItemEntity);
                break;
            case 32:
                initJXCZ(baseViewHolder, multiItemEntity);
                break;
            case 35:
                initDaT(baseViewHolder, multiItemEntity);
                break;
            case 34:
                initDa(baseViewHolder, multiItemEntity);
                break;
            case 36:
                initDf(baseViewHolder, multiItemEntity);
                break;
            default:
                break;
        }

    }

    /**
     * Binds the score row: tv_fs shows the bean's value, and the minus, plus and commit controls
     * work only while the bean is enabled.
     */
    private void initDf(final BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        final QuestJxDfBean dfBean = (QuestJxDfBean) multiItemEntity;
        helper.setText(R.id.tv_fs, dfBean.getValue() + "");
        final ImageView iv_1 = helper.getView(R.id.iv_1);
        final ImageView iv_2 = helper.getView(R.id.iv_2);
        // The enabled state is set again on every bind, because a recycled row may still carry
        // another bean's state.
        iv_1.setEnabled(dfBean.isEnable());
        iv_2.setEnabled(dfBean.isEnable());
        helper.setVisible(R.id.btn_commit, dfBean.isEnable());

        iv_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value = dfBean.getValue();
                // The lower bound is 1, so a tap at 1 does nothing. The bean itself is changed, so
                // the new value survives rebinding without notifying the adapter.
                if (value > 1) {
                    value--;
                    dfBean.setValue(value);
                    helper.setText(R.id.tv_fs, dfBean.getValue() + "");
                }

            }
        });
        iv_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int value = dfBean.getValue();
                // The upper bound is 10; for example, 9 becomes 10, and a further tap leaves it at
                // 10.
                if (value < 10) {
                    value++;
                    dfBean.setValue(value);
                    helper.setText(R.id.tv_fs, dfBean.getValue() + "");
                }
            }
        });

        helper.getView(R.id.btn_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reported position is the bean's parent index, read when commit is tapped,
                // not this row's adapter position.
                final int pos = dfBean.getParentIndex();
                JSONObject params = new JSONObject();
                params.put("scoreRecordId",dfBean.getScoreRecordId());
                // The score is sent as a string; for example, value 7 goes as "7".
                params.put("score",dfBean.getValue()+"");

                String url = "https://api.example/questionBank/updateUserQuestionScoreRecordAnalysisScore";
                OkGo.<String>post(url).upJson(params.toJSONString()).execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        // A response body that parses to null is ignored and no message is shown.
                        if (object != null) {
                            int status=object.getIntValue("status");

                            // Status 0 means the score was accepted. The bean and its controls are
                            // locked so the score cannot be sent again from this row, and a
                            // DfEvent carries the parent index and final value.
                            if (status == 0) {
                                dfBean.setEnable(false);
                                iv_1.setEnabled(false);
                                iv_2.setEnabled(false);
                                helper.setVisible(R.id.btn_commit,false);
                                EventBus.getDefault().post(new DfEvent(pos,dfBean.getValue()));
                            } else {
                                // Shows the server's msg when present, otherwise a generic retry
                                // message.
                                if (object.getString("msg") != null) {
                                    RxToast.error(object.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }

                            }
                        }
                    }
                });

            }
        });
    }

    /**
     * Answer body row: hides tv_2 and shows the user's answer text in tv_1.
     */
    private void initDa(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        QuestJxDaBean bean = (QuestJxDaBean) multiItemEntity;
        holder.setVisible(R.id.tv_2,false);
        holder.setText(R.id.tv_1,bean.getUserResult());
    }

    /**
     * Header row for the same layout: hides tv_1 and shows the fixed label in tv_2.
     */
    private void initDaT(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        holder.setVisible(R.id.tv_1,false);
        holder.setText(R.id.tv_2,"我的答案：");
    }


    /**
     * Question stem row: the type name appears as plain text and the stem HTML in the WebView.
     */
    private void initTM(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        QuestTmBean bean = (QuestTmBean) multiItemEntity;
        holder.setText(R.id.tv_type, bean.getQuestionTypeName());
        WebView webView = holder.getView(R.id.web);
        initWebView(webView, bean.getTopic());
    }

    /**
     * Option row: the option label appears in tv_xx and its HTML body in a WebView. The card
     * background shows whether the option is correct or was wrongly chosen.
     */
    private void initXX(final BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        final QuestXxBean bean = (QuestXxBean) multiItemEntity;
        helper.setText(R.id.tv_xx, bean.getOption());

        final WebView webView = helper.getView(R.id.web_xx);
        initWebView(webView, bean.getValue());

        // Colour checks run in order: option in trueValue gives green; otherwise no user answer
        // gives gray; otherwise option in userResult gives red; otherwise gray. These are
        // substring checks. For example, with trueValue "AC" and userResult "B", option "B" gives
        // red, while option "A" gives green whatever the user chose.
        if (bean.getTrueValue().contains(bean.getOption())) {
            //绿色
            helper.setBackgroundResource(R.id.cv_parent, R.drawable.shape_gradient_green_light);
        } else {
            if (bean.getUserResult() == null) {
                //灰色
                helper.setBackgroundResource(R.id.cv_parent, R.drawable.shape_gradient_gray);
            } else {
                //红色
                if (bean.getUserResult().contains(bean.getOption())) {
                    helper.setBackgroundResource(R.id.cv_parent, R.drawable.shape_gradient_red_light);
                } else {
                    helper.setBackgroundResource(R.id.cv_parent, R.drawable.shape_gradient_gray);
                }
            }
        }

        // Taps on the WebView are forwarded to the adapter's item-click listener with the row's
        // current position, so that listener must be set before options are tapped.
        webView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemClickListener().onItemClick(QuestJxAdapter.this, webView, helper.getAdapterPosition());
            }
        });
    }


    private void initTjTitle(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        QuestTjTitleBean bean=(QuestTjTitleBean)multiItemEntity;
        holder.setText(R.id.tv_name,bean.getName());
        holder.setText(R.id.tv_time,bean.getTime());
    }

    private void initTitle(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        QuestJxTitleBean bean = (QuestJxTitleBean) multiItemEntity;
        WebView webView = holder.getView(R.id.web);
        initWebView(webView, bean.getName());
    }

    private void initJX(BaseViewHolder holder, MultiItemEntity multiItemEntity) {
        QuestJxBean bean = (QuestJxBean) multiItemEntity;

        WebView webView = holder.getView(R.id.web);
        initWebView(webView, bean.getAnalysis());
    }

    /**
     * Action row: tv_jk is visible only when the bean's currs is non-null, and tv_delete shows the
     * bean's name. Both taps go to the child-click listener with the clicked view, so the listener
     * tells them apart by view id.
     */
    private void initJXCZ(final BaseViewHolder helper, MultiItemEntity multiItemEntity) {
        QuestJxCzBean bean = (QuestJxCzBean) multiItemEntity;
        helper.setVisible(R.id.tv_jk, bean.getCurrs() != null);
        helper.setText(R.id.tv_delete, bean.getName());

        helper.getView(R.id.tv_jk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(QuestJxAdapter.this, v, helper.getAdapterPosition());
            }
        });


        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOnItemChildClickListener().onItemChildClick(QuestJxAdapter.this, v, helper.getAdapterPosition());
            }
        });
    }

    /**
     * 初始化WebView并加载html内容
     *
     * @param webView 存放内容的webView
     * @param content webView显示的html内容
     */
    @SuppressLint({"NewApi", "AddJavascriptInterface"})
    private void initWebView(final WebView webView, String content) {
        // A null WebView is skipped, so rows that lack one still bind.
        if (webView == null) {
            return;
        }
        WebSettings webSettings = webView.getSettings();
        //禁用JavaScript
        webSettings.setJavaScriptEnabled(false);
        // Resources the HTML refers to are taken from the cache whenever a copy exists, even a
        // stale one, and from the network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        //缩放

        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

        webSettings.setLoadsImagesAutomatically(true);

        // Returning false lets the WebView itself load any link tapped inside the content.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });



        webView.setWebChromeClient(new WebChromeClient());
        String data = getHtmlData(content);
        // The HTML is loaded from a string with no base URL, so relative resource paths in the
        // content point at no server.
        webView.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);

    }

    /**
     * Wraps a body fragment in a full page: a device-width viewport with user scaling off, images
     * fitted to the width and capped at 250px high, and 15px body text. The fragment is joined in
     * unescaped, so a null body becomes the text "null".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width:100%; max-height:250px; vertical-align:middle; width:auto; height:auto;}" +
                "body{font-size:15px}" +
                "</style>" +
                "</head><body>";
        String foot = "</body></html>";
        return head + bodyHTML + foot;
    }
}
