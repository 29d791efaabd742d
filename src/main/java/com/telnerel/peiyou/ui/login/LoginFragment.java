/*
 * Handles the account-and-password login screen. check() validates the two fields, clickLogin
 * posts them with the device serial as JSON, and the reply routes the user to one of four places:
 * a temporary-account screen, card binding, profile completion, or MainActivity after the profile
 * is saved. The account field also offers a dropdown of saved accounts from DaoLitepal, opened by
 * the end icon or by typing, and both paths share the beans list and the single popup. EventBus is
 * registered while the view exists, and a QRCodeEvent of type 3 opens card binding.
 */
package com.telnerel.peiyou.ui.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.util.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.rennedex.storytelling.data.db.DaoLitepal;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.umeng.socialize.utils.ContextUtil;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.event.QRCodeEvent;
import com.telnerel.peiyou.ui.card.BindCardFragment;
import com.telnerel.peiyou.ui.code.ScanerCodeActivity;
import com.telnerel.peiyou.ui.login.bean.UserBean;
import com.telnerel.peiyou.ui.login.pop.LoginInfoPopup;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:登录
 */
public class LoginFragment extends BaseFragment {

    @BindView(R.id.tl_phone)
    TextInputLayout tl_phone;
    @BindView(R.id.edit_sign_up_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.edit_sign_up_pass)
    AppCompatEditText etPass;
    @BindView(R.id.iv_delete)
    ImageView iv_delete;


    /**
     * Accounts last loaded for the dropdown; the popup's dismiss callback indexes into this field
     * when it closes, so it must hold the list the popup is showing.
     */
    private List<UserBean> beans;
    /**
     * Created lazily by whichever path first needs it, then reused; later loads only swap its list
     * through setUserBeans.
     */
    private LoginInfoPopup popup;

    @OnClick(R.id.tv_title)
    void clickDX() {
        start(new LoginDXFragment());
    }

