/*
 * Runs a phone-number registration screen in two steps. First, the message button checks that the
 * number is not yet registered, asks the server to send an SMS code, and starts a 60-second
 * countdown that locks the button. Then the login button checks the inputs and posts the phone and
 * code for verification; if they pass, it hands both to PassSetFragment. Every request is tagged
 * with this fragment and shows the base class's dialog, which the callbacks dismiss. onDestroyView
 * cancels the countdown and any pending requests before the views go away.
 */
package com.telnerel.peiyou.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;

import java.lang.ref.WeakReference;

public class RegisterFragment extends BaseFragment {
    @BindView(R.id.edit_sign_up_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.tv_title1)
    TextView tv_title1;
    @BindView(R.id.tv_title2)
    TextView tv_title2;
    @BindView(R.id.tv_regist)
    TextView tv_regist;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.edit_sign_up_msg)
    AppCompatEditText etMsg;
    @BindView(R.id.btn_msg)
    AppCompatButton btn_msg;
    /**
     * Created in initViewAndEvent for 60000 ms with 1000 ms ticks, started only after an SMS send
     * succeeds, and cancelled and set to null in onDestroyView.
     */
    private TimeCount mTimeCount;

    @OnClick(R.id.btn_login)
    void clickLogin() {
        // check() marks the failing field with an error, so no dialog or request starts on bad
        // input.
        if (!check()) {
            return;
        }

        if (dialog != null) {
            dialog.setTitle("正在处理...");
            dialog.show();
        }
        final String phone = etPhone.getText().toString().trim();
        final String msg = etMsg.getText().toString().trim();
        // These trimmed values are the same ones passed on to PassSetFragment, together with the
        // flag 0.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("msgCode", msg);

        // Tagging with this fragment lets onDestroyView drop the call through cancelTag.
        OkGo.<String>post("https://user.learnapp.example/User-Server/checkMsg")
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json = JSON.parseObject(response.body());

                        // Status 0 means the code was accepted. startWithPop opens the password
                        // screen in place of this one.
                        if (json.getIntValue("status") == 0) {
                            startWithPop(PassSetFragment.newInstance(phone, msg, 0));
                        } else {
                            // Shows the server's message when it has one, otherwise a fixed
                            // failure text.
                            if (RxDataTool.isNullString(json.getString("msg"))) {
                                RxToast.error("验证码错误，注册失败");
                            } else {
                                RxToast.error(json.getString("msg"));
                            }

                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The transport error message, when present, is appended to a fixed
                        // prefix.
                        if (response.message() != null) {
                            RxToast.error("注册失败，原因：" + response.message());
                        } else {
                            RxToast.error("注册失败");
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    @OnClick(R.id.iv_delete)
    void clickClear() {
        // Clearing the text runs afterTextChanged, which hides this same delete icon.
        etPhone.setText(null);
    }

    @OnClick(R.id.tv_tk)
    void clickTk() {
        // clickTk and clickZc open the same address in ActivityWebView with an empty title.
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", "https://www.learnapp.example/#/privacy_h5");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    @OnClick(R.id.tv_zc)
    void clickZc() {
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", "https://www.learnapp.example/#/privacy_h5");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_msg;
    }

    @Override
    protected void initViewAndEvent() {
        tv_title1.setText("注册");
        // INVISIBLE hides these views but keeps their space, so the layout does not shift.
        tv_title2.setVisibility(View.INVISIBLE);
        tv_regist.setVisibility(View.INVISIBLE);
        WeakReference<RegisterFragment> reference = new WeakReference<>(this);
        // The weak reference keeps the timer from holding the fragment strongly while it runs.
        mTimeCount = new TimeCount(reference, 60000, 1000);
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space. For example, "138 0013" becomes "1380013". The setText call
                // fires this watcher again, but the new text has no space, so it does not loop.
                // The cursor goes back to the index where the edit started.
                if (s.toString().contains(" ")) {
                    String[] tempArr = s.toString().split(" ");
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < tempArr.length; i++) {
                        sb.append(tempArr[i]);
                    }
                    etPhone.setText(sb.toString());
                    etPhone.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown only while the field has text.
                if (TextUtils.isEmpty(s.toString())) {
                    iv_delete.setVisibility(View.GONE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Checks three rules in order and stops at the first failure: the trimmed phone is non-empty,
     * its length is 9 to 11 (so 8 digits fail and 9 pass), and the code is non-empty.
     */
    private boolean check() {
        String phone = etPhone.getText().toString().trim();
        String msg = etMsg.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            etPhone.setError("请输入电话号码");
            return false;
        } else {
            // Clears any error left from an earlier attempt once the field passes.
            etPhone.setError(null);
        }

        if (phone.length() < 9 || phone.length() > 11) {
            etPhone.setError("请输入正确的电话号码");
            return false;
        } else {
            etPhone.setError(null);
        }

        if (TextUtils.isEmpty(msg)) {
            etMsg.setError("请输入验证码");
            return false;
        } else {
            etMsg.setError(null);
        }
        return true;
    }

    @OnClick(R.id.btn_msg)
    void clickMsg() {
        final String phone = etPhone.getText().toString().trim();
        // Only emptiness is checked here; the 9–11 length rule in check() is not applied before
        // requesting a code.
        if (RxDataTool.isNullString(phone)) {
            RxToast.warning("请输入手机号！");
            return;
        }
        hideSoftInput();
        if (dialog != null) {
            dialog.setTitle("正在处理...");
            dialog.show();
        }
        // The phone number goes in the URL path, not in a body.
        OkGo.<String>post("https://user.learnapp.example/User-Server/checkPhone/" + phone)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        // A checkPhone status of 0 leads to the chained sendSms request; any other
                        // status is reported as an already-registered number.
                        if (jsonObject.getIntValue("status") == 0) {
                            //未注册
                            OkGo.<String>post("https://user.learnapp.example/User-Server/sendSms/" + phone)
                                    .tag(RegisterFragment.this)
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onSuccess(Response<String> response) {
                                            JSONObject jsonObject = JSON.parseObject(response.body());
                                            if (jsonObject.getIntValue("status") == 0) {
                                                RxToast.success("验证码发送成功！");
                                                // The countdown starts only when the server confirms
                                                // the send.
                                                mTimeCount.start();
                                                // Moves focus to the code field so the user can type
                                                // the received code.
                                                etMsg.setFocusable(true);
                                                etMsg.requestFocus();
                                            } else {
                                                RxToast.error("验证码发送失败");
                                            }
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onError(Response<String> response) {
                                            super.onError(response);
                                            // If the message is null, no toast appears; only the
                                            // dialog is dismissed.
                                            if (response.message() != null) {
                                                RxToast.error("验证码发送失败！" + response.message());
                                            }
                                            if (dialog != null) {
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                            // This runs as soon as sendSms is queued, before its callbacks run.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        } else {
                            RxToast.error("该手机号已注册！");
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // A checkPhone failure only dismisses the dialog and shows no toast.
                        super.onError(response);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Drives btn_msg during the wait. Each tick makes it unclickable, recolors it and shows the
     * remaining whole seconds; for example, 59400 ms / 1000 gives "59". onFinish restores its
     * click state, color and label.
     */
    private static class TimeCount extends CountDownTimer {
        WeakReference<RegisterFragment> reference;

        TimeCount(WeakReference<RegisterFragment> reference, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            this.reference = reference;
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Every access goes through reference.get(), so it depends on the fragment still being
            // reachable.
            reference.get().btn_msg.setClickable(true);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.colorPrimary));
            reference.get().btn_msg.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            reference.get().btn_msg.setClickable(false);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.index_card_text_light));
            reference.get().btn_msg.setText(millisUntilFinished / 1000 + "秒重新获取");
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling first stops ticks from touching btn_msg after the bindings are cleared.
        // cancelTag does the same for pending request callbacks.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
