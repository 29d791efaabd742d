/*
 * Shows the user's mistake-question statistics, chosen by grade and subject. initViewAndEvent
 * starts initNjKm, which fetches the grades with their subjects, fills the left drawer of grades
 * and builds the subject tabs for the first grade. Building the tabs picks the first subject and
 * calls loadData. loadData posts the current gradeId and subjectId, writes the total, correct and
 * wrong counts and the progress ring directly from the network callback, then turns the returned
 * title holders into two-level nodes for the expandable list. Choosing a grade in the drawer
 * rebuilds the tabs and tapping a tab changes subjectId; both reload through loadData, which reads
 * the same two id fields.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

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
import com.telnerel.peiyou.widget.macgic.CircleProgressBar;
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

/**
 * Fields annotated with BindView are filled by WrongQueFragment_ViewBinding and set back to null
 * on unbind, so code run from network callbacks has to expect them to be null once the view is
 * gone.
 */
public class WrongQueFragment extends BaseFragment {

    @BindView(R.id.rx_progress)
    CircleProgressBar progressBar;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_nj)
    TextView tv_nj;
    @BindView(R.id.mc_nj)
    MagicIndicator magicIndicator1;

    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.tv_true_count)
    TextView tv_true_count;
    @BindView(R.id.tv_wrong_count)
    TextView tv_wrong_count;

    @BindView(R.id.rv_que)
    RecyclerView rv_que;

    private int progress = 0;

    /**
     * Recreated on every initMagicIndicator2 call. Tab click listeners read this field rather than
     * a captured copy, so they always drive the helper attached to the current tab bar.
     */
    private FragmentContainerHelper mFragmentContainerHelper;
    /**
     * Null until the first grade list has been delivered, so clickNj ignores taps before then;
     * replaced by a new popup each time initSelect runs.
     */
    private ClassDrawerPopup drawerPopupView;

    /**
     * Request parameters for loadData. gradeId comes from the first grade and then from the
     * drawer; subjectId comes from the first subject of the shown grade and then from tab clicks,
     * and it keeps its previous value when a grade with no subjects is shown.
     */
    private String gradeId;
    private String subjectId;
    /**
     * Subscription of the most recent loadData call, kept so that the next call can dispose it
     * before it subscribes.
     */
    private Disposable loadDisposable;

    /**
     * Created in initRecycleView. loadData's observer writes every result into it, so it has to
     * exist before the first statistics result is delivered.
     */
    private ExpandableWcAdapter questAdapter;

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
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * degrees is an angle in degrees, 0 to 360, for the ring, and percent is the label. The null checks
     * cover callbacks that arrive after unbind has cleared the views.
     */
    private void updateProgress(int degrees, int percent) {
        if (progressBar != null) {
            progressBar.update(degrees);
        }
        if (tv_percent != null) {
            tv_percent.setText(percent + "%");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_wrong;
    }

    @Override
    protected void initViewAndEvent() {
        //加载年级和科目
        initNjKm();
        //初始化rv
        initRecycleView();
    }

    public void initNjKm() {
        // Wraps the callback-based OkGo GET in an Observable. Only a non-empty body with status 0
        // is emitted. Any other status shows the server message, or a generic failure toast, and
        // hides the loading view, while an empty body only hides it. No path calls onComplete on
        // the emitter, so the observer's onComplete runs only because onNext calls it.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                OkGo.<String>get("https://service.example/questionBank/getUserMistakeQuestionGradeAndSubjects")
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (!RxDataTool.isNullString(response.body())) {
                                    JSONObject jsonObject = JSON.parseObject(response.body());
                                    int status = jsonObject.getIntValue("status");
                                    if (status == 0) {//请求成功
                                        e.onNext(response.body());
                                    } else {
                                        if (jsonObject.getString("msg") != null) {
                                            RxToast.error(jsonObject.getString("msg"));
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                        hidLoading(100);
                                    }
                                } else {
                                    hidLoading(100);
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // A transport failure goes to the observer's onError, which hides
                                // the loading view and shows the network toast.
                                e.onError(response.getException());
                            }

                        });
            }
        })
                .observeOn(Schedulers.io())//指定call接口的数据数据处理模块,Schedulers有newThread,io,computation
                .map(new Function<String, List<QuestSortBean>>() {
                    @Override
                    public List<QuestSortBean> apply(String s) throws Exception {
                        List<QuestSortBean> sortBeans = new ArrayList<>();

                        if (!RxDataTool.isNullString(s)) {
                            JSONObject jsonResult = JSON.parseObject(s);
                            int status = jsonResult.getIntValue("status");
                            if (status == 0) {//请求成功
                                if (jsonResult != null) {
                                    JSONArray jsonArray = jsonResult.getJSONArray("data");
                                    if (jsonArray != null) {
                                        int arraySize = jsonArray.size();
                                        for (int i = 0; i < arraySize; i++) {
                                            QuestSortBean questSortBean = new QuestSortBean();

                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            questSortBean.setGradeId(jsonObject.getString("gradeId"));
                                            questSortBean.setGradeName(jsonObject.getString("gradeName"));
                                            JSONArray types = jsonObject.getJSONArray("subjectList");
                                            //Subjects
                                            if (types != null) {
                                                List<QuestSubjectBean> subjectBeans = new ArrayList<>();
                                                int size = types.size();
                                                for (int m = 0; m < size; m++) {
                                                    JSONObject jsonItem = types.getJSONObject(m);
                                                    QuestSubjectBean questSubjectBean = new QuestSubjectBean();
                                                    questSubjectBean.setGradeId(jsonObject.getString("gradeId"));
                                                    questSubjectBean.setGradeName(jsonObject.getString("gradeName"));
                                                    questSubjectBean.setSubjectId(jsonItem.getString("subjectId"));
                                                    questSubjectBean.setSubjectName(jsonItem.getString("subjectName"));
                                                    subjectBeans.add(questSubjectBean);
                                                }
                                                questSortBean.setSubjects(subjectBeans);
                                            }
                                            sortBeans.add(questSortBean);
                                        }
                                    }
                                }
                            } else {
                                if (jsonResult.getString("msg") != null) {
                                    RxToast.error(jsonResult.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }
                        return sortBeans;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//指定observe接口数据操作模块所在的线程
                .subscribe(new Observer<List<QuestSortBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(List<QuestSortBean> beans) {
                        // 填充年级
                        initSelect(beans);
                        if (beans.size() > 0) {
                            // 加载科目类型
                            gradeId = beans.get(0).getGradeId();
                            if (beans.get(0).getSubjects() != null
                                    && !beans.get(0).getSubjects().isEmpty()) {
                                subjectId = beans.get(0).getSubjects().get(0).getSubjectId();
                            }
                            initMagicIndicator2(beans.get(0).getSubjects());
                            tv_nj.setText(beans.get(0).getGradeName());
                        }
                        // Called directly because the source never completes; it replaces the
                        // loading text with the success text and hides it after a 200 delay.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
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

    /**
     * Turns the grades into drawer entries, with only the first marked selected, and installs the
     * click handling. navs is built in the same order as items, so a drawer position also indexes
     * items.
     */
    private void initSelect(List<QuestSortBean> items) {
        List<NavBean> navs = new ArrayList<>();
        int count = items.size();
        for (int i = 0; i < count; i++) {
            QuestSortBean item = items.get(i);
            NavBean navBean = new NavBean();
            navBean.setSelect(i == 0);
            navBean.setName(item.getGradeName());
            navBean.setIdStr(item.getGradeId());
            navs.add(navBean);
        }
        drawerPopupView = new ClassDrawerPopup(getContext(), navs);
        drawerPopupView.setOnAdapterClickListener(new ClassDrawerPopup.OnAdapterClickListener() {
            @Override
            public void onAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // 恢复未加载更多数据状态
                if (mRefreshLayout != null) {
                    mRefreshLayout.resetNoMoreData();
                }
                List<?> navBeans = adapter.getData();
                // 加载科目类型
                NavBean navBean = (NavBean) navBeans.get(position);

                gradeId = navBean.getIdStr();
                tv_nj.setText(navBean.getName());

                if (items != null && items.size() > 0) {
                    // position is valid here because navs mirrors the order of items one to one.
                    List<QuestSubjectBean> itemDetailBeans = items.get(position).getSubjects();
                    initMagicIndicator2(itemDetailBeans);
                }

            }
        });
    }

    /**
     * Builds a fresh tab bar for one grade's subjects, resets the selection to the first tab and
     * loads its statistics. types may be null or empty; the navigator then has no tabs, subjectId
     * keeps its previous value and loadData still runs.
     */
    private void initMagicIndicator2(List<QuestSubjectBean> types) {
        mFragmentContainerHelper = new FragmentContainerHelper();
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setScrollPivotX(0.65f);
        navigator.setAdapter(new CommonNavigatorAdapter() {

            public int getCount() {
                // A null list counts as zero tabs, so no title view is requested that would read
                // from it.
                return types == null ? 0 : types.size();
            }

            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                // The title text is the subject name; the selected and normal colors are switched
                // by ColorFlipPagerTitleView as the indicator moves.
                simplePagerTitleView.setText(types.get(index).getSubjectName());
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a tab makes its subject current, moves the indicator to it and
                        // reloads for the current gradeId.
                        subjectId = types.get(index).getSubjectId();
                        mFragmentContainerHelper.handlePageSelected(index);

                        loadData();
                    }
                });
                return simplePagerTitleView;
            }

            public IPagerIndicator getIndicator(Context context) {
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
        // Attaching after setNavigator lets handlePageSelected(0, false) place the indicator on
        // the first tab of this new navigator without animation.
        magicIndicator1.setNavigator(navigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator1);
        mFragmentContainerHelper.handlePageSelected(0, false);
        if (types != null && !types.isEmpty()) {
            subjectId = types.get(0).getSubjectId();
        }
        loadData();
    }

    /**
     * Posts gradeId and subjectId as a JSON body and handles the reply in two parts. The count
     * labels and ring are written directly in the success callback, while the title holder array
     * goes down the stream to be parsed into list nodes. A missing array is sent on as an empty
     * one, so the list is cleared instead of keeping another subject's items. A non-zero status
     * shows the message and hides loading without emitting.
     */
    private void loadData() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                JSONObject request = new JSONObject();
                request.put("gradeId", gradeId);
                request.put("subjectId", subjectId);
                OkGo.<String>post("https://service.example/questionBank/getUserQuestionMistakeAndNum")
                        .upJson(request.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                if (!RxDataTool.isNullString(response.body())) {
                                    JSONObject json = JSON.parseObject(response.body());
                                    int status = json.getIntValue("status");
                                    if (status == 0) {//请求成功
                                        JSONObject data = json.getJSONObject("data");

                                        // Without userQuestionNumRecord the labels and ring keep
                                        // their previous values.
                                        JSONObject jsonObject = data.getJSONObject("userQuestionNumRecord");
                                        if (jsonObject != null) {
                                            String question_all = jsonObject.getString("objectiveItemNum");
                                            String question_correct = jsonObject.getString("correctNum");
                                            String question_wrong = jsonObject.getString("mistakeNum");

                                            // Each count falls back to 0 when it is missing or
                                            // empty.
                                            tv_all_count.setText(RxDataTool.isNullString(question_all) ? "0" : question_all);
                                            tv_true_count.setText(RxDataTool.isNullString(question_correct) ? "0" : question_correct);
                                            tv_wrong_count.setText(RxDataTool.isNullString(question_wrong) ? "0" : question_wrong);

                                            // The ring shows correctNum as a share of
                                            // objectiveItemNum, truncated twice. For example, 30
                                            // of 40 gives 75, then 270 degrees, and the label
                                            // reads 75%. For 2 of 3, 66.67 becomes 66 and then 237
                                            // degrees, and the label reads 66%.
                                            int percent = 0;
                                            int wd = 0;
                                            // A missing, empty or exactly "0" total leaves the ring
                                            // at 0 degrees instead of dividing by zero.
                                            if (!RxDataTool.isNullString(question_all) && !"0".equals(question_all)) {
                                                double all = Double.parseDouble(question_all);
                                                double correct = RxDataTool.isNullString(question_correct) ? 0 : Double.parseDouble(question_correct);
                                                double p = correct * 100.0 / all;
                                                percent = (int) p;
                                                wd = percent * 360 / 100;
                                            }

                                            updateProgress(wd, percent);
                                        }

                                        JSONArray data2 = data.getJSONArray("userQuestionMistakeTitleHolders");
                                        if (data2 != null) {
                                            e.onNext(data2.toJSONString());
                                        } else {
                                            e.onNext(new JSONArray().toJSONString());
                                        }
                                    } else {
                                        if (json.getString("msg") != null) {
                                            RxToast.error(json.getString("msg"));
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                        hidLoading(100);
                                    }
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // JsonCallback's own error handling runs first, then the failure
                                // reaches the observer's onError.
                                super.onError(response);
                                e.onError(response.getException());
                            }

                        });
            }
        })
                .observeOn(Schedulers.io())//指定call接口的数据数据处理模块,Schedulers有newThread,io,computation
                .map(new Function<String, List<QuestTjBean>>() {
                    @Override
                    public List<QuestTjBean> apply(String s) throws Exception {

                        List<QuestTjBean> selfQuestBeans = new ArrayList<>();
                        if (!RxDataTool.isNullString(s)) {
                            JSONArray jsonResult = JSON.parseArray(s);
                            if (jsonResult != null) {
                                int arraySize = jsonResult.size();
                                for (int i = 0; i < arraySize; i++) {
                                    JSONObject jsonObject = jsonResult.getJSONObject(i);

                                    QuestTjBean selfQuestBean = new QuestTjBean();

                                    selfQuestBean.setTitleHolderId(jsonObject.getString("titleHolderId"));
                                    selfQuestBean.setTitleHolderName(jsonObject.getString("titleHolderName"));
                                    selfQuestBean.setTitleHolderTypeId(jsonObject.getString("titleHolderTypeId"));
                                    selfQuestBean.setQuestionNum(jsonObject.getString("questionNum"));

                                    JSONArray catalogs = jsonObject.getJSONArray("userQuestionMistakeCatalogueList");
                                    if (!RxDataTool.isEmpty(catalogs)) {
                                        List<BaseNode> list = new ArrayList<>();
                                        int al2 = catalogs.size();
                                        for (int j = 0; j < al2; j++) {
                                            JSONObject jsonObject2 = catalogs.getJSONObject(j);
                                            QuestTjTwoBean selfQuestTwoBean = new QuestTjTwoBean();
                                            selfQuestTwoBean.setCatalogueId(jsonObject2.getString("catalogueId"));
                                            selfQuestTwoBean.setTitleHolderId(jsonObject.getString("titleHolderId"));
                                            selfQuestTwoBean.setTitleHolderName(jsonObject.getString("titleHolderName"));
                                            selfQuestTwoBean.setCatalogueName(jsonObject2.getString("catalogueName"));
                                            selfQuestTwoBean.setQuestionNum(jsonObject2.getString("questionNum"));
                                            selfQuestTwoBean.setTitleHolderTypeId(jsonObject.getString("titleHolderTypeId"));
                                            selfQuestTwoBean.setExpanded(false);
                                            selfQuestTwoBean.setChildren(null);
                                            list.add(selfQuestTwoBean);
                                        }
                                        selfQuestBean.setChildren(list);
                                    }
                                    selfQuestBean.setExpanded(false);
                                    selfQuestBeans.add(selfQuestBean);
                                }
                            }
                        }
                        return selfQuestBeans;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<QuestTjBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (loadDisposable != null) {
                            loadDisposable.dispose();
                        }
                        loadDisposable = d;
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(List<QuestTjBean> questTjBeans) {
                        questAdapter.setList(questTjBeans);
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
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
        //初始化RecyclerView
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(_mActivity);
        rv_que.setLayoutManager(manager);
        questAdapter = new ExpandableWcAdapter(
                WrongQueFragment.this,
                "0",
                "");
        rv_que.setAdapter(questAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
