/*
 * Password-reset screen: the user requests an SMS code, types it with a new password twice, and
 * submits. clickMsg asks the server to send a code for the stored phone value and, on a zero
 * status, starts a 60-second TimeCount that disables and relabels btn_msg every second. clickLogin
 * validates the inputs with check, then posts phone, code and new password as JSON. On success it
 * saves the new password to preferences and the local user record before popping back. phone is
 * set in initViewAndEvent, so both requests rely on that having run; the timer is cancelled in
 * onDestroyView.
 */
package com.telnerel.peiyou.ui.mine.setting;

import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.rennedex.storytelling.data.db.DaoLitepal;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.login.bean.UserBean;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.RxJavaUtil;

import java.lang.ref.WeakReference;

public class PassChangeFragment extends BaseFragment {

    @BindView(R.id.edit_yz)
    AppCompatEditText etCode;

    @BindView(R.id.edit_sign_up_pass)
    AppCompatEditText etPass;

    @BindView(R.id.edit_sign_up_pass_con)
    AppCompatEditText etPassCon;

    @BindView(R.id.btn_msg)
    AppCompatTextView btn_msg;

    /**
     * String form of the stored user id, set in initViewAndEvent. It is appended to the SMS
     * request path and sent as the "phone" field of the reset request.
     */
    private String phone;

    /**
     * Created on the first successful SMS send and reused on later ones; cancelled and cleared in
     * onDestroyView.
     */
    private TimeCount mTimeCount;

    @OnClick(R.id.btn_msg)
    void clickMsg(){

        // The progress dialog is shown only when the base class provides one, and both callbacks
        // dismiss it under the same check.
        if (dialog!=null){
            dialog.setTitle("正在处理...");
            dialog.show();
        }


        // GET with the phone value appended to the path. The reply body is JSON whose integer
        // "status" is 0 on success.
        OkGo.<String>get("https://user.app.example/User-Server/sendSms/"+phone)
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jsonObject= JSON.parseObject(response.body());
                        // getIntValue returns 0 when "status" is absent, so a body without that
                        // key takes the success branch.
                        if (jsonObject.getIntValue("status")==0){
                            RxToast.success("验证码发送成功！");

                            if (mTimeCount==null){
                                // The timer reaches the fragment only through a WeakReference, so
                                // a pending countdown does not keep the fragment strongly
                                // reachable.
                                WeakReference<PassChangeFragment> reference=new WeakReference<>(PassChangeFragment.this);
                                // 60*1000 ms in total with a tick every 1000 ms, so the label
                                // counts down once per second from about 60 before onFinish
                                // re-enables the button.
                                mTimeCount=new TimeCount(reference,60*1000,1000);
                                mTimeCount.start();
                            }else {
                                mTimeCount.start();
                            }

                        }else {
                            RxToast.error("验证码发送失败");
                        }
                        if (dialog!=null){
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The failure reason is shown only when the response carries a message;
                        // the dialog is dismissed either way.
                        if (response.message()!=null){
                            RxToast.error("验证码发送失败，原因："+response.message());
                        }
                        if (dialog!=null){
                            dialog.dismiss();
                        }
                    }
                });
    }



    @OnClick(R.id.btn_login)
    void clickLogin(){
        // Nothing is sent unless check passes; a failing check has already marked the offending
        // field with an error.
        if (check()){
            hideSoftInput();

            RxJavaUtil.getSerialNumber();

            if (dialog!=null){
                dialog.setTitle("正在处理...");
                dialog.show();
            }

            // Read once here. The same pass value is sent to the server, stored in preferences and
            // put in the local user record, so all three match.
            String pass=etPass.getText().toString().trim();
            String msgCode=etCode.getText().toString().trim();

            JSONObject jsonObject=new JSONObject();
            // Request body fields are phone, msgCode and newPassword, posted as JSON with a
            // "source: android" header.
            jsonObject.put("phone",phone);
            jsonObject.put("msgCode",msgCode);
            jsonObject.put("newPassword",pass);

            String json=jsonObject.toJSONString();



            OkGo.<String>post("https://user.app.example/User-Server/forgetPassword")
                    .tag(this)
                    .headers("source","android")
                    .upJson(json)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {

                            JSONObject jsonObject=JSON.parseObject(response.body());
                            if (jsonObject.getIntValue("status")==0){
                                RxToast.success("密码修改成功！");

                                // The new password replaces the saved one. A UserBean built from
                                // the stored id and avatar is then written under the phone key.
                                PreferenceUtils.setAppPass(pass);

                                String avatar=PreferenceUtils.getUserAvatar();
                                long userId=PreferenceUtils.getUserId();

                                UserBean userBean=new UserBean(userId,phone,pass,avatar);
                                DaoLitepal.INSTANCE.addUserInfo(phone,userBean);

                                pop();
                            }else {
                                // The server's "msg" text is appended to the failure toast.
                                String errorMsg=jsonObject.getString("msg");
                                RxToast.error("密码修改失败！"+errorMsg);
                            }
                            if (dialog!=null){
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            RxToast.error("密码设置失败！");
                            if (dialog!=null){
                                dialog.dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Checks run in order: empty password, length, empty confirmation, mismatch. The first failure
     * sets an error on its field and returns false; each step that passes clears that field's
     * error.
     */
    private boolean check(){
        String pass=etPass.getText().toString().trim();
        String passCon=etPassCon.getText().toString().trim();


        if (TextUtils.isEmpty(pass)){
            etPass.setError("请输入密码");
            return false;
        }else {
            etPass.setError(null);
        }


        // Accepts trimmed lengths 5 through 24 inclusive: "abcd" (4 characters) is rejected and
        // "abcde" (5) is accepted.
        if(pass.length()<5||pass.length()>24){
            etPass.setError("密码必须大于6位,小于24位");
            return false;
        }else {
            etPass.setError(null);
        }


        if (TextUtils.isEmpty(passCon)){
            etPassCon.setError("请确认密码");
            return false;
        }else {
            etPassCon.setError(null);
        }

        // Both values are compared after trimming, so "abc12 " and "abc12" count as equal.
        if(!pass.equals(passCon)){
            etPassCon.setError("两次密码不一致");
            return false;
        }else {
            etPassCon.setError(null);
        }

        return true;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg(){
        pop();
    }

    /**
     * As a static nested class it holds no implicit fragment reference; the fragment is reached
     * only through the WeakReference.
     */
    private static class TimeCount extends CountDownTimer {

        WeakReference<PassChangeFragment> reference;

        TimeCount(WeakReference<PassChangeFragment> reference,long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.reference=reference;
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables the button, switches to the light text colour and shows the
            // remaining whole seconds. For example, 42500 ms left gives 42500 / 1000 = 42.
            reference.get().btn_msg.setClickable(false);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.index_card_text_light));
            reference.get().btn_msg.setText(millisUntilFinished / 1000 + "秒重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the clickable state, the primary colour and the original label.
            reference.get().btn_msg.setClickable(true);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.colorPrimary));
            reference.get().btn_msg.setText("获取验证码");
        }
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Prefixing with "" turns the numeric user id into a String.
        phone=""+ PreferenceUtils.getUserId();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops further ticks from updating btn_msg once the view is gone. The
        // field is cleared so the next successful send creates a new timer.
        if (mTimeCount!=null){
            mTimeCount.cancel();
            mTimeCount=null;
        }
        super.onDestroyView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pass_change;
    }
}
