/*
 * Shows a paged course list filtered by grade, subject and textbook version, and routes taps on
 * its items to detail screens. The grade drawer, the subject tab strip and the version panel each
 * write shared fields (nianjiId, kemuId, banbenId) and then reset currentIndex to 1 and call
 * loadData, which reads those fields into request bodies. With no subject chosen, the first page
 * chains two requests so that a package section comes before the class items. Later pages are
 * appended, and finishFailedLoad steps the page back after a failure. The grade-to-subject map
 * comes from PreferenceUtils, or it is fetched and stored when the preferences hold none.
 */
package com.telnerel.peiyou.ui.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.home.HomeItemIndex;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.classes.ClassDrawerPopup;
import com.telnerel.peiyou.ui.classes.ClassesAdapter;
import com.telnerel.peiyou.ui.classes.bean.ClassHorBean;
import com.telnerel.peiyou.ui.classes.bean.ClassLbIndex;
import com.telnerel.peiyou.ui.classes.bean.ClassTcIndex;
import com.telnerel.peiyou.ui.classes.bean.ClassZbIndex;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.ui.home.bean.TitleMore;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.ClassesDecoration;
import com.telnerel.peiyou.widget.adapter.SelectDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.macgic.ScaleTransitionPagerTitleView;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class LiveFragment extends BaseFragment {

    @BindView(R.id.tv_nj)
    TextView tvClasses;
    @BindView(R.id.tv_bb)
    TextView tv_bb;
    @BindView(R.id.iv_bb)
    ImageView iv_bb;
    @BindView(R.id.cl_bb)
    ConstraintLayout cl_bb;
    @BindView(R.id.rv_bb)
    RecyclerView rv_bb;
    @BindView(R.id.mc_nj)
    MagicIndicator mc_nj;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Tracks the selected tab of the subject strip; handlePageSelected moves the indicator and the
     * title highlight.
     */
    private FragmentContainerHelper mContain;
    /**
     * Builds the tab titles from mKmList. It must be told of changes with notifyDataSetChanged
     * whenever mKmList is swapped for another list.
     */
    private CommonNavigatorAdapter mAdapter;
    /**
     * Subjects of the current grade. It is replaced by reference with lists taken from map, not
     * copied.
     */
    private List<HomeItemIndex> mKmList = new ArrayList<>();
    /**
     * Index of the last tapped subject tab. It is kept when the grade changes so the same position
     * can be reselected.
     */
    private int prePos;
    private ClassesAdapter classesAdapter;
    private String nianjiName;
    private String banbenName;
    /**
     * nianjiId of 0 or below means no grade filter, kemuId 0 means no subject chosen, and banbenId
     * 0 means all versions. currentIndex is the 1-based page number sent as "page".
     */
    private int nianjiId,kemuId,banbenId,currentIndex;
    /**
     * Subject lists keyed by grade name, not by grade id, so every lookup needs nianjiName to be
     * resolved first.
     */
    private ArrayMap<String,List<HomeItemIndex>> map;
    private ClassDrawerPopup drawerPopupView;
    /**
     * Raw-typed adapter for the version panel, created lazily by initBbAdapter on first use.
     */
    private BaseQuickAdapter adapter;
    /**
     * Grade to subject to version tree cached by clickBb after its first successful request;
     * refreshBb does nothing while this is null.
     */
    private JSONArray selectMap;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_class;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Order matters: initView creates mAdapter, mContain and classesAdapter, which initNavigation
     * and the loadData callbacks use. initSelect creates the drawer that clickNj shows.
     */
    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initView();
        initNavigation();
        loadData();
        initSelect();
    }

    /**
     * Resolves the display name of the stored grade id through the stored grade list, falling back
     * to the all-grades label. It then fills the tab strip from the stored map, or fetches the map
     * when none is stored.
     */
    private void initNavigation() {
        banbenName = "全版本";
        prePos = 0;
        nianjiId = PreferenceUtils.getNianji();
        map = new ArrayMap<>();
        if(nianjiId <= 0){
            nianjiName  = "全部年级";
        }else{
            List<NavBean> njItems = PreferenceUtils.getNjItems();
            if(njItems == null){
                nianjiName = "全部年级";
            }else{
                // If no stored grade has a matching id, nianjiName keeps whatever value it held
                // before this method ran.
                for (NavBean index:njItems ) {
                    if(nianjiId == index.getId()){
                        nianjiName = index.getName();
                        break;
                    }
                }
            }
        }
        tvClasses.setText(nianjiName);
        // The lookup below uses nianjiName because map is keyed by grade name.
        map = PreferenceUtils.getHomeItem();
        if(map == null){
            getData();
        }else{
            mKmList = map.get(nianjiName);
            // Rebuilds the tab titles for the grade just resolved.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the left-side grade drawer. Choosing a grade resets the version to all and the page
     * to 1, swaps in that grade's subjects and reloads.
     */
    private void initSelect() {
        drawerPopupView = new ClassDrawerPopup(getContext());
        drawerPopupView.setOnAdapterClickListener(new ClassDrawerPopup.OnAdapterClickListener() {
            @Override
            public void onAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(mRefreshLayout != null){
                    mRefreshLayout.resetNoMoreData();
                }
                currentIndex = 1;
                banbenName = "全版本";
                banbenId = 0;
                tv_bb.setText(banbenName);
                // Items of the drawer adapter are NavBean grade entries carrying id and name.
                NavBean data = (NavBean)adapter.getData().get(position);
                nianjiId = data.getId();
                nianjiName = data.getName();
                tvClasses.setText(nianjiName);
                if(mKmList == null){
                    mKmList = new ArrayList<>();
                }else{
                    mKmList.clear();
                }
                // Takes the subject list from the in-memory map. If it is missing or empty, the
                // map is reloaded through PreferenceUtils and the lookup is tried once more.
                mKmList = map.get(nianjiName);
                if(mKmList == null || mKmList.size() == 0){
                    map = PreferenceUtils.getHomeItem();
                    mKmList = map.get(nianjiName);
                }
                // Keeps the selected tab inside the new grade's subject list. For example, tab 4
                // with 3 subjects goes back to tab 0. A chosen subject follows the selected tab.
                if(prePos >= mKmList.size()){
                    prePos = 0;
                }
                if(prePos < mKmList.size()) {
                    // kemuId is only moved to the subject at prePos when a subject was already
                    // chosen. A value of 0 stays 0, so loadData keeps the grade-wide path that
                    // includes the package section.
                    if(kemuId != 0){
                        kemuId = mKmList.get(prePos).getItemId();
                    }
                    // Moves the indicator without animation, then redraws the titles for the new
                    // subject list.
                    mContain.handlePageSelected(prePos, false);
                    mAdapter.notifyDataSetChanged();
                }
                loadData();

            }
        });
    }

    /**
     * Resets the filters to none and page 1, then wires the subject strip, pull-to-refresh and
     * paging, the two-column course grid, and the click routing to detail screens.
     */
    private void initView() {
        nianjiId = 0;
        kemuId = 0;
        banbenId = 0;
        currentIndex = 1;
        mContain = new FragmentContainerHelper();
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Null-safe, so the strip shows no tabs while the map is still unknown.
                return mKmList == null ? 0 : mKmList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);

                simplePagerTitleView.setText(mKmList.get(index).getItem());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_807A7A));
                simplePagerTitleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));
                // Tapping a tab chooses that subject: the version goes back to all and the page to
                // 1. Because kemuId becomes the subject's id, loadData takes the subject path
                // without the package section.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mRefreshLayout != null){
                            mRefreshLayout.resetNoMoreData();
                        }
                        currentIndex = 1;
                        prePos = index;
                        // Unlike the grade drawer, this call keeps the default animated
                        // transition.
                        mContain.handlePageSelected(index);
                        banbenName = "全版本";
                        banbenId = 0;
                        tv_bb.setText(banbenName);
                        kemuId = mKmList.get(index).getItemId();
                        loadData();
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line exactly the width given to setLineWidth rather than
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 10));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(_mActivity.getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        };
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(mAdapter);
        mc_nj.setNavigator(commonNavigator);
        mContain.attachMagicIndicator(mc_nj);
        // Starts with the first tab selected, without animation.
        mContain.handlePageSelected(0, false);
        // Load-more raises the page before requesting it, and finishFailedLoad lowers it again if
        // the request fails. Refresh always starts over at page 1.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentIndex = currentIndex + 1;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentIndex = 1;
                loadData();
            }
        });
        // Two-column grid; the lookup below lets list items span one or both columns.
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads classesAdapter during layout. It is assigned below, before the
                // RecyclerView gets its adapter, so it is set by the time layout runs.
                MultiItemEntity multiItemEntity = classesAdapter.getData().get(position);
                // live (8) and recorded (9) class items take one column, everything else the full row
                if(multiItemEntity.getItemType() == 8 ||
                        multiItemEntity.getItemType() == 9){
                    return 1;
                }else{
                    return 2;
                }
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // Guard so the spacing decoration is added only once to this RecyclerView.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new ClassesDecoration());
        }
        classesAdapter = new ClassesAdapter(this);
        mRecyclerView.setAdapter(classesAdapter);
        // Routes taps by item type: type 8 opens the detail with routing code "0", and type 9 uses
        // code "2". Other types do nothing.
        classesAdapter.setOnItemClickListener(new OnItemClickListener() {
                                                  @Override
                                                  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                                      MultiItemEntity multiItemEntity = classesAdapter.getData().get(position);
                                                      int itemType = multiItemEntity.getItemType();
                                                      if(itemType == 8){
                                                          // The numeric id is turned into a string here;
                                                          // startTurn parses it back to an int.
                                                          ClassZbIndex index = (ClassZbIndex)multiItemEntity;
                                                          if(index != null){
                                                              startTurn(index.getId()+"","0");
                                                          }
                                                      }else if(itemType == 9){
                                                          ClassLbIndex index = (ClassLbIndex) multiItemEntity;
                                                          // This id is passed through as it is and ends up in
                                                          // a Bundle as a string.
                                                          startTurn(index.getId(),"2");
                                                      }

                                                  }
                                              });
        // Child-view taps are treated as taps on a ClassTcIndex package item and open its detail
        // with routing code "1".
        classesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ClassTcIndex index = (ClassTcIndex) adapter.getData().get(position);
                if(index != null){
                    startTurn(index.getId()+"","1");
                }
            }
        });
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator())
                .setSupportsChangeAnimations(false);
    }

    /**
     * Maps a routing code to a detail screen pushed on the parent MainFragment. Codes "0" and "1"
     * parse the id with Integer.parseInt, so it must be numeric or NumberFormatException is
     * thrown. Code "2" passes the id unparsed, and any other code does nothing.
     */
    private void startTurn(String id,String type) {
        if("0".equals(type)){
            ((MainFragment) getParentFragment()).start(ClassDetailFragment.newInstance(Integer.parseInt(id)));
        }else if("1".equals(type)){
            ((MainFragment) getParentFragment()).start(TcDetailFragment.newInstance(Integer.parseInt(id)));
        }else if("2".equals(type)){
            // PyDetailFragment receives its id under the "pyId" key.
            Bundle bundle = new Bundle();
            bundle.putString("pyId",id);
            ((MainFragment) getParentFragment()).start(PyDetailFragment.newInstance(bundle));
        }
    }

    /**
     * Chooses the request chain. For example, kemuId 0 and page 1 gives packages, then a header,
     * then classes. kemuId 0 and page 2, or any chosen subject, refreshes the version list and
     * requests only classes, with no headers.
     */
    private void loadData() {
        // One list is shared by the chained requests so the package section is placed before the
        // class items.
        List<MultiItemEntity> resultList = new ArrayList<>();
        if(kemuId == 0 && currentIndex == 1){
            loadCzList(resultList);
        }else {
            refreshBb();
            loadClassList(resultList,false);
        }
    }

    /**
     * Requests course packages for the grade, sending null when no grade is chosen. Success and
     * error both go on to loadClassList with headers enabled, so the classes still load when this
     * request fails.
     */
    private void loadCzList(List<MultiItemEntity> resultList) {
        JSONObject object = new JSONObject();
        object.put("limit", null);
        if (nianjiId > 0) {
            object.put("gradeId", nianjiId);
        } else {
            object.put("gradeId", null);
        }
        OkGo.<DataListResponse<ClassTcIndex>>post("https://curriculum.app.example/curriculum/getCP")
                .tag(this)
                .upJson(object.toJSONString())
                .execute(new GsonCallback<DataListResponse<ClassTcIndex>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<ClassTcIndex>> response) {
                        List<ClassTcIndex> list = new ArrayList<>();
                        ClassHorBean hor = new ClassHorBean();
                        // The header and the horizontal row are added whenever data is non-null,
                        // even if the list is empty.
                        if(response.body() != null && response.body().getData() != null){
                            TitleMore titleMore = new TitleMore("0","精选课程包",0,"0");
                            resultList.add(titleMore);
                            list.addAll(response.body().getData());
                            hor.setDatas(list);
                            resultList.add(hor);
                        }
                        loadClassList(resultList,true);
                    }

                    @Override
                    public void onError(Response<DataListResponse<ClassTcIndex>> response) {
                        super.onError(response);
                        loadClassList(resultList,true);
                    }
                });
    }

    /**
     * Ends the indicator that belongs to the current page, marks it failed, and rolls the page
     * back. For example, a failure on page 3 calls finishLoadMore(false) and sets currentIndex to
     * 2, so the next load-more asks for page 3 again.
     */
    private void finishFailedLoad() {
        if(mRefreshLayout != null){
            if(currentIndex <= 1){
                mRefreshLayout.finishRefresh(false);
            }else{
                mRefreshLayout.finishLoadMore(false);
            }
        }
        if(currentIndex > 1){
            currentIndex = currentIndex - 1;
        }
    }

    /**
     * Posts a search for 9 items of page currentIndex with the current filters. On status 0 it
     * turns each returned element into a list item; page 1 replaces the adapter's data and later
     * pages append to it. On a bad status or a network error the page is rolled back and an error
     * toast is shown.
     */
    private void loadClassList(List<MultiItemEntity> resultList,boolean title) {
        JSONObject object = new JSONObject();
        object.put("page", currentIndex);
        object.put("limit", 9);
        object.put("order", "0");
        // A grade id of 0 is sent as 0 here, while loadCzList sends null for it.
        if (nianjiId >= 0) {
            object.put("gradeId", nianjiId);
        }
        if (kemuId > 0) {
            object.put("subjectId", kemuId);
        }
        // The version filter goes out only when a specific version is chosen.
        if (banbenId > 0) {
            object.put("lbversionId", banbenId);
        }
        OkGo.<String>post("https://curriculum.app.example/curriculum/getAllBySearch")
            .tag(this)
            .upJson(object.toJSONString())
            .execute(new JsonCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // The "list" array is turned back into text and parsed with Gson so that each
                    // element can be mapped to ClassZbIndex.
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if(jsonObject.getIntValue("status") == 0){
                        JSONObject data = jsonObject.getJSONObject("data");
                        boolean hasNextPage = data.getBooleanValue("hasNextPage");
                        JSONArray hotList = data.getJSONArray("list");
                        Gson gson = new Gson();
                        JsonArray asJsonArray = JsonParser.parseString(hotList.toString()).getAsJsonArray();
                        // The class header is added only on the package path and only when classes
                        // came back. For example, with 3 packages and 0 classes, the list holds
                        // just the package header and row.
                        if(title && hotList != null && hotList.size() > 0){
                            TitleMore titleMore = new TitleMore("1","直播课程",1,"0");
                            resultList.add(titleMore);
                        }
                        for (JsonElement elem : asJsonArray) {
                            // Every element is mapped to ClassZbIndex, whatever kind of course it
                            // is.
                            ClassZbIndex bean = gson.fromJson(elem, ClassZbIndex.class);
                            resultList.add(bean);
                        }
                        if(classesAdapter == null){
                            classesAdapter = new ClassesAdapter(LiveFragment.this);
                        }
                        // Page 1 replaces the adapter's data; any later page appends to it.
                        if(currentIndex <= 1){
                            if(mRefreshLayout != null){
                                mRefreshLayout.finishRefresh(true);
                                // The no-more-data state blocks further load-more until
                                // resetNoMoreData, which every filter change calls before
                                // reloading.
                                if(!hasNextPage){
                                    mRefreshLayout.finishRefreshWithNoMoreData();
                                }
                            }
                            // The toast appears only when neither packages nor classes were added.
                            if(resultList == null || resultList.size() == 0){
                                RxToast.normal("暂未找到更多课程，切换查询条件试一下吧！");
                            }
                            classesAdapter.setList(resultList);
                        }else{
                            if(mRefreshLayout != null){
                                mRefreshLayout.finishLoadMore(true);
                                if(!hasNextPage){
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            classesAdapter.addData(resultList);
                        }
                    }else{
                        // The server message is shown when present, otherwise a generic error
                        // text.
                        finishFailedLoad();
                        if(RxDataTool.isNullString(jsonObject.getString("msg"))){
                            RxToast.error("加载错误");
                        }else{
                            RxToast.error(jsonObject.getString("msg"));
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    finishFailedLoad();
                    RxToast.error("加载错误");
                }
            });
    }

    /**
     * Fetches the full grade and subject tree. It builds a NavBean per grade and a subject list
     * keyed by grade name, stores both through PreferenceUtils, shows the all-grades subjects,
     * then reruns initNavigation against the stored data.
     */
    private void getData(){
        OkGo.<String>post("https://user.app.example/User-Server/allSubject")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if(map == null){
                            map = new ArrayMap<>();
                        }
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if(jsonObject != null){
                            List<NavBean> items = new ArrayList<>();
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            int size = jsonArray.size();
                            for(int i=0;i<size;i++){
                                List<HomeItemIndex> kemuList = new ArrayList<>();
                                JSONObject item = jsonArray.getJSONObject(i);
                                String njName = item.getString("gradeName");
                                int njId = item.getIntValue("gradeId");
                                JSONArray kemuArr = item.getJSONArray("subject");
                                int kemuSize = kemuArr.size();
                                for(int j=0;j<kemuSize;j++){
                                    JSONObject kemu = kemuArr.getJSONObject(j);
                                    HomeItemIndex index = new HomeItemIndex();
                                    String kmId = kemu.getString("subjectId");
                                    String kmName = kemu.getString("subjectName");
                                    // Subject ids arrive as strings and are parsed here; a
                                    // non-numeric id throws NumberFormatException.
                                    index.setItemId(Integer.parseInt(kmId));
                                    index.setItem(kmName);
                                    kemuList.add(index);
                                }
                                items.add(new NavBean(njName,njId,false));
                                // Grades sharing a name collapse to one entry, and the later
                                // grade's subjects win.
                                map.put(njName,kemuList);
                            }

                            PreferenceUtils.setNjItems(items);
                            PreferenceUtils.setHomeItem(map);
                            // This key must match the all-grades label that initNavigation falls
                            // back to.
                            mKmList = map.get("全部年级");
                            mAdapter.notifyDataSetChanged();
                            initNavigation();
                        }
                    }
                });
    }

    /**
     * Toggles the version panel. On the first open, or after an empty result, it fetches the
     * grade, subject and version tree and builds the choices for the current grade and subject.
     * Otherwise it builds them from the cached tree. The toggle runs at once, so on the first open
     * the panel shows before the request completes.
     */
    @OnClick(R.id.ll)
    void clickBb(){
        if(selectMap == null || selectMap.size() == 0){
            OkGo.<String>get("https://curriculum.app.example/lbCurriculum/getLbGradeSubjectVersion/0")
                    .tag(this)
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if(response.body() != null){
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                if(jsonObject.getIntValue("status") == 0){
                                    List<NavBean> bbList = new ArrayList<>();
                                    // The tree is cached only when the status is 0, so a failure
                                    // leads to a fresh request on the next tap.
                                    selectMap = jsonObject.getJSONArray("data");
                                    int njSize = selectMap.size();
                                    for(int i = 0;i<njSize;i++){
                                        JSONObject object = selectMap.getJSONObject(i);
                                        int adNianjiId = object.getIntValue("id");
                                        // Only the first grade with a matching id and, inside it,
                                        // the first subject with a matching id are used. When none
                                        // match, the panel gets an empty list; with kemuId 0, only
                                        // a subject whose id is 0 can match.
                                        if(nianjiId == adNianjiId){
                                            //年级匹配
                                            JSONArray kemuList = object.getJSONArray("subjects");
                                            int kmSize = kemuList.size();
                                            for(int j=0;j<kmSize;j++){
                                                JSONObject kemuObj = kemuList.getJSONObject(j);
                                                int kemuId1 = kemuObj.getIntValue("id");
                                                if(kemuId == kemuId1){
                                                    //科目匹配
                                                    JSONArray bbArr = kemuObj.getJSONArray("lbVersions");
                                                    int bbSize = bbArr.size();
                                                    for(int k=0;k<bbSize;k++){
                                                        JSONObject bbObj = bbArr.getJSONObject(k);
                                                        NavBean bean = new NavBean();
                                                        bean.setId(bbObj.getIntValue("id"));
                                                        bean.setName(bbObj.getString("name"));
                                                        bbList.add(bean);
                                                    }
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    // The network path always builds a new adapter rather than
                                    // reusing the existing one.
                                    initBbAdapter(bbList);
                                }else{
                                    if(jsonObject.getString("msg") != null){
                                        RxToast.error(jsonObject.getString("msg"));
                                    }
                                }
                            }
                        }
                    });
        }else{
            List<NavBean> bbList = new ArrayList<>();
            int njSize = selectMap.size();
            for(int i = 0;i<njSize;i++){
                JSONObject object = selectMap.getJSONObject(i);
                int adNianjiId = object.getIntValue("id");
                if(nianjiId == adNianjiId){
                    //年级匹配
                    JSONArray kemuList = object.getJSONArray("subjects");
                    int kmSize = kemuList.size();
                    for(int j=0;j<kmSize;j++){
                        JSONObject kemuObj = kemuList.getJSONObject(j);
                        int kemuId1 = kemuObj.getIntValue("id");
                        if(kemuId == kemuId1){
                            //科目匹配
                            JSONArray bbArr = kemuObj.getJSONArray("lbVersions");
                            int bbSize = bbArr.size();
                            for(int k=0;k<bbSize;k++){
                                JSONObject bbObj = bbArr.getJSONObject(k);
                                NavBean bean = new NavBean();
                                bean.setId(bbObj.getIntValue("id"));
                                bean.setName(bbObj.getString("name"));
                                bbList.add(bean);
                            }
                            break;
                        }
                    }
                    break;
                }
            }
            if(adapter == null){
                initBbAdapter(bbList);
            }else{
                adapter.setList(bbList);
                adapter.notifyDataSetChanged();
            }
        }
        // Collapsing restores the version label and down arrow and anchors the bar to the app bar.
        // Expanding shows the collapse label and up arrow and anchors the bar to the version list
        // in the CoordinatorLayout.
        if(rv_bb.getVisibility() == View.VISIBLE){
            tv_bb.setText(banbenName);
            iv_bb.setImageResource(R.drawable.course_ic_down);
            rv_bb.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
            layoutParams.setAnchorId(R.id.app_bar);
            cl_bb.setLayoutParams(layoutParams);
        }else{
            tv_bb.setText("收起");
            iv_bb.setImageResource(R.drawable.course_ic_up);
            rv_bb.setVisibility(View.VISIBLE);
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
            layoutParams.setAnchorId(R.id.rv_bb);
            cl_bb.setLayoutParams(layoutParams);
        }
    }

    /**
     * Creates the version adapter over NavBean items in a four-column grid. The item whose id
     * equals banbenId is highlighted. A tap selects that version, reloads from page 1 and
     * collapses the panel.
     */
    private void initBbAdapter(List<NavBean> bbList){
        adapter = new BaseQuickAdapter(R.layout.item_select_py, bbList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object item) {
                NavBean bean = (NavBean) item;
                // 为控件设置数据
                baseViewHolder.setText(R.id.tv_select, bean.getName());
                // 判断当前位置是否为选中位置
                if (banbenId == bean.getId()) {
                    baseViewHolder.setTextColor(R.id.tv_select, ContextCompat.getColor(_mActivity, R.color.colorAccent));
                    baseViewHolder.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_normal_light);
                } else {
                    baseViewHolder.setTextColor(R.id.tv_select, ContextCompat.getColor(_mActivity, R.color.base_222222));
                    baseViewHolder.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }

            // Partial rebinds reapply the same highlight rule after the default handling.
            @Override
            protected void convert(BaseViewHolder baseViewHolder, Object item, List payloads) {
                super.convert(baseViewHolder, item, payloads);
                NavBean navBean = (NavBean) item;
                if (banbenId == navBean.getId()) {
                    baseViewHolder.setTextColor(R.id.tv_select, ContextCompat.getColor(_mActivity, R.color.colorAccent));
                    baseViewHolder.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_normal_light);
                } else {
                    baseViewHolder.setTextColor(R.id.tv_select, ContextCompat.getColor(_mActivity, R.color.base_222222));
                    baseViewHolder.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }
        };
        // notifyDataSetChanged redraws every item so the highlight moves to the new banbenId. The
        // panel is then collapsed the same way as clickBb's collapse branch.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NavBean data = (NavBean) adapter.getData().get(position);
                banbenId = data.getId();
                banbenName = data.getName();
                tv_bb.setText(banbenName);
                if(mRefreshLayout != null){
                    mRefreshLayout.resetNoMoreData();
                }
                adapter.notifyDataSetChanged();
                currentIndex = 1;
                loadData();
                iv_bb.setImageResource(R.drawable.course_ic_down);
                rv_bb.setVisibility(View.GONE);
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
                layoutParams.setAnchorId(R.id.app_bar);
                cl_bb.setLayoutParams(layoutParams);
            }
        });
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every version takes one of the four columns.
                return 1;
            }
        });
        // initBbAdapter can run many times, so the spacing decoration is added only once.
        if (rv_bb.getItemDecorationCount() == 0) {
            rv_bb.addItemDecoration(new SelectDecoration());
        }
        rv_bb.setLayoutManager(gridLayoutManager);
        rv_bb.setAdapter(adapter);
    }

    /**
     * Shows the grade drawer built in initSelect from the left edge with a status-bar shadow;
     * initSelect must have run first.
     */
    @OnClick(R.id.ll_nj)
    void clickNj(){
        new XPopup.Builder(mContext)
                .popupPosition(PopupPosition.Left)
                .hasStatusBarShadow(true)
                .asCustom(drawerPopupView)
                .show();
    }

    /**
     * Rebuilds the version choices for the current grade and subject from the cached tree, so the
     * panel follows subject changes. It does nothing until clickBb has cached the tree.
     */
    private void refreshBb() {
        if(selectMap == null) return;
        List<NavBean> bbList = new ArrayList<>();
        int njSize = selectMap.size();
        for(int i = 0;i<njSize;i++){
            JSONObject object = selectMap.getJSONObject(i);
            int adNianjiId = object.getIntValue("id");
            if(nianjiId == adNianjiId){
                //年级匹配
                JSONArray kemuList = object.getJSONArray("subjects");
                int kmSize = kemuList.size();
                for(int j=0;j<kmSize;j++){
                    JSONObject kemuObj = kemuList.getJSONObject(j);
                    int kemuId1 = kemuObj.getIntValue("id");
                    if(kemuId == kemuId1){
                        //科目匹配
                        JSONArray bbArr = kemuObj.getJSONArray("lbVersions");
                        int bbSize = bbArr.size();
                        for(int k=0;k<bbSize;k++){
                            JSONObject bbObj = bbArr.getJSONObject(k);
                            NavBean bean = new NavBean();
                            bean.setId(bbObj.getIntValue("id"));
                            bean.setName(bbObj.getString("name"));
                            bbList.add(bean);
                        }
                        break;
                    }
                }
                break;
            }
        }
        if(adapter == null){
            initBbAdapter(bbList);
        }else{
            adapter.setList(bbList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
