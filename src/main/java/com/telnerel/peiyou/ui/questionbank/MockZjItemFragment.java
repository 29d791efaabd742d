/*
 * Shows a selectable, expandable tree of question-bank entries and returns the chosen ids to the
 * parent MockZjFragment. On start it reads grade, subject and type from the arguments, builds the
 * adapter, then fetches the top-level entries. Each request pushes the HTTP body into an RxJava
 * chain that parses on an IO thread and updates the adapter on the main thread. loadTjMl fetches
 * one entry's catalogue tree on demand, attaches it as that entry's children and sets select flags
 * and counts from the requested state. clickContinue walks the same tree, gathers the ids of
 * selected leaves into one comma-separated string, hands it back and pops.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.ExpandableMockAdapter;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjBean;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjFourBean;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjThreeBean;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjTwoBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTVBean;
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
import java.util.Arrays;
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
 * The tree lives in questAdapter's data: MockTjBean at the top, then MockTjTwoBean,
 * MockTjThreeBean and MockTjFourBean as nested children, and clickContinue casts each child by its
 * depth.
 */
public class MockZjItemFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv_tj;

    /**
     * Set to GONE in initMajData, and nothing in this class makes it visible again.
     */
    @BindView(R.id.magic_indicator1)
    MagicIndicator magicIndicator1;

    /**
     * Created only by initMagicIndicator2, and tab clicks use it to move the indicator, so it
     * stays null until that method has run with a non-empty list.
     */
    private FragmentContainerHelper mFragmentContainerHelper;
    /**
     * Holds the displayed tree and is created in initRecycleView; both loaders and clickContinue
     * read, replace or mutate its data, so it must exist before any request is made.
     */
    private ExpandableMockAdapter questAdapter;

    /**
     * Request filters copied from the arguments in initViewAndEvent and sent with every
     * title-holder request.
     */
    private String gradeId;
    private String subjectId;
    private String titleHolderTypeId;
    /**
     * Optional version filter, changed only through refreshVersion just before initTjData reads
     * it, and put into the request only when RxDataTool.isNullString rejects it.
     */
    private String versionId;

    /**
     * The bundle must carry gradeId, subjectId and titleHolderTypeId, because initViewAndEvent
     * reads them from getArguments() without a null check.
     */
    public static MockZjItemFragment newInstance(Bundle bundle) {
        MockZjItemFragment fragment = new MockZjItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void initInject() {}

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mock_que_list;
    }
    /**
     * Bound to the continue button: warns and returns when the adapter holds no nodes, otherwise
     * collects the selected ids and returns them to the parent fragment.
     */
    @OnClick({R.id.btn_continue})
    void clickContinue() {
        List<BaseNode> allData = questAdapter.getData();
        if (allData==null||allData.size()==0) {
            RxToast.warning("未选择试题！");
            return;
        }

        List<String> idList = new ArrayList<>();
        showLoading("智能分配试题中...");
        // Only MockTjBean nodes start a walk; any other node type in the adapter's data is skipped
        // here and reached through its top-level parent's children instead.
        for (BaseNode baseNode : allData) {
            if (baseNode instanceof MockTjBean){
                MockTjBean tjBean = (MockTjBean) baseNode;
                // An entry with no children yet contributes its own titleHolderId when selected;
                // once loadTjMl has attached catalogues, only leaf catalogue ids are gathered, so
                // a parent's id is never added next to its descendants.
                if (tjBean.getChildren() == null || tjBean.getChildren().size() == 0) {
                    if (tjBean.isSelect()) {
                        idList.add(tjBean.getTitleHolderId());
                    }
                }else{
                    for (BaseNode baseNode1 : tjBean.getChildren()) {
                        // The cast relies on each child list holding only the next bean type, as
                        // loadTjMl builds it.
                        MockTjTwoBean tjTwoBean = (MockTjTwoBean) baseNode1;
                        if (tjTwoBean.getChildren() == null || tjTwoBean.getChildren().size() == 0) {
                            if (tjTwoBean.isSelect()) {
                                idList.add(tjTwoBean.getCatalogueId());
                            }
                        }else{
                            for (BaseNode baseNode2 : tjTwoBean.getChildren()) {
                                MockTjThreeBean tjThreeBean = (MockTjThreeBean) baseNode2;
                                if (tjThreeBean.getChildren() == null || tjThreeBean.getChildren().size() == 0) {
                                    if (tjThreeBean.isSelect()) {
                                        idList.add(tjThreeBean.getCatalogueId());
                                    }
                                }else{
                                    // The fourth level is the deepest: its nodes are read only for
                                    // their select flag, without looking for children.
                                    for (BaseNode baseNode3 : tjThreeBean.getChildren()) {
                                        MockTjFourBean tjFourBean = (MockTjFourBean) baseNode3;
                                        if (tjFourBean.isSelect()) {
                                            idList.add(tjFourBean.getCatalogueId());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        int size = idList.size();
        // Every node can be unselected even when the list is not empty, so the empty check repeats
        // here after the loading dialog is already showing and must hide it before returning.
        if (size==0){
            hidLoading(10);
            RxToast.warning("未选择试题！");
            return;
        }
        String[] idArray = new String[size];
        for (int i = 0; i < size; i++) {
            idArray[i] = idList.get(i);
        }
        // Arrays.toString writes the ids inside brackets separated by a comma and a space; cutting
        // the first and last character turns ids 12 and 34 into "12, 34".
        String idtjArr = Arrays.toString(idArray);
        idtjArr = idtjArr.substring(1, idtjArr.length() - 1);

        showLoading("分配完成...");
        hidLoading(200);
        // The parent receives IDS, the type id and ID_SIZE, the number of ids in IDS; the casts
        // below require this fragment to sit inside a MockZjFragment.
        Bundle bundle = new Bundle();
        bundle.putString("IDS", idtjArr);
        bundle.putString("titleHolderTypeId",titleHolderTypeId);
        bundle.putInt("ID_SIZE", size);
        ((MockZjFragment)getParentFragment()).setFragmentResult(RESULT_OK, bundle);
        ((MockZjFragment)getParentFragment()).pop();
    }

    /**
     * Startup order matters: arguments are read before the adapter is built, because the adapter
     * takes titleHolderTypeId, and the first request comes last because its results go into
     * questAdapter.
     */
    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        Bundle arguments = getArguments();
        gradeId = arguments.getString("gradeId");
        subjectId = arguments.getString("subjectId");
        titleHolderTypeId = arguments.getString("titleHolderTypeId");

        initRecycleView();
        initMajData();
    }

    /**
     * Hides the version indicator and starts the first load through refreshVersion with an empty
     * version id.
     */
    private void initMajData() {
        magicIndicator1.setVisibility(View.GONE);
        refreshVersion("");
    }

    /**
     * Builds tab titles from types and attaches them to magicIndicator1; clicking a tab moves the
     * indicator and reloads the entries for that tab's id. Returns without change for a null or
     * empty list or when the indicator view is not bound.
     */
    private void initMagicIndicator2(final List<QuestTVBean> types) {
        if (types==null||types.size()==0 ||magicIndicator1 == null) return;

        mFragmentContainerHelper = new FragmentContainerHelper();

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types == null ? 0 : types.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorFlipPagerTitleView(context);
                titleView.setText(types.get(index).getName());
                titleView.setTextSize(14);
                titleView.setNormalColor(getResources().getColor(R.color.base_555555));
                titleView.setSelectedColor(getResources().getColor(R.color.base_222222));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same index selects the tab and picks the version id, so the
                        // highlighted tab and the loaded list match.
                        mFragmentContainerHelper.handlePageSelected(index);
                        QuestTVBean questTVBean = types.get(index);
                        refreshVersion(questTVBean.getId());
                    }
                });
                return titleView;
            }

            @Override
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
        magicIndicator1.setNavigator(commonNavigator);
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator1);
        // Selects the first tab without animation but loads nothing, so the list keeps what the
        // last request set until a tab is clicked.
        mFragmentContainerHelper.handlePageSelected(0, false);
    }


    private void initRecycleView() {
        mRefreshLayout.setEnablePureScrollMode(true);
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(_mActivity);
        rv_tj.setLayoutManager(manager);
        // Created once and reused by every later request, which replace or mutate its data instead
        // of building a new adapter.
        questAdapter = new ExpandableMockAdapter(this, "0", titleHolderTypeId);
        rv_tj.setAdapter(questAdapter);
    }

    /**
     * Loads the top-level entries. The OkGo callback feeds the body into the emitter, the first
     * observeOn moves parsing onto an IO thread, and the second returns to the main thread for
     * adapter updates. The emitter never signals completion, so the observer finishes through the
     * explicit onComplete call in onNext.
     */
    private void initTjData() {
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                JSONObject params = new JSONObject();
                params.put("gradeId",gradeId);
                params.put("subjectId",subjectId);
                params.put("titleHolderTypeId",titleHolderTypeId);
                // With no version selected, the request carries no versionId key at all.
                if (!RxDataTool.isNullString(versionId)){
                    params.put("versionId",versionId);
                }
                OkGo.<String>post("https://curriculum.questionbank.example/questionBank/getQuestionBankTitleHolders")
                        .upJson(params.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                e.onNext(response.body());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                e.onError(response.getException());
                            }
                        });
            }
        })
                .observeOn(Schedulers.io())
                .map(new Function<String, List<MockTjBean>>() {
                    @Override
                    public List<MockTjBean> apply(String body) throws Exception {
                        List<MockTjBean> list = new ArrayList<>();
                        // A null or empty body yields an empty list, which still replaces the
                        // adapter data and shows the success message.
                        if (!RxDataTool.isNullString(body)){
                            JSONObject jb = JSON.parseObject(body);
                            // fastjson's getIntValue returns 0 for a missing key, so a body
                            // without status is parsed like a success.
                            int statusCode = jb.getIntValue("status");
                            if (statusCode == 0){
                                JSONObject dataObj = jb;
                                if (dataObj != null) {
                                    JSONArray dataArray = dataObj.getJSONArray("data");
                                    if (dataArray!=null){
                                        int size = dataArray.size();
                                        // Only the four listed fields are copied from each item;
                                        // any other keys are ignored.
                                        for (int i = 0; i < size; i++) {
                                            JSONObject item = dataArray.getJSONObject(i);
                                            MockTjBean bean = new MockTjBean();
                                            bean.setTitleHolderId(item.getString("titleHolderId"));
                                            bean.setTitleHolderName(item.getString("titleHolderName"));
                                            bean.setQuestionNum(item.getString("questionNum"));
                                            bean.setIsFilter(item.getString("isFilter"));
                                            // Entries start collapsed and have no children until
                                            // loadTjMl fills them in.
                                            bean.setExpanded(false);
                                            list.add(bean);
                                        }
                                    }
                                }
                            }else{
                                // map runs on an IO thread, so the error toast is posted to the
                                // main thread; the empty list still flows on and clears the
                                // adapter.
                                final String msg = jb.getString("msg") != null ? jb.getString("msg") : "请求失败，请稍后重试";
                                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                    @Override
                                    public void run() {
                                        RxToast.error(msg);
                                    }
                                });
                            }
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MockTjBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // In RxJava 2 this runs before the create block sends the request, so the
                        // loading dialog is up before the network call starts.
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(List<MockTjBean> list) {
                        // setList replaces all data, dropping any catalogue trees and selections
                        // loaded earlier.
                        questAdapter.setList(list);
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both a failed request and an exception thrown inside map arrive here.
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

    //刷新版本id
    private void refreshVersion(String versionId){
        // The field must be stored first, because initTjData reads it when it builds the request
        // during subscribe.
        this.versionId = versionId;
        initTjData();
    }

    //请求目录
    public void loadTjMl(final String tjId, int index, int selectState) {
        // Fetches the catalogue tree for entry tjId at adapter position index and applies
        // selectState, where 1 selects every node and any other value clears them all. index must
        // point at a MockTjBean in the adapter's current data, because the map step casts that
        // element and writes the tree into it.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                OkGo.<String>get("https://curriculum.questionbank.example/questionBank/getCataloguesByTitleHolderId/" + tjId)
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                e.onNext(response.body());
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                e.onError(response.getException());
                            }
                        });
            }
        })
                .observeOn(Schedulers.io())
                .map(new Function<String, List<BaseNode>>() {
                    @Override
                    public List<BaseNode> apply(String body) throws Exception {
                        // The entry's own flag is set before parsing, so it changes even when the
                        // body is empty or reports an error.
                        MockTjBean tjBean = (MockTjBean) questAdapter.getData().get(index);
                        if (selectState==1){
                            tjBean.setSelect(true);
                        }else{
                            tjBean.setSelect(false);
                        }
                        List<BaseNode> list = new ArrayList<>();

                        if (!RxDataTool.isNullString(body)) {
                            JSONObject jb = JSON.parseObject(body);
                            int statusCode = jb.getIntValue("status");
                            if (statusCode == 0) {
                                JSONObject dataObj = jb;
                                if (dataObj != null) {
                                    JSONArray dataArray = dataObj.getJSONArray("data");
                                    if (dataArray!=null){
                                        int size = dataArray.size();
                                        // allSize counts nodes at every depth below: for example 2
                                        // second-level items, the first with 3 children, one of
                                        // which has 2, gives the entry 2 + 3 + 2 = 7, that first
                                        // item 3 + 2 = 5 and that third-level node 2.
                                        tjBean.setAllSize(size);
                                        if (selectState==1){
                                            // When selecting, selectSize follows allSize at each
                                            // level as it grows; when clearing, the entry's
                                            // selectSize stays 0 because the nested branches only
                                            // update it when selectState is 1.
                                            tjBean.setSelectSize(tjBean.getAllSize());
                                        }else{
                                            tjBean.setSelectSize(0);
                                        }
                                        for (int i = 0; i < size; i++) {
                                            JSONObject item = dataArray.getJSONObject(i);
                                            MockTjTwoBean twoBean = new MockTjTwoBean();
                                            // Each node records its ancestors' positions: oneIndex
                                            // is the entry's adapter position, twoIndex and
                                            // threeIndex are the loop positions i and j.
                                            twoBean.setOneIndex(index);
                                            if (selectState==1){
                                                twoBean.setSelect(true);
                                            }else{
                                                twoBean.setSelect(false);
                                            }
                                            twoBean.setCatalogueId(item.getString("catalogueId"));
                                            twoBean.setPid(item.getString("pid"));
                                            twoBean.setTitleHolderId(item.getString("titleHolderId"));
                                            twoBean.setCatalogueName(item.getString("catalogueName"));
                                            twoBean.setQuestionNum(item.getString("questionNum"));
                                            // isFilter is copied from the top-level entry to every
                                            // descendant rather than read from the item.
                                            twoBean.setIsFilter(tjBean.getIsFilter());
                                            twoBean.setExpanded(false);
                                            //三级
                                            JSONArray contentArray = item.getJSONArray("children");
                                            if (!RxDataTool.isEmpty(contentArray)){
                                                List<BaseNode> contentList = new ArrayList<>();
                                                int cSize = contentArray.size();
                                                twoBean.setAllSize(cSize);
                                                tjBean.setAllSize(tjBean.getAllSize() + cSize);
                                                if (selectState==1){
                                                    tjBean.setSelectSize(tjBean.getAllSize());
                                                    twoBean.setSelectSize(twoBean.getAllSize());
                                                }else{
                                                    twoBean.setSelectSize(0);
                                                }
                                                for (int j = 0; j < cSize; j++) {
                                                    JSONObject contentItem = contentArray.getJSONObject(j);
                                                    MockTjThreeBean threeBean = new MockTjThreeBean();
                                                    threeBean.setOneIndex(index);
                                                    threeBean.setTwoIndex(i);
                                                    if (selectState==1){
                                                        threeBean.setSelect(true);
                                                    }else{
                                                        threeBean.setSelect(false);
                                                    }
                                                    threeBean.setCatalogueId(contentItem.getString("catalogueId"));
                                                    threeBean.setPid(contentItem.getString("pid"));
                                                    threeBean.setTitleHolderId(contentItem.getString("titleHolderId"));
                                                    threeBean.setCatalogueName(contentItem.getString("catalogueName"));
                                                    threeBean.setQuestionNum(contentItem.getString("questionNum"));
                                                    threeBean.setIsFilter(tjBean.getIsFilter());
                                                    threeBean.setExpanded(false);
                                                    //四级
                                                    JSONArray contentArray1 = contentItem.getJSONArray("children");
                                                    if (!RxDataTool.isEmpty(contentArray1)){
                                                        List<BaseNode> contentList1 = new ArrayList<>();
                                                        int cSize1 = contentArray1.size();
                                                        threeBean.setAllSize(cSize1);
                                                        twoBean.setAllSize(twoBean.getAllSize() + cSize1);
                                                        tjBean.setAllSize(tjBean.getAllSize() + cSize1);
                                                        if (selectState==1){
                                                            tjBean.setSelectSize(tjBean.getAllSize());
                                                            twoBean.setSelectSize(twoBean.getAllSize());
                                                            threeBean.setSelectSize(cSize1);
                                                        }else{
                                                            threeBean.setSelectSize(0);
                                                        }
                                                        for (int k = 0; k < cSize1; k++) {
                                                            JSONObject contentItem1 = contentArray1.getJSONObject(k);
                                                            MockTjFourBean fourBean = new MockTjFourBean();
                                                            fourBean.setOneIndex(index);
                                                            fourBean.setTwoIndex(i);
                                                            fourBean.setThreeIndex(j);
                                                            if (selectState==1){
                                                                fourBean.setSelect(true);
                                                            }else{
                                                                fourBean.setSelect(false);
                                                            }
                                                            fourBean.setCatalogueId(contentItem1.getString("catalogueId"));
                                                            fourBean.setPid(contentItem1.getString("pid"));
                                                            fourBean.setTitleHolderId(contentItem1.getString("titleHolderId"));
                                                            fourBean.setCatalogueName(contentItem1.getString("catalogueName"));
                                                            fourBean.setQuestionNum(contentItem1.getString("questionNum"));
                                                            fourBean.setIsFilter(tjBean.getIsFilter());
                                                            fourBean.setExpanded(false);
                                                            contentList1.add(fourBean);
                                                        }
                                                        // Children are attached only for a non-empty array,
                                                        // so every other node keeps the child list its bean
                                                        // starts with, and clickContinue treats it as a leaf
                                                        // when that is null or empty.
                                                        threeBean.setChildren(contentList1);
                                                    }
                                                    contentList.add(threeBean);
                                                }

                                                twoBean.setChildren(contentList);
                                            }
                                            list.add(twoBean);
                                        }
                                    }
                                }
                            } else {
                                final String msg = jb.getString("msg") != null ? jb.getString("msg") : "请求失败，请稍后重试";
                                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                    @Override
                                    public void run() {
                                        RxToast.error(msg);
                                    }
                                });
                            }
                        }
                        // The new list replaces any earlier children, and it is empty after an
                        // error status or an empty body.
                        tjBean.setChildren(list);

                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BaseNode>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                        showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(final List<BaseNode> dataList) {

                        // The tree was changed in place, so the whole list is refreshed first; the
                        // expansion and refreshOnes then run 200 ms later on the RecyclerView's
                        // queue, after onNext has returned.
                        questAdapter.notifyDataSetChanged();
                        rv_tj.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Expands the entry at index and passes flags to collapse the
                                // others; onComplete is called here by hand because the emitter
                                // never completes.
                                questAdapter.expandAndCollapseOther(index, false, false, true, true, ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD);
                                onComplete();
                                List<BaseNode> typeData = questAdapter.getData();
                                questAdapter.refreshOnes(typeData);
                            }
                        }, 200L);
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
