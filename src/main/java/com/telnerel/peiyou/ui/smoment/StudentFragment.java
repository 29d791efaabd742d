/*
 * Shows a class's alumni list and lets the user search it, toggle an identity-edit mode, open a
 * share screen and go back. initViewAndEvent reads the class arguments, resets the header through
 * initUnread, builds the RecyclerView and its StudentViewBinder, then calls loadData. loadData
 * posts the class id, and an RxJava chain parses the reply into User objects on an io thread and
 * hands them to the adapter on the main thread. The server's isCreator flag decides whether the
 * edit toggle is visible. When a child screen returns RESULT_OK for request code 1, the list is
 * fetched again.
 */
package com.telnerel.peiyou.ui.smoment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.smoment.bean.User;
import com.telnerel.peiyou.ui.smoment.viewbinder.StudentViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.macgic.WaveSideBarView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StudentFragment extends BaseFragment {

    @BindView(R.id.rv_mail)
    RecyclerView rvMail;

    @BindView(R.id.side_bar)
    WaveSideBarView sideBar;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_yq)
    ImageView iv_yq;
    @BindView(R.id.iv_enter)
    ImageView iv_enter;
    @BindView(R.id.tv_unread)
    TextView tv_unread;
    @BindView(R.id.tv_unread_count)
    TextView tv_unread_count;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_sub)
    TextView tv_sub;

    /**
     * Filled by the map step in loadData. It is replaced by a new list on each successful parse,
     * returned to the observer, and also given to viewBinder in onNext.
     */
    private List<User> list;

    /**
     * Renders User items through viewBinder, which is registered for that type in initRv.
     */
    private CommonAdapter mAdapter;
    /**
     * Holds the edit flag and its own copy of the data for search filtering. It is null until
     * initRv runs.
     */
    private StudentViewBinder viewBinder;
    private String bjName;
    private String bjBh;
    private String classId;
    /**
     * Edit mode flag. clickSub flips it, and initUnread resets it to false.
     */
    private boolean showBj;


    /**
     * The bundle is read in initViewAndEvent as the strings classId, bjBh, bjName and isCreate. An
     * isCreate of "1" shows the edit toggle.
     */
    public static StudentFragment newInstance(Bundle bundle) {
        StudentFragment fragment = new StudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @OnClick(R.id.iv_yq)
    void clickYq(){
        Bundle bundle = new Bundle();
        bundle.putString("bjName",bjName);
        bundle.putString("bjBh",bjBh);
        // Only the class name and number are forwarded. The class id is not passed to the share
        // screen.
        start(BxqShareFragment.newInstance(bundle));
    }

    @OnClick(R.id.tv_sub)
    void clickSub(){
        // Each tap flips the mode. The label and colour switch between the done state (#42C7DB)
        // and the edit state (#545252), and the new value is pushed to viewBinder so rows can
        // redraw.
        showBj = !showBj;
        if(showBj){
            tv_sub.setText("完成");
            tv_sub.setTextColor(Color.parseColor("#42C7DB"));
        }else{
            tv_sub.setText("编辑身份");
            tv_sub.setTextColor(Color.parseColor("#545252"));
        }

        viewBinder.setShowBj(showBj);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg(){
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.frag_mail_list;
    }

    /**
     * Order matters here. initUnread runs before initRv, so viewBinder is still null on that first
     * call. initRv must run before loadData because onNext uses viewBinder and mAdapter.
     */
    @Override protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        classId = getArguments().getString("classId");
        bjBh = getArguments().getString("bjBh");
        bjName = getArguments().getString("bjName");

        String isCreate = getArguments().getString("isCreate");
        initUnread(isCreate);

        initRv();
        loadData();
    }

    /**
     * Hides the unread labels, the enter icon and the side bar every time. It also leaves edit
     * mode, so a reload after a role change starts outside edit mode.
     */
    private void initUnread(String isCreate){
        tv_unread.setVisibility(View.GONE);
        tv_unread_count.setVisibility(View.GONE);
        iv_enter.setVisibility(View.GONE);
        sideBar.setVisibility(View.GONE);


        showBj = false;
        // The first call comes from initViewAndEvent, before initRv has created viewBinder.
        if (viewBinder != null) {
            viewBinder.setShowBj(false);
        }
        // Only the exact string "1" shows the toggle. A null value or any other value hides it.
        if("1".equals(isCreate)){
            tv_sub.setVisibility(View.VISIBLE);
            tv_sub.setText("编辑身份");
            tv_sub.setTextColor(Color.parseColor("#545252"));
        }else{
            tv_sub.setVisibility(View.GONE);
        }

    }

    private void loadData() {

        // The emitter sends at most one item and never signals completion. The observer's
        // onComplete therefore runs only through the explicit call in onNext.
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                JSONObject jb = new JSONObject();
                // The request body is a single field, for example {"classId":"42"}.
                jb.put("classId",classId);

                OkGo.<String>post("https://api.school.example/classRing/getClassRingAlumniBook")
                        .upJson(jb.toJSONString())
                        .execute(new JsonCallback() {
                            @Override public void onSuccess(Response<String> response) {
                                if(!RxDataTool.isNullString(response.body())){
                                    JSONObject jbRet = JSON.parseObject(response.body());
                                    // Only on status 0 is the creator flag re-applied and the raw
                                    // body emitted. Any other status only shows a toast and hides
                                    // the loading overlay, so the observer receives neither onNext
                                    // nor onError.
                                    if (jbRet.getIntValue("status") == 0) {
                                        String isCreate = jbRet.getJSONObject("data").getString("isCreator");
                                        initUnread(isCreate);
                                        e.onNext(response.body());

                                    }else if (jbRet.getString("msg") != null) {
                                        RxToast.error(jbRet.getString("msg"));
                                        hidLoading(100);
                                    }else {
                                        RxToast.error("请求失败，请稍后重试");
                                        hidLoading(100);
                                    }
                                }else {
                                    // An empty body, and a transport failure below, both reach the
                                    // observer's onError, which shows a generic network toast.
                                    e.tryOnError(new Exception("empty response body"));
                                }
                            }

                            @Override public void onError(Response<String> response) {
                                super.onError(response);
                                e.tryOnError(new Exception("request failed"));
                            }
                        });



            }

        }).observeOn(Schedulers.io()).map(new Function<String, List<User>>() {

            // Parses the same body a second time. It builds a fresh User per element of
            // data.classRingAlumniBook. A missing array gives an empty list, which is why the
            // title can read a count of 0.
            @Override public List<User> apply(String jsonStr) throws Exception {


                if(!RxDataTool.isNullString(jsonStr)){
                    JSONObject jbRet = JSON.parseObject(jsonStr);

                    if (jbRet.getIntValue("status") == 0) {
                        if(jbRet!=null){
                            JSONObject data = jbRet.getJSONObject("data");
                            if(data!=null){
                                list = new ArrayList<>();
                                JSONArray jsonList = data.getJSONArray("classRingAlumniBook");
                                if (jsonList != null) {
                                    int listSize = jsonList.size();
                                    for (int i = 0; i < listSize; i++) {
                                        JSONObject pbj = jsonList.getJSONObject(i);
                                        String id = pbj.getString("id");//用户ID
                                        String name = pbj.getString("name");//用户姓名
                                        String img = pbj.getString("img");//用户头像
                                        String identity = pbj.getString("identity");
                                        String classIdentity = pbj.getString("classIdentity");//用户班级身份
                                        // The fourth constructor argument is always passed as an
                                        // empty string here.
                                        User pUser = new User(id,name,img,"",identity,classIdentity);
                                        list.add(pUser);
                                    }
                                }
                            }
                        }
                    }else if (jbRet.getString("msg") != null) {
                        RxToast.error(jbRet.getString("msg"));
                    }else {
                        RxToast.error("请求失败，请稍后重试");
                    }
                }


                return list;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<List<User>>() {

            // Runs on subscription, before the request is sent. It registers the disposable with
            // the base class and shows the loading overlay.
            @Override public void onSubscribe(Disposable d) {
                addDisposable(d);
                showLoading("正在加载中...");
            }

            @Override
            public void onNext(List<User> users) {
                // The title carries the count. For example, 12 users give "同学录(12)".
                tv_title.setText("同学录("+users.size()+")");


                // The binder gets the same list object that map returned, so its filter works on
                // the full, unfiltered data.
                viewBinder.setDatas(list);

                mAdapter.setItems(users);
                mAdapter.notifyDataSetChanged();
                onComplete();
            }



            @Override public void onError(Throwable e) {
                e.printStackTrace();
                hidLoading(100);
                RxToast.error("网络连接中断，请检查网络设置！");

            }

            // Briefly replaces the loading text with a success message, then hides it after 200.
            @Override public void onComplete() {
                showLoading("加载成功！");
                hidLoading(200);
            }
        });
    }

    /**
     * viewBinder is created with this fragment and the class id, and is then registered for User
     * rows in a fresh adapter.
     */
    private void initRv() {
        viewBinder = new StudentViewBinder(this,classId);

        mAdapter = new CommonAdapter();
        mAdapter.register(User.class, viewBinder);

        WrapContentLinearLayoutManager wcll = new WrapContentLinearLayoutManager(getContext());
        rvMail.setLayoutManager(wcll);
        rvMail.setAdapter(mAdapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke, with the full current text. Clearing the field
                // passes an empty string.
                viewBinder.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // RESULT_OK is the value TeacherSubFragment sets after a successful
        // submission. Only request code 1 triggers a reload.
        if(requestCode==1 && resultCode == RESULT_OK){
            loadData();
        }
    }
}
