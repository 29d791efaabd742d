/*
 * Bottom popup for reporting an error in a question. One of four labels picks the error category,
 * stored as type 0 to 3: clearView puts all four back to the plain style, then the tapped label is
 * highlighted. Submit requires a description and a chosen type. It then posts JSON with the
 * question id, the type and the text to the correction endpoint. A status of 0 shows success and
 * closes the popup; any other status shows the server's msg, or a generic failure message if msg
 * is absent.
 */
package com.telnerel.peiyou.ui.questionbank.pop;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.util.JsonCallback;

/**
 * 题目纠错
 */
public class QuestJcPopup extends BottomPopupView {
    private EditText et_bz;
    private TextView tv_item_tm;
    private TextView tv_item_da;
    private TextView tv_item_tp;
    private TextView tv_item_qt;
    /**
     * Sent as given; it is only set through the two-argument constructor.
     */
    private String questionId;
    /**
     * -1 means no category chosen yet. It is not reset on show or dismiss, so a reused popup keeps
     * the last choice, as its labels keep their styles.
     */
    private int type = -1;

    public QuestJcPopup(Context context) {
        super(context);
    }

    public QuestJcPopup(Context context, String questionId) {
        super(context);
        this.questionId = questionId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_item_tm = findViewById(R.id.tv_item_tm);
        tv_item_da = findViewById(R.id.tv_item_da);
        tv_item_tp = findViewById(R.id.tv_item_tp);
        tv_item_qt = findViewById(R.id.tv_item_qt);
        et_bz = findViewById(R.id.et_bz);
    }

    @Override
    protected void onShow() {
        super.onShow();
        findViewById(R.id.iv_dis).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Each label follows the same steps: set its type, reset all labels, then style only
        // itself. This keeps exactly one label highlighted.
        tv_item_tm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 0;
                clearView();
                tv_item_tm.setBackgroundColor(Color.parseColor("#FFEBEE"));
                tv_item_tm.setTextColor(Color.parseColor("#42C7DB"));
            }
        });
        tv_item_da.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                clearView();
                tv_item_da.setBackgroundColor(Color.parseColor("#FFEBEE"));
                tv_item_da.setTextColor(Color.parseColor("#42C7DB"));
            }
        });
        tv_item_tp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 2;
                clearView();
                tv_item_tp.setBackgroundColor(Color.parseColor("#FFEBEE"));
                tv_item_tp.setTextColor(Color.parseColor("#42C7DB"));
            }
        });
        tv_item_qt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 3;
                clearView();
                tv_item_qt.setBackgroundColor(Color.parseColor("#FFEBEE"));
                tv_item_qt.setTextColor(Color.parseColor("#42C7DB"));
            }
        });
        findViewById(R.id.btn_continue).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The description is checked before the type, so with both missing the user sees
                // only the description warning.
                String s = et_bz.getText().toString();
                if (RxDataTool.isNullString(s)) {
                    RxToast.warning("请输入描述");
                    return;
                }
                // Blocks submit while type is still the initial -1.
                if (type < 0) {
                    RxToast.warning("请选择类型");
                    return;
                }
                // errorType is put as an int, 0 to 3, matching the label that was tapped.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("questionId", questionId);
                jsonObject.put("errorType", type);
                jsonObject.put("remark", s);
                // upJson sends the string as the JSON request body of the POST.
                PostRequest<String> questionBankErrorCorrection = OkGo.<String>post("https://api.example/questionBank/addQuestionBankErrorCorrection").upJson(jsonObject.toJSONString());
                questionBankErrorCorrection.execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null body is ignored, leaving the popup open with no message.
                        if (response.body() != null) {
                            JSONObject parseObject = JSON.parseObject(response.body());
                            // fastjson's getIntValue reads a missing status as 0, so a reply
                            // without status is treated as success.
                            if (parseObject.getIntValue("status") == 0) {
                                RxToast.success("提交成功！");
                                dismiss();
                            } else {
                                // Shows the server's msg when there is one, otherwise a generic
                                // failure text.
                                if (parseObject.getString("msg") != null) {
                                    RxToast.error(parseObject.getString("msg"));
                                } else {
                                    RxToast.error("提交失败！");
                                }
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Resets all four labels to the unselected background and text colour before the tapped one is
     * highlighted.
     */
    private void clearView() {
        tv_item_tm.setBackgroundColor(Color.parseColor("#FAF7F8"));
        tv_item_tm.setTextColor(Color.parseColor("#807D7D"));
        tv_item_da.setBackgroundColor(Color.parseColor("#FAF7F8"));
        tv_item_da.setTextColor(Color.parseColor("#807D7D"));
        tv_item_tp.setBackgroundColor(Color.parseColor("#FAF7F8"));
        tv_item_tp.setTextColor(Color.parseColor("#807D7D"));
        tv_item_qt.setBackgroundColor(Color.parseColor("#FAF7F8"));
        tv_item_qt.setTextColor(Color.parseColor("#807D7D"));
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getMaxHeight() {
        // Limits the popup to 85% of the window height, cut to an int; a 1600 px window gives 1360
        // px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.85f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_quest_jc;
    }
}
