/*
 * Finishes the temporary-account flow by letting the user set a password. initViewAndEvent reads
 * the verified phone from the arguments. clickLogin validates the two password fields, then posts
 * the phone and password with the "zhanghao" argument and the stored authorization token as
 * headers. On success it stores the profile through LoginHelper and saves a UserBean with
 * DaoLitepal. It then calls JPush setAlias and, after 500 ms, opens MainActivity and finishes the
 * current activity. Every failure path shows a toast and dismisses the progress dialog.
 */
package com.telnerel.peiyou.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.util.Utils;
import com.rennedex.storytelling.data.db.DaoLitepal;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.login.bean.UserBean;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.util.PreferenceUtils;

public class LoginLinShiSetFragment extends BaseFragment {
    @BindView(R.id.edit_sign_up_pass)
    AppCompatEditText etPass;
    @BindView(R.id.edit_sign_up_pass_con)
    AppCompatEditText etPassCon;
    @BindView(R.id.csl)
    ConstraintLayout csl;
    /**
     * Set from the "phone" argument in initViewAndEvent, sent in the body and later parsed as a
     * long, so it must hold digits only.
     */
    private String phone;
    private String zhanghao;
    @OnClick(R.id.btn_login)
    void clickLogin(){
        if (check()){
            hideSoftInput();
            // The progress dialog comes from BaseFragment and may be null, so every show and
            // dismiss is guarded.
            if (dialog!=null){
                dialog.setTitle("正在处理...");
                dialog.show();
            }
            // The account value goes in the "Phone" header, while the verified phone goes in the
            // JSON body.
            String zhanghao=getArguments().getString("zhanghao");
            // Authorization token read from PreferenceUtils and sent as a header.
            String dk= PreferenceUtils.getAppAuthorization();
            final String pass=etPass.getText().toString().trim();
            JSONObject object=new JSONObject();
            object.put("phone",phone);
            object.put("password",pass);
            final String json=object.toJSONString();
            OkGo.<String>post("https://user.study-app.example/User-Server/updateTemporaryAccount")
                    .headers("Phone",zhanghao)
                    .headers("Authorization",dk)
                    .upJson(json)
                    .execute(new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object=JSON.parseObject(response.body());
                    int status=object.getIntValue("status");
                    if (status==0){
                        JSONObject data=object.getJSONObject("data");
                        // The "Phone" from the response data is what LoginHelper stores; the local
                        // UserBean below uses the phone from the arguments instead.
                        String phone=data.getString("Phone");
                        String imgurl=data.getString("photoUrl");
                        LoginHelper.setAppProfile(data,pass,phone);
                        RxToast.success("密码设置成功！");
                        // Long.parseLong throws NumberFormatException if the stored phone is not
                        // numeric.
                        UserBean bean=new UserBean(Long.parseLong(LoginLinShiSetFragment.this.phone),LoginLinShiSetFragment.this.phone,pass,imgurl);
                        DaoLitepal.INSTANCE.addUserInfo(LoginLinShiSetFragment.this.phone,bean);
                        JPushInterface.setAlias(Utils.getContext(), 0, "");
                        // Checked before posting and again inside the runnable, since the fragment
                        // can lose its activity during the 500 ms delay.
                        if (getActivity()!=null){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //跳转主页面
                                    if (dialog!=null){
                                        dialog.dismiss();
                                    }
                                    if (getActivity()==null){
                                        return;
                                    }
                                    startActivity(new Intent(getActivity(), MainActivity.class));
                                    // Finishing removes the login screens, so Back from the main
                                    // page does not return here.
                                    getActivity().finish();
                                }
                            },500);
                        }
                    }else {
                        // Appends the server's "msg" text to the failure toast.
                        RxToast.error("密码设置失败！"+object.getString("msg"));
                        if (dialog!=null){
                            dialog.dismiss();
                        }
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
     * Needs a non-empty password of 5 to 24 characters after trimming and an identical
     * confirmation; e.g. "abcd" fails on length, while "abcde" matching "abcde" passes.
     */
    private boolean check(){
        String pass=etPass.getText().toString().trim();
        String passcon=etPassCon.getText().toString().trim();
        if (TextUtils.isEmpty(pass)){
            etPass.setError("请输入密码");
            return false;
        }
        else {
            etPass.setError(null);
        }
        if (pass.length()<5||pass.length()>24){
            etPass.setError("密码必须大于6位,小于24位");
            return false;
        }else {
            etPass.setError(null);
        }
        if (TextUtils.isEmpty(passcon)){
            etPassCon.setError("请确认密码");
            return false;
        }else {
            etPassCon.setError(null);
        }
        if (!pass.equals(passcon)){
            etPassCon.setError("两次密码不一致");
            return false;
        }else {
            etPassCon.setError(null);
        }
        return true;
    }
    @OnClick(R.id.iv_back)
    void clickBckImg(){
        // Finishes the whole hosting activity rather than popping just this fragment.
        _mActivity.finish();
    }
    public static LoginLinShiSetFragment newInstance(Bundle args) {
        LoginLinShiSetFragment fragment = new LoginLinShiSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViewAndEvent() {
        phone=getArguments().getString("phone");
        //让最外层布局获取焦点
        csl.setFocusable(true);
        csl.setFocusableInTouchMode(true);
        csl.requestFocus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_pass_set;
    }

    @Override
    protected void initInject() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
