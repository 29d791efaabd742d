/*
 * Main settings screen. It shows the app version and the current playback-network choice, and
 * sends each row to a sub-screen, a web page, the app store, an account-cancellation notice or an
 * update check. The playback row is opened with startForResult using request code 2. When that
 * screen returns RESULT_OK, onFragmentResult re-reads the saved preference to refresh the label.
 * The update check shows a loading popup and queries the version endpoint through
 * UpdateAppManager. It parses the reply itself in parseJson, which decides whether a newer version
 * exists and how the popup closes.
 */
package com.telnerel.peiyou.ui.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tamsiree.rxui.activity.ActivityWebView;
import com.tamsiree.rxui.view.dialog.RxDialogSureCancel;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.util.FileUtils;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.UpdateAppHttpUtil;
import com.telnerel.peiyou.util.UrlUtils;

public class SettingFragment extends BaseFragment {




    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Label for the playback setting; set in initViewAndEvent and refreshed in onFragmentResult.
     */
    @BindView(R.id.tv_bf)
    TextView tv_bf;

    @BindView(R.id.tv_banben)
    TextView tv_banben;

    @OnClick(R.id.tv_bf)
    void clickBf(){
        // Request code 2 is matched in onFragmentResult to refresh tv_bf when the playback screen
        // returns.
        ShiPinFragment fragment=new ShiPinFragment();
        startForResult(fragment,2);
    }

    @OnClick(R.id.tv_ts)
    void clickTs(){
        TuiSongFragment fragment=new TuiSongFragment();
        start(fragment);
    }

    @OnClick(R.id.cv_pass)
    void clickPass(){
        PassChangeFragment fragment=new PassChangeFragment();
        start(fragment);
    }

    @OnClick(R.id.tv_gx)
    void clickGx(){

        // The popup is shown before the check starts and passed in, so parseJson or noNewApp can
        // close it.
        LoadingPopupView loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                .hasShadowBg(false)
                .asLoading("正在检查更新...").show();

        checkUpdate(loadingPopup);
    }


