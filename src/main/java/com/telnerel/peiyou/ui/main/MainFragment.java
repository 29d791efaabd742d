/*
 * Hosts the app's five main tab pages in one container and switches between them from a bottom bar
 * or from bus events. On setup it loads all five injected pages with the first one shown, builds
 * the bar, checks for an app update, and sends launch and activity reports to the server, skipping
 * any report already recorded for today. When no update is offered, it looks up upcoming live
 * classes and shows them in a popup without any message when there are none. It also reacts to
 * push notices and scanned codes by opening detail pages. The index of the visible page is kept in
 * one field so that each switch can hide the right page.
 */
package com.telnerel.peiyou.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.baijiayun.livecore.LiveSDK;
import com.common.util.DateUtil;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogSure;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.model.event.PushEvent;
import com.telnerel.peiyou.model.event.QRCodeEvent;
import com.telnerel.peiyou.model.event.TabSelectedEvent;
import com.telnerel.peiyou.ui.card.BindCardFragment;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.home.HomeAllFragment;
import com.telnerel.peiyou.ui.kc.KcFragment;
import com.telnerel.peiyou.ui.learn.LearnFragment;
import com.telnerel.peiyou.ui.live.LiveFragment;
import com.telnerel.peiyou.ui.lizhi.LiZhiDetailActivity;
import com.telnerel.peiyou.ui.main.bean.PlayingBean;
import com.telnerel.peiyou.ui.mine.MineFragment;
import com.telnerel.peiyou.ui.pyclass.PyClassFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.sygh.SyghFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;
import com.telnerel.peiyou.ui.xinlifm.XinLiDetailActivity;
import com.telnerel.peiyou.ui.xunlianying.XLYStartFragment;
import com.telnerel.peiyou.util.FileUtils;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.RxJavaUtil;
import com.telnerel.peiyou.util.UpdateAppHttpUtil;
import com.telnerel.peiyou.util.UrlUtils;
import com.telnerel.peiyou.widget.bottombar.BottomBar;
import com.telnerel.peiyou.widget.bottombar.CustomTabEntity;
import com.telnerel.peiyou.widget.bottombar.TabEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.drakeet.multitype.Items;
import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主界面Fragment
 */

public class MainFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {


    //首页
    public static final int FIRST = 0;
    //课程
    public static final int SECOND = 1;
    //直播
    public static final int THIRD = 2;
    //学习
    public static final int FOURTH = 3;
    //我的
    public static final int FIFTH = 4;

    /**
     * Window in milliseconds within which a second back press exits; see onBackPressedSupport.
     */
    private static final long WAIT_TIME = 2000L;
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private long TOUCH_TIME = 0;


    /**
     * Child pages indexed by the FIRST..FIFTH constants; the bottom bar's tab positions index into
     * this same array, so its order must match the tabs.
     */
    private SupportFragment[] fragments = new SupportFragment[5];
    @BindView(R.id.entrance_bar)
    BottomBar mBottomBar;
    @BindView(R.id.main_container)
    FrameLayout mFrameLayout;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The five injected pages are copied into fragments by initData, so they must be set before
     * initData runs.
     */
    @Inject
    HomeAllFragment homeFragment;
    @Inject
    KcFragment classesFragment;
    @Inject
    LiveFragment liveFragment;

    @Inject
    LearnFragment learnFragment;

    @Inject
    MineFragment mineFragment;


    /**
     * Index of the page currently shown; it is used as the page to hide on the next switch, so
     * every switch must update it.
     */
    private int preposition;
    private String[] mTitles;
    /**
     * Selected icons in tab order; this array and mIconUnselectIds are read at the same index as
     * the title array in initBottomBar, so that array must have no more than five entries.
     */
    private int[] mIconSelectIds = {
            R.drawable.app_ic_home01, R.drawable.app_ic_course01,
            R.drawable.app_ic_live01, R.drawable.app_ic_study01, R.drawable.app_ic_my01};
    private int[] mIconUnselectIds = {
            R.drawable.app_ic_home02, R.drawable.app_ic_course02,
            R.drawable.app_ic_live02, R.drawable.app_ic_study02, R.drawable.app_ic_my02};


    @Override
    protected void initInject() {
        // Fills the @Inject fields, including the presenter and the five pages that initData
        // reads.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_main;
    }

