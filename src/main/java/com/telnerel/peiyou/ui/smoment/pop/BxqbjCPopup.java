package com.telnerel.peiyou.ui.smoment.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.smoment.CreateBjFragment;

/**
 * Shown once a class is created: the class name and its number (班级编号), which students need to
 * join. Confirming closes it and leaves the create screen with RESULT_OK, so the class list
 * reloads.
 */
public class BxqbjCPopup extends CenterPopupView {

    private CreateBjFragment fragment;
    private String message;

    public BxqbjCPopup(@NonNull Context context) {
        super(context);
    }

    public BxqbjCPopup(@NonNull Context context, CreateBjFragment fragment, String message) {
        super(context);
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    protected void onShow() {
        super.onShow();
        ((TextView) findViewById(R.id.tv_content)).setText(message);
        findViewById(R.id.tv_sure).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                fragment.setFragmentResult(Activity.RESULT_OK, null);
                fragment.pop();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_bxq_bjc;
    }
}
