/*
 * Shows the question-bank home tab: a grid of subjects for one grade, a card for the user's last
 * practice session, and a left drawer for switching grades. initViewAndEvent builds the grid, then
 * initData fetches grades, subjects and the last record in one request. It parses them on an io
 * thread into the shared bean, hisIndex and adapter items, and then updates views on the main
 * thread. The drawer popup is rebuilt on each load and saves the chosen grade to preferences,
 * which the next load uses to pick hisIndex. Continuing the last session either opens the detail
 * page directly or first loads filter options into a reusable popup.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.ui.classes.ClassDrawerPopup;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestSubjectViewBinder;
import com.telnerel.peiyou.ui.questionbank.bean.QuestFilterBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestFilterTitleBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestHisBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestSortBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestSubjectBean;
import com.telnerel.peiyou.ui.questionbank.pop.QuestFilterPopup;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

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

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;

public class StockFragment extends BaseFragment {

    @BindView(R.id.cl_his)
    ConstraintLayout cl_his;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_t1)
    TextView tv_t1;
    @BindView(R.id.tv_t2)
    TextView tv_t2;
    @BindView(R.id.tv_t3)
    TextView tv_t3;
    @BindView(R.id.tv_que_t)
    TextView tv_que_t;
    @BindView(R.id.rv_que)
    RecyclerView rv_que;

    /**
     * Single adapter for the subject grid; its items are replaced wholesale on each load and on
     * each grade change.
     */
    private CommonAdapter mAdapter;
    /**
     * Filter popup built on the first filtered continue and reused after that, with only its items
     * and ids refreshed.
     */
    private QuestFilterPopup popup;
    private QuestHisBean bean;      //上一次的练习记录
    /**
     * Index into the parsed grade list of the grade currently shown. Parsing sets it when a grade
     * name matches the stored one; otherwise it keeps its previous value, starting at 0. Both the
     * grid contents and the drawer's selected row are read from it.
     */
    private int hisIndex = 0;

    /**
     * Grade drawer; stays null until a load succeeds, and each later load replaces it with a new
     * instance.
     */
    private ClassDrawerPopup drawerPopupView;

    //模拟考试
    @OnClick(R.id.cl_mn)
    void clickMoNi() {
        ((QuestBankFragment) getParentFragment()).start(new MockTestFragment());
    }

    //继续做题
    @OnClick(R.id.btn_continue)
    void clickContinue() {
        // isFilter "0" opens the question page straight away; any other value, including null,
        // first fetches filter options through showDialog.
        if (bean != null) {
            if ("0".equals(bean.getIsFilter())) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);//继续做题
                bundle.putString("titleHolderTypeId", bean.getTitleHolderTypeId());
                bundle.putString("catalogueIdOrTitleHolderId", bean.getCatalogueIdOrTitleHolderId());
                // Uses the record name, falling back to the holder type name when the name is null
                // or empty; the filter branch below applies the same fallback.
                bundle.putString("titleName", RxDataTool.isNullString(bean.getName()) ? bean.getTitleHolderTypeName() : bean.getName());
                ((QuestBankFragment) getParentFragment()).start(QuestDetailFragment.newInstance(bundle));
            } else {
                showDialog(bean.getCatalogueIdOrTitleHolderId(), bean.getTitleHolderTypeId(), RxDataTool.isNullString(bean.getName()) ? bean.getTitleHolderTypeName() : bean.getName());
            }
        }
    }

    //选择年级
    @OnClick(R.id.tv_que_t)
    void clickQueNj() {
        // The drawer exists only after initData has delivered a result once, so taps before that
        // do nothing.
        if (drawerPopupView != null) {
            new XPopup.Builder(getContext())
                    .popupPosition(PopupPosition.Left)
                    .hasStatusBarShadow(true)
                    .asCustom(drawerPopupView)
                    .show();
        }
    }

    @Override
    protected void initInject() {
        // Fills this fragment's injected dependencies from the app-wide fragment component.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Dark status-bar text and icons for this tab.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // initRv must run before initData, because parsing in initData calls mAdapter.setItems,
        // which needs the adapter to exist.
        initRv();
        initData();
    }

    private void initRv() {
        // Three columns, and every item spans one, so for example seven subjects fill rows of 3, 3
        // and 1.
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(_mActivity, 3);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        rv_que.setLayoutManager(manager);
        rv_que.addItemDecoration(new QuestSortDecoration());

        mAdapter = new CommonAdapter();

        // Only QuestSubjectBean items are registered. The binder gets the parent fragment, which
        // must be a QuestBankFragment or the cast fails; the click handlers use the same cast to
        // push new pages.
        mAdapter.register(QuestSubjectBean.class, new QuestSubjectViewBinder((QuestBankFragment) getParentFragment()));

        rv_que.setAdapter(mAdapter);
    }

    //根据上一次点击，定位年级
    public void initData() {
        bean = null;
        // A fresh record object per load keeps an earlier load's history from showing: if the
        // response has no userQuestionRecord, the name stays null and onNext hides the card.
        bean = new QuestHisBean();
        // The callback-based request is wrapped in an Observable that emits the raw body once or
        // forwards the request's exception to onError; the source never signals completion itself.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                OkGo.<String>get("https://api.example/questionBank/getQuestionBankSortAndUserQuestionRecord")
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                e.onNext(response.body());

                            }

                            @Override
                            public void onError(Response<String> response) {
                                e.onError(response.getException());
                            }
                        });
            }
        }).observeOn(Schedulers.io())
                .map(new Function<String, List<QuestSortBean>>() {
                    @Override
                    public List<QuestSortBean> apply(String str) throws Exception {
                        // Grade name last picked in the drawer, matched against each grade below
                        // to choose hisIndex.
                        String name = PreferenceUtils.getHistoryNj();
                        List<QuestSortBean> mDatas = new ArrayList<>();
                        if (!RxDataTool.isNullString(str)) {
                            JSONObject object = JSON.parseObject(str);
                            // Status 0 is success; any other status goes to the else branch, which
                            // treats 2 as a forced logout and then toasts the server message.
                            if (object.getIntValue("status") == 0) {
                                if (object != null) {
                                    JSONObject dataObj = object.getJSONObject("data");
                                    if (dataObj != null) {
                                        // The last-practice record is optional; when absent, bean
                                        // keeps its null fields.
                                        JSONObject userRecord = dataObj.getJSONObject("userQuestionRecord");
                                        if (userRecord != null) {
                                            bean.setCatalogueIdOrTitleHolderId(userRecord.getString("catalogueIdOrTitleHolderId"));
                                            bean.setGradeName(userRecord.getString("gradeName"));
                                            bean.setIsFilter(userRecord.getString("isFilter"));
                                            bean.setName(userRecord.getString("name"));
                                            bean.setTitleHolderTypeId(userRecord.getString("titleHolderTypeId"));
                                            bean.setTitleHolderTypeName(userRecord.getString("titleHolderTypeName"));
                                            bean.setPname(userRecord.getString("pname"));
                                            bean.setImg(userRecord.getString("img"));
                                        }
                                        // Each grade becomes one QuestSortBean in response order,
                                        // carrying its subject list when the grade has one.
                                        JSONArray sorts = dataObj.getJSONArray("questionBankSorts");
                                        int size = sorts.size();
                                        for (int i = 0; i < size; i++) {
                                            QuestSortBean sortBean = new QuestSortBean();
                                            JSONObject obj = sorts.getJSONObject(i);
                                            sortBean.setGradeName(obj.getString("gradeName"));
                                            // Example: grades [Grade 1, Grade 2, Grade 3] with
                                            // stored name "Grade 2" set hisIndex to 1, so Grade
                                            // 2's subjects fill the grid and its drawer row is
                                            // selected.
                                            if (obj.getString("gradeName").equals(name)) {
                                                hisIndex = i;
                                            }
                                            JSONArray array = obj.getJSONArray("subjects");
                                            if (array != null) {
                                                List<QuestSubjectBean> list = new ArrayList<>();
                                                int size1 = array.size();
                                                for (int j = 0; j < size1; j++) {
                                                    JSONObject object1 = array.getJSONObject(j);
                                                    QuestSubjectBean bean1 = new QuestSubjectBean();
                                                    bean1.setSortId(object1.getString("sortId"));
                                                    bean1.setGradeId(object1.getString("gradeId"));
                                                    bean1.setGradeName(object1.getString("gradeName"));
                                                    bean1.setSubjectId(object1.getString("subjectId"));
                                                    bean1.setSubjectName(object1.getString("subjectName"));
                                                    bean1.setImg(object1.getString("img"));
                                                    list.add(bean1);
                                                }
                                                sortBean.setSubjects(list);
                                            }
                                            mDatas.add(sortBean);
                                        }
                                        // Grid items are replaced here during parsing; onNext
                                        // later calls notifyDataSetChanged to redraw them.
                                        mAdapter.setItems(mDatas.get(hisIndex).getSubjects());
                                    }
                                }
                            } else {
                                if (2 == object.getIntValue("status")) {
                                    // Status 2 clears the stored app flag, starts LoginActivity as
                                    // a new task and posts LogoutEvent for other subscribers.
                                    PreferenceUtils.setAppFlag(false);
                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new LogoutEvent());
                                }
                                if (object.getString("msg") != null) {
                                    // Toasts are posted to the main thread because this map runs
                                    // on an io thread; the server message is used when present,
                                    // otherwise a generic retry text.
                                    AndroidSchedulers.mainThread().scheduleDirect(() -> RxToast.error(object.getString("msg")));
                                } else {
                                    AndroidSchedulers.mainThread().scheduleDirect(() -> RxToast.error("请求失败，请稍后重试"));
                                }
                            }
                        }
                        // For an empty body or a non-success status the list is empty, so onNext
                        // leaves the grade title unchanged and the drawer gets no rows.
                        return mDatas;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<QuestSortBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to addDisposable and the loading text appears
                        // before the request is made.
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(List<QuestSortBean> mDatas) {
                        // The drawer is rebuilt from this list before the title is set, using the
                        // same hisIndex for its selected row.
                        initSelect(mDatas);
                        if (!mDatas.isEmpty()) {
                            tv_que_t.setText(mDatas.get(hisIndex).getGradeName());
                        }
                        // The history card shows only when the record has a name; tv_t2 joins
                        // grade and holder type with a middle dot, and tv_t3 keeps its earlier
                        // text when pname is null.
                        if (RxDataTool.isNullString(bean.getName())){
                            cl_his.setVisibility(View.GONE);
                        }else{
                            cl_his.setVisibility(View.VISIBLE);
                            tv_t1.setText(bean.getName());
                            tv_t2.setText(bean.getGradeName() + "·" + bean.getTitleHolderTypeName());
                            if (bean.getPname() != null) {
                                tv_t3.setText(bean.getPname());
                            }
                            // The record's image path is appended to the CDN base URL.
                            Glide.with(_mActivity)
                                    .load("https://cdn.example/" + bean.getImg())
                                    .into(iv_bg);
                        }
                        mAdapter.notifyDataSetChanged();
                        // Because the source emits once and never completes, onComplete is called
                        // here to show the success text and then hidLoading(200).
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the loader is hidden and a connection toast shown; grid, card
                        // and drawer keep their previous state.
                        e.printStackTrace();
                        hidLoading(100);
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }

                    @Override
                    public void onComplete() {
                        showLoading("加载成功！");
                        hidLoading(200);
                    }
                });
    }

    private void initSelect(List<QuestSortBean> mDatas) {
        // Builds one NavBean per grade, with id equal to its list position and only the hisIndex
        // row marked selected.
        List<NavBean> list = new ArrayList<>();
        int mCount = mDatas.size();
        for (int i = 0; i < mCount; i++) {
            QuestSortBean bean = mDatas.get(i);
            NavBean bean1 = new NavBean();
            bean1.setSelect(i == hisIndex);
            bean1.setName(bean.getGradeName());
            bean1.setId(i);
            list.add(bean1);
        }
        // Each load replaces any earlier drawer; clickQueNj shows whichever instance is current.
        drawerPopupView = new ClassDrawerPopup(getContext(), list, hisIndex);
        drawerPopupView.setOnAdapterClickListener(new ClassDrawerPopup.OnAdapterClickListener() {
                    @Override
                    public void onAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // mRefreshLayout comes from the base fragment and may be null; when
                        // present its no-more-data state is reset on a grade change.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.resetNoMoreData();
                        }
                        // Drawer position equals the index in mDatas because both lists were built
                        // in the same order. The chosen grade name is saved so the next initData
                        // restores the same grade.
                        NavBean bean = (NavBean) adapter.getData().get(position);
                        PreferenceUtils.setHistoryNj(bean.getName());
                        tv_que_t.setText(bean.getName());
                        List<QuestSubjectBean> results = mDatas.get(position).getSubjects();
                        mAdapter.setItems(results);
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Loads the question-type and question-count options for a filtered session and shows them in
     * the filter popup, which also receives the ids and title passed here.
     */
    private void showDialog(String catalogueIdOrTitleHolderId, String titleHolderTypeId, String titleName) {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Both ids go to the server as a JSON body.
                JSONObject object = new JSONObject();
                object.put("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                object.put("titleHolderTypeId", titleHolderTypeId);
                OkGo.<String>post("https://api.example/questionBank/getQuestionBankQuestionFilter")
                        .upJson(object.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                e.onNext(response.body());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // Unlike initData, the base callback's onError also runs before
                                // the error is forwarded.
                                super.onError(response);
                                e.onError(response.getException());
                            }
                        });
            }
        }).observeOn(Schedulers.io())
                .map(new Function<String, Items>() {
                    @Override
                    public Items apply(String s) throws Exception {
                        // Items is a flat list: for each section present, a title row followed by
                        // its entries.
                        Items items = new Items();
                        if (!RxDataTool.isNullString(s)) {
                            JSONObject object = JSON.parseObject(s);
                            if (object.getIntValue("status") == 0) {
                                JSONObject dataObj = object.getJSONObject("data");
                                if (dataObj != null) {
                                    JSONArray questionTypes = dataObj.getJSONArray("questionTypes");
                                    if (questionTypes != null) {
                                        // Question-type entries take true as the third argument
                                        // and count entries take false; the section titles mark
                                        // types as multi-select.
                                        items.add(new QuestFilterTitleBean("题型（可多选）"));
                                        int size = questionTypes.size();
                                        for (int i = 0; i < size; i++) {
                                            JSONObject obj = questionTypes.getJSONObject(i);
                                            items.add(new QuestFilterBean(obj.getString("questionTypeId"), obj.getString("questionTypeName"), true, false));
                                        }
                                    }
                                    // Example: 2 types and 3 counts give 7 items: title, 2 types,
                                    // title, 3 counts.
                                    JSONArray questionNums = dataObj.getJSONArray("questionNums");
                                    if (questionNums != null) {
                                        items.add(new QuestFilterTitleBean("题量"));
                                        int size = questionNums.size();
                                        for (int i = 0; i < size; i++) {
                                            JSONObject obj = questionNums.getJSONObject(i);
                                            items.add(new QuestFilterBean(obj.getString("numId"), obj.getString("numName"), false, false));
                                        }
                                    }
                                }
                            } else {
                                // Failures here only warn; unlike initData there is no logout
                                // handling for status 2.
                                if (object.getString("msg") != null) {
                                    AndroidSchedulers.mainThread().scheduleDirect(() -> RxToast.warning(object.getString("msg")));
                                } else {
                                    AndroidSchedulers.mainThread().scheduleDirect(() -> RxToast.warning("请求失败，请稍后重试"));
                                }
                            }
                        }
                        // An empty body or error status yields empty Items, and onNext still opens
                        // the popup with no rows.
                        return items;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(Items items) {
                        // The popup is built once with this fragment and the first ids; later
                        // calls refresh its items, ids and title instead of building a new one.
                        if (popup == null) {
                            popup = (QuestFilterPopup) new XPopup.Builder(_mActivity).
                                    moveUpToKeyboard(false)
                                    .asCustom(new QuestFilterPopup(_mActivity, items, StockFragment.this, titleHolderTypeId, catalogueIdOrTitleHolderId, titleName));
                        } else {
                            popup.reFreshItems(items, titleHolderTypeId, catalogueIdOrTitleHolderId, titleName);
                        }
                        popup.show();
                        // Same manual completion as in initData, since this source also emits once
                        // without completing.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the loader and shows a no-data toast; the popup is not opened.
                        e.printStackTrace();
                        hidLoading(100);
                        RxToast.error("暂无查询到数据！");
                    }

                    @Override
                    public void onComplete() {
                        showLoading("加载成功！");
                        hidLoading(200);
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        // Layout holding every view bound in StockFragment_ViewBinding.
        return R.layout.frag_stock;
    }
}
