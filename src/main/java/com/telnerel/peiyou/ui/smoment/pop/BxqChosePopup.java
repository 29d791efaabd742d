package com.telnerel.peiyou.ui.smoment.pop;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;

/**
 * First visit to the class circle: the user says whether they are a teacher or a student. The
 * choice goes to the callback as text, "0" teacher or "1" student, with an empty second argument.
 */
public class BxqChosePopup extends CenterPopupView {

    private OnSubmitClick onSubmitClick;

    public BxqChosePopup(@NonNull Context context) {
        super(context);
    }

    public BxqChosePopup(@NonNull Context context, OnSubmitClick onSubmitClick) {
        super(context);
        this.onSubmitClick = onSubmitClick;
    }

    @Override
    protected void onShow() {
        super.onShow();
        findViewById(R.id.tv_teacher).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the callback may open the next screen without this popup on
                // top.
                dismiss();
                onSubmitClick.onSubSuccess("0", "");
            }
        });
        findViewById(R.id.tv_student).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onSubmitClick.onSubSuccess("1", "");
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bxq_chose;
    }
}