    @Override
    protected void initViewAndEvent() {
        // Registration is undone in onDestroyView; the three onEvent handlers receive events only
        // while this fragment is registered.
        EventBus.getDefault().register(this);

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
        LiveSDK.customEnvironmentPrefix = "YOUR_CUSTOM_ENVIRONMENT_PREFIX";
        // initData runs before initBottomBar because the tab listener indexes fragments, which
        // initData fills.
        initData();
        initBottomBar();

        // The update check also decides whether the upcoming-class popup appears, since that
        // lookup is requested only from noNewApp.
        checkUpdate();

        // 每天各上报一次启动统计（类型1）和活跃统计（类型0，延迟10秒）
        post(() -> {
            // The stored profile is a per-user JSON string holding dateSx, the day the launch
            // report (type 1) last succeeded, and dateHy, the day the activity report (type 0)
            // last succeeded; tongji writes these after a successful send.
            String customProfile = PreferenceUtils.getCustomAppProfile("" + PreferenceUtils.getUserId());
            // With nothing stored yet, both reports are sent, the activity one 10000 ms after the
            // launch one.
            if (TextUtils.isEmpty(customProfile)) {
                tongji("1");
                new Handler().postDelayed(() -> tongji("0"), 10000);

            } else {
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(customProfile);
                String dateSx = jsonObject.getString("dateSx");
                String dateHy = jsonObject.getString("dateHy");
                String curDate = DateUtil.getCurrentDate();

                // Each report is sent only when its recorded day differs from today. For example,
                // if dateSx is today and dateHy is yesterday, only the activity report goes out,
                // after the 10-second delay. A missing key yields null, which never equals today,
                // so that report is sent.
                if (!curDate.equals(dateSx)) {
                    tongji("1");
                }
                if (!curDate.equals(dateHy)) {
                    new Handler().postDelayed(() -> tongji("0"), 10000);
                }
            }

        });

    }


