/*
 * Collects the profile details a newly signed-in user must supply: a school picked through an area
 * popup, a grade, a class number and a real name. It posts them to the user service and then opens
 * the main screen. initViewAndEvent resets all five ids to -1, registers for EventBus and fetches
 * the first region list into datas. The popups report choices back as WanShanEvent objects, which
 * onEvent copies into the id fields and labels. clickLogin submits only once every required id is
 * non-negative and both texts are filled, and upDateInfo stores the saved values in preferences on
 * a zero status.
 */
package com.telnerel.peiyou.ui.login;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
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
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.mine.AreaBean;
import com.telnerel.peiyou.model.event.WanShanEvent;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.ui.mine.userinfo.AreaSchoolPopup;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginWanShanFragment extends BaseFragment {
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.tv_nj)
    TextView tv_nj;
    @BindView(R.id.tv_bj)
    TextView tv_bj;
    @BindView(R.id.et_name)
    EditText et_name;


    /**
     * Opens the area/school popup only when the cached region list has arrived; otherwise it
     * starts the fetch again, and the user must tap once more after it completes, because getdata
     * never opens the popup itself.
     */
    @OnClick(R.id.tv_area)
    void clickArea(){
        hideSoftInput();
        if(datas!=null){
            new XPopup.Builder(_mActivity)
                    .asCustom(new AreaSchoolPopup(_mActivity,datas,0))
                    .show();
        }else {
            getdata(1);
        }
    }

    @OnClick(R.id.tv_nj)
    void clickNj(){
        hideSoftInput();
        List strings = PreferenceUtils.getNjItems();

        // drop the first grade entry before showing the list
        strings.remove(0);
        // The popup gets its own copy of the already shortened list.
        List items = new ArrayList<>(strings);
        new XPopup.Builder(_mActivity)
                .asCustom(new AreaSchoolPopup(_mActivity,items,2))
                .show();
    }


    @OnClick(R.id.tv_bj)
    void clickBj(){
        hideSoftInput();
        // Class numbers are offered as the strings "1" to "100": strs[i] holds i+1, so position 0
        // shows "1" and position 99 shows "100".
        String[] strs = new String[100];
        for (int i = 0; i < 100; i++) {
            strs[i]=""+(i+1);
        }
        new XPopup.Builder(getContext())
                .maxHeight(800)
                .asCenterList("请选择班级", strs,
                        new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Only the chosen text is kept, in tv_bj; no class id is stored,
                                // and clickLogin checks only that the text is non-empty.
                                tv_bj.setText(text);
                            }
                        })
                .show();
    }



    @OnClick(R.id.btn_login)
    void clickLogin(){
        String bjs = tv_bj.getText().toString();
        String name = et_name.getText().toString().trim();
        // An id still at -1 from initViewAndEvent means that choice was never made; for example,
        // picking a school but no grade leaves nianjiId at -1, so only the error toast shows. The
        // name is trimmed, so a name of only spaces counts as empty.
        if(quId<0||xuexiaoId<0||nianjiId<0||TextUtils.isEmpty(bjs)||TextUtils.isEmpty(name)){
            RxToast.error("请完善好信息！");
            return;
        }
        upDateInfo();

    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // The app flag stays false while the form is open and becomes true only after a successful
        // save in upDateInfo.
        PreferenceUtils.setAppFlag(false);
        // Paired with the unregister in onDestroyView; onEvent receives popup choices only between
        // the two.
        EventBus.getDefault().register(this);
        shengId=-1;
        shiId=-1;
        quId=-1;
        xuexiaoId=-1;
        nianjiId=-1;
        // Preloads the region list under parent id 1 so the first area tap can show the popup at
        // once.
        getdata(1);
    }

    private void upDateInfo(){
        hideSoftInput();
        if (dialog != null) {
            dialog.setTitle("正在处理...");
            dialog.show();
        }

        final String bj = tv_bj.getText().toString().trim();
        final String name = et_name.getText().toString().trim();
        // The body carries all five ids, including province and city, which are set only by a type
        // 0 event; the class goes as plain text under the key clbum.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("provinceId",shengId);
        jsonObject.put("cityId",shiId);
        jsonObject.put("countyId",quId);
        jsonObject.put("schoolId",xuexiaoId);
        jsonObject.put("gradeId",nianjiId);
        jsonObject.put("userName",name);
        jsonObject.put("clbum",bj);
        String body= jsonObject.toJSONString();
        OkGo.<String>post("https://user.service.example/User-Server/userInfoSupply")
                .tag(this)
                .upJson(body)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response can arrive after the fragment is detached; returning here
                        // skips the dialog, toast and navigation for a fragment no longer added.
                        if(!isAdded()){
                            return;
                        }
                        JSONObject jobj = JSON.parseObject(response.body());
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Only status 0 counts as success; any other status sets the app flag
                        // false with no message, leaving the user on the form.
                        int status = jobj.getIntValue("status");
                        if (status == 0) {
                            RxToast.success("完善成功！");
                            PreferenceUtils.setRealName(name);
                            PreferenceUtils.setBanji(bj);
                            PreferenceUtils.setNianji(nianjiId);
                            PreferenceUtils.setAppFlag(true);

                            // MainActivity starts 500 ms later and the host activity finishes; the
                            // null check skips both if the fragment has lost its activity by then.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if(getActivity()!=null){
                                        startActivity(new Intent(getActivity(), MainActivity.class));
                                        getActivity().finish();
                                    }
                                }
                            }, 500);
                        } else {
                            PreferenceUtils.setAppFlag(false);

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if(!isAdded()){
                            return;
                        }
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Null until the first successful region fetch; each success replaces it with a new list of
     * unselected AreaBean items of type 0.
     */
    private List<MultiItemEntity> datas;
    /**
     * Appends the parent id to the request path, so getdata(1) asks for the children of region 1.
     * A non-zero status leaves datas as it was and shows an error toast.
     */
    private  void getdata(int id){
        OkGo.<String>post("https://user.service.example/User-Server/queryRegionByPid/"+id)
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject jobj = JSON.parseObject(response.body());
                        int status=jobj.getIntValue("status");
                        if(status==0){
                            datas = new ArrayList<>();
                            JSONArray jarr = jobj.getJSONArray("data");
                            int size = jarr.size();
                            for (int i = 0; i < size; i++) {
                                AreaBean areaBean = new AreaBean();
                                JSONObject jobj1 = jarr.getJSONObject(i);
                                int id = jobj1.getIntValue("id");
                                String name = jobj1.getString("name");
                                areaBean.setSelect(false);
                                areaBean.setId(id);
                                areaBean.setName(name);
                                areaBean.setType(0);
                                datas.add(areaBean);
                            }
                        }else{
                            RxToast.error("获取信息失败，请从新登陆");
                        }

                    }
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error toast appears only when the failed response carries a message.
                        if(response.message()!=null){
                            RxToast.error("获取信息失败，请重试，原因："+response.message());
                        }
                    }
                })  ;
    }

    /**
     * Each id holds -1 until chosen, and clickLogin treats any negative value as not yet selected.
     */
    private int shengId,shiId,quId,xuexiaoId,nianjiId;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WanShanEvent wanShanEvent) {

        // A type 0 event carries the whole area chain down to the school, and only the school name
        // is shown; any other type is taken as a grade choice.
        if(wanShanEvent.getType()==0){
            shengId = wanShanEvent.getShengId();
            shiId= wanShanEvent.getShiId();
            quId= wanShanEvent.getQuId();
            xuexiaoId = wanShanEvent.getXuexiaoId();
            String sheng = wanShanEvent.getSheng();
            String shi = wanShanEvent.getShi();
            String qu = wanShanEvent.getQu();
            String xuexiao = wanShanEvent.getXuexiao();
            tv_area.setText(xuexiao);
        }else{
            nianjiId = wanShanEvent.getNianjiId();
            String nj = wanShanEvent.getNianji();
            tv_nj.setText(nj);
        }

    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events from reaching this fragment once its views are
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_wanshan;
    }
}
