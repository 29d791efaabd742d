/*
 * Lets the user set and confirm a password after phone verification: type 0 registers a new
 * account, and any other type resets a forgotten password using the verified code. newInstance
 * packs phone, code and type into arguments, which initViewAndEvent reads back. clickLogin
 * validates with check and then posts. After registration it logs in at once with the same phone
 * and password, stores the token, user record and profile, and moves on to LoginWanShanFragment. A
 * reset returns to LoginFragment.
 */
package com.telnerel.peiyou.ui.login;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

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

public class PassSetFragment extends BaseFragment {

    private String phone;
    private String code;

    @BindView(R.id.edit_sign_up_pass)
    AppCompatEditText etPass;

    @BindView(R.id.edit_sign_up_pass_con)
    AppCompatEditText etPassCon;

    @BindView(R.id.csl)
    ConstraintLayout csl;

    private int type;

    /**
     * The values travel in the argument Bundle, and initViewAndEvent reads them back into fields.
     */
    public static PassSetFragment newInstance(String phone, String code, int type) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putString("code", code);
        args.putInt("type",type);
        PassSetFragment fragment = new PassSetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.btn_login)
    void clickLogin() {
        if (check()) {
            hideSoftInput();
            // The device serial is read before the requests so the follow-up login can send it as
            // dev.
            final String serialId = RxJavaUtil.getSerialNumber();
            if (dialog != null) {
                dialog.setTitle("正在处理...");
                dialog.show();
            }

            final String pass = etPass.getText().toString().trim();

            JSONObject jsonObject = new JSONObject();
            String url;
            // type 0 registers a new account, otherwise the password is reset
            if (type == 0) {
                // Registration sends only phone and password; the reset also sends the
                // verification code taken from the arguments.
                jsonObject.put("phone", phone);
                jsonObject.put("password", pass);
                url = "https://user.service.example/User-Server/register";
            } else {
                jsonObject.put("phone", phone);
                jsonObject.put("msgCode", code);
                jsonObject.put("newPassword", pass);
                url = "https://user.service.example/User-Server/forgetPassword";
            }
            String body = jsonObject.toJSONString();
            OkGo.<String>post(url)
                    .tag(this)
                    .headers("source", "android")
                    .upJson(body)
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            JSONObject jobj = JSON.parseObject(response.body());
                            int status = jobj.getIntValue("status");
                            if (status == 0) {
                                JSONObject object = jobj.getJSONObject("data");
                                if (type == 0) {
                                    RxToast.success("注册成功！正在登陆...");
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("account", phone);
                                    jsonObject.put("password", pass);
                                    jsonObject.put("dev", serialId);

                                    String body = jsonObject.toJSONString();
                                    // This login is nested in the registration success path, so it
                                    // runs only after status 0 from register. The outer callback
                                    // dismisses the dialog while this request is still pending.
                                    OkGo.<String>post("https://user.service.example/User-Server/login")
                                            .tag(this)
                                            .upJson(body)
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onSuccess(Response<String> response) {
                                                    JSONObject jobj = JSON.parseObject(response.body());
                                                    int status = jobj.getIntValue("status");
                                                    if (status == 0) {

                                                        JPushInterface.setAlias(com.common.util.Utils.getContext(), 0, "");

                                                        JSONObject data = jobj.getJSONObject("data");
                                                        String Authorization = data.getString("Authorization");
                                                        PreferenceUtils.setAppAuthorization(Authorization);
                                                        RxToast.success("登录成功！请完善个人信息");
                                                        String userTx = data.getString("photoUrl");
                                                        String userId = data.getString("userId");
                                                        // userId goes through Long.parseLong, so a missing
                                                        // or non-numeric userId throws NumberFormatException
                                                        // before the user record, profile and navigation
                                                        // steps run.
                                                        UserBean loginBean = new UserBean(Long.parseLong(userId), phone, pass, userTx);
                                                        DaoLitepal.INSTANCE.addUserInfo(phone, loginBean);
                                                        LoginHelper.setAppProfile(data, pass, phone);
                                                        // Registration ends on the profile form, while the
                                                        // reset branch below returns to the login screen.
                                                        startWithPop(new LoginWanShanFragment());
                                                    } else {
                                                        RxToast.error("登录失败！" + jobj.getString("msg"));
                                                    }

                                                }
                                            });

                                } else {
                                    RxToast.success("密码设置成功！");
                                    startWithPop(new LoginFragment());
                                }
                            } else {
                                // On a non-zero status, the registration message has no server
                                // text, while the reset message appends the server's msg.
                                if (type == 0) {
                                    RxToast.error("注册失败！");
                                } else {
                                    RxToast.error("密码设置失败！" + jobj.getString("msg"));
                                }
                            }
                            // The dialog closes on every outcome of the first request, success or
                            // failure.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            if (type == 0) {
                                RxToast.error("注册失败！");
                            } else {
                                RxToast.error("密码设置失败！");
                            }
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
        }
    }

    /**
     * Runs the checks in order, and the first failure sets an error on its field and returns
     * false; checks that pass clear any earlier error. The length rule accepts trimmed passwords
     * of 5 to 24 characters: "abcd" (4) fails and "abcde" (5) passes.
     */
    private boolean check() {
        String pass = etPass.getText().toString().trim();
        String passCon = etPassCon.getText().toString().trim();

        if (TextUtils.isEmpty(pass)) {
            etPass.setError("请输入密码");
            return false;
        } else {
            etPass.setError(null);
        }

        if (pass.length() < 5 || pass.length() > 24) {
            etPass.setError("密码必须大于6位,小于24位");
            return false;
        } else {
            etPass.setError(null);
        }

        if (TextUtils.isEmpty(passCon)) {
            etPassCon.setError("请确认密码");
            return false;
        } else {
            etPassCon.setError(null);
        }
        // Both texts were trimmed first, so "abc12 " and "abc12" count as equal.
        if (!pass.equals(passCon)) {
            etPassCon.setError("两次密码不一致");
            return false;
        } else {
            etPassCon.setError(null);
        }
        return true;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        // The back icon finishes the whole host activity, not just this fragment.
        _mActivity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_pass_set;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        phone = getArguments().getString("phone");
        code = getArguments().getString("code");
        // A missing type defaults to 1, which takes the reset path in clickLogin.
        type=getArguments().getInt("type",1);

        // Focus is requested on the container so that neither password field holds focus when the
        // screen opens.
        csl.setFocusable(true);
        csl.setFocusableInTouchMode(true);
        csl.requestFocus();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
