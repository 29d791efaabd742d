/*
 * Shows a user's profile form (name, class number, grade, and region with school) and, when opened
 * with type 1, lets the user edit and save it. On view setup the region, school and grade ids are
 * reset to -1, the current profile is fetched from the server, and the views and ids are filled
 * from the response. School and grade are picked in popups. Choices come back as WanShanEvent on
 * the main thread and overwrite the matching ids and labels. Save validates the form, posts only
 * the values that are set, then stores them locally, broadcasts an InFoChanfeEvent and closes the
 * page. The EventBus registration in initViewAndEvent is paired with unregistering in
 * onDestroyView.
 */
package com.telnerel.peiyou.ui.mine.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.mine.AreaBean;
import com.telnerel.peiyou.model.event.InFoChanfeEvent;
import com.telnerel.peiyou.model.event.WanShanEvent;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserWanShanFragment extends BaseFragment {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_bj)
    TextView tv_bj;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_nj)
    TextView tv_nj;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Region, school and grade ids use -1 for "not known". getdata or onEvent fill them in, and
     * upDateInfo sends only the ones that are 0 or above.
     */
    private int shengId;
    private int shiId;
    private int quId;
    private int xuexiaoId;
    private int nianjiId;
    /**
     * Cached top-level region list built by getArea. It stays null until the first successful
     * fetch.
     */
    private List<MultiItemEntity> datas;

    /**
     * The type lands in the fragment arguments and is read in initViewAndEvent, where 1 makes the
     * form editable and any other value makes it read-only.
     */
    public static UserWanShanFragment newInstance(int type){
        UserWanShanFragment fragment = new UserWanShanFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.tv_school})
    void clickSchool(){

        // On the first tap the list is still null, so the tap only starts the fetch. The popup
        // opens on a later tap once the list has arrived.
        if (datas!=null){
            new XPopup.Builder(_mActivity)
                    .asCustom(new AreaSchoolPopup(_mActivity,datas,0))
                    .show();
        }else {
            getArea(1);
        }


    }

    @OnClick({R.id.tv_bj})
    void clickBj(){
        hideSoftInput();
        // Class choices are the strings "1" to "100", built as i+1, so i=0 gives "1" and i=99
        // gives "100".
        String[] strings = new String[100];

        for (int i = 0; i < 100; i++) {
            int index = i+1;
            strings[i] = index+"";
        }

        new XPopup.Builder(getContext())
                .maxHeight(800)
                .asCenterList("请选择班级", strings, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        tv_bj.setText(text);
                    }
                })
                .show();
    }

    @OnClick({R.id.tv_nj})
    void clickNianji(){
        // The first entry of the stored grade list is removed before the rest is copied into the
        // popup, which is opened in mode 2.
        List njItems = PreferenceUtils.getNjItems();
        njItems.remove(0);
        ArrayList objects = new ArrayList<>(njItems);
        new XPopup.Builder(_mActivity)
                .asCustom(new AreaSchoolPopup(_mActivity,objects,2))
                .show();


    }


    @OnClick({R.id.tv_save})
    void clickSave(){
        String name = et_name.getText().toString().trim();
        String nj = tv_nj.getText().toString().trim();
        String banji = tv_bj.getText().toString().trim();

        // Length is checked on the trimmed name before the empty check. A 7-character name is
        // rejected here, and an empty name falls through to the next check.
        if (!TextUtils.isEmpty(name) &&name.length()>6){
            RxToast.warning("姓名过长！");
            return;
        }
        if (TextUtils.isEmpty(name)){
            RxToast.warning("姓名不能为空！");
            return;
        }
        if (TextUtils.isEmpty(nj)){
            RxToast.warning("年级不能为空！");
            return;
        }
        if (TextUtils.isEmpty(banji)){
            RxToast.warning("班级不能为空！");
            return;
        }

        // Still being -1 means the county, school or grade was neither loaded from the server nor
        // picked. Province and city are not checked here.
        if (quId<0||xuexiaoId<0||nianjiId<0){
            RxToast.warning("请选择学校年级！");
            return;
        }

        upDateInfo();
    }



    /**
     * Posts the parent id in the path and, on status 0, replaces datas with unselected type-0
     * AreaBean items. The only caller passes 1.
     */
    private void getArea(int pid){
        PostRequest postRequest =OkGo.<String>post("https://user.api.example/User-Server/queryRegionByPid/"+pid)
                .tag(this);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject res =JSON.parseObject(response.body());
                if (res.getIntValue("status")==0){
                    datas = new ArrayList<>();
                    JSONArray data = res.getJSONArray("data");
                    for (int i = 0,length =data.size(); i < length; i++) {
                        AreaBean areaBean = new AreaBean();
                        JSONObject jsonObject = data.getJSONObject(i);
                        int id = jsonObject.getIntValue("id");
                        String name =jsonObject.getString("name");
                        areaBean.setSelect(false);
                        areaBean.setId(id);
                        areaBean.setName(name);
                        areaBean.setType(0);

                        datas.add(areaBean);
                    }
                }else {
                    // A non-zero status leaves datas unchanged, so the next school tap fetches
                    // again.
                    RxToast.error("获取信息失败，请从新登陆");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.message()!=null){
                    RxToast.error("获取信息失败，请重试，原因："+response.message());
                }
            }
        });

    }






    @OnClick({R.id.iv_back})
    void clickBack(){
        pop();
    }
    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        EventBus.getDefault().register(UserWanShanFragment.this);
        shengId=-1;
        shiId=-1;
        quId=-1;
        xuexiaoId=-1;
        nianjiId=-1;
        getdata(0);
        getdata(1);
        // type 1 makes the form editable and savable
        if (getArguments().getInt("type",0) == 1){
            tv_save.setVisibility(View.VISIBLE);
            et_name.setEnabled(true);
        }else {
            // INVISIBLE rather than GONE keeps the save button's space in the layout.
            tv_save.setVisibility(View.INVISIBLE);
            et_name.setEnabled(false);
        }
    }

    /**
     * Each call requests the same profile and refills the form. Views are null-checked because
     * unbinding clears these fields, and a response can arrive after that.
     */
    private void getdata(int type) {
        PostRequest postRequest = OkGo.<String>post("https://user.api.example/User-Server/userInfoSupplyHx").tag(this);
        postRequest.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject.getIntValue("status") == 0) {
                    JSONObject data = jsonObject.getJSONObject("data");
                    JSONObject userInfo = data.getJSONObject("userInfo");
                    JSONObject userProvince = data.getJSONObject("userProvince");
                    JSONObject userCity = data.getJSONObject("userCity");
                    JSONObject userCounty = data.getJSONObject("userCounty");
                    JSONObject userSchool = data.getJSONObject("userSchool");
                    if (userInfo != null) {
                        String realName = userInfo.getString("userName");
                        if (et_name != null) {
                            et_name.setText(realName);
                        }
                        String banji = userInfo.getString("clbum");
                        if (tv_bj != null) {
                            tv_bj.setText(banji);
                        }
                        if (tv_nj != null) {
                            int nianjiId = userInfo.getIntValue("gradeId");
                            String nianji = userInfo.getString("gradeName");

                            // The local nianjiId shadows the field, so the field is set through
                            // the qualified name.
                            UserWanShanFragment.this.nianjiId = nianjiId;
                            tv_nj.setText(nianji);
                        }
                    }

                    String sheng = "";
                    String shi = "";
                    String xian = "";
                    // The ids are set level by level, but the region label is only written once
                    // all three levels exist. Province and city without a county set shengId and
                    // shiId, leave quId at -1 and leave the label untouched.
                    if (userProvince != null) {
                        shengId = userProvince.getIntValue("id");
                        sheng = userProvince.getString("name");
                        if (userCity != null) {
                            shiId = userCity.getIntValue("id");
                            shi = userCity.getString("name");
                            if (userCounty != null) {
                                quId = userCounty.getIntValue("id");
                                xian = userCounty.getString("name");

                                if (tv_school != null) {
                                    tv_school.setText(sheng + "/" + shi + "/" + xian);
                                }
                            }
                        }

                    }


                    if (userSchool != null) {
                        xuexiaoId = userSchool.getIntValue("schoolId");
                        String xuexiao = userSchool.getString("schoolname");

                        if (tv_school != null) {
                            // This overwrites the region label. If a level was missing its part is
                            // empty, so a school alone shows as "///" followed by the school name.
                            tv_school.setText(sheng + "/" + shi + "/" + xian + "/" + xuexiao);
                        }

                    }

                } else {
                    RxToast.error(jsonObject.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }


    /**
     * Builds the update body from the current fields. Province and city ids are sent only
     * alongside a known county, and empty name or class text is left out.
     */
    private void upDateInfo() {
        String name = et_name.getText().toString().trim();
        String banji = tv_bj.getText().toString().trim();
        String nj = tv_nj.getText().toString().trim();

        JSONObject all = new JSONObject();
        if (quId>=0){
            all.put("provinceId",shengId);
            all.put("cityId",shiId);
            all.put("countyId",quId);
        }

        if (xuexiaoId>=0){
            all.put("schoolId",xuexiaoId);
        }

        if (nianjiId>=0){
            all.put("gradeId",nianjiId);
        }

        if (!TextUtils.isEmpty(name)){
            all.put("userName",name);
        }
        if (!TextUtils.isEmpty(banji)){
            all.put("clbum",banji);
        }

        PostRequest postRequest =OkGo.<String>post("https://user.api.example/User-Server/userInfoSupply")
                .tag(this)
                .upJson(all.toJSONString());

        postRequest.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject res =JSON.parseObject(response.body());
                if (res.getIntValue("status")==0){
                    // Name and class come from the values read when saving. The grade id is read
                    // from the field when the response arrives, so a grade picked in between would
                    // be the one stored.
                    PreferenceUtils.setRealName(name);
                    PreferenceUtils.setBanji(banji);
                    PreferenceUtils.setNianji(nianjiId);
                    // The first three event values are null, followed by the new name, the grade
                    // label and the grade id.
                    EventBus.getDefault().post(new InFoChanfeEvent(null,null,null,name,nj,nianjiId));
                    RxToast.success("保存成功！");
                    // The page closes only after a successful save. Errors keep the form open for
                    // another try.
                    pop();
                }else {
                    RxToast.error(res.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.message()!=null){
                    RxToast.error("保存信息失败，请重试，原因："+response.message());
                }
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WanShanEvent event){
        // Type 0 carries region and school, and all four ids and the school label are replaced
        // together. Any other type updates only the grade id and label.
        if (event.getType()==0){
            shengId = event.getShengId();
            shiId = event.getShiId();
            quId = event.getQuId();
            xuexiaoId = event.getXuexiaoId();
            String sheng = event.getSheng();
            String shi = event.getShi();
            String qu = event.getQu();
            String xuexiao = event.getXuexiao();

            tv_school.setText(sheng+"/"+shi+"/"+qu+"/"+xuexiao);

        }else {
            nianjiId = event.getNianjiId();
            String nianji = event.getNianji();
            tv_nj.setText(nianji);
        }

    }





    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(UserWanShanFragment.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_wanshan;
    }
}
