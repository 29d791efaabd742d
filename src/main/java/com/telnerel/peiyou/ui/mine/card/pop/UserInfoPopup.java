/*
 * Centered dialog that shows the user's school, grade, class, name and phone before the user
 * continues. On each show it fills the phone row from the stored user id at once, then posts to
 * the user-info endpoint and fills the other rows from the JSON reply. Both buttons report a code
 * to the OnSubmitClick callback and close the dialog. Only the two-argument constructor sets that
 * callback.
 */
package com.telnerel.peiyou.ui.mine.card.pop;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.core.CenterPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;

public class UserInfoPopup extends CenterPopupView {

    /**
     * Receives "0" from the submit button and "1" from the change link; the second argument is
     * always empty.
     */
    private OnSubmitClick onSubmitClick;

    public UserInfoPopup(Context context, OnSubmitClick onSubmitClick) {
        super(context);
        this.onSubmitClick = onSubmitClick;
    }

    public UserInfoPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onShow() {
        super.onShow();
        // The request is sent every time the dialog appears, so the rows reflect the latest server
        // data rather than a cached copy.
        loadUserInfo();
        findViewById(R.id.btn_submit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller tells the two buttons apart only by this first argument.
                onSubmitClick.onSubSuccess("0", "");
                dismiss();
            }
        });

        findViewById(R.id.tv_change).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitClick.onSubSuccess("1", "");
                dismiss();
            }
        });
    }

    private void loadUserInfo() {
        // Views are looked up before the request so the callback can use them; the callback checks
        // each for null, but the phone row is set right away without a check.
        TextView tv_school = findViewById(R.id.tv_school);
        TextView tv_nj = findViewById(R.id.tv_nj);
        TextView tv_bj = findViewById(R.id.tv_bj);
        TextView tv_name = findViewById(R.id.tv_name);
        TextView tv_phone = findViewById(R.id.tv_phone);
        tv_phone.setText("手机号：" + PreferenceUtils.getUserId());
        // Tagged with this popup so the request can be cancelled through OkGo by tag; no
        // parameters are added to the body here.
        OkGo.<String>post("https://user.app.example/User-Server/userInfoSupplyHx")
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject object = JSON.parseObject(response.body());
                        // Status 0 means success; any other status shows the server's msg as an
                        // error toast and leaves the rows unchanged.
                        if (object.getIntValue("status") == 0) {
                            JSONObject jsonObject = object.getJSONObject("data");
                            JSONObject userInfo = jsonObject.getJSONObject("userInfo");
                            JSONObject userSchool = jsonObject.getJSONObject("userSchool");
                            // userInfo and userSchool are each checked separately, so when one is
                            // absent only its rows keep their layout text.
                            if (null != userInfo) {
                                String name = userInfo.getString("userName");
                                if (tv_name != null) {
                                    tv_name.setText("姓名：" + name);
                                }

                                // The class name comes from the key clbum, the grade name from
                                // gradeName.
                                String banji = userInfo.getString("clbum");
                                if (tv_bj != null) {
                                    tv_bj.setText("班级：" + banji);
                                }

                                if (tv_nj != null) {
                                    String nianji = userInfo.getString("gradeName");
                                    tv_nj.setText("年级：" + nianji);
                                }
                            }

                            if (null != userSchool) {
                                // The school name key is all lower case, schoolname, unlike the
                                // camel-case keys above.
                                String schoolName = userSchool.getString("schoolname");
                                if (tv_school != null) {
                                    tv_school.setText("学校：" + schoolName);
                                }
                            }

                        } else {
                            RxToast.error(object.getString("msg"));
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // This override adds nothing to JsonCallback's handling; on failure the
                        // rows keep whatever text they had.
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_user_info;
    }
}