    //查询即将直播的课程，type为1时无结果也提示
    public void getIsClassPlaying(int type) {
        // Requests the user's upcoming class outlines. With type 1 an empty list shows a warning
        // toast; with 0, as from the update check, an empty list shows nothing. A non-zero status
        // shows the server message either way, and a null body or null list does nothing.
        OkGo.<DataListResponse<PlayingBean>>get("https://curriculum.service.example/curriculum/getUserCurrOutline")
                .execute(new GsonCallback<DataListResponse<PlayingBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<PlayingBean>> response) {
                        if (response.body() != null) {
                            if (response.body().getStatus() == 0) {
                                Items items = new Items();
                                List<PlayingBean> playList = response.body().getData();
                                if (playList != null) {
                                    // Every item is given the list's size before being added; for
                                    // example, three upcoming classes each get an allCount of 3.
                                    int length = playList.size();
                                    for (PlayingBean item : playList) {
                                        item.setAllCount(length);
                                        items.add(item);
                                    }
                                    if (length > 0) {
                                        showPlayingDialog(items);
                                    } else {
                                        if (type == 1) {
                                            RxToast.warning("未查到即将直播的课程");
                                        }
                                    }
                                }

                            } else {
                                RxToast.warning(response.body().getMsg());
                            }
                        }
                    }
                });
    }

    private void showPlayingDialog(Items items) {
        // The popup is shown over the host activity and receives this fragment along with the
        // items.
        new XPopup.Builder(_mActivity)
                .asCustom(new CustomPlayingPopup(_mActivity, this, items))
                .show();
    }

    private void tongji(String t) {
        // Sends one statistics record. t is "1" for a launch report or "0" for an activity report,
        // sent with a fixed client type, the app version and a device serial. Only on success is
        // today's date stored, under dateHy for "0" and dateSx otherwise, so a failed send is
        // tried again on a later launch.
        String versionName = UrlUtils.getVersionName();
        String model = RxJavaUtil.getUniqueSerialNumber();
        com.alibaba.fastjson.JSONObject json1 = new com.alibaba.fastjson.JSONObject();
        json1.put("clientType", "1");
        json1.put("statisticsType", t);
        json1.put("version", versionName);
        json1.put("model", model);
        OkGo.<String>post("https://user.service.example/User-Server/sendStatistics").upJson(json1.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The profile is read again here rather than taken from an earlier copy, so when
                // both reports succeed the second write keeps the date saved by the first.
                long uid = PreferenceUtils.getUserId();
                String cus = PreferenceUtils.getCustomAppProfile("" + uid);
                String curDate = DateUtil.getCurrentDate();
                com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(cus);
                // When no profile is stored this is null, so a new object is started.
                if (jsonObject == null) {
                    jsonObject = new com.alibaba.fastjson.JSONObject();
                }
                if (t.equals("0")) {
                    jsonObject.put("dateHy", curDate);
                } else {
                    jsonObject.put("dateSx", curDate);
                }
                PreferenceUtils.addCustomAppProfile("" + uid, jsonObject.toJSONString());
            }
        });
    }

    private void checkUpdate() {
        // Downloads go into the app's download directory and the version query is sent as a GET.
        // parseJson builds the bean from the reply, and hasNewApp and noNewApp handle the two
        // outcomes.
        String targetPath = FileUtils.getDownloadFileDir(getContext());
        UpdateAppManager.Builder builder = new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(_mActivity)
                //实现httpManager接口的对象
                .setHttpManager(new UpdateAppHttpUtil())
                .setUpdateUrl("https://user.service.example/User-Server/queryAppVersion/0")
                .setPost(false)
                .setTargetPath(targetPath);
        builder.build().checkNewApp(new UpdateCallback() {

            /**
             * 解析json,返回UpdateAppBean实体对象
             */

            @Override
            protected UpdateAppBean parseJson(String json) {
                // An empty reply or a non-zero status yields a bare bean with no fields set.
                if (!TextUtils.isEmpty(json)) {
                    JSONObject object = JSON.parseObject(json);
                    if (object.getIntValue("status") == 0) {
                        JSONObject data = object.getJSONObject("data");

                        int serviceVersionCode = data.getIntValue("versionCode");

                        int nativeVersionCode = UrlUtils.getVersionCode();

                        // The update is forced when the server marks the version with state 1 or
                        // is at least three version codes ahead. For example, with local code 10,
                        // server code 13 forces it, while server code 12 forces it only with state
                        // 1.
                        boolean constraint = (data.getIntValue("state") == 1 || (serviceVersionCode - nativeVersionCode) >= 3) ? true : false;
                        // "Yes" only when the server's code is strictly higher, so equal codes
                        // report no update.
                        String update = nativeVersionCode < serviceVersionCode ? "Yes" : "No";
                        UpdateAppBean updateAppBean = new UpdateAppBean();
                        updateAppBean
                                //（必须）是否更新Yes,No
                                .setUpdate(update)
                                //（必须）新版本号，
                                .setNewVersion(data.getString("version"))
                                //（必须）下载地址
                                .setApkFileUrl(data.getString("appUrl"))
                                //（必须）更新内容
                                .setUpdateLog(data.getString("describe"))
                                //是否强制更新
                                .setConstraint(constraint);

                        return updateAppBean;
                    } else {
                        return new UpdateAppBean();
                    }
                }
                return new UpdateAppBean();
            }

            /**
             * 有新版本
             *
             * @param updateApp            新版本信息
             * @param updateAppManager app更新管理器
             */
            @Override
            protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                // Shows the update dialog; the upcoming-class lookup is not made on this path.
                updateAppManager.showDialogFragment();
            }

            /**
             * 没有新版本
             */
            @Override
            protected void noNewApp(String error) {
                // Looks up upcoming classes in silent mode, so an empty result shows nothing.
                getIsClassPlaying(0);
            }
        });
    }

    private void initData() {
        // Marks the first page as shown, matching the index passed to loadMultipleRootFragment
        // below.
        preposition = FIRST;
        fragments[FIRST] = homeFragment;
        fragments[SECOND] = classesFragment;
        fragments[THIRD] = liveFragment;
        fragments[FOURTH] = learnFragment;
        fragments[FIFTH] = mineFragment;

        // Adds all five pages to the container at once and shows only FIRST; later switches show
        // one page and hide another.
        loadMultipleRootFragment(R.id.main_container, FIRST,
                fragments[FIRST],
                fragments[SECOND],
                fragments[THIRD],
                fragments[FOURTH],
                fragments[FIFTH]);
    }

    private void initBottomBar() {
        mTitles = getResources().getStringArray(R.array.main_sections);

        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]));
        }
        mBottomBar.setTabEntities(mTabEntities);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabSelected(int position, int prePosition) {
                // Selecting the Mine tab again while it is already current also calls
                // mineFragment.getHis() before the show and hide.
                if (position == FIFTH && mineFragment != null && prePosition == position) {
                    mineFragment.getHis();
                }
                // Shows the chosen page and hides the previous one, then records the new index for
                // later switches and events.
                showHideFragment(fragments[position], fragments[prePosition]);
                preposition = position;
            }

            @Override
            public void onTabUnselected(int position) {

            }

            @Override
            public void onTabReselected(int position) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabSelectedEvent event) {
        // Moves the bar's highlight to the requested tab, then switches pages using preposition as
        // the page to hide.
        mBottomBar.setCurrentItem(event.getPosition());
        showHideFragment(fragments[event.getPosition()], fragments[preposition]);
        preposition = event.getPosition();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushEvent event) {
        // Asks whether to watch now. Accepting opens the class detail for the event's currId,
        // which is parsed as an integer. The dialog can also be dismissed with back.
        AlertDialog.Builder builder = new AlertDialog.Builder(_mActivity);

        builder.setTitle("通知:");

        builder.setMessage(event.getMessage());

        builder.setPositiveButton("立即观看", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                start(ClassDetailFragment.newInstance(Integer.parseInt(event.getCurrId())));
            }
        });

        builder.setNegativeButton("稍后再看", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();

        dialog.show();
    }

    /**
     * Takes the text after the first '?', or the whole string when there is none, splits it on '&'
     * and returns the first pair containing name, with "name=" removed. For example,
     * "a?id=5&type=0" with "type" gives "0". Returns "" when no pair matches.
     */
    private String getValueByName(String url, String name) {
        String parStr = url.substring(url.indexOf("?") + 1);
        String[] strArr = parStr.split("&");
        for (String str : strArr) {
            if (str.contains(name)) {
                return str.replace(name + "=", "");
            }
        }
        return "";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(QRCodeEvent event) {
        // Type 0 codes carry a query string and are rewritten into a JSON object with id and type
        // so they follow the JSON path below. Type 2 is ignored, and type 3 passes the text after
        // the last '?' to card binding.
        String result = event.getQrResult();
        if (event.getType() == 0) {
            String id = getValueByName(result, "id");
            String type = getValueByName(result, "type");
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("id", id);
            jsonObject1.put("type", type);
            result = jsonObject1.toJSONString();
        }
        if (event.getType() == 2) {
            return;
        }
        if (event.getType() == 3) {
            String[] array = event.getQrResult().split("\\?");
            start(BindCardFragment.newInstance(array[array.length - 1], "", 0));
        } else if (!isGoodJson(result) || !(JSON.parse(result) instanceof JSONObject)) {
            RxToast.warning("无效的二维码");
        } else {
            JSONObject jsonObject = JSON.parseObject(result);

            // type selects the destination: 0 class detail, 1 TcDetailFragment, 2
            // LiZhiDetailActivity, 3 FM detail fetched first, 4 XLYStartFragment, 5
            // PyDetailFragment with pyId, 6 PyClassFragment, 9 SyghFragment, 10 a class-join
            // request. Types 7, 8 and -1 are accepted but do nothing, and any other value shows
            // the invalid-code toast.
            String type = jsonObject.getString("type");
            String id = jsonObject.getString("id");
            if (TextUtils.isEmpty(type)) {
                RxToast.warning("无效的二维码");
            } else if ("0".equals(type)) {
                start(ClassDetailFragment.newInstance(Integer.parseInt(id)));
            } else if ("1".equals(type)) {
                start(TcDetailFragment.newInstance(Integer.parseInt(id)));
            } else if ("2".equals(type)) {
                int id1 = Integer.parseInt(id);
                Intent intent2 = new Intent(_mActivity, LiZhiDetailActivity.class);
                // The id is passed as an int extra under ID_, with INDEX set to 0.
                intent2.putExtra("ID_", id1);
                intent2.putExtra("INDEX", 0);
                startActivity(intent2);
            } else if ("3".equals(type)) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("fmId", id);
                // The FM detail is fetched before its page opens, and the request is tagged with
                // this fragment. Nothing opens on a non-zero status.
                OkGo.<String>post("https://curriculum.service.example/mentality/getFMDetails")
                        .tag(this)
                        .upJson(jsonObject1.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (response != null && response.body() != null) {
                                    JSONObject rb = JSON.parseObject(response.body());
                                    if (rb.getIntValue("status") == 0) {
                                        JSONObject da = rb.getJSONObject("data");
                                        // The detail is parsed again with Gson into XinLiFMBean
                                        // and wrapped in a one-item list. That list goes into a
                                        // Bundle under DATA, and the Bundle goes into the Intent
                                        // under DATA.
                                        XinLiFMBean bean = new Gson().fromJson(da.toJSONString(), XinLiFMBean.class);
                                        List<XinLiFMBean> fMBeanList = new ArrayList<>();
                                        fMBeanList.add(bean);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("DATA", (Serializable) fMBeanList);
                                        Intent intent = new Intent(_mActivity, XinLiDetailActivity.class);
                                        intent.putExtra("DATA", bundle);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
            } else if ("4".equals(type)) {
                start(new XLYStartFragment());
            } else if ("5".equals(type)) {
                Bundle bundle = new Bundle();
                bundle.putString("pyId", id);
                start(PyDetailFragment.newInstance(bundle));
            } else if ("6".equals(type)) {
                start(new PyClassFragment());
            } else if ("7".equals(type) || "8".equals(type)) {

            } else if ("9".equals(type)) {
                start(new SyghFragment());
            } else if ("-1".equals(type)) {

            } else if ("10".equals(type)) {//申请加入班级
                // The scanned id is sent as the class serial number.
                showJoinBj(id);
            } else {
                RxToast.warning("无效的二维码");
            }
        }
    }

    private void showJoinBj(String id) {
        // The dialog cannot be dismissed by back or an outside touch; it is shown only after the
        // reply, and its button is the way to close it. On status 0 it confirms the application
        // for the id. Otherwise it shows the server msg, or an error toast when msg is absent.
        RxDialogSure rxDialogSure = new RxDialogSure(mContext);
        rxDialogSure.setCanceledOnTouchOutside(false);
        rxDialogSure.setCancelable(false);
        rxDialogSure.setContent("");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("serialNumber", id);
        OkGo.<String>post("https://curriculum.service.example/classRing/addUserApplyClass")
                .upJson(jsonObject.toJSONString()).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSON.parseObject(response.body());
                if (object.getIntValue("status") == 0) {
                    rxDialogSure.setContent("申请加入班级" + id + "成功，请等待老师通过");
                    rxDialogSure.getSureView().setText("好的");
                    rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            rxDialogSure.cancel();
                        }
                    });
                    rxDialogSure.show();
                } else {
                    if (object.getString("msg") != null) {
                        rxDialogSure.setContent(object.getString("msg"));
                        rxDialogSure.getSureView().setText("好的");
                        rxDialogSure.getSureView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                rxDialogSure.cancel();
                            }
                        });
                        rxDialogSure.show();
                    } else {
                        RxToast.error("请求失败，请稍后重试");
                    }
                }
            }
        });
    }

    public boolean isGoodJson(String json) {
        try {
            // Returns true when the text parses as a JSON object or, failing that, as a JSON
            // array, and false only when both parses throw JSONException.
            JSONObject.parseObject(json);
        } catch (JSONException ex) {
            try {
                JSONObject.parseArray(json);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    //二级页面返回
    @Override
    public boolean onBackPressedSupport() {
        // Exits only if the last hinted press was less than WAIT_TIME ago. For example, presses at
        // 10000 ms and 11500 ms exit, while a second press at 12500 ms shows the hint again and
        // restarts the window. Returning true consumes the back press.
        if (System.currentTimeMillis() - TOUCH_TIME < WAIT_TIME) {
            _mActivity.finish();
        } else {
            TOUCH_TIME = System.currentTimeMillis();
            RxToast.warning("再按一次退出程序！");
        }
        return true;
    }

    //销毁页面
    @Override
    public void onDestroyView() {
        // Pairs with the registration in initViewAndEvent; without it the bus would keep
        // delivering events to this fragment after its views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