    /**
     * 登录
     */
    @OnClick(R.id.btn_login)
    void clickLogin() {
        // check() flags the first failing field and returns false, so an invalid form sends
        // nothing.
        if (check()) {
            hideSoftInput();
            // Sent as "dev" in the request body.
            String serialNumber = RxJavaUtil.getSerialNumber();
            // The progress dialog is optional, and every later show or dismiss is guarded the same
            // way.
            if (dialog != null) {
                dialog.setTitle("正在处理...");
                dialog.show();
            }
            // Trimmed exactly as in check(), so the values sent are the ones validated; the
            // callback captures them, so later edits do not change what gets stored.
            String phone = etPhone.getText().toString().trim();
            String pass = etPass.getText().toString().trim();
            JSONObject json = new JSONObject();
            json.put("account", phone);
            json.put("password", pass);
            json.put("dev", serialNumber);
            //请求
            OkGo.<String>post("https://user.sample-host.example/User-Server/login")
                    .tag(this)
                    .upJson(json.toJSONString())
                    .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            // The reply can arrive after the fragment is detached; in that case
                            // nothing runs, and the dialog dismiss below is skipped too.
                            if (isAdded()) {
                                JSONObject object = JSON.parseObject(response.body());
                                // Status 0 means success; any other value shows the server's msg,
                                // and a missing msg appears as the text "null".
                                if (object.getIntValue("status") == 0) {
                                    JSONObject data = object.getJSONObject("data");
                                    int gradeId = data.getIntValue("gradeId");
                                    String schoolId = data.getString("schoolId");
                                    String clbum = data.getString("clbum");
                                    String userId = data.getString("userId");
                                    String userPhone = data.getString("Phone");
                                    String photoUrl = data.getString("photoUrl");
                                    // Only a 7-character account takes the temporary path:
                                    // "1234567" goes there, while an 11-digit phone number does
                                    // not. Here only the token is stored, and the raw data and
                                    // account are handed on.
                                    if (phone.length() == 7) {//临时登录
                                        PreferenceUtils.setAppAuthorization(data.getString("Authorization"));
                                        Bundle bundle = new Bundle();
                                        bundle.putString("data", data.toJSONString());
                                        bundle.putString("zhanghao", phone);
                                        start(LoginLinShiFragment.newInstance(bundle));
                                    } else {
                                        // A null or empty userId sends the user to card binding
                                        // with the server's "id", the password and mode 1; the QR
                                        // path uses mode 0.
                                        if (RxDataTool.isNullString(userId)) {//没有绑定里奥
                                            String id = data.getString("id");
                                            start(BindCardFragment.newInstance(id, pass, 1));
                                        } else {//绑定里奥成功
                                            // userId must parse as a long. The account and
                                            // password are saved locally under the account before
                                            // the completeness check, so both branches below add a
                                            // dropdown entry.
                                            UserBean bean = new UserBean(Long.parseLong(userId), phone, pass, photoUrl);
                                            DaoLitepal.INSTANCE.addUserInfo(phone, bean);
                                            // The profile counts as incomplete if any one of these
                                            // holds: grade 0, no school, or no class. In that case
                                            // only the account, as user id, and the token are
                                            // stored, and startWithPop replaces this screen.
                                            if (gradeId == 0 || RxDataTool.isNullString(schoolId) || RxDataTool.isNullString(clbum)) { //未完善信息
                                                PreferenceUtils.setUserId(Long.parseLong(phone));
                                                PreferenceUtils.setAppAuthorization(data.getString("Authorization"));
                                                RxToast.normal("请完善个人信息");
                                                startWithPop(new LoginWanShanFragment());
                                            } else {//完善信息成功
                                                // Stores the full profile. The phone passed is the
                                                // server's Phone field, which LoginHelper parses as
                                                // a long.
                                                LoginHelper.setAppProfile(data, pass, userPhone);
                                                RxToast.success("登录成功！");
                                                JPushInterface.setAlias(Utils.getContext(), 0, "");
                                                if (getActivity() != null) {
                                                    // The 200 ms delay runs before MainActivity opens;
                                                    // getActivity() is checked again inside because the
                                                    // fragment may detach during the wait.
                                                    new Handler().postDelayed(new Runnable() {

                                                        @Override
                                                        public void run() {
                                                            if (getActivity() != null) {
                                                                startActivity(new Intent(getActivity(), MainActivity.class));
                                                                getActivity().finish();
                                                            }
                                                        }
                                                    }, 200);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    RxToast.error("登录失败！" + object.getString("msg"));
                                }
                                // Reached for every status once the fragment is still added,
                                // including after a navigation has started.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            // Runs when the request fails. The dialog is dismissed and the toast
                            // shown without the isAdded guard used in onSuccess.
                            super.onError(response);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            RxToast.error("网络连接中断，请检查网络！");
                        }
                    });
        }
    }

    /**
     * 检测
     */
    private boolean check() {
        // Rules are checked in order: account not empty and at most 15 characters, then password
        // not empty and 6 to 24 characters. Each passing rule clears its field's old error, and
        // only the first failure is shown.
        String phone = etPhone.getText().toString().trim();
        String pass = etPass.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            etPhone.setError("请输入电话号码");
            return false;
        } else {
            etPhone.setError(null);
        }
        if (phone.length() > 15) {
            etPhone.setError("请输入正确的账号");
            return false;
        } else {
            etPhone.setError(null);
        }
        if (TextUtils.isEmpty(pass)) {
            etPass.setError("请输入密码");
            return false;
        } else {
            etPass.setError(null);
        }
        // Both bounds are inclusive: 6 and 24 characters pass, while 5 and 25 fail.
        if (pass.length() < 6 || pass.length() > 24) {
            etPass.setError("密码必须大于6位小于24位");
            return false;
        } else {
            etPass.setError(null);
        }
        return true;
    }

    /**
     * 清空编辑框
     */
    @OnClick(R.id.iv_delete)
    void clickClear() {
        // Emptying the text fires afterTextChanged, which hides this delete icon.
        etPhone.setText(null);
    }

    /**
     * 去注册
     */
    @OnClick(R.id.tv_regist)
    void clickRegist() {
        start(new RegisterFragment());
    }

    /**
     * 忘记密码
     */
    @OnClick(R.id.tv_find)
    void clickFind() {
        start(new FindMsgFragment());
    }

    /**
     * 条款
     */
    @OnClick(R.id.tv_tk)
    void clickTk() {
        // Opens the given page in the bundled web view with an empty title; clickZc passes the
        // same URL.
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", "https://www.sample-host.example/#/privacy_h5");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    /**
     * 协议
     */
    @OnClick(R.id.tv_zc)
    void clickZc() {
        Intent intent = new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", "https://www.sample-host.example/#/privacy_h5");
        intent.putExtra("title", "");
        startActivity(intent);
    }

    /**
     * 扫码
     */
    @OnClick(R.id.btn_card)
    void clickCard() {
        // The three permissions are requested together, and RxPermissions' request emits one
        // boolean that is true only when all of them are granted.
        new RxPermissions(_mActivity).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The grant result can arrive after the fragment has lost its view.
                        if (getContext() == null || getView() == null) return;
                        if (aBoolean) {

                            Intent intent = new Intent(getActivity(), ScanerCodeActivity.class);
                            startActivity(intent);
                        } else {
                            // On denial the app's system settings page opens so the user can grant
                            // permissions by hand, and a toast explains that scanning needs the
                            // camera.
                            Uri packageURI = Uri.parse("package:" + ContextUtil.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            RxToast.error("拒绝相机权限将无法使用扫描功能");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 返回按钮
     */
    @OnClick(R.id.iv_back)
    void clickBckImg() {
        // Closes the whole host activity, not just this fragment.
        _mActivity.finish();
    }


    @Override
    public void onNewBundle(Bundle args) {
        // Called when this fragment is started again with new arguments. It registers only if not
        // already registered, because onDestroyView unregisters and a second register would throw.
        super.onNewBundle(args);
        setArguments(args);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_pass;
    }

    @Override
    protected void initInject() {
        // Dagger injection through the application's fragment component.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Registered unconditionally here and paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        // Sets the push alias to empty and then deletes it each time this view is built, so no
        // alias stays tied to the previous login.
        JPushInterface.setAlias(Utils.getContext(), 0, "");
        JPushInterface.deleteAlias(Utils.getContext(), 0);
        // The end icon toggles the dropdown: it hides the popup if it is showing, otherwise it
        // loads every saved account with an empty filter.
        tl_phone.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popup != null && popup.isShow()) {
                    popup.dismiss();
                } else {
                    beans = DaoLitepal.INSTANCE.getAllUserInfo("");
                    // Here any non-null list opens the popup, even an empty one; the text watcher
                    // instead needs at least one entry.
                    if (beans != null) {
                        if (popup == null) {
                            // The dismiss callback reads the beans field when the popup closes,
                            // not the list it was built with.
                            popup = (LoginInfoPopup) new XPopup.Builder(mContext)
                                    .hasShadowBg(false) //去除半透明背景
                                    .isRequestFocus(false)
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onDismiss() {
                                            int selectIndex = popup.getSelectIndex();
                                            // The index is negative when the popup closes without
                                            // a pick.
                                            if (selectIndex >= 0 && selectIndex < beans.size()) {
                                                UserBean userBean = beans.get(selectIndex);
                                                // Setting the account text runs the text watcher
                                                // below, which reloads beans for the new text.
                                                etPhone.setText(userBean.getPhone());
                                                etPass.setText(userBean.getPass());
                                            }
                                        }
                                    })
                                    .atView(etPhone)
                                    .asCustom(new LoginInfoPopup(mContext, beans));
                        } else {
                            popup.setUserBeans(beans);
                        }
                        popup.show();
                    }

                }
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removes every space. For example, typing a space at index 3 of "1380000" gives
                // "138 0000" with start 3, which is rewritten to "1380000" with the cursor back at
                // 3. The setText call fires this watcher again, but the second pass finds no space
                // and stops.
                if (s.toString().contains(" ")) {//查看是否包含空格
                    String[] strSp = (s.toString()).split(" ");

                    StringBuffer sb = new StringBuffer();
                    //for循环遍历字符数组并转换成字符串
                    for (int i = 0; i < strSp.length; i++) {
                        sb.append(strSp[i]);
                    }
                    etPhone.setText(sb.toString());
                    etPhone.setSelection(start);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text hides the delete icon and leaves any open popup as it is.
                String phone = s.toString();
                if (TextUtils.isEmpty(phone)) {
                    iv_delete.setVisibility(View.GONE);
                } else {
                    // Queries saved accounts with the typed text, shows the popup only when at
                    // least one matches, and otherwise closes an open popup.
                    beans = DaoLitepal.INSTANCE.getAllUserInfo(phone);

                    if (beans != null && beans.size() > 0) {
                        if (popup == null) {
                            popup = (LoginInfoPopup) new XPopup.Builder(mContext)
                                    .hasShadowBg(false) //去除半透明背景
                                    .isRequestFocus(false)
                                    .setPopupCallback(new SimpleCallback() {
                                        @Override
                                        public void onDismiss() {
                                            int selectIndex = popup.getSelectIndex();
                                            if (selectIndex >= 0 && selectIndex < beans.size()) {
                                                UserBean userBean = beans.get(selectIndex);
                                                etPhone.setText(userBean.getPhone());
                                                etPass.setText(userBean.getPass());
                                            }
                                        }
                                    })
                                    .atView(etPhone)
                                    .asCustom(new LoginInfoPopup(mContext, beans));
                        } else {
                            popup.setUserBeans(beans);
                        }
                        popup.show();
                    } else if (popup != null) {
                        popup.dismiss();
                    }
                    iv_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QRCodeEvent qrCodeEvent) {
        // Keeps the part after the last '?': "a?b?xyz" gives "xyz", and a string with no '?' is
        // kept whole. Only type 3 acts, opening card binding with that value, an empty password
        // and mode 0.
        String[] split = qrCodeEvent.getQrResult().split("\\?");
        String qr = split[split.length - 1];
        if (3 == qrCodeEvent.getType()) {
            start(BindCardFragment.newInstance(qr, "", 0));
        }

    }


    @Override
    public void onDestroyView() {
        // Unregisters before the view is torn down; onNewBundle registers again when needed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
