/*
 * Lets a user who forgot their password prove they own a registered phone number. clickMsg first
 * asks the server whether the number is registered, then requests an SMS code and starts a
 * 60-second countdown on btn_msg. clickLogin validates both fields with check(), posts the phone
 * and code for verification, and on success replaces this fragment with PassSetFragment. Each
 * request shows the inherited dialog and is tagged with this fragment, so onDestroyView can cancel
 * pending replies together with the timer.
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

public class FindMsgFragment extends BaseFragment {
    @BindView(R.id.edit_sign_up_phone)
    AppCompatEditText etPhone;

    @BindView(R.id.tv_title1)
    TextView tv_title1;

    @BindView(R.id.tv_title2)
    TextView tv_title2;

    @BindView(R.id.tv_regist)
    TextView tv_regist;

    @BindView(R.id.tv_bottom1)
    TextView tv_bottom1;

    @BindView(R.id.tv_zc)
    TextView tv_zc;

    @BindView(R.id.tv_tk)
    TextView tv_tk;

    @BindView(R.id.iv_delete)
    ImageView iv_delete;

    @BindView(R.id.edit_sign_up_msg)
    AppCompatEditText etMsg;



    @BindView(R.id.btn_msg)
    AppCompatButton btn_msg;

    /**
     * Created in initViewAndEvent or in the sendSms reply when still null. onDestroyView cancels
     * it and sets it to null, so a rebuilt view gets a fresh timer.
     */
    private TimeCount mTimeCount;

    @OnClick(R.id.btn_login)
    void clickLogin(){
        if(check()){
            if(dialog != null){
                dialog.setTitle("正在处理...");
                dialog.show();
            }

            String phone = etPhone.getText().toString().trim();
            String msg = etMsg.getText().toString().trim();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone",phone);
            jsonObject.put("msgCode",msg);
            OkGo.<String>post("https://user.learning-app.example/User-Server/checkMsg").tag(this)
                    .upJson(jsonObject.toJSONString())
                    .execute(new StringCallback() {


                        @Override
                        public void onSuccess(Response<String> response) {

                            // fastjson's getIntValue returns 0 when the key is absent, so a reply
                            // without "status" takes the success branch.
                            int status = JSON.parseObject(response.body()).getIntValue("status");
                            if(status == 0){
                                startWithPop(PassSetFragment.newInstance(phone,msg,1));
                            }else{
                                RxToast.error( "验证码错误");
                            }
                            if(dialog != null){
                                dialog.dismiss();
                            }


                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // An error with a body shows that body as the toast text; an empty
                            // body falls back to the wrong-code message.
                            if(RxDataTool.isNullString(response.body())){
                                RxToast.error("验证码错误");
                            }else{
                                RxToast.error(response.body());
                            }
                            if(dialog != null){
                                dialog.dismiss();
                            }

                        }
                    });

        }


    }

    @OnClick(R.id.iv_delete)
    void clickClear(){
        // Clearing the text fires afterTextChanged, which hides iv_delete again.
        etPhone.setText(null);
    }

    @OnClick(R.id.tv_tk)
    void clickTk(){
            // tv_tk and tv_zc both open the same privacy page with an empty title. Both views are
            // hidden by initViewAndEvent.
            Intent intent = new Intent(_mActivity, ActivityWebView.class);
            intent.putExtra("URL","https://www.learning-app.example/#/privacy_h5");
            intent.putExtra("title","");
            startActivity(intent);


    }

    @OnClick(R.id.tv_zc)
    void clickZc(){
            Intent intent = new Intent(_mActivity, ActivityWebView.class);
            intent.putExtra("URL","https://www.learning-app.example/#/privacy_h5");
            intent.putExtra("title","");
            startActivity(intent);

    }

    @OnClick(R.id.iv_back)
    void clickBckImg(){
        // Returns to the previous fragment in the stack.
        pop();
    }

    @Override
    protected void initInject() {
        // Fills injected members from the app-wide fragment component.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // The layout is shared with other login screens, so this retitles it and hides the
        // registration and terms texts.
        tv_title1.setText("找回密码");
        tv_bottom1.setVisibility(View.INVISIBLE);
        tv_zc.setVisibility(View.INVISIBLE);
        tv_tk.setVisibility(View.INVISIBLE);
        tv_title2.setVisibility(View.INVISIBLE);
        tv_regist.setVisibility(View.INVISIBLE);


        if(mTimeCount == null){
            // 60000 ms total with a 1000 ms tick: the button counts down in whole seconds from
            // about 60.
            mTimeCount = new TimeCount(new WeakReference<>(this),60000,1000);
        }

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Strip spaces typed or pasted into the phone number
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Splits on spaces and rejoins the pieces, so "138 0013" becomes "1380013". The
                // setText call fires this watcher again, but the new text has no space, so it
                // stops there. The cursor goes back to where the edit began.
                if(s.toString().contains(" ")){
                    String[] single = s.toString().split(" ");
                    StringBuffer result = new StringBuffer();
                    for(int i = 0 ; i < single.length; i ++){
                        result.append(single[i]);
                    }
                    etPhone.setText(result.toString());
                    etPhone.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text.
                if(TextUtils.isEmpty(s.toString())){
                    iv_delete.setVisibility(View.GONE);
                }else{
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });



    }

    /**
     * Checks run in order: phone not empty, phone length 9 to 11 after trimming, then code not
     * empty. The first failure puts an error on its field and returns false, so "12345678" fails
     * and "123456789" passes. Each passed check clears that field's error.
     */
    private boolean check(){
        String phone = etPhone.getText().toString().trim();
        String msg = etMsg.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            etPhone.setError("请输入电话号码");
            return false;
        }
        etPhone.setError(null);

        if(phone.length() < 9 || phone.length() > 11){
            etPhone.setError("请输入正确的电话号码");
            return false;
        }
        etPhone.setError(null);


        if(TextUtils.isEmpty(msg)){
            etMsg.setError("请输入验证码");
            return false;
        }
        etMsg.setError(null);

        return true;
    }

    @OnClick(R.id.btn_msg)
    void clickMsg(){
        String phone = etPhone.getText().toString().trim();
        if(!RxDataTool.isNullString(phone)){
            hideSoftInput();
            if(dialog != null){
                dialog.setTitle("正在处理...");
                dialog.show();
            }

            OkGo.<String>post("https://user.learning-app.example/User-Server/checkPhone/" + phone).tag(this)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            int status = JSON.parseObject(response.body()).getIntValue("status");
                            // Status 0 here means the number is not registered, so no SMS is
                            // requested. A reply without "status" also lands here.
                            if(status == 0){
                                RxToast.error("该手机号未注册！");
                                if(dialog != null){
                                    dialog.dismiss();
                                }
                            }else{
                                OkGo.<String>post("https://user.learning-app.example/User-Server/sendSms/" + phone)
                                        .tag(FindMsgFragment.this)
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(Response<String> response) {

                                                int status = JSON.parseObject(response.body()).getIntValue("status");
                                                if(status == 0){
                                                    RxToast.success("验证码发送成功！");
                                                    // Rebuilt if onDestroyView has already cleared it.
                                                    if(mTimeCount == null){
                                                        mTimeCount = new TimeCount(new WeakReference<>(FindMsgFragment.this),60000,1000);
                                                    }
                                                    // From now on, onTick keeps btn_msg unclickable
                                                    // until onFinish enables it again.
                                                    mTimeCount.start();


                                                    // Moves input to the code field so the user can type
                                                    // the received code.
                                                    etMsg.setFocusable(true);
                                                    etMsg.requestFocus();


                                                }else{
                                                    RxToast.error( "验证码发送失败");
                                                }
                                                if(dialog != null){
                                                    dialog.dismiss();
                                                }

                                            }

                                            @Override
                                            public void onError(Response<String> response) {
                                                super.onError(response);
                                                // The toast includes the HTTP response message when
                                                // there is one.
                                                if(response.message() != null){
                                                    RxToast.error("验证码发送失败！" +response.message());
                                                }

                                                if(dialog != null){
                                                    dialog.dismiss();
                                                }

                                            }
                                        });

                                if(dialog != null){
                                    dialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // A failed registration check only closes the dialog and shows no
                            // message.
                            super.onError(response);
                            if(dialog != null){
                                dialog.dismiss();
                            }

                        }
                    });


        }else{
            RxToast.warning("请输入手机号！");
        }


    }


    @Override
    public void onDestroyView() {
        // The timer is cancelled before super.onDestroyView() so no tick touches btn_msg after the
        // views are unbound, and pending requests so no reply restarts it.
        if(mTimeCount != null){
            mTimeCount.cancel();
            mTimeCount = null;
        }
        // Cancels every OkGo request tagged with this fragment: checkMsg, checkPhone and sendSms.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_msg;
    }

    /**
     * A static class holding only a weak reference, so a running timer does not keep a destroyed
     * fragment reachable.
     */
    private static class TimeCount extends CountDownTimer {

        WeakReference<FindMsgFragment> reference;

        TimeCount(WeakReference<FindMsgFragment> msgFragmentWeakReference,
                  long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            reference = msgFragmentWeakReference;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            reference.get().btn_msg.setClickable(false);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.index_card_text_light));
            // The seconds shown come from integer division, so 37800 ms left shows 37.
            reference.get().btn_msg.setText(millisUntilFinished / 1000 + "秒重新获取");
        }

        @Override
        public void onFinish() {
            // Restores the button to its idle state: clickable, primary color and the get-code
            // text.
            reference.get().btn_msg.setClickable(true);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.colorPrimary));
            reference.get().btn_msg.setText("获取验证码");
        }
    }
}