    @OnClick(R.id.cv_pf)
    void clickPf(){
        // Opens this app's own store page through a market: URI built from the running package
        // name.
        Uri uri = Uri.parse("market://details?id=" + _mActivity.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @OnClick(R.id.cv_lx)
    void clickLx(){
        LianXiFragment fragment=new LianXiFragment();
        start(fragment);
    }

    @OnClick(R.id.cl_zx)
    void clickZx(){


        RxDialogSureCancel rxDialogSureCancel=new RxDialogSureCancel(mContext);
        rxDialogSureCancel.setTitle("注销账号");
        rxDialogSureCancel.setContent("注销账号有以下风险：\n" +
                "1、永久注销，无法登陆\n" +
                "2、一旦注销，您的示例应用账号将无法继续使用，且会解除账号的绑定关系\n" +
                "3、如果您确定注销，请发注销申请到account@mail.example，我们10个工作日给予您回复。");

        // The notice is left-aligned and has a single acknowledgement button: the cancel view is
        // hidden and the sure view only dismisses the dialog.
        rxDialogSureCancel.getContentView().setGravity(Gravity.START);
        rxDialogSureCancel.getCancelView().setVisibility(View.GONE);
        rxDialogSureCancel.getSureView().setText("知道了");
        rxDialogSureCancel.getSureView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rxDialogSureCancel.dismiss();
            }
        });
        rxDialogSureCancel.show();
    }




    @OnClick(R.id.tv_about)
    void clickAbout(){


        Intent intent=new Intent(_mActivity, ActivityWebView.class);
        intent.putExtra("URL", "https://www.app.example/#/aboutus_h51");
        intent.putExtra("title", "");
        startActivity(intent);
    }


    @OnClick(R.id.iv_back)
    void clickBack(){
        pop();
    }




    private void checkUpdate(LoadingPopupView loadingPopup) {

        // Downloaded packages go to the directory returned by FileUtils.getDownloadFileDir.
        String targetPath = FileUtils.getDownloadFileDir(getContext());
        new UpdateAppManager.Builder()
                //当前Activity
                .setActivity( _mActivity)
                .setHttpManager(new UpdateAppHttpUtil())
                //更新地址
                .setUpdateUrl("https://user.app.example/User-Server/queryAppVersion/0")
                //GET请求
                .setPost(false)
                .setTargetPath(targetPath)
                .build()
                .checkNewApp(new UpdateCallback() {
                    // Set when parseJson runs; noNewApp uses it to decide whether it must close
                    // the popup itself.
                    private boolean parsed;

                    @Override
                    protected UpdateAppBean parseJson(String s) {
                        parsed = true;
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        // An empty body, a non-zero status, or a versionCode not above the
                        // installed one all end with Update "No". In each case the popup is
                        // retitled after 1000 ms and dismissed 2000 ms later.
                        if (!TextUtils.isEmpty(s)){
                            JSONObject jsonObject=JSON.parseObject(s);
                            if (jsonObject.getIntValue("status")==0){
                                // From "data", versionCode is compared as an int; version, appUrl
                                // and describe are passed to the bean as strings.
                                JSONObject subJson=jsonObject.getJSONObject("data");
                                int version=subJson.getIntValue("versionCode");
                                String Update="No";
                                // Example: with installed code 12 and server code 13, the popup
                                // closes at once and Update is "Yes". A server code of 12 or 11
                                // gives "No" and the delayed latest-version message.
                                if (UrlUtils.getVersionCode()<version){
                                    loadingPopup.dismiss();
                                    Update="Yes";
                                }else {
                                    // The delay keeps the loading text up for a second before the
                                    // latest-version message replaces it.
                                    loadingPopup.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            loadingPopup.setTitle("已是最新版本！");
                                            loadingPopup.delayDismiss(2000);
                                        }
                                    },1000);
                                }
                                //必须的参数：
                                updateAppBean
                                        //（必须）是否更新Yes,No
                                        .setUpdate(Update)
                                        //（必须）新版本号，
                                        .setNewVersion(subJson.getString("version"))
                                        //（必须）下载地址
                                        .setApkFileUrl(subJson.getString("appUrl"))
                                        //（必须）更新内容
                                        .setUpdateLog(subJson.getString("describe"))
                                        //是否强制更新，可以不设置
                                        .setConstraint(false);
                            }else {
                                loadingPopup.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadingPopup.setTitle("已是最新版本！");
                                        loadingPopup.delayDismiss(2000);
                                    }
                                },1000);
                                updateAppBean
                                        .setUpdate("No");
                            }
                        }else {
                            loadingPopup.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadingPopup.setTitle("已是最新版本！");
                                    loadingPopup.delayDismiss(2000);
                                }
                            },1000);
                            updateAppBean
                                    .setUpdate("No");
                        }
                        return updateAppBean;
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        // Shows the update library's dialog; the popup was already dismissed in
                        // parseJson.
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    protected void noNewApp(String error) {
                        // After a parsed reply, the delayed runnable closes the popup. It is
                        // dismissed here only when parseJson never ran, for example when the
                        // request failed.
                        if (!parsed) {
                            loadingPopup.dismiss();
                        }
                    }
                });
    }



    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // The version name gets a "V" prefix, so 2.3.1 is shown as V2.3.1.
        String version=UrlUtils.getVersionName();
        tv_banben.setText("V"+version);


        // Preference mapping: 0 is off, 2 is 4G and WiFi, and any other value is WiFi only.
        // onFragmentResult repeats the same mapping.
        int iTag=PreferenceUtils.getPlayWithNoWifi();
        if (iTag==0){
            tv_bf.setText("关闭");
        }else if (iTag==2){
            tv_bf.setText("4G和WiFi");
        }else {
            tv_bf.setText("仅WiFi");
        }


    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK&&requestCode==2){
            // Guarded so the label is updated only while the view field is bound.
            if (tv_bf!=null){
                int iTag=PreferenceUtils.getPlayWithNoWifi();
                if (iTag==0){
                    tv_bf.setText("关闭");
                }else if (iTag==2){
                    tv_bf.setText("4G和WiFi");
                }else {
                    tv_bf.setText("仅WiFi");
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }



    @Override
    public void onStop() {
        super.onStop();
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }
}
