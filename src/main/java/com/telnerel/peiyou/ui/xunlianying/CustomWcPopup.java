/*
 * Centered popup offering two choices after an answer. tv_ck and tv_next each close the popup and
 * then report a code through OnSubmitClick: "0" for tv_ck and "1" for tv_next, with an empty
 * second argument.
 */
package com.telnerel.peiyou.ui.xunlianying;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telnerel.peiyou.R;

public class CustomWcPopup extends CenterPopupView {

    private OnSubmitClick onSubmitClick;
    private TextView tv_next;
    private int type;//1：按钮显示“完成”，否则显示“下一题”
    public CustomWcPopup(@NonNull Context context) {
        super(context);
    }
    public CustomWcPopup(@NonNull Context context, int type,OnSubmitClick onSubmitClick) {
        super(context);
        this.onSubmitClick=onSubmitClick;
        this.type=type;
    }
    @Override
    protected void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onShow() {
        super.onShow();
        tv_next=findViewById(R.id.tv_next);
        // Only the label changes with type; both values lead to the same "1" callback.
        if(type==1){
            tv_next.setText("完成");
        }
        else{

            tv_next.setText("下一题");
        }
        findViewById(R.id.tv_ck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the callback, so the receiver acts after the popup has
                // begun closing.
                dismiss();
                onSubmitClick.onSubSuccess("0","");
            }
        });
        findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmitClick.onSubSuccess("1","");
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        // dialog_wancheng must provide tv_ck and tv_next.
        return R.layout.dialog_wancheng;
    }
}
