/*
 * Shows the recommended question banks for one grade, subject and bank type, and lets the user
 * switch textbook versions, open a bank's catalogue tree and open a filter popup. On setup the
 * fragment reads its arguments, builds the expandable list and requests the versions. The first
 * version, or no version if none come back, then drives the request for the bank list, and tapping
 * a version tab repeats that request. loadTjMl and showDialog each fetch data through OkGo inside
 * an RxJava chain that parses on an IO thread and updates views on the main thread. They share the
 * id fields and the versionId selected by refreshVersion.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.ExpandableQuestAdapter;
import com.telnerel.peiyou.ui.questionbank.bean.QuestFilterBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestFilterTitleBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTVBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjFourBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjThreeBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjTwoBean;
import com.telnerel.peiyou.ui.questionbank.pop.QuestFilterPopup;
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

import me.drakeet.multitype.Items;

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
 * @description 题库推荐界面
 */
public class QueTjItemFragment extends BaseFragment {

    /**
     * Bound by ButterKnife to the list view in fragment_que_list. It shows the QuestTjBean entries
     * and, once a catalogue is loaded, their nested nodes.
     */
    @BindView(R.id.rv)
    RecyclerView rv_tj;

    /**
     * Holds the textbook version tabs. It is hidden when the versions request returns no data or
     * an empty array.
     */
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;

    /**
     * Created in initRecycleView before any request is sent, because the bank-list and catalogue
     * responses write into it.
     */
    private ExpandableQuestAdapter questAdapter;
    /**
     * Created on the first successful filter response, then reused on later calls with refreshed
     * items, so at most one popup instance exists per fragment.
     */
    private QuestFilterPopup popup;

    //记录年级和科目id 题库类型id 方便进行二次进行网络请求
    private String gradeId;
    /**
     * Along with gradeId and titleHolderTypeId, this is read once from the arguments and sent with
     * every request, so all lists match the same grade, subject and type.
     */
    private String subjectId;
    private String titleHolderTypeId;
    /**
     * Only refreshVersion writes this field. initTjData sends it, and the bank-list observer
     * compares it to the id captured when its request started.
     */
    private String versionId;

    //顶部类目指示器
    private FragmentContainerHelper mFragmentContainerHelper;

    /**
     * The bundle must carry string entries named gradeId, subjectId and titleHolderTypeId. A
     * missing entry reads as null, and fastjson's default serialization leaves null values out of
     * the request body.
     */
    public static QueTjItemFragment newInstance(Bundle bundle) {
        QueTjItemFragment fragment = new QueTjItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Supplies the layout whose views ButterKnife binds to rv_tj and magicIndicator1.
        return R.layout.fragment_que_list;
    }

    @Override
    protected void initInject() {
        // Fills this fragment's injected members from the application's fragment component.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // This sets a dark status-bar font for this screen. The arguments are then read before the
        // list and the request are set up, because the adapter constructor and every request use
        // titleHolderTypeId, and getArguments() must not be null here.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        //获取到上一个界面传递过来的参数
        gradeId = getArguments().getString("gradeId");
        // versionId is not taken from the arguments. It is chosen later from the versions
        // response.
        subjectId = getArguments().getString("subjectId");
        // Must be assigned before initRecycleView, which passes it to ExpandableQuestAdapter.
        titleHolderTypeId = getArguments().getString("titleHolderTypeId");

        //初始化rv
        initRecycleView();
        //进行数据请求
        initMajData();
    }

