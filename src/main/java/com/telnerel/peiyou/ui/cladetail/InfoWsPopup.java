/*
 * Shows a centered popup that asks for a class number and a name, then hands both to an
 * OnSubmitClick callback. onCreate finds the three views in popwindow_layout_wanshan, and onShow
 * wires their clicks. Tapping the class field opens a second list popup, and the choice is written
 * back into that field. The commit button validates both fields, calls back and then closes the
 * popup.
 */
package com.telnerel.peiyou.ui.cladetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;

public class InfoWsPopup extends CenterPopupView {

    /**
     * Only the two-argument constructor sets this field; the one-argument constructor leaves it
     * null.
     */
    private OnSubmitClick onSubmitClick;

    public InfoWsPopup(Context context) {
        super(context);
    }

    public InfoWsPopup(Context context, OnSubmitClick onSubmitClick) {
        super(context);
        this.onSubmitClick = onSubmitClick;
    }

    private TextView tvBj, tvCommit;
    private EditText etName;

    @Override
    protected void onCreate() {
        super.onCreate();
        tvBj = findViewById(R.id.tv_bj);
        etName = findViewById(R.id.et_name);
        tvCommit = findViewById(R.id.tv_commit);
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The listeners are attached in onShow, so each time the popup is shown they are set again
        // and replace the earlier ones.
        tvCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String bj = tvBj.getText().toString().trim();
                String name = etName.getText().toString().trim();
                // The text is trimmed first, so whitespace-only input counts as empty and the
                // popup stays open with a warning.
                if (TextUtils.isEmpty(bj) || TextUtils.isEmpty(name)) {
                    RxToast.warning("请输入班级和姓名");
                    return;
                }
                onSubmitClick.onSubSuccess(bj, name);
                // Closes the popup after a 200 ms delay, once the callback has run.
                delayDismiss(200);
            }
        });
        tvBj.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 班级选项 1~100
                String[] list = new String[100];

                // Entry i holds i + 1, so position 0 reads "1" and position 99 reads "100".
                for (int i = 0; i < 100; i++) {
                    list[i] = "" + (i + 1);
                }
                // maxHeight(800) caps the height of the list popup, so the 100 entries scroll
                // inside it.
                new XPopup.Builder(getContext())
                        .maxHeight(800)
                        .asCenterList("请选择班级", list, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tvBj.setText(text);
                            }
                        }).show();
            }
        });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popwindow_layout_wanshan;
    }
}
