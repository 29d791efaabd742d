/*
 * Drives the first step of a temporary-account login. It fills four profile labels from the JSON
 * passed in the "data" argument and sends an SMS code to the entered phone. It then verifies that
 * code with the server and, on success, opens LoginLinShiSetFragment with the phone and the
 * "zhanghao" argument. A single TimeCount countdown locks the SMS button for 60 seconds after each
 * successful send. That timer is shared by the send callback, initViewAndEvent and onDestroyView,
 * which cancels it and clears it when the view goes away.
 */
package com.telnerel.peiyou.ui.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.util.PreferenceUtils;

import java.lang.ref.WeakReference;

public class LoginLinShiFragment extends BaseFragment {
    @BindView(R.id.edit_sign_up_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.edit_sign_up_msg)
    AppCompatEditText etMsg;

    @BindView(R.id.btn_msg)
    AppCompatButton btn_msg;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_school)
    TextView tv_school;

    @BindView(R.id.tv_grade)
    TextView tv_grade;

    @BindView(R.id.tv_classes)
    TextView tv_classes;

    /**
     * Created in initViewAndEvent or lazily on the first successful send, reused for later sends,
     * and set to null in onDestroyView so that the next view gets a new one.
     */
    private TimeCount mTimeCount;
    @OnClick(R.id.btn_msg)
    void clickMsg(){
        // Trimming means a phone made only of spaces counts as empty and gets the warning toast
        // instead of a request.
        final String phone = etPhone.getText().toString().trim();
        if (!RxDataTool.isNullString(phone)){
            hideSoftInput();
            // The phone is appended to the path rather than sent in a body; tagging with this
            // fragment groups the request under it in OkGo.
            OkGo.<String>post("https://user.study-app.example/User-Server/sendSms/"+phone)
                    .tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject object= JSON.parseObject(response.body());
                            // fastjson's getIntValue yields 0 when "status" is absent, so a reply
                            // without that key takes the success branch.
                            int status=object.getIntValue("status");
                            if (status==0){
                                RxToast.success("验证码发送成功！");
                                // Normally already built by initViewAndEvent; this only rebuilds
                                // it if the view was destroyed and the field was nulled.
                                if (mTimeCount==null){
                                    WeakReference<LoginLinShiFragment> reference=new WeakReference<>(LoginLinShiFragment.this);
                                    // 60000 ms total with a 1000 ms tick gives about sixty label
                                    // updates before onFinish re-enables the button.
                                    mTimeCount = new TimeCount(reference,60000, 1000);//构造CountDownTimer对象
                                }
                                mTimeCount.start();
                                etMsg.setFocusable(true);
                                etMsg.requestFocus();
                            }else {
                                RxToast.error("验证码发送失败");
                            }
                        }
                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // No toast is shown when the error response carries no message.
                            if (response.message()!=null){
                                RxToast.error("验证码发送失败！"+ response.message());

                            }
                        }
                    });
        }else {
            RxToast.warning("请输入手机号！");
        }
    }
    /**
     * Static and holding the fragment only through a WeakReference, so queued ticks do not keep
     * the fragment itself reachable.
     */
    private static class TimeCount extends CountDownTimer {
        WeakReference<LoginLinShiFragment> reference;
        TimeCount(WeakReference<LoginLinShiFragment> reference,long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
            this.reference=reference;
        }
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Blocks repeat sends while the countdown runs; the colour and label change show the
            // locked state.
            reference.get().btn_msg.setClickable(false);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.index_card_text_light));
            // Integer division drops the remainder, e.g. 42700 ms left shows as "42".
            reference.get().btn_msg.setText(millisUntilFinished / 1000 + "秒重新获取");
        }
        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the clickable state, primary colour and default label so a new code can be
            // requested.
            reference.get().btn_msg.setClickable(true);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.colorPrimary));
            reference.get().btn_msg.setText("获取验证码");
        }
    }



    @OnClick(R.id.btn_login)
    void clickLogin(){
        // Nothing is sent unless check() passes for phone and code.
        if (check()){
            // Not used here; it is only carried through to the next fragment's arguments.
            final String zhanghao=getArguments().getString("zhanghao");
            final String phone=etPhone.getText().toString().trim();
            String msg=etMsg.getText().toString().trim();
            JSONObject object=new JSONObject();
            object.put("phone",phone);
            object.put("msgCode",msg);
            final String json=object.toJSONString();
            // Posts {"phone":…, "msgCode":…} as a JSON body to the code-check endpoint.
            OkGo.<String>post("https://user.study-app.example/User-Server/checkMsg").tag(this).upJson(json).execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object= JSON.parseObject(response.body());
                    int status=object.getIntValue("status");
                    if (status==0){
                        Bundle bundle=new Bundle();
                        bundle.putString("phone",phone);
                        bundle.putString("zhanghao",zhanghao);
                        // The next fragment reads "phone" in its initViewAndEvent and "zhanghao"
                        // when it submits the password.
                        start(LoginLinShiSetFragment.newInstance(bundle));
                    }else {
                        RxToast.error("验证码错误");
                    }
                    if (dialog!=null){
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // With an empty body a generic wrong-code toast is shown; otherwise the raw
                    // body text is shown as is.
                    if (RxDataTool.isNullString(response.body())){
                        RxToast.error("验证码错误");
                    }else {
                        RxToast.error(response.body());
                    }
                    if (dialog!=null){
                        dialog.dismiss();
                    }
                }
            });
        }
    }
    public static LoginLinShiFragment newInstance(Bundle args) {
        LoginLinShiFragment fragment = new LoginLinShiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewAndEvent() {
        PreferenceUtils.setAppFlag(false);
        // Requires a "data" argument holding the profile JSON, as loaddata parses it before any
        // null check.
        loaddata();
        if (mTimeCount==null){
            WeakReference<LoginLinShiFragment> reference=new WeakReference<>(LoginLinShiFragment.this);
            mTimeCount = new TimeCount(reference,60000, 1000);//构造CountDownTimer对象
        }
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips every space from the phone as it is typed, e.g. "138 0013" becomes
                // "1380013"; the setText re-enters this callback, but the second pass finds no
                // space, so it stops.
                if (s.toString().contains(" ")) {
                    String[] str = s.toString().split(" ");
                    StringBuffer strBuff = new StringBuffer();
                    for (int i = 0; i < str.length; i++) {
                        strBuff.append(str[i]);
                    }
                    etPhone.setText(strBuff.toString());
                    etPhone.setSelection(start);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, so at most one field shows an error; a
     * step that passes clears that field's old error.
     */
    private boolean check(){
        String phone=etPhone.getText().toString().trim();
        String msg=etMsg.getText().toString().trim();
        if (TextUtils.isEmpty(phone)){
            etPhone.setError("请输入电话号码");
            return false;
        }
        else {
            etPhone.setError(null);
        }
        // Length is counted after trimming: 8 characters fail, while 9, 10 or 11 pass.
        if (phone.length()<9||phone.length()>11){
            etPhone.setError("请输入正确的电话号码");
            return false;
        }else {
            etPhone.setError(null);
        }
        if (TextUtils.isEmpty(msg)){
            etMsg.setError("请输入验证码");
            return false;
        }
        else {
            etMsg.setError(null);
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_linshi;
    }

    @Override
    protected void initInject() {

    }
    private void loaddata(){
        // The profile JSON must hold userName, schoolName, gradeName and clbum; each is shown
        // after a fixed label prefix.
        String data=getArguments().getString("data");
        JSONObject object=JSON.parseObject(data);
        String userName=object.getString("userName");
        String school=object.getString("schoolName");
        String grade=object.getString("gradeName");
        String classes=object.getString("clbum");
        tv_name.setText("姓名："+userName);
        tv_school.setText("学校："+school);
        tv_grade.setText("年级："+grade);
        tv_classes.setText("班级："+classes+"班");
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops pending ticks from touching a view that no longer exists.
        if (mTimeCount!=null){
            mTimeCount.cancel();
            mTimeCount=null;
        }
        super.onDestroyView();
    }
}
