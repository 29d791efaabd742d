/*
 * Centered confirmation dialog that shows the phone number, school and student name about to be
 * bound, and reports confirmation through OnSubmitClick. onCreate fills the text views from the
 * values given to the five-argument constructor. onShow sets the submit label from
 * PreferenceUtils.getAppFlag and attaches the button listeners, so it depends on onCreate having
 * already found btn_submit.
 */
package com.telnerel.peiyou.ui.card;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;
import com.telnerel.peiyou.util.PreferenceUtils;

public class BindCardPopup extends CenterPopupView {

    private OnSubmitClick onSubmitClick;
    private String phone;
    private String school;
    private String name;
    private AppCompatTextView btn_submit;


    public BindCardPopup(Context context) {
        super(context);
    }

    public BindCardPopup(Context context, String phone, String school, String name, OnSubmitClick onSubmitClick) {
        super(context);
        this.onSubmitClick = onSubmitClick;
        this.phone = phone;
        this.school = school;
        this.name = name;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView tv_phone = findViewById(R.id.tv_phone);
        TextView tv_school = findViewById(R.id.tv_school);
        TextView tv_name = findViewById(R.id.tv_name);
        btn_submit = findViewById(R.id.btn_submit);
        // Values are joined as given; a null value shows as the text null.
        tv_phone.setText("绑定手机号：" + phone);
        tv_school.setText("绑定学校：" + school);
        String n = "绑定学生姓名：" + name;
        tv_name.setText(n);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // When the app flag is set, the label reads as confirm binding only; otherwise it reads as
        // confirm binding and log in.
        if (PreferenceUtils.getAppFlag()) {
            btn_submit.setText("确认绑定");
        } else {
            btn_submit.setText("确认绑定并登录");
        }
        btn_submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives two empty strings because this dialog has no selection of
                // its own to report.
                onSubmitClick.onSubSuccess("", "");
                // A loading popup is built and set to dismiss after 200 ms, and this dialog is set
                // to dismiss after the same delay.
                final BasePopupView basePopupView = new XPopup.Builder(getContext()).asLoading();
                basePopupView.delayDismiss(200);
                delayDismiss(200);
            }
        });
        // Cancel only closes the dialog; the callback is not called.
        findViewById(R.id.edit_cancle).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_card_popup;
    }

}
