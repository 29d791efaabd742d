/*
 * Shows a three-page image guide and then, once storage permissions are granted, sends the user to
 * the main or login screen based on the stored login state. onCreate records the scrolled flag,
 * builds the banner with its page listener, and starts getData. getData fetches the grade and
 * subject list and caches it in preferences without blocking navigation. The enter button appears
 * only on the last page. Tapping it requests permissions, and on grant startActivity checks the
 * app flag and stored authorization, possibly checking the token with the server using the device
 * serial number. Each branch that opens another screen also finishes this one.
 */
package com.telnerel.peiyou.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.collection.ArrayMap;
import androidx.viewpager2.widget.ViewPager2;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.permissions.RxPermissions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseActivity;
import com.telnerel.peiyou.model.bean.home.HomeItemIndex;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.main.MainActivity;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.RxJavaUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    private Banner banner;
    private AppCompatButton btnEnter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        banner=findViewById(R.id.banner);
        btnEnter=findViewById(R.id.btn_enter);
        // This is written at creation rather than on the enter tap, so it is set even if the user
        // leaves before the last page.
        PreferenceUtils.setScrolled(true);
        // Page images as drawable resource ids in display order; with three pages the last
        // position is 2.
        List<Integer> mDatas = new ArrayList<>();
        mDatas.add(R.mipmap.ydy_bg1);
        mDatas.add(R.mipmap.ydy_bg2);
        mDatas.add(R.mipmap.ydy_bg3);
        ImageAdapter adapter=new ImageAdapter();
        adapter.setList(mDatas);
        banner.setIndicator(((IndicatorView)findViewById(R.id.indicator2))
                        .setIndicatorColor(Color.parseColor("#7BD8E6"))
                        .setIndicatorRatio(1f)
                        .setIndicatorRadius(2f)
                        .setIndicatorSelectedRatio(5f)
                        .setIndicatorSelectedRadius(2f)
                        .setIndicatorStyle(2)
                        .setIndicatorSelectorColor(Color.WHITE),false);
        // With auto play off, pages change only when the user swipes, which is what drives the
        // last-page check below.
        banner.setAutoPlay(false);
        banner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // With 3 items, position 2 shows the enter button and turns off swiping, so the
                // user stays on the last page; any other position hides the button.
                if (position==banner.getAdapter().getItemCount()-1){
                    btnEnter.setVisibility(View.VISIBLE);
                    banner.getViewPager2().setUserInputEnabled(false);
                }else {
                    btnEnter.setVisibility(View.INVISIBLE);
                    banner.setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        banner.setAdapter(adapter);
        // The subject fetch runs alongside the guide, and navigation does not wait for it to
        // finish.
        getData();
        // RxPermissions emits one combined boolean that is true only when both storage permissions
        // are granted. Denial shows a warning and closes the activity without navigating.
        btnEnter.setOnClickListener(v -> new RxPermissions(GuideActivity.this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (!granted){
                            RxToast.warning("权限拒绝将无法正常使用APP");
                            finish();
                        }else {
                            startActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }



    /**
     * Expects a data array of grades, each with gradeName, gradeId and a subject array of
     * subjectId and subjectName. Example: [{gradeName:"G1", gradeId:1, subject:[{subjectId:"5",
     * subjectName:"Math"}]}] gives navBeans [NavBean("G1",1,false)] and the map {"G1": [item 5
     * "Math", unselected]}. A repeated gradeName replaces the earlier map entry, while navBeans
     * keeps both.
     */
    private void getData(){
        // A new map on each call means preferences receive a full replacement, not a merge.
        ArrayMap<String,List<HomeItemIndex>> homeItemMap=new ArrayMap<>();
        OkGo.<String>post("https://user.api.example/User-Server/allSubject")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // An unparseable result or a missing data array leaves the cached
                        // preferences unchanged.
                        JSONObject json = JSON.parseObject(response.body());
                        if (json!=null){
                            List<NavBean> navBeans=new ArrayList<>();
                            JSONArray data = json.getJSONArray("data");
                            if (data != null) {
                                int size = data.size();
                                String gradeName;
                                int gradeId;
                                for (int i = 0; i < size; i++) {
                                    List<HomeItemIndex> homeItemIndices =new ArrayList<>();
                                    JSONObject gradeObject = data.getJSONObject(i);
                                    gradeName=gradeObject.getString("gradeName");
                                    gradeId=gradeObject.getIntValue("gradeId");
                                    JSONArray subjectArray = gradeObject.getJSONArray("subject");
                                    int subjectSize = subjectArray.size();
                                    for (int j = 0; j < subjectSize; j++) {
                                        JSONObject subjectObject = subjectArray.getJSONObject(j);
                                        HomeItemIndex homeITem=new HomeItemIndex();
                                        String subjectId = subjectObject.getString("subjectId");
                                        String subjectName = subjectObject.getString("subjectName");
                                        // subjectId arrives as a string and is parsed as an int; a
                                        // non-numeric value throws here, before anything is saved.
                                        homeITem.setItemId(Integer.parseInt(subjectId));
                                        homeITem.setItem(subjectName);
                                        homeITem.setSelece(false);
                                        homeItemIndices.add(homeITem);
                                    }
                                    navBeans.add(new NavBean(gradeName,gradeId,false));
                                    homeItemMap.put(gradeName,homeItemIndices);
                                }
                                // Both caches are written only after every grade has been parsed.
                                PreferenceUtils.setNjItems(navBeans);
                                PreferenceUtils.setHomeItem(homeItemMap);
                            }
                        }
                    }
                });
    }


    /**
     * Routing: app flag off goes to login. Flag on with an empty stored authorization clears the
     * push alias and the flag, then goes to login. Flag on with an authorization posts the device
     * serial to judgeToken and decides from the reply.
     */
    private void startActivity() {
        String serialNumber = RxJavaUtil.getSerialNumber();
        boolean appFlag = PreferenceUtils.getAppFlag();
        if (appFlag){
            String appAuthorization = PreferenceUtils.getAppAuthorization();
            if (!TextUtils.isEmpty(appAuthorization)){
                JSONObject json=new JSONObject();
                // The device serial is sent under the key "dev".
                json.put("dev",serialNumber);
                OkGo.<String>post("https://user.api.example/User-Server/judgeToken")
                        .tag(this)
                        .upJson(json.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                // getIntValue yields 0 when status is absent, so such a reply is
                                // treated like status 0 and opens the main screen.
                                int status = jsonObject.getIntValue("status");
                                if (status==0){
                                    Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    // The fade transition plus finish means Back from the main
                                    // screen does not return to the guide.
                                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                    finish();
                                }else {
                                    // With a non-zero status, a data object means the server
                                    // issued a new Authorization, which is stored before entering
                                    // the main screen; no data object means logout.
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    if (data==null){
                                        JPushInterface.setAlias(getApplicationContext(), 0, "");
                                        JPushInterface.deleteAlias(getApplicationContext(),0);
                                        RxToast.warning("登录信息失效，请重新登录");
                                        // Clearing the flag sends the next launch straight to the
                                        // not-logged-in branch.
                                        PreferenceUtils.setAppFlag(false);
                                        Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                                        startActivity(intent);
                                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        finish();
                                    }else {
                                        String authorization = data.getString("Authorization");
                                        PreferenceUtils.setAppAuthorization(authorization);
                                        Intent intent = new Intent(GuideActivity.this, MainActivity.class);
                                        startActivity(intent);
                                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                        finish();
                                    }
                                }
                            }
                        });
            }else {
                JPushInterface.setAlias(getApplicationContext(), 0, "");
                JPushInterface.deleteAlias(getApplicationContext(),0);
                RxToast.warning("登录信息失效，请重新登录");
                PreferenceUtils.setAppFlag(false);
                Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                finish();
            }
        }else {
            //未登陆必须去登录页
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            finish();
        }

    }
}