    /**
     * @description 动态加载做面顶部的导航栏
     */
    private void initMajData() {
        //参数集合
        JSONObject params = new JSONObject();
        // The same three ids are later sent to the bank-list request. This one returns only the
        // textbook versions available for them.
        params.put("gradeId", gradeId);
        params.put("subjectId", subjectId);
        params.put("titleHolderTypeId", titleHolderTypeId);

        //发起请求
        PostRequest<String> stringPostRequest = OkGo.<String>post("https://curriculum.app.example/questionBank/getQuestionBankVersionsById");
        // The callback is attached with execute. Nothing else is sent until it succeeds, so the
        // bank list never loads when the versions request fails.
        stringPostRequest.upJson(params.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // If the indicator is null, the response is dropped, because every branch
                        // below either shows or hides it.
                        if (magicIndicator1 == null) {
                            return;
                        }
                        // A null response or body does nothing: no toast, no tabs and no bank-list
                        // request.
                        if (response != null && response.body() != null) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            // Status 0 is treated as success. Any other status shows the server's
                            // msg, or a generic retry message when msg is absent, and loads no
                            // banks.
                            if (jsonObject.getIntValue("status") == 0) {
                                //获取到data
                                JSONArray data = jsonObject.getJSONArray("data");
                                //进行数据的解析【创建QuestTVBean集合 然后进行解析】
                                if (data != null) {
                                    List<QuestTVBean> list = new ArrayList<>();
                                    // The server's order becomes the tab order. For example, a
                                    // data array holding version v1 named A and version v2 named B
                                    // gives tabs A then B, and the banks for v1 load first.
                                    int versionCount = data.size();
                                    if (versionCount > 0) {
                                        // The indicator is shown again here because an earlier
                                        // response may have hidden it.
                                        magicIndicator1.setVisibility(View.VISIBLE);
                                        // 遍历增加课本版本
                                        for (int i = 0; i < versionCount; i++) {
                                            JSONObject versionJson = data.getJSONObject(i);
                                            // The local versionId shadows the field of the same
                                            // name. The field changes only through refreshVersion.
                                            String versionId = versionJson.getString("versionId");
                                            String versionName = versionJson.getString("versionName");
                                            list.add(new QuestTVBean(versionId, versionName));
                                        }
                                        //创建顶部
                                        initMagicIndicator2(list);
                                        //刷新对应的版本
                                        refreshVersion(list.get(0).getId());
                                    } else {
                                        // With an empty version list, the tabs are hidden and the
                                        // bank list is still requested, with the version cleared.
                                        magicIndicator1.setVisibility(View.GONE);
                                        refreshVersion("");
                                    }
                                } else {
                                    // A missing data array is handled the same way as an empty
                                    // one.
                                    magicIndicator1.setVisibility(View.GONE);
                                    refreshVersion("");
                                }
                            } else if (jsonObject.getString("msg") != null) {
                                // The message comes from the server's msg field.
                                RxToast.error(jsonObject.getString("msg"));
                            } else {
                                RxToast.error("请求失败，请稍后重试");
                            }
                        }
                    }
                });
    }

    /**
     * @description 动态构建教材版本指示器
     */
    private void initMagicIndicator2(List<QuestTVBean> list) {
        // Returns without building tabs for a null or empty list or a missing indicator. In that
        // case mFragmentContainerHelper is left unchanged.
        if (list == null || list.size() == 0 || magicIndicator1 == null) {
            return;
        }

        // A new helper is made on each call. The click listeners read the field, not a local copy,
        // so they always move the latest helper.
        mFragmentContainerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Scroll pivot passed to MagicIndicator's CommonNavigator, used when it scrolls a selected
        // tab into view.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count comes from the same list that getTitleView indexes, so every index
                // passed in has a matching QuestTVBean.
                return list == null ? 0 : list.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a ColorFlipPagerTitleView with 14 sp text. It uses the normal colour
                // when unselected and the darker selected colour when chosen.
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(list.get(index).getName());
                titleView.setTextSize(14);
                titleView.setNormalColor(getResources().getColor(R.color.base_555555));
                titleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                //标题点击事件
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No ViewPager is attached, so a tap moves the indicator by hand through
                        // the helper and then loads that version's banks. Tapping the tab that is
                        // already selected also reloads.
                        mFragmentContainerHelper.handlePageSelected(index);
                        //刷新对应的版本
                        refreshVersion(list.get(index).getId());
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the line keeps the fixed width set below instead of following
                // the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Sizes are converted from dp to pixels for the current screen. At a density of 3,
                // the 2 dp height becomes about 6 px and the 10 dp width about 30 px.
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The line's start edge accelerates and its end edge decelerates, so the line
                // stretches and then shrinks as it moves between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                // A single colour is used for every tab's line.
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        // The navigator must be set before the helper attaches. handlePageSelected then acts on
        // the indicator that holds these tabs.
        magicIndicator1.setNavigator(commonNavigator);
        // From here on, the helper's selection calls drive the indicator's position.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator1);
        // Selects the first tab without animation, which matches the refreshVersion call made with
        // list.get(0).
        mFragmentContainerHelper.handlePageSelected(0, false);
    }

    /**
     * @description 初始化RV recycleView
     */
    private void initRecycleView() {
        //禁止下拉刷新
        mRefreshLayout.setEnablePureScrollMode(true);

        // The layout manager is built on the host activity supplied by the base fragment.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(_mActivity);
        // Each item is laid out in a single vertical-style linear list.
        rv_tj.setLayoutManager(layoutManager);
        // The adapter is given this fragment, the string "0" and the bank type id. These values
        // are fixed for the adapter's lifetime.
        questAdapter = new ExpandableQuestAdapter(this, "0", titleHolderTypeId);
        // The adapter is attached before any data arrives, so setList in initTjData has a target.
        rv_tj.setAdapter(questAdapter);
    }

    /**
     * 刷新对应的版本
     *
     * @param id versionId
     */
    private void refreshVersion(String id) {
        // The field is set before initTjData runs, because that method both captures it and sends
        // it.
        this.versionId = id;
        // Every version change starts a new request. Earlier ones are not cancelled here, so the
        // observer's id check decides which result is kept.
        initTjData();
    }

    /**
     * @description 动态加载题库推荐数据[进行刷新后的数据的重构]
     */
    private void initTjData() {
        // Captures the version at call time. Example: tap version A, then version B. When A's
        // reply arrives, requestVersionId is A but versionId is B, so that reply is ignored.
        final String requestVersionId = versionId;
        // No subscribeOn is set, so this block runs on the thread that subscribes, which is the
        // main thread when called from the view setup or a tab tap.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                //参数集合
                JSONObject params = new JSONObject();
                params.put("gradeId", gradeId);
                params.put("subjectId", subjectId);
                params.put("titleHolderTypeId", titleHolderTypeId);

                //把版本id传参过去
                if (!RxDataTool.isNullString(versionId)) {
                    // The key is added only when RxDataTool.isNullString does not flag the id, so
                    // the no-version path can send only grade, subject and type.
                    params.put("versionId", versionId);
                }

                //发起请求
                PostRequest<String> stringPostRequest = OkGo.<String>post("https://curriculum.app.example/questionBank/getQuestionBankTitleHolders");
                // The request is sent inside subscribe, and the loader set in onSubscribe shows
                // while it runs.
                stringPostRequest.upJson(params.toJSONString())
                        .execute(new JsonCallback() {
                            // The emitter only ever emits one value or one error. It never
                            // completes, so the observer calls its own onComplete.
                            @Override
                            public void onSuccess(Response<String> response) {
                                //发射数据交给map解析
                                e.onNext(response.body());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // Forwards the failure to the Rx chain, so the observer's onError
                                // shows the network toast.
                                e.onError(response.getException());
                            }
                        });
            }
        }).observeOn(Schedulers.io())//指定下游在IO线程进行解析
                .map(new Function<String, List<QuestTjBean>>() {
                    @Override
                    public List<QuestTjBean> apply(String s) throws Exception {
                        // Runs on an IO thread. A blank body or a non-zero status returns an empty
                        // list, and that empty list still reaches onNext.
                        List<QuestTjBean> questTjBeans = new ArrayList<>();
                        if (!RxDataTool.isNullString(s)) {
                            JSONObject jsonObject = JSON.parseObject(s);
                            // A non-zero status is reported through toastErrorOnMain. A toast
                            // cannot be shown from this IO thread.
                            if (jsonObject.getIntValue("status") == 0) {
                                JSONObject data = jsonObject;
                                // data is the whole response object, so the array is read from the
                                // top-level data key.
                                if (data != null) {
                                    //解析data数组
                                    JSONArray dataJSONArray = data.getJSONArray("data");
                                    if (dataJSONArray != null) {
                                        int dataJSONArraySize = dataJSONArray.size();
                                        for (int i = 0; i < dataJSONArraySize; i++) {
                                            JSONObject d = dataJSONArray.getJSONObject(i);
                                            // Each bank keeps its id, name, question count and
                                            // isFilter flag. The same flag is later copied to
                                            // every node of its catalogue.
                                            QuestTjBean bean = new QuestTjBean();
                                            //题库id
                                            bean.setTitleHolderId(d.getString("titleHolderId"));
                                            //题库名
                                            bean.setTitleHolderName(d.getString("titleHolderName"));
                                            //对应的题目数量
                                            bean.setQuestionNum(d.getString("questionNum"));
                                            //判断是否筛选
                                            bean.setIsFilter(d.getString("isFilter"));
                                            //默认不展开
                                            bean.setExpanded(false);
                                            // Entries keep the server's order and start collapsed,
                                            // with no children until loadTjMl fills them.
                                            questTjBeans.add(bean);
                                        }
                                    }
                                }
                            } else if (jsonObject.getString("msg") != null) {
                                // The server's msg is posted to the main thread. The empty list
                                // below still replaces the adapter's data.
                                toastErrorOnMain(jsonObject.getString("msg"));
                            } else {
                                toastErrorOnMain("请求失败，请稍后重试");
                            }
                        }
                        return questTjBeans;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<QuestTjBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the base fragment's addDisposable before
                        // the loader is shown.
                        addDisposable(d);
                        // Shows the loading message as soon as the chain is subscribed, which
                        // happens before the request is sent.
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(List<QuestTjBean> list) {
                        // Drops results for a version that is no longer selected, so a slow older
                        // reply cannot overwrite the current list.
                        if (!TextUtils.equals(requestVersionId, versionId)) {
                            return;
                        }
                        // Replaces the adapter's data entirely. Any catalogue children loaded for
                        // the previous list are discarded with it.
                        questAdapter.setList(list);
                        // Called by hand because the emitter never completes. It turns the loader
                        // into the success message and then hides it.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Hides the loader, then shows a network-error toast whatever the actual
                        // cause was.
                        hidLoading(100);
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }

                    @Override
                    public void onComplete() {
                        // The same path runs whether it is reached from onNext or called directly
                        // by the chain.
                        showLoading("加载成功！");
                        hidLoading(200);
                    }
                });
    }

    /**
     * 查找题库目录
     *
     * @param tjId  题库id
     * @param index 题库在列表中的位置
     */
    public void loadTjMl(final String tjId, final int index) {
        //获取到原始数据
        final QuestTjBean tjBean = (QuestTjBean) questAdapter.getData().get(index);
        // The entry at index is read before the request so its isFilter value can be copied to
        // every catalogue node. An out-of-range index throws here, before anything is sent.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                //发起请求
                OkGo.<String>get("https://curriculum.app.example/questionBank/getCataloguesByTitleHolderId/" + tjId)
                        .execute(new JsonCallback() {
                            // The bank id is appended to the request path as a GET, unlike the
                            // other requests, which send a JSON body.
                            @Override
                            public void onSuccess(Response<String> response) {
                                //发射数据交给map解析
                                e.onNext(response.body());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                // A failed request reaches the observer's onError, which hides the
                                // loader and shows the network toast.
                                e.onError(response.getException());
                            }
                        });
            }
        }).observeOn(Schedulers.io())//指定下游在IO线程进行解析
                .map(new Function<String, List<BaseNode>>() {
                    @Override
                    public List<BaseNode> apply(String s) throws Exception {

                        //多级树形结构数据集合
                        List<BaseNode> listTree = new ArrayList<>();
                        // Builds at most three levels: QuestTjTwoBean for each top entry,
                        // QuestTjThreeBean for its children, and QuestTjFourBean for theirs.
                        // Children below the third level are not read.
                        if (!RxDataTool.isNullString(s)) {
                            JSONObject jsonObject = JSON.parseObject(s);
                            if (jsonObject.getIntValue("status") == 0) {
                                JSONObject data = jsonObject;
                                if (data != null) {
                                    //解析data数组
                                    JSONArray dataJSONArray = data.getJSONArray("data");
                                    if (dataJSONArray != null) {
                                        int dataJSONArraySize = dataJSONArray.size();
                                        for (int i = 0; i < dataJSONArraySize; i++) {
                                            JSONObject d = dataJSONArray.getJSONObject(i);
                                            // Every node of this level gets the catalogue, parent
                                            // and bank ids, a name, a question count and the
                                            // parent bank's isFilter. Each starts collapsed.
                                            QuestTjTwoBean bean = new QuestTjTwoBean();
                                            //目录id
                                            bean.setCatalogueId(d.getString("catalogueId"));
                                            bean.setPid(d.getString("pid"));
                                            bean.setTitleHolderId(d.getString("titleHolderId"));
                                            //目录名
                                            bean.setCatalogueName(d.getString("catalogueName"));
                                            //关联的问题数量
                                            bean.setQuestionNum(d.getString("questionNum"));
                                            //判断是否筛选
                                            bean.setIsFilter(tjBean.getIsFilter());
                                            //默认不展开
                                            bean.setExpanded(false);

                                            //进行子数据解析【第二层】
                                            JSONArray dataChildren = d.getJSONArray("children");
                                            // The children list is attached only when the server
                                            // sends a non-empty children array. Otherwise the node
                                            // keeps its default children.
                                            if (!RxDataTool.isEmpty(dataChildren)) {
                                                //如果不为空则继续解析直到为空
                                                List<BaseNode> one = new ArrayList<>();
                                                int dataChildrenSize = dataChildren.size();
                                                for (int j = 0; j < dataChildrenSize; j++) {
                                                    // Level-two nodes follow the same field mapping as
                                                    // the top level.
                                                    JSONObject dc = dataChildren.getJSONObject(j);
                                                    QuestTjThreeBean tjThreeBean = new QuestTjThreeBean();
                                                    //目录id
                                                    tjThreeBean.setCatalogueId(dc.getString("catalogueId"));
                                                    tjThreeBean.setPid(dc.getString("pid"));
                                                    tjThreeBean.setTitleHolderId(dc.getString("titleHolderId"));
                                                    //目录名
                                                    tjThreeBean.setCatalogueName(dc.getString("catalogueName"));
                                                    //关联问题数量
                                                    tjThreeBean.setQuestionNum(dc.getString("questionNum"));
                                                    //是否筛选
                                                    tjThreeBean.setIsFilter(tjBean.getIsFilter());
                                                    //默认不展开
                                                    tjThreeBean.setExpanded(false);

                                                    //进行子数据解析【第三层】
                                                    JSONArray dc_ChildrenJsonArray = dc.getJSONArray("children");
                                                    // Example: a top entry with two children, one of
                                                    // which has three children, becomes a QuestTjTwoBean
                                                    // holding two QuestTjThreeBeans. One of those holds
                                                    // three QuestTjFourBeans.
                                                    if (!RxDataTool.isEmpty(dc_ChildrenJsonArray)) {
                                                        //如果不为空则继续解析直到为空
                                                        List<BaseNode> two = new ArrayList<>();
                                                        int dc_ChildrenJsonArraySize = dc_ChildrenJsonArray.size();
                                                        for (int k = 0; k < dc_ChildrenJsonArraySize; k++) {
                                                            JSONObject dc_Children = dc_ChildrenJsonArray.getJSONObject(k);
                                                            // QuestTjFourBean is the deepest node type this
                                                            // parser creates.
                                                            QuestTjFourBean tjFourBean = new QuestTjFourBean();
                                                            //目录id
                                                            tjFourBean.setCatalogueId(dc_Children.getString("catalogueId"));
                                                            tjFourBean.setPid(dc_Children.getString("pid"));
                                                            tjFourBean.setTitleHolderId(dc_Children.getString("titleHolderId"));
                                                            //目录名
                                                            tjFourBean.setCatalogueName(dc_Children.getString("catalogueName"));
                                                            //关联问题数量
                                                            tjFourBean.setQuestionNum(dc_Children.getString("questionNum"));
                                                            //是否筛选
                                                            tjFourBean.setIsFilter(tjBean.getIsFilter());
                                                            //默认不展开
                                                            tjFourBean.setExpanded(false);
                                                            two.add(tjFourBean);
                                                        }
                                                        // Set only when grandchildren exist, so leaf nodes
                                                        // at level two keep no child list from this parser.
                                                        tjThreeBean.setChildren(two);
                                                    }
                                                    one.add(tjThreeBean);
                                                }
                                                bean.setChildren(one);
                                            }
                                            // Top-level nodes keep the server's order.
                                            listTree.add(bean);
                                        }
                                    }
                                }
                            } else if (jsonObject.getString("msg") != null) {
                                // As in the bank list, an error status posts the message and still
                                // returns an empty tree.
                                toastErrorOnMain(jsonObject.getString("msg"));
                            } else {
                                toastErrorOnMain("请求失败，请稍后重试");
                            }
                        }

                        // Blank bodies and error statuses both return an empty tree, which onNext
                        // still sets on the entry.
                        return listTree;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BaseNode>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The same loader sequence as the bank list is used.
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(List<BaseNode> baseNodeList) {
                        //重新刷新当前的数据
                        ((QuestTjBean) questAdapter.getData().get(index)).setChildren(baseNodeList);
                        // A full rebind makes the adapter pick up the new children before the
                        // expand call.
                        questAdapter.notifyDataSetChanged();
                        //延迟展开当前项并收起其它项
                        rv_tj.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Expands the entry at index and collapses the others in one call,
                                // passing the adapter's EXPAND_COLLAPSE_PAYLOAD as the payload.
                                questAdapter.expandAndCollapseOther(index, false, false,
                                        true, true, ExpandableQuestAdapter.EXPAND_COLLAPSE_PAYLOAD);
                                //关闭
                                onComplete();
                            }
                        }, 200);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Any failure gives the same network message, and the entry's children
                        // stay unchanged.
                        hidLoading(100);
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }

                    @Override
                    public void onComplete() {
                        // The success message is shown briefly before the loader hides.
                        showLoading("加载成功！");
                        hidLoading(200);
                    }
                });
    }

    /**
     * @param catalogueIdOrTitleHolderId 目录id 或者 题库推荐id
     * @param titleName                  标题名
     * @description 加载对应的题库列表筛选的内容
     */
    public void showDialog(final String catalogueIdOrTitleHolderId, final String titleName) {
        //通过Rx 先进行数据的请求
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                //参数集合
                JSONObject params = new JSONObject();
                // The same key carries either a catalogue id or a bank id, and the server is sent
                // the bank type along with it.
                params.put("catalogueIdOrTitleHolderId", catalogueIdOrTitleHolderId);
                params.put("titleHolderTypeId", titleHolderTypeId);

                //发起请求
                String url = "https://curriculum.app.example/questionBank/getQuestionBankQuestionFilter";
                // Sent as a POST with a JSON body, like the versions and bank-list requests.
                PostRequest<String> stringPostRequest = OkGo.<String>post(url);
                stringPostRequest.upJson(params.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                //发射数据交给map解析
                                e.onNext(response.body());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // A failed request reaches the observer's onError, which shows the
                                // no-data toast.
                                super.onError(response);
                                e.onError(response.getException());
                            }
                        });
            }
        }).observeOn(Schedulers.io())//指定下游在IO线程进行解析
                .map(new Function<String, Items>() {
                    // Unlike the other parsers, data here is an object holding two arrays. Each
                    // array that is present adds a heading followed by its entries.
                    @Override
                    public Items apply(String s) throws Exception {
                        //进行数据的封装Rx
                        Items items = new Items();
                        if (!RxDataTool.isNullString(s)) {
                            JSONObject jsonObject = JSON.parseObject(s);
                            if (jsonObject.getIntValue("status") == 0) {
                                //获取到data
                                JSONObject data = jsonObject.getJSONObject("data");
                                if (data != null) {
                                    //解析题型
                                    JSONArray questionTypes = data.getJSONArray("questionTypes");
                                    if (questionTypes != null) {
                                        // Question-type entries pass true as the third constructor
                                        // flag. That flag is true only under the heading marked as
                                        // multi-select.
                                        items.add(new QuestFilterTitleBean("题型（可多选）"));
                                        int dataJSONArraySize = questionTypes.size();
                                        for (int i = 0; i < dataJSONArraySize; i++) {
                                            JSONObject d = questionTypes.getJSONObject(i);
                                            // Example: two question types and three amounts give
                                            // seven items: a heading, two types, a heading and
                                            // three amounts.
                                            items.add(new QuestFilterBean(d.getString("questionTypeId"),
                                                    d.getString("questionTypeName"),
                                                    true, false));
                                        }
                                    }
                                    //进行第二个解析
                                    JSONArray questionNums = data.getJSONArray("questionNums");
                                    if (questionNums != null) {
                                        // Amount entries pass false for the third flag. This
                                        // heading is added only when the questionNums array
                                        // exists.
                                        items.add(new QuestFilterTitleBean("题量"));
                                        int dataJSONArraySize = questionNums.size();
                                        for (int i = 0; i < dataJSONArraySize; i++) {
                                            JSONObject d = questionNums.getJSONObject(i);
                                            items.add(new QuestFilterBean(d.getString("numId"),
                                                    d.getString("numName"),
                                                    false, false));

                                        }
                                    }
                                }
                            } else if (jsonObject.getString("msg") != null) {
                                // This shows a warning toast instead of an error toast. It is
                                // posted to the main thread because map runs on an IO thread.
                                AndroidSchedulers.mainThread().scheduleDirect(() -> RxToast.warning(jsonObject.getString("msg")));
                            } else {
                                AndroidSchedulers.mainThread().scheduleDirect(() -> RxToast.warning("请求失败，请稍后重试"));
                            }
                        }
                        // An empty Items object still reaches onNext and opens the popup with no
                        // choices.
                        return items;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Items>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The same loader sequence as the other two requests is used.
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(Items models) {
                        // On first use the popup is built with this fragment, the type id, the
                        // target id and the title. Later calls pass the new values to reFreshItems
                        // instead.
                        if (popup == null) {
                            //创建弹窗
                            popup = (QuestFilterPopup) new XPopup.Builder(_mActivity)
                                    .moveUpToKeyboard(false)
                                    .asCustom(new QuestFilterPopup(_mActivity, models,
                                            QueTjItemFragment.this, titleHolderTypeId,
                                            catalogueIdOrTitleHolderId, titleName));
                        } else {
                            popup.reFreshItems(models, titleHolderTypeId, catalogueIdOrTitleHolderId, titleName);
                        }
                        // The popup is shown on every successful response, whether new or reused.
                        popup.show();
                        // Called by hand because the emitter never completes.
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hidLoading(100);
                        // Any failure shows a no-data toast instead of the network message the
                        // other requests use.
                        RxToast.error("暂无查询到数据！");
                    }

                    @Override
                    public void onComplete() {
                        //关闭
                        showLoading("加载成功！");
                        // The success text shows briefly and then the loader hides.
                        hidLoading(200);
                    }
                });
    }

    /**
     * The map steps run on an IO thread. This posts the toast to the Android main thread instead
     * of showing it from there.
     */
    private void toastErrorOnMain(final String msg) {
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                RxToast.error(msg);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Defers entirely to the base fragment's teardown.
        super.onDestroyView();
    }
}
