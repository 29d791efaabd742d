/*
 * Shows the user's collected questions as an expandable list, filtered by grade and subject. On
 * start, initNjKm fetches the grades and subjects that have collections. Its result builds the
 * grade drawer (initSelect) and the subject tab strip for the first grade (initMagicIndicator2),
 * and building that strip triggers loadData for the first subject. Picking a grade in the drawer
 * rebuilds the tabs, and tapping a tab changes subjectId and reloads. The gradeId and subjectId
 * fields hold the shared selection that loadData posts; each request is wrapped in an Observable
 * whose JSON is parsed on an io thread and applied to views on the main thread.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.classes.ClassDrawerPopup;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.ui.questionbank.adapter.ExpandableWcAdapter;
import com.telnerel.peiyou.ui.questionbank.bean.QuestSortBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestSubjectBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjTwoBean;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.macgic.ColorFlipPagerTitleView;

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

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class CollectQueFragment extends BaseFragment {

    /**
     * Shows the selected grade's name; tapping it opens the grade drawer through clickNj.
     */
    @BindView(R.id.tv_nj)
    TextView tv_nj;
    /**
     * Tab strip of the current grade's subjects, rebuilt by initMagicIndicator2 whenever the grade
     * changes.
     */
    @BindView(R.id.mc_nj)
    MagicIndicator magicIndicator1;

    @BindView(R.id.rv_que)
    RecyclerView rv_que;

    /**
     * Replaced by a fresh helper on every initMagicIndicator2 call and attached to
     * magicIndicator1, so tab clicks move the selection of the current strip only.
     */
    private FragmentContainerHelper mFragmentContainerHelper;

    /**
     * Null until the grade list first arrives in initSelect, and replaced on each later grade
     * load.
     */
    private ClassDrawerPopup drawerPopupView;

    private ExpandableWcAdapter questAdapter;

    /**
     * Current selection sent as the request body in loadData; subjectId keeps its old value when a
     * newly picked grade has no subjects.
     */
    private String gradeId;
    private String subjectId;

    /**
     * Subscription of the most recent loadData request, kept so that a newer request can dispose
     * of it.
     */
    private Disposable loadDisposable;


    @OnClick(R.id.tv_nj)
    void clickNj() {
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
        // Starts the grade and subject request first; questAdapter, made on the next line, is only
        // used in loadData's onNext, which observeOn delivers on a later main-thread turn.
        initNjKm();
        initRecycleView();
    }

    public void initNjKm() {
        // Emits the raw body only when it is non-empty and its status is 0; an empty body
        // completes with no item, and a transport failure becomes onError.
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                OkGo.<String>get("https://curriculum.studyapp.example/questionBank/getUserCollectQuestionGradeAndSubjects")
                        .execute(new JsonCallback() {

                            @Override
                            public void onSuccess(Response<String> response) {
                                if (!RxDataTool.isNullString(response.body())) {
                                    JSONObject dataObj = JSON.parseObject(response.body());
                                    // A non-zero status shows a toast and completes without
                                    // emitting. The subscriber then gets no onNext, and the
                                    // list keeps its previous contents.
                                    if (dataObj.getIntValue("status") == 0) {
                                        e.onNext(response.body());

                                    } else {
                                        if (dataObj.getString("msg") != null) {
                                            RxToast.error(dataObj.getString("msg"));
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                        e.onComplete();

                                    }
                                } else {
                                    e.onComplete();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // Forwards the request's exception into the stream so that the
                                // subscriber's onError hides the loader and shows the network
                                // toast.
                                e.onError(response.getException());
                            }

                        });
            }

        })
                .observeOn(Schedulers.io())
                .map(new Function<String, List<QuestSortBean>>() {

                    @Override
                    public List<QuestSortBean> apply(@NonNull String s) throws Exception {
                        // Turns data into one QuestSortBean per grade, each holding its subjects,
                        // and tags every QuestSubjectBean with its grade's id and name. Example:
                        // one grade g1 with subjectList of s1 and s2 gives one bean with two
                        // subjects, both carrying gradeId g1.
                        List<QuestSortBean> beans = new ArrayList<>();
                        if (!RxDataTool.isNullString(s)) {
                            JSONObject dataObj = JSON.parseObject(s);
                            if (dataObj.getIntValue("status") == 0) {
                                if (dataObj != null) {
                                    JSONArray njKmArr = dataObj.getJSONArray("data");
                                    if (njKmArr != null) {
                                        int njKmLength = njKmArr.size();
                                        for (int i = 0; i < njKmLength; i++) {
                                            QuestSortBean njBean = new QuestSortBean();
                                            JSONObject nj = njKmArr.getJSONObject(i);
                                            njBean.setGradeId(nj.getString("gradeId"));
                                            njBean.setGradeName(nj.getString("gradeName"));
                                            // A grade without subjectList is still added, but
                                            // setSubjects is not called for it; the null checks in
                                            // onNext and getCount cover a null subject list.
                                            JSONArray subjectList = nj.getJSONArray("subjectList");
                                            if (subjectList != null) {
                                                List<QuestSubjectBean> subs = new ArrayList<>();
                                                int kmLength = subjectList.size();
                                                for (int j = 0; j < kmLength; j++) {
                                                    JSONObject item = subjectList.getJSONObject(j);
                                                    QuestSubjectBean subjectBean = new QuestSubjectBean();
                                                    subjectBean.setGradeId(nj.getString("gradeId"));
                                                    subjectBean.setGradeName(nj.getString("gradeName"));
                                                    subjectBean.setSubjectId(item.getString("subjectId"));
                                                    subjectBean.setSubjectName(item.getString("subjectName"));
                                                    subs.add(subjectBean);
                                                }
                                                njBean.setSubjects(subs);
                                            }
                                            beans.add(njBean);
                                        }
                                    }

                                }

                            } else {
                                if (dataObj.getString("msg") != null) {
                                    RxToast.error(dataObj.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }
                        return beans;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<QuestSortBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Registers the subscription through the base fragment's addDisposable and
                        // shows the loading text before the response arrives.
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(@NonNull List<QuestSortBean> beans) {
                        // The drawer is built before the first grade is applied, so its first
                        // entry, marked selected, matches the grade shown in tv_nj. With an empty
                        // list the drawer has no entries and the tabs, text and ids keep their
                        // previous state.
                        initSelect(beans);
                        if (beans.size() > 0) {
                            gradeId = beans.get(0).getGradeId();
                            if (beans.get(0).getSubjects() != null && !beans.get(0).getSubjects().isEmpty()) {
                                subjectId = beans.get(0).getSubjects().get(0).getSubjectId();
                            }
                            // Rebuilding the tabs also sets subjectId to the first subject again
                            // and calls loadData.
                            initMagicIndicator2(beans.get(0).getSubjects());
                            tv_nj.setText(beans.get(0).getGradeName());
                        }
                        // The stream does not complete after onNext; the emitter completes only when
                        // nothing is emitted. The completion handler is called here to swap the loading text
                        // and hide it after 200 ms.
                        onComplete();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Hides the loader sooner than the success path does (100 ms against 200
                        // ms) and shows a network-failure toast.
                        e.printStackTrace();
                        hidLoading(100);
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }

                    @Override
                    public void onComplete() {
                        // Reached both from the emitter's completion and from onNext, so the
                        // success text appears briefly even when nothing was emitted.
                        showLoading("加载成功！");
                        hidLoading(200);
                    }

                });
    }

    /**
     * Mirrors dataBeans into NavBean rows in the same order, so a drawer position indexes the same
     * grade in dataBeans; only the first row starts selected. Example: grades A, B, C give rows
     * with A selected, and tapping position 2 applies C's id, name and subjects.
     */
    private void initSelect(List<QuestSortBean> dataBeans) {
        List<NavBean> navBeans = new ArrayList<>();
        int selectLength = dataBeans.size();
        for (int index = 0; index < selectLength; index++) {
            QuestSortBean bean = dataBeans.get(index);
            NavBean item = new NavBean();
            item.setSelect(index == 0);
            item.setName(bean.getGradeName());
            item.setIdStr(bean.getGradeId());
            navBeans.add(item);
        }

        drawerPopupView = new ClassDrawerPopup(getContext(), navBeans);
        drawerPopupView.setOnAdapterClickListener(new ClassDrawerPopup.OnAdapterClickListener() {

            @Override
            public void onAdapterClick(final BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears any no-more-data state on the base fragment's refresh layout before
                // switching grade.
                if (mRefreshLayout != null) {
                    mRefreshLayout.resetNoMoreData();
                }
                NavBean navBean = (NavBean) adapter.getData().get(position);
                gradeId = navBean.getIdStr();
                tv_nj.setText(navBean.getName());

                if (dataBeans != null && dataBeans.size() > 0) {
                    // Uses the drawer position directly as an index into dataBeans, which relies
                    // on the same-order mapping above; subjectId changes only inside
                    // initMagicIndicator2.
                    List<QuestSubjectBean> subs = dataBeans.get(position).getSubjects();
                    initMagicIndicator2(subs);
                }


            }
        });
    }

    /**
     * Rebuilds the subject tab strip, selects its first tab, points subjectId at the first subject
     * when there is one, and loads its questions. A null or empty list gives an empty strip, but
     * loadData still runs with the current ids.
     */
    private void initMagicIndicator2(List<QuestSubjectBean> types) {
        mFragmentContainerHelper = new FragmentContainerHelper();

        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // A null list counts as zero tabs, so getTitleView is never asked for a title when
                // types is null.
                return types == null ? 0 : types.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(types.get(index).getSubjectName());
                simplePagerTitleView.setTextSize(14f);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // Each tab captures its own index; a tap stores that subject, moves the
                        // indicator to it and reloads the list.
                        subjectId = types.get(index).getSubjectId();
                        mFragmentContainerHelper.handlePageSelected(index);
                        loadData();
                    }

                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a fixed 10 dp by 2 dp rounded line offset 5 dp in the primary colour; the
                // accelerate and decelerate pair moves its two ends at different speeds during a
                // tab change.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }

        });

        magicIndicator1.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator1);
        // Marks tab 0 selected without animation, matching the subjectId chosen just below.
        mFragmentContainerHelper.handlePageSelected(0, false);

        if (types != null && !types.isEmpty()) {
            subjectId = types.get(0).getSubjectId();
        }

        loadData();
    }

    /**
     * Posts the current gradeId and subjectId as JSON, then turns the returned array into a
     * two-level expandable tree for questAdapter.
     */
    private void loadData() {
        Observable.create(new ObservableOnSubscribe<String>() {

            @Override
            public void subscribe(@NonNull ObservableEmitter<String> e) throws Exception {
                JSONObject juanDto = new JSONObject();
                juanDto.put("gradeId", gradeId);
                juanDto.put("subjectId", subjectId);
                OkGo.<String>post("https://curriculum.studyapp.example/questionBank/getUserQuestionCollect")
                        .upJson(juanDto.toJSONString())
                        .execute(new JsonCallback() {

                            @Override
                            public void onSuccess(Response<String> response) {
                                if (!RxDataTool.isNullString(response.body())) {
                                    JSONObject dataObj = JSON.parseObject(response.body());
                                    if (dataObj.getIntValue("status") == 0) {
                                        JSONArray data = dataObj.getJSONArray("data");
                                        // A missing data array is passed on as an empty array, so
                                        // the list is cleared rather than left showing another
                                        // subject's questions; a non-zero status instead completes
                                        // with no item and leaves the list unchanged.
                                        if (data != null) {
                                            e.onNext(data.toJSONString());
                                        } else {
                                            e.onNext(new JSONArray().toJSONString());
                                        }
                                    } else {
                                        if (dataObj.getString("msg") != null) {
                                            RxToast.error(dataObj.getString("msg"));
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                        e.onComplete();
                                    }
                                } else {
                                    e.onComplete();
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // Lets JsonCallback's own error handling run before the failure is
                                // forwarded to the stream.
                                super.onError(response);
                                e.onError(response.getException());
                            }

                        });
            }

        })
                .observeOn(Schedulers.io())
                .map(new Function<String, List<QuestTjBean>>() {

                    @Override
                    public List<QuestTjBean> apply(@NonNull String s) throws Exception {
                        // Builds one QuestTjBean per entry, with one QuestTjTwoBean child per
                        // catalogue. Each child copies its parent's titleHolder id, name and type
                        // id and gets null children, so the tree is two levels deep, and every
                        // node starts collapsed. Example: an entry with two catalogues yields one
                        // parent with two leaf children.
                        List<QuestTjBean> beans = new ArrayList<>();
                        if (!RxDataTool.isNullString(s)) {
                            JSONArray data = JSON.parseArray(s);
                            if (data != null) {
                                int dataLength = data.size();
                                for (int i = 0; i < dataLength; i++) {
                                    JSONObject item = data.getJSONObject(i);
                                    QuestTjBean questTj = new QuestTjBean();
                                    questTj.setTitleHolderId(item.getString("titleHolderId"));
                                    questTj.setTitleHolderName(item.getString("titleHolderName"));
                                    questTj.setTitleHolderTypeId(item.getString("titleHolderTypeId"));
                                    questTj.setQuestionNum(item.getString("questionNum"));
                                    JSONArray subItems = item.getJSONArray("userQuestionMistakeCatalogueList");
                                    // Entries whose catalogue list is missing or empty get no
                                    // children set.
                                    if (!RxDataTool.isEmpty(subItems)) {
                                        List<BaseNode> sub = new ArrayList<>();
                                        int subLength = subItems.size();
                                        for (int j = 0; j < subLength; j++) {
                                            JSONObject subItem = subItems.getJSONObject(j);
                                            QuestTjTwoBean subQuestTjTwo = new QuestTjTwoBean();
                                            subQuestTjTwo.setCatalogueId(subItem.getString("catalogueId"));
                                            subQuestTjTwo.setTitleHolderId(item.getString("titleHolderId"));
                                            subQuestTjTwo.setTitleHolderName(item.getString("titleHolderName"));
                                            subQuestTjTwo.setCatalogueName(subItem.getString("catalogueName"));
                                            subQuestTjTwo.setQuestionNum(subItem.getString("questionNum"));
                                            subQuestTjTwo.setTitleHolderTypeId(item.getString("titleHolderTypeId"));
                                            subQuestTjTwo.setExpanded(false);
                                            subQuestTjTwo.setChildren(null);
                                            sub.add(subQuestTjTwo);
                                        }
                                        questTj.setChildren(sub);
                                    }
                                    questTj.setExpanded(false);
                                    beans.add(questTj);
                                }

                            }
                        }
                        return beans;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<QuestTjBean>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Disposes the previous load so that a slow answer for an earlier grade or
                        // subject cannot reach setList after a newer request has started.
                        if (loadDisposable != null) {
                            loadDisposable.dispose();
                        }
                        loadDisposable = d;
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(@NonNull List<QuestTjBean> beans) {
                        // Replaces the whole list with the new tree; the success handler is then
                        // called by hand because the stream does not complete after emitting.
                        questAdapter.setList(beans);
                        onComplete();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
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

    private void initRecycleView() {
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(_mActivity);
        rv_que.setLayoutManager(manager);
        // Created once here and reused by every loadData call through setList.
        questAdapter = new ExpandableWcAdapter(CollectQueFragment.this, "0", "");
        rv_que.setAdapter(questAdapter);
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain tv_nj, mc_nj and rv_que, which the view binding looks up by id.
        return R.layout.frag_collect;
    }

}
