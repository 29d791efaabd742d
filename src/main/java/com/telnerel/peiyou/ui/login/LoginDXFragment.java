/*
 * Lets an existing user sign in with a phone number and an SMS code. Tapping the code button first
 * asks the server whether the phone is registered and only then asks it to send a code, after
 * which a 60-second TimeCount disables that button and shows the seconds left. Tapping login
 * validates both fields with check(), posts the account, code and device serial as JSON, and then
 * routes either to the profile-completion screen or, after storing the profile, to MainActivity.
 * The shared dialog is shown before each request and dismissed in the callbacks, and every request
 * is tagged with this fragment so onDestroyView can cancel them together with the timer.
 */
package com.telnerel.peiyou.ui.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.RxJavaUtil;

import java.lang.ref.WeakReference;

/**
 * 登陆-短信
 *
 */

public class LoginDXFragment extends BaseFragment {
    /**
     * These four fields are filled in by LoginDXFragment_ViewBinding when the view is bound and
     * set back to null on unbind, so they are only usable between those two points.
     */
    @BindView(R.id.edit_sign_up_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;
    @BindView(R.id.edit_sign_up_msg)
    AppCompatEditText etMsg;
    @BindView(R.id.btn_msg)
    AppCompatButton btn_msg;


    /**
     * The tv_tk and tv_zc handlers do the same thing: each opens one web page in ActivityWebView,
     * passing an empty title and the page address in the "URL" extra.
     */
    @OnClick(R.id.tv_tk)
    void clickTk(){
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("title","");
        intent.putExtra("URL","https://www.study-app.example/#/privacy_h5");
        startActivity(intent);
    }
    @OnClick(R.id.tv_zc)
    void clickZc(){
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("title","");
        intent.putExtra("URL","https://www.study-app.example/#/privacy_h5");
        startActivity(intent);
    }
    @OnClick(R.id.iv_delete)
    void clickClear(){
        // Clearing the text also hides iv_delete, because the TextWatcher's afterTextChanged then
        // sees an empty field.
        etPhone.setText(null);
    }
    @OnClick(R.id.iv_back)
    void clickBckImg(){
        pop();
    }

    @OnClick(R.id.tv_regist)
    void clickRegist(){
        start(new RegisterFragment());
    }

    @OnClick(R.id.btn_login)
    void clickLogin(){
        // Nothing is sent when check() fails; check() has already put an error on the first field
        // that failed.
        if(check()){
            if (dialog != null) {
                dialog.setTitle("正在处理...");
                dialog.show();
            }
            String phone = etPhone.getText().toString().trim();
            String msg = etMsg.getText().toString().trim();
            // The serial number goes into the "dev" key, so the server receives the device
            // alongside the account and the SMS code.
            String dev = RxJavaUtil.getSerialNumber();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("account",phone);
            jsonObject.put("msgCode",msg);
            jsonObject.put("dev",dev);
            OkGo.<String>post("https://user.study-app.example/User-Server/login2")
                    .tag(this)
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject object = JSON.parseObject(response.body());
                            // A status of 0 means the login succeeded; any other value is shown to
                            // the user together with the server's msg text.
                            int result = object.getIntValue("status");
                            if (result == 0) {
                                JSONObject data = object.getJSONObject("data");
                                int gradeId = data.getIntValue("gradeId");
                                String schoolId = data.getString("schoolId");
                                String clbum = data.getString("clbum");
                                // A grade of 0 or an empty school or class marks the profile as
                                // incomplete: only the user id and auth token are saved, and
                                // LoginWanShanFragment replaces this screen instead of
                                // MainActivity opening.
                                if(gradeId == 0 || RxDataTool.isNullString(schoolId) || RxDataTool.isNullString(clbum)){
                                    //没年级，没学校，没班级  需要完善个人信息
                                    PreferenceUtils.setUserId(Long.parseLong(phone));
                                    // The token is stored here because the incomplete-profile path
                                    // skips LoginHelper.setAppProfile.
                                    PreferenceUtils.setAppAuthorization(data.getString("Authorization"));
                                    RxToast.normal("请完善个人信息");
                                    startWithPop(new LoginWanShanFragment());
                                }else {
                                    // The full profile is stored before the alias is set and
                                    // MainActivity opens.
                                    LoginHelper.setAppProfile(data,"",phone);
                                    RxToast.success("登录成功！");
                                    //设置别名
                                    JPushInterface.setAlias(Utils.getContext(), 0,"");
                                    // getActivity() is checked both before posting and again when
                                    // the Runnable runs 200 ms later, since the fragment can be
                                    // detached in between; finishing the activity removes the
                                    // login screen once MainActivity has started.
                                    if(getActivity()!=null){
                                        new Handler().postDelayed(new Runnable() {
                                            public void run() {
                                                if(getActivity()!=null){
                                                    startActivity(new Intent(getActivity(),MainActivity.class));
                                                    getActivity().finish();
                                                }
                                            }
                                        }, 200);
                                    }
                                }

                            } else {
                                RxToast.error("登录失败！"+object.getString("msg"));
                            }
                            // Runs on every success reply, whether the status was 0 or not and
                            // whichever route was taken.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // The toast is skipped when the response carries no message, but the
                            // dialog is still dismissed.
                            if(response.message()!=null){
                                RxToast.error("登录失败，原因："+response.message());
                            }
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
        }
    }


    @OnClick(R.id.btn_msg)
    void clickMsg(){
        String phone = etPhone.getText().toString().trim();
        // Only emptiness is checked here, not the 9-to-11 length rule that check() applies at
        // login.
        if(RxDataTool.isNullString(phone)){
            RxToast.warning("请输入手机号！");
        }else {
            // The keyboard is hidden before the dialog appears so the dialog is not partly
            // covered.
            hideSoftInput();
            if (dialog != null) {
                dialog.setTitle("正在处理...");
                dialog.show();
            }
            //检查手机是否已注册
            OkGo.<String>post("https://user.study-app.example/User-Server/checkPhone/"+phone)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject object = JSON.parseObject(response.body());
                            int result = object.getIntValue("status");
                            if (result == 0) {//没注册
                                RxToast.error("该手机号未注册！");
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            } else { //已注册
                                //发送短信
                                OkGo.<String>post("https://user.study-app.example/User-Server/sendSms/"+phone)
                                        .tag(LoginDXFragment.this)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {
                                                JSONObject object = JSON.parseObject(response.body());
                                                int result = object.getIntValue("status");
                                                if (result == 0) {
                                                    RxToast.success("验证码发送成功！");
                                                    // The timer normally already exists from
                                                    // initViewAndEvent; it is rebuilt here only if
                                                    // onDestroyView has nulled it. Calling start() on a
                                                    // running CountDownTimer restarts the countdown from
                                                    // 60 seconds.
                                                    if (mTimeCount == null) {
                                                        WeakReference<LoginDXFragment> reference = new WeakReference<>(LoginDXFragment.this);
                                                        mTimeCount = new TimeCount(reference, 60000, 1000);
                                                    }
                                                    mTimeCount.start();
                                                    // Focus moves to the code field so the user can type
                                                    // the code as soon as it arrives.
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
                                                if(response.message()!=null){
                                                    RxToast.error("验证码发送失败！"+response.message());
                                                }
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
        }

    }

    /**
     * Shared by clickMsg and initViewAndEvent; it is null after onDestroyView until the next view
     * is set up.
     */
    private TimeCount mTimeCount;

    /**
     * Drives the resend countdown on btn_msg: while it ticks the button is unclickable and greyed,
     * and on finish it is clickable again in the primary colour with its normal label. It holds
     * the fragment only through a WeakReference, so the timer does not itself keep a destroyed
     * fragment reachable.
     */
    private static class TimeCount extends CountDownTimer {
        WeakReference<LoginDXFragment> reference;

        TimeCount(WeakReference<LoginDXFragment> reference, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.reference = reference;
        }

        @Override
        public void onTick(long l) {
            reference.get().btn_msg.setClickable(false);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.index_card_text_light));
            // l is the remaining time in milliseconds, and integer division drops the fraction, so
            // 59400 ms is shown as 59.
            reference.get().btn_msg.setText((l / 1000) + "秒重新获取");
        }
        @Override
        public void onFinish() {
            reference.get().btn_msg.setClickable(true);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.colorPrimary));
            reference.get().btn_msg.setText("获取验证码");

        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_msg;
    }
    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Creating the timer here means clickMsg normally only has to start it; it is built with
        // 60000 ms in 1000 ms steps.
        if (mTimeCount == null) {
            WeakReference<LoginDXFragment> reference = new WeakReference<>(this);
            mTimeCount = new TimeCount(reference, 60000, 1000);
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any space typed or pasted is stripped by joining the parts between spaces, so
                // "138 0013" becomes "1380013". setText calls this watcher again, but the new text
                // has no space, so it does not loop.
                if (s.toString().contains(" ")) {
                    String[] tempArr = s.toString().split(" ");
                    StringBuffer buffer = new StringBuffer();
                    for (int i = 0; i < tempArr.length; i++) {
                        buffer.append(tempArr[i]);
                    }
                    etPhone.setText(buffer.toString());
                    // The cursor goes back to start, the position where the change began.
                    etPhone.setSelection(start);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown only while the phone field has text.
                if (TextUtils.isEmpty(s.toString())) {
                    iv_delete.setVisibility(View.GONE);
                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    /**
     * Checks in order: phone not empty, phone length 9 to 11 characters, code not empty. It stops
     * at the first failure and sets an error only on that field, clearing errors on fields that
     * passed; for example, a 10-character phone with an empty code fails on the code.
     */
    private boolean check() {
        String phone = etPhone.getText().toString().trim();
        String msg = etMsg.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError("请输入电话号码");
            return false;
        } else {
            etPhone.setError(null);
            if (!(phone.length()>=9 && phone.length() <= 11)) {
                etPhone.setError("请输入正确的电话号码");
                return false;
            } else {
                etPhone.setError(null);
                if (TextUtils.isEmpty(msg)) {
                    etMsg.setError("请输入验证码");
                    return false;
                } else {
                    etMsg.setError(null);
                    return true;
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelled so no further tick writes to btn_msg after the view is gone. Set to null so
        // the next view gets a fresh timer. Pending requests are cancelled so no reply restarts it.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
