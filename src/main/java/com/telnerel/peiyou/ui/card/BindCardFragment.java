/*
 * Runs the form that binds a study card, or a batch of cards, to a user. The form collects area
 * and school, grade, class, phone, name and an SMS code, then posts them and signs the user in. On
 * start, initViewAndEvent reads batchId and type from the arguments and resets the five selection
 * ids to -1. It then fires three requests: a card-type check that may open a stage picker setting
 * stageId, the top-level region list cached in datas, and a prefill of the last entered area; when
 * that prefill has no data and the app flag is set, it falls back to the profile request
 * getdata(). Area and grade picks arrive later through onEvent and overwrite the same ids. Commit
 * validates the form, shows a confirm popup, and upDateInfo posts everything to one of two
 * endpoints chosen by type.
 */
package com.telnerel.peiyou.ui.card;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.common.util.Utils;
import com.rennedex.storytelling.data.db.DaoLitepal;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.mine.AreaBean;
import com.telnerel.peiyou.model.event.WanShanEvent;
import com.telnerel.peiyou.ui.login.LoginHelper;
import com.telnerel.peiyou.ui.login.bean.UserBean;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.mine.userinfo.AreaSchoolPopup;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.RxJavaUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindCardFragment extends BaseFragment {
    @BindView(R.id.tv_nj)
    TextView tv_nj;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_bj)
    TextView tv_bj;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_code)
    EditText et_code;

    //获取验证码按钮
    @BindView(R.id.btn_msg)
    AppCompatButton btn_msg;

    /**
     * Created in initViewAndEvent and started after each successful SMS send. onDestroyView
     * cancels it and sets it to null, which is why clickMsg rebuilds it when it is null.
     */
    private TimeCount mTimeCount;
    /**
     * All five selection ids start at -1 for "unset". loadAreaInfo, getdata() and onEvent each
     * overwrite them, so the last one of these to run decides what upDateInfo sends.
     */
    private int shengId;//省id
    private int shiId;
    private int quId;
    private int xuexiaoId;
    private int nianjiId;

    /**
     * Shown to the user in the confirm popup built by clickLogin, and kept in step with the text
     * of tv_area.
     */
    private String xuexiao;//学校名称

    /**
     * The top-level region list built by getdata(1). It stays null until that request succeeds,
     * and while it is null clickArea refetches instead of opening the picker.
     */
    private List<MultiItemEntity> datas;

    /**
     * Sent as "id" in the card-type and area lookups, and as "batchId" or "newstuId" in
     * upDateInfo, depending on type.
     */
    private String batchId; //批次id或卡id
    private int type; //0按批次绑定 1按卡号绑定

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_card;
    }

    @Override
    protected void initInject() {

    }

    /**
     * The pass argument is read only in upDateInfo, and only when type is 1, where it is saved
     * into the stored UserBean.
     */
    public static BindCardFragment newInstance(String batchId,String pass, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("pass",pass);
        bundle.putString("batchId", batchId);
        bundle.putInt("type", type);
        BindCardFragment bindCardFragment = new BindCardFragment();
        bindCardFragment.setArguments(bundle);
        return bindCardFragment;
    }

    @OnClick(R.id.iv_dis)
    void clickBack() {
        pop();
    }

    @OnClick(R.id.btn_msg)
    void clickMsg() {
        // The trimmed phone text is appended to the request path. Requests tagged with the
        // fragment are the ones cancelled by cancelTag in onDestroyView.
        PostRequest request = OkGo.post("https://user.backend.example/User-Server/sendSms/" + et_phone.getText().toString().trim()).tag(this);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                JSONObject obj = JSON.parseObject(response.body());
                // Success means the JSON body parses and has status 0. Any other body, including
                // one that doesn't parse, shows the failure toast and leaves the countdown
                // untouched.
                if (obj != null && obj.getIntValue("status") == 0) {
                    RxToast.success("验证码发送成功！");
                    // Starts a 60000 ms countdown that ticks every 1000 ms. Normally the timer
                    // built in initViewAndEvent already exists, so the else branch simply calls
                    // start() on it again.
                    if (mTimeCount == null) {
                        WeakReference<BindCardFragment> weakReference = new WeakReference<>(BindCardFragment.this);
                        mTimeCount = new TimeCount(weakReference, 60000, 1000);
                        mTimeCount.start();
                    } else {
                        mTimeCount.start();
                    }
                } else {
                    RxToast.error("验证码发送失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The error toast appears only when the response carries a message; otherwise the
                // failure is silent apart from dismissing the dialog.
                if (response.message() != null) {
                    RxToast.error("验证码发送失败，原因：" + response.message());
                }
            }
        });
    }

    @OnClick(R.id.ll_area)
    void clickArea() {
        // The area picker opens at level 0 with the cached region list. The area ids are written
        // only by the type-0 branch of onEvent, not here.
        hideSoftInput();
        if (datas != null) {
            XPopup.Builder builder = new XPopup.Builder(_mActivity);
            AreaSchoolPopup popup = new AreaSchoolPopup(_mActivity, datas, 0);
            builder.asCustom(popup).show();
        } else {
            // If the list has not loaded yet, this refetches it and nothing opens. The user has to
            // tap again once the response has filled datas.
            getdata(1);
        }
    }

    @OnClick(R.id.ll_nj)
    void clickNj() {
        hideSoftInput();
        List njs = PreferenceUtils.getNjItems();
        // Drops the first stored grade item before the picker opens at level 2. If getNjItems
        // returns an empty list, remove(0) throws IndexOutOfBoundsException.
        njs.remove(0);
        List<MultiItemEntity> datas = new ArrayList<>(njs);
        XPopup.Builder builder = new XPopup.Builder(_mActivity);
        AreaSchoolPopup popup = new AreaSchoolPopup(_mActivity, datas, 2);
        builder.asCustom(popup).show();
    }

    @OnClick(R.id.ll_bj)
    void clickBj() {
        hideSoftInput();
        // Class choices are the strings "1" through "100". The chosen text goes straight into
        // tv_bj, which clickLogin requires to be non-empty.
        final String[] bjs = new String[100];
        for (int i = 0; i < 100; i++) {
            bjs[i] = "" + (i + 1);
        }
        new XPopup.Builder(getContext())
                .maxHeight(800)
                .asCenterList("请选择班级", bjs,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                tv_bj.setText(text);
                            }
                        })
                .show();
    }

    @OnClick(R.id.btn_commit)
    void clickLogin() {
        String bj = tv_bj.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String msgCode = et_code.getText().toString().trim();
        String userName = et_name.getText().toString().trim();
        // -1 means "not chosen". Only county, school and grade are checked, so province and city
        // may still be -1 when submitted. The text fields are checked trimmed, as upDateInfo
        // sends them.
        if (quId < 0 || xuexiaoId < 0 || nianjiId < 0 || TextUtils.isEmpty(bj) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(msgCode) || TextUtils.isEmpty(userName)) {
            RxToast.error("请完善好信息！");
        } else {
            // The confirm popup's callback ignores its id and name arguments. upDateInfo reads
            // every field again itself, so any edit made while the popup is open is what gets
            // sent.
            XPopup.Builder builder = new XPopup.Builder(getContext());
            // xuexiao is the school chosen in onEvent or prefilled by loadAreaInfo or getdata().
            BindCardPopup bPopup = new BindCardPopup(_mActivity, phone, xuexiao, userName, new OnSubmitClick() {
                @Override
                public void onSubSuccess(String id, String name) {
                    upDateInfo();
                }
            });
            builder.asCustom(bPopup).show();
        }
    }

    @Override
    protected void initViewAndEvent() {
        // Setup runs only while the fragment is attached. On an early return EventBus is not
        // registered, yet onDestroyView still calls unregister.
        if (!isAdded()) {
            return;
        }
        // This register is paired with the unregister at the start of onDestroyView.
        EventBus.getDefault().register(this);
        batchId = getArguments().getString("batchId", "");
        type = getArguments().getInt("type", 0);
        WeakReference<BindCardFragment> weakReference = new WeakReference<>(this);
        // Building the timer here means the first successful SMS send goes through the else branch
        // in clickMsg.
        mTimeCount = new TimeCount(weakReference, 60000, 1000);
        // The ids are reset before the async requests below, so values from a previous view of
        // this instance can't leak into the form.
        shengId = -1;
        shiId = -1;
        quId = -1;
        xuexiaoId = -1;
        nianjiId = -1;
        // The three requests run concurrently. loadAreaInfo and any getdata() it triggers can
        // overwrite a pick the user has already made through onEvent, if their response arrives
        // later.
        searchCardType();
        getdata(1);
        loadAreaInfo();
        // With the app flag set, the phone field is locked to the stored user id and the name is
        // prefilled. getdata() may still overwrite the name later.
        if (PreferenceUtils.getAppFlag()) {
            et_phone.setEnabled(false);
            et_phone.setText("" + PreferenceUtils.getUserId());
            et_name.setText(PreferenceUtils.getRealName());
        }
    }

    /**
     * Looks up the card's type by batchId and type. Only a data value equal to the string "4"
     * leads anywhere: the stage grades are fetched and a picker is shown. Every other successful
     * type does nothing more.
     */
    private void searchCardType() {
        JSONObject object = new JSONObject();
        object.put("id", batchId);
        object.put("type", type);
        PostRequest request = OkGo.post("https://user.backend.example/User-Server/getNewstudycardsType").tag(this);
        request.upJson(object.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    JSONObject obj = JSON.parseObject(response.body());
                    // The body is parsed only when it is non-null. A body that isn't JSON makes
                    // parseObject return null, or throw, before status is read.
                    if (obj.getIntValue("status") == 0) {
                        String cardType = obj.getString("data");
                        if ("4".equals(cardType)) {
                            GetRequest request = OkGo.get("https://user.backend.example/User-Server/getStageGrades").tag(BindCardFragment.this);
                            request.execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    if (response.body() != null) {
                                        JSONObject obj = JSON.parseObject(response.body());
                                        if (obj.getIntValue("status") == 0) {
                                            JSONArray array = obj.getJSONArray("data");
                                            if (array != null) {
                                                List<StageBean> stageBeans = new ArrayList<>();
                                                for (int i = 0, len = array.size(); i < len; i++) {
                                                    JSONObject jsonObject = array.getJSONObject(i);
                                                    StageBean stageBean = new StageBean();
                                                    stageBean.setStageId(jsonObject.getString("stageId"));
                                                    stageBean.setStageName(jsonObject.getString("stageName"));
                                                    stageBeans.add(stageBean);
                                                }

                                                // The stage popup ignores back presses and outside
                                                // taps and has autoDismiss off, so closing it is
                                                // left to CardStagePopup. The id picked there
                                                // becomes stageId.
                                                new XPopup.Builder(_mActivity).autoDismiss(false)
                                                        .dismissOnBackPressed(false)
                                                        .dismissOnTouchOutside(false)
                                                        .asCustom(new CardStagePopup(_mActivity, stageBeans, new OnSubmitClick() {
                                                            @Override
                                                            public void onSubSuccess(String id, String name) {
                                                                stageId = id;
                                                            }
                                                        }))
                                                        .show();
                                            }
                                        } else {
                                            if (obj.getString("msg") != null) {
                                                RxToast.error(obj.getString("msg"));
                                            } else {
                                                RxToast.error("网络连接中断，请稍后重试");
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    } else {
                        if (obj.getString("msg") != null) {
                            RxToast.error(obj.getString("msg"));
                        } else {
                            RxToast.error("网络连接中断，请稍后重试");
                        }
                    }
                }
            }
        });
    }

    /**
     * Stays null unless a stage was picked. upDateInfo adds "stageId" to the body only when this
     * is non-empty.
     */
    private String stageId;

    //加载上次输入信息
    private void loadAreaInfo() {
        JSONObject object = new JSONObject();
        object.put("id", batchId);
        object.put("type", type);
        PostRequest request = OkGo.post("https://user.backend.example/User-Server/getStudycardSSQX");
        request.upJson(object.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response.body() != null) {
                    JSONObject obj = JSON.parseObject(response.body());
                    if (obj.getIntValue("status") == 0) {
                        JSONObject data = obj.getJSONObject("data");
                        if (data == null) {
                            if (PreferenceUtils.getAppFlag()) {
                                getdata();
                            }
                            return;
                        }
                        //年级
                        Integer gradeId = data.getIntValue("gradeId");
                        String gradeName = data.getString("gradeName");
                        if (gradeId != null) {
                            nianjiId = gradeId;
                            if (tv_nj != null) {
                                tv_nj.setText(gradeName);
                            }
                        }
                        //省
                        shengId = data.getIntValue("provinceId");
                        String shengName = data.getString("provinceName");
                        //市
                        shiId = data.getIntValue("cityId");
                        String shiName = data.getString("cityName");
                        //区
                        quId = data.getIntValue("countyId");
                        String quName = data.getString("countyName");
                        //学校
                        xuexiaoId = data.getIntValue("schoolId");
                        String school = data.getString("schoolName");
                        // The ids are read first and then reset to -1 when the matching name is
                        // null or empty. For example, countyId 12 with an empty countyName leaves
                        // quId at -1, so clickLogin rejects the form until an area is picked.
                        if (RxDataTool.isNullString(shengName)) {
                            shengId = -1;
                        }
                        if (RxDataTool.isNullString(shiName)) {
                            shiId = -1;
                        }
                        if (RxDataTool.isNullString(quName)) {
                            quId = -1;
                        }
                        if (RxDataTool.isNullString(school)) {
                            xuexiaoId = -1;
                            // An empty string is used instead of null so that xuexiao and tv_area
                            // are both cleared.
                            school = "";
                        }
                        xuexiao = school;
                        if (tv_area != null) {
                            tv_area.setText(school);
                        }
                    } else {
                        RxToast.error(obj.getString("msg"));
                    }
                }
            }
        });
    }

    /**
     * Fetches the user's stored profile. It is called only from loadAreaInfo, and only when that
     * request returned no data while the app flag is set.
     */
    private void getdata() {
        PostRequest postRequest = OkGo.post("https://user.backend.example/User-Server/userInfoSupplyHx").tag(this);
        postRequest.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject obj = JSON.parseObject(response.body());
                if (obj.getIntValue("status") == 0) {
                    JSONObject data = obj.getJSONObject("data");
                    //1.用户信息
                    JSONObject userInfo = data.getJSONObject("userInfo");
                    //2.省
                    JSONObject userProvince = data.getJSONObject("userProvince");
                    //3.市
                    JSONObject userCity = data.getJSONObject("userCity");
                    //4.区县
                    JSONObject userCounty = data.getJSONObject("userCounty");
                    //5.学校
                    JSONObject userSchool = data.getJSONObject("userSchool");

                    // The name and class fields are filled from userInfo whenever it is present,
                    // even if the values are null.
                    if (userInfo != null) {
                        String name = userInfo.getString("userName");
                        if (et_name != null) {
                            et_name.setText(name);
                        }
                        String banjis = userInfo.getString("clbum");
                        if (tv_bj != null) {
                            tv_bj.setText(banjis);
                        }
                        //年级
                        Integer gradeId = userInfo.getIntValue("gradeId");
                        String gradeName = data.getString("gradeName");
                        if (gradeId != null) {
                            nianjiId = gradeId;
                            if (tv_nj != null) {
                                tv_nj.setText(gradeName);
                            }
                        }
                    }

                    //省
                    if (userProvince != null) {
                        shengId = userProvince.getIntValue("id");
                        String shengName = userProvince.getString("name");
                        String schoolName = "";
                        //市
                        if (userCity != null) {
                            shiId = userCity.getIntValue("id");
                            String shiName = userCity.getString("name");
                            //区
                            if (userCounty != null) {
                                quId = userCounty.getIntValue("id");
                                String quName = userCounty.getString("name");
                                //学校
                                if (userSchool != null) {
                                    xuexiaoId = userSchool.getIntValue("schoolId");
                                    schoolName = userSchool.getString("schoolname");
                                    xuexiao = schoolName;
                                }
                            }
                        }
                        if (tv_area != null) {
                            tv_area.setText(schoolName);
                        }
                    }
                } else {
                    if (obj.getString("msg") != null) {
                        RxToast.error(obj.getString("msg"));
                    } else {
                        RxToast.error("网络连接中断，请稍后重试");
                    }
                }
            }

            // This override only defers to JsonCallback's error handling; nothing on the form
            // changes on failure.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Sends the binding request. It is reached only from the confirm popup, after clickLogin has
     * checked the form.
     */
    private void upDateInfo() {
        hideSoftInput();
        // The progress dialog is dismissed in both onSuccess and onError, but not when the
        // fragment is no longer attached.
        if (dialog != null) {
            dialog.setTitle("正在处理...");
            dialog.show();
        }
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String bj = tv_bj.getText().toString().trim();
        String dev = RxJavaUtil.getSerialNumber();
        JSONObject object = new JSONObject();
        String url = "";
        // Type 0 sends batchId under "batchId" to the batch endpoint. Any other type sends it
        // under "newstuId" to the card-id endpoint.
        if (type == 0) {
            object.put("batchId", batchId);
            url = "https://user.backend.example/User-Server/bindingStudycards";
        } else {
            object.put("newstuId", batchId);
            url = "https://user.backend.example/User-Server/bindingStudycardsByCardId";
        }
        if (!RxDataTool.isNullString(stageId)) {
            object.put("stageId", stageId);
        }
        object.put("phone", phone);
        object.put("username", name);
        object.put("msgCode", code);
        object.put("provinceId", shengId);
        object.put("cityId", shiId);
        object.put("countyId", quId);
        object.put("schoolId", xuexiaoId);
        object.put("gradeId", nianjiId);
        object.put("clbum", bj);
        // A device serial from RxJavaUtil is sent along with the form.
        object.put("dev", dev);
        PostRequest postRequest = OkGo.post(url).tag(this);
        postRequest.upJson(object.toJSONString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The response can arrive after the fragment has detached. This return then skips
                // getArguments, the profile storage and navigation.
                if (!isAdded()) {
                    return;
                }
                JSONObject obj = JSON.parseObject(response.body());
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (obj.getIntValue("status") == 0) {

                    // Only card-id binding stores a local user record, keyed by phone, with the
                    // pass argument. userId comes from a string field and is parsed with
                    // Long.parseLong, which throws NumberFormatException for a non-numeric value.
                    if (type == 1) {
                        String img = obj.getJSONObject("data").getString("photoUrl");
                        long userId = Long.parseLong(obj.getJSONObject("data").getString("userId"));
                        String pwd = getArguments().getString("pass");
                        UserBean userBean = new UserBean(userId, phone, pwd, img);
                        DaoLitepal.INSTANCE.addUserInfo(phone, userBean);
                    }
                    // The name and class are saved locally, and LoginHelper stores the profile
                    // from the response data, before the fragment navigates away.
                    JPushInterface.setAlias(Utils.getContext(), 0, "");
                    PreferenceUtils.setRealName(name);
                    PreferenceUtils.setBanji(bj);
                    LoginHelper.setAppProfile(obj.getJSONObject("data"), "", phone);
                    RxToast.success("绑定成功！");
                    // Inside MainActivity the fragment just pops itself. Under any other host
                    // activity it starts MainActivity and finishes the host.
                    if (_mActivity instanceof MainActivity) {
                        pop();
                    } else {
                        Intent intent = new Intent(_mActivity, MainActivity.class);
                        startActivity(intent);
                        _mActivity.finish();
                    }
                } else {
                    if (obj.getString("msg") != null) {
                        RxToast.error(obj.getString("msg"));
                    } else {
                        RxToast.error("网络连接中断，请稍后重试");
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (!isAdded()) {
                    return;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                RxToast.error("网络连接中断，请稍后重试");
            }
        });
    }

    /**
     * Loads the regions under parent id; this fragment only ever passes 1. A successful response
     * replaces datas with fresh, unselected AreaBean items of type 0. On failure datas keeps its
     * previous value, null at first.
     */
    private void getdata(int id) {

        JSONObject object = new JSONObject();
        PostRequest postRequest = OkGo.post("https://user.backend.example/User-Server/queryRegionByPid/" + id).tag(this);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject obj = JSON.parseObject(response.body());
                if (obj.getIntValue("status") == 0) {
                    datas = new ArrayList<>();
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0, len = array.size(); i < len; i++) {
                        AreaBean city = new AreaBean();
                        JSONObject items = array.getJSONObject(i);
                        int shengId = items.getIntValue("id");
                        String shengName = items.getString("name");
                        city.setSelect(false);
                        city.setId(shengId);
                        city.setName(shengName);
                        city.setType(0);
                        datas.add(city);
                    }
                } else {
                    RxToast.error("获取信息失败，请从新登陆");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.message() != null) {
                    RxToast.error("获取信息失败，请重试，原因：" + response.message());
                }
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WanShanEvent event) {
        // Type 0 carries an area pick that overwrites all four region ids and the school name. Any
        // other type is treated as a grade pick and sets nianjiId and tv_nj.
        if (event.getType() == 0) {
            shengId = event.getShengId();
            shiId = event.getShiId();
            quId = event.getQuId();
            xuexiaoId = event.getXuexiaoId();

            String sheng = event.getSheng();
            String shi = event.getShi();
            String qu = event.getQu();
            xuexiao = event.getXuexiao();
            tv_area.setText(xuexiao);
        } else {
            nianjiId = event.getNianjiId();
            String nianji = event.getNianji();
            tv_nj.setText(nianji);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregistering first stops onEvent from touching the views being torn down. cancelTag
        // drops every request tagged with this fragment.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
        // The timer is cancelled and nulled so that no further ticks reach btn_msg after the view
        // is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
            mTimeCount = null;
        }
        super.onDestroyView();
    }

    /**
     * Holds the fragment only through a WeakReference, so a running timer does not itself keep the
     * fragment reachable.
     */
    private static class TimeCount extends CountDownTimer {
        WeakReference<BindCardFragment> reference;

        TimeCount(WeakReference<BindCardFragment> reference, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.reference = reference;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // While counting, the button is unclickable and dimmed. The label shows whole seconds
            // left by integer division: 59500 ms shows 59.
            reference.get().btn_msg.setClickable(false);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.index_card_text_light));
            reference.get().btn_msg.setText(millisUntilFinished / 1000 + "秒重新获取");
        }

        @Override
        public void onFinish() {
            // When the countdown finishes, the button is clickable again and its color and label
            // are restored, so a new code can be requested.
            reference.get().btn_msg.setClickable(true);
            reference.get().btn_msg.setTextColor(reference.get().getResources().getColor(R.color.colorPrimary));
            reference.get().btn_msg.setText("获取验证码");
        }
    }

}
