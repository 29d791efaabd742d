/*
 * Shows a filterable, paged course list that the user narrows by grade through a left drawer, by
 * subject through a tab strip, and by version through an expandable grid. Each choice writes
 * nianjiId, kemuId or banbenId, sets currentIndex back to page 1 and calls loadData, which posts
 * those fields and either replaces or appends rows in classesAdapter. The grade-to-subject lists
 * come from preferences; when none are stored, a server call saves them and re-runs
 * initNavigation. The grade/subject/version tree behind the version grid is fetched once into
 * selectMap, and refreshBb filters it again on each load. Tapping a row opens a detail screen
 * through the parent MainFragment.
 */
package com.telnerel.peiyou.ui.kc;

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
import com.google.android.material.appbar.AppBarLayout;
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
import com.telnerel.peiyou.ui.classes.bean.ClassLbIndex;
import com.telnerel.peiyou.ui.classes.bean.ClassTcIndex;
import com.telnerel.peiyou.ui.classes.bean.ClassTypeBean;
import com.telnerel.peiyou.ui.classes.bean.ClassZbIndex;
import com.telnerel.peiyou.ui.classes.viewbinder.ClassTypeViewBinder;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.ui.main.MainFragment;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.ClassesDecoration;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.SelectDecoration;
import com.telnerel.peiyou.widget.adapter.TypeDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.macgic.ScaleTransitionPagerTitleView;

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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class KcFragment extends BaseFragment {

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_type)
    RecyclerView rv_type;

    @BindView(R.id.mc_nj)
    MagicIndicator mc_nj;

    @BindView(R.id.tv_nj)
    TextView tvClasses;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    @BindView(R.id.iv_bb)
    ImageView iv_bb;

    @BindView(R.id.tv_bb)
    TextView tv_bb;

    @BindView(R.id.rv_bb)
    RecyclerView rv_bb;

    @BindView(R.id.cl_bb)
    ConstraintLayout cl_bb;

    @BindView(R.id.cl_nj)
    ConstraintLayout cl_nj;

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    /**
     * Adapter for the course-type grid in rv_type; its first item is always the placeholder that
     * initType adds.
     */
    private CommonAdapter mAdapterType;
    /**
     * Adapter for the main course list; its item types decide both the grid span and which detail
     * screen a tap opens.
     */
    private ClassesAdapter classesAdapter;
    /**
     * Feeds subject titles from mKmList to the tab strip; call notifyDataSetChanged on it after
     * replacing mKmList so the tabs rebuild.
     */
    private CommonNavigatorAdapter mAdapter;
    /**
     * Tracks which subject tab is highlighted; handlePageSelected moves the indicator without any
     * pager behind it.
     */
    private FragmentContainerHelper mContain;

    /**
     * One-based page number sent to the server. It goes back to 1 on every filter change or
     * pull-to-refresh, rises on load-more, and finishLoadFailed lowers it again when a later page
     * fails.
     */
    private int currentIndex;
    /**
     * Subjects of the current grade, taken by reference from map. It may be null when map has no
     * entry for the grade name, and getCount treats that as zero tabs.
     */
    private List<HomeItemIndex> mKmList=new ArrayList<>();
    private String nianjiName;
    private String banbenName;

    /**
     * Filter ids sent by loadData; 0 is the value initView and the filter resets put here.
     * banbenId is also compared against version ids to highlight the chosen version.
     */
    private int nianjiId;
    private int kemuId;
    private int banbenId;
    /**
     * Index of the last tapped subject tab. It is reused when the grade changes, so the same tab
     * position stays selected if the new grade has that many subjects.
     */
    private int prePos;

    /**
     * Built in initSelect, so clickNj only works after initViewAndEvent has run.
     */
    private ClassDrawerPopup drawerPopupView;
    /**
     * Maps a grade name to its subject list. It is keyed by name, not id, so nianjiName must equal
     * the server's gradeName for a lookup to succeed.
     */
    private ArrayMap<String,List<HomeItemIndex>> map;

    /**
     * Cached response tree: grades with an id and "subjects", each subject with an id and
     * "lbVersions" of id/name pairs. It stays null until clickBb's first fetch succeeds.
     */
    private JSONArray selectMap;
    /**
     * Version-grid adapter; null until initBbAdapter first runs, after which refreshBb and clickBb
     * only swap its list.
     */
    private BaseQuickAdapter adapter;

    /**
     * Toggles the version panel. When no version tree is cached, it starts a fetch and still
     * toggles at once, so the panel may open empty and is filled when the callback calls
     * initBbAdapter.
     */
    @OnClick(R.id.cl_bb)
    void clickBb(){
        // Fetches only while the cache is null or empty; later taps rebuild the list from
        // selectMap without a request.
        if(selectMap==null||selectMap.size()==0){
            OkGo.<String>get("https://curriculum.example/lbCurriculum/getLbGradeSubjectVersion/0")
                    .tag(this)
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.body() != null) {
                                JSONObject result = JSON.parseObject(response.body());
                                // Status 0 means success; the data array replaces selectMap and is
                                // then searched for the current grade and subject.
                                if (result.getIntValue("status") == 0) {
                                    selectMap = result.getJSONArray("data");
                                    List<NavBean> items = new ArrayList<>();
                                    int length = selectMap.size();
                                    // Labelled so that finding the subject leaves both loops at
                                    // once. For grade id 3 and subject id 7, the search takes the
                                    // first grade with id 3, then its first subject with id 7, and
                                    // turns every version of that subject into a NavBean.
                                    A:
                                    for (int i = 0; i < length; i++) {
                                        JSONObject jsonObject = selectMap.getJSONObject(i);
                                        if (nianjiId == jsonObject.getIntValue("id")) {
                                            //匹配年级
                                            JSONArray array = jsonObject.getJSONArray("subjects");
                                            int length2 = array.size();
                                            for (int j = 0; j < length2; j++) {
                                                JSONObject subject = array.getJSONObject(j);
                                                if (kemuId == subject.getIntValue("id")) {
                                                    //匹配科目
                                                    JSONArray lbVersions = subject.getJSONArray("lbVersions");
                                                    int length3 = lbVersions.size();
                                                    for (int k = 0; k < length3; k++) {
                                                        JSONObject lbVersion = lbVersions.getJSONObject(k);
                                                        NavBean banben = new NavBean();
                                                        int id = lbVersion.getIntValue("id");
                                                        String name = lbVersion.getString("name");
                                                        banben.setId(id);
                                                        banben.setName(name);
                                                        items.add(banben);
                                                    }
                                                    break A;
                                                }
                                            }
                                            // Reached only when the grade matched but no subject
                                            // did; the search stops at this first matching grade
                                            // and the list stays empty.
                                            break;
                                        }
                                    }
                                    // Builds a new adapter and layout manager for rv_bb, replacing
                                    // any earlier one; an empty items list yields an empty grid.
                                    initBbAdapter(items);
                                } else {
                                    if (result.getString("msg") != null) {
                                        RxToast.error(result.getString("msg"));
                                    }
                                }
                            }
                        }
                    });
        }else {
            // Same search as the fetch path, run against the cached tree.
            List<NavBean> items = new ArrayList<>();
            int length = selectMap.size();
            A:
            for (int i = 0; i < length; i++) {
                JSONObject jsonObject = selectMap.getJSONObject(i);
                if (nianjiId == jsonObject.getIntValue("id")) {
                    //匹配年级
                    JSONArray array = jsonObject.getJSONArray("subjects");
                    int length2 = array.size();
                    for (int j = 0; j < length2; j++) {
                        JSONObject subject = array.getJSONObject(j);
                        if (kemuId == subject.getIntValue("id")) {
                            //匹配科目
                            JSONArray lbVersions = subject.getJSONArray("lbVersions");
                            int length3 = lbVersions.size();
                            for (int k = 0; k < length3; k++) {
                                JSONObject lbVersion = lbVersions.getJSONObject(k);
                                NavBean banben = new NavBean();
                                int id = lbVersion.getIntValue("id");
                                String name = lbVersion.getString("name");
                                banben.setId(id);
                                banben.setName(name);
                                items.add(banben);
                            }
                            break A;
                        }
                    }
                    break;
                }
            }
            // Reuses the existing adapter when present; setList replaces its data.
            if (adapter == null) {
                initBbAdapter(items);
            } else {
                adapter.setList(items);
                adapter.notifyDataSetChanged();
            }
        }

        // The visibility of rv_bb is the open/closed state. When open, this closes it, restores
        // the chosen version's name on the header and anchors cl_bb back to the app bar.
        if (rv_bb.getVisibility() == View.VISIBLE) {
            tv_bb.setText(banbenName);
            iv_bb.setImageResource(R.drawable.course_ic_down);
            rv_bb.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
            params.setAnchorId(R.id.app_bar);
            cl_bb.setLayoutParams(params);
        } else {
            // Opening shows the collapse label on the header and anchors cl_bb to rv_bb, so the
            // header sits with the expanded grid in the CoordinatorLayout.
            tv_bb.setText("收起");
            iv_bb.setImageResource(R.drawable.course_ic_up);
            rv_bb.setVisibility(View.VISIBLE);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
            params.setAnchorId(R.id.rv_bb);
            cl_bb.setLayoutParams(params);
        }
    }

    /**
     * Creates the version-grid adapter, its click handling and a four-column layout. It runs again
     * whenever clickBb's fetch succeeds or refreshBb finds no adapter.
     */
    private void initBbAdapter(List<NavBean> items) {
        adapter = new BaseQuickAdapter<NavBean, BaseViewHolder>(R.layout.item_select_py, items) {
            @Override
            protected void convert(BaseViewHolder helper, NavBean item) {
                helper.setText(R.id.tv_select, item.getName());
                // The chosen version is drawn in the accent color with the light background and
                // every other one in the gray style; the highlight depends only on banbenId at
                // bind time.
                if (banbenId ==item.getId()) {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(_mActivity, R.color.colorAccent));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_normal_light);
                } else {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(_mActivity, R.color.base_222222));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, NavBean item, List<?> payloads) {
                super.convert(helper, item, payloads);
                if (banbenId ==item.getId()) {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(_mActivity, R.color.colorAccent));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_normal_light);
                } else {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(_mActivity, R.color.base_222222));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                NavBean o = (NavBean) adapter.getData().get(position);
                // Selecting a version stores its id and name and redraws every cell so the
                // highlight moves. It then reloads page 1 with the new filter and closes the
                // panel.
                banbenId = o.getId();
                banbenName=o.getName();
                tv_bb.setText(banbenName);
                if (mRefreshLayout != null) {
                    mRefreshLayout.resetNoMoreData();
                }

                adapter.notifyDataSetChanged();
                // currentIndex must be 1 before loadData so the result replaces the list instead
                // of being appended.
                currentIndex = 1;
                loadData();
                iv_bb.setImageResource(R.drawable.course_ic_down);
                rv_bb.setVisibility(View.GONE);
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
                params.setAnchorId(R.id.app_bar);
                cl_bb.setLayoutParams(params);
            }
        });
        // Four cells per row, each spanning one column.
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(getContext(),4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // The decoration is added only once; initBbAdapter runs repeatedly, and each extra
        // decoration would add its spacing again.
        if (rv_bb.getItemDecorationCount() == 0) {
            rv_bb.addItemDecoration(new SelectDecoration());
        }
        rv_bb.setLayoutManager(manager);
        rv_bb.setAdapter(adapter);
    }

    /**
     * Opens the grade drawer from the left; drawerPopupView must already have been created by
     * initSelect.
     */
    @OnClick(R.id.cl_nj)
     void clickNj(){
        new XPopup.Builder(mContext)
                .popupPosition(PopupPosition.Left)
                .hasStatusBarShadow(true) //启用状态栏阴影
                .asCustom(drawerPopupView)
                .show();

    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);

    }

    /**
     * Setup order matters. initView creates mAdapter and zeroes the ids; then initNavigation reads
     * the saved grade and notifies mAdapter. loadData requests page 1 with that grade, subject 0
     * and version 0, and initSelect builds the drawer last.
     */
    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        initView();
        initNavigation();
        initType();
        loadData();
        initSelect();
    }

    /**
     * Restores the saved grade, derives its display name and loads the subject tabs for it. With
     * saved grade id 3 and stored grade items containing id 3, nianjiName becomes that item's
     * name. An id of 0, or no stored items, gives the default grade label. Stored items without id
     * 3 leave nianjiName at its earlier value.
     */
    private void initNavigation() {
        banbenName="全版本";
        prePos=0;
        nianjiId = PreferenceUtils.getNianji();

        map=new ArrayMap();

        if (nianjiId>0) {
            List<NavBean> items = PreferenceUtils.getNjItems();
            if(items!=null){
                for (NavBean item : items) {
                    if(nianjiId==item.getId()){
                        nianjiName =item.getName();
                        break;
                    }
                }
            }else {
                nianjiName ="全部年级";
            }

        }else {
            nianjiName="全部年级";
        }
        tvClasses.setText(nianjiName);
        // The preference map replaces the one just created. If none is stored, getData fetches it
        // and calls this method again from its callback, by which time the map has been saved.
        map= PreferenceUtils.getHomeItem();
        if (map==null){
            getData();
        }else {
            // mKmList may be null here when the grade name is missing from the map.
            mKmList = map.get(nianjiName);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the grade drawer and its selection handler. Picking a grade resets the version
     * filter, sets the grade, chooses a subject tab and reloads page 1.
     */
    private void initSelect() {
        drawerPopupView=new ClassDrawerPopup(getContext());
        drawerPopupView.setOnAdapterClickListener(new ClassDrawerPopup.OnAdapterClickListener() {
            @Override
            public void onAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.resetNoMoreData();
                }
                currentIndex = 1;
                banbenName = "全版本";
                banbenId = 0;
                tv_bb.setText(banbenName);

                NavBean o =(NavBean) adapter.getData().get(position);
                nianjiId = o.getId();
                nianjiName = o.getName();
                tvClasses.setText(nianjiName);
                // kemuId is taken from the new grade's selected tab below, before the list loads.
                if (mKmList==null){
                    mKmList=new ArrayList<>();
                }else {
                    mKmList.clear();
                }
                // The clear above empties the list that map still holds for the previous grade,
                // because mKmList was obtained from map by reference. This lookup then points
                // mKmList at the new grade's list.
                mKmList=map.get(nianjiName);
                // A missing or empty list, such as one emptied by an earlier grade switch, is read
                // again from preferences.
                if(mKmList==null||mKmList.size()==0){
                    map=PreferenceUtils.getHomeItem();
                    mKmList=map.get(nianjiName);
                }
                // Keeps the previous tab position when the new grade has enough subjects; for
                // example, prePos 4 with only 3 subjects falls back to 0.
                if (prePos>=mKmList.size()){
                    prePos=0;
                }
                // Skipped when the grade has no subjects, which leaves kemuId at its previous
                // value.
                if (prePos < mKmList.size()) {
                    kemuId = mKmList.get(prePos).getItemId();
                    // false selects the tab without animation.
                    mContain.handlePageSelected(prePos,false);
                    mAdapter.notifyDataSetChanged();
                }
                // Runs even when no subject tab was applied, so the load then uses the old kemuId
                // with the new grade.
                loadData();
            }
        });
    }

    /**
     * Wires the collapsing header fade, the subject tab strip, the paging callbacks, the
     * course-type grid and the course list with its click handlers.
     */
    private void initView() {

       app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
           @Override
           public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
               // The header background fades as the app bar collapses. An offset of -150 with a
               // scroll range of 300 gives ratio 0.5 and alpha 0.5; fully collapsed gives alpha 0.
               Float offset=Float.valueOf(Math.abs(verticalOffset));
               Float totalScrollRange = Float.valueOf(appBarLayout.getTotalScrollRange());
               float ratio=offset/totalScrollRange;
               iv_bg.setAlpha(1-ratio);
            }
        });
        // These resets run before initNavigation, which then loads the saved grade id.
        nianjiId=0;
        kemuId=0;
        banbenId=0;
        currentIndex = 1;
        mContain=new FragmentContainerHelper();
        mAdapter=new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mKmList == null ? 0 : mKmList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView titleContainer=new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(mKmList.get(index).getItem());
                titleView.setTextSize(16);
                titleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_807A7A));
                titleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.resetNoMoreData();
                        }
                        currentIndex = 1;
                        // Remembers the tab for later grade changes and moves the indicator. It
                        // also resets the version filter and switches kemuId to this tab's
                        // subject, all before page 1 loads.
                        prePos=index;
                        mContain.handlePageSelected(index);
                        banbenName = "全版本";
                        banbenId = 0;
                        tv_bb.setText(banbenName);

                        kemuId = mKmList.get(index).getItemId();
                        loadData();
                    }
                });
                titleContainer.setInnerPagerTitleView(titleView);
                return titleContainer;
            }

            // Fixed-width rounded underline, 10dp wide and 3dp high, that accelerates out of the
            // old tab and decelerates into the new one.
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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
        // Highlights the first tab without animation before any subjects are present.
        mContain.handlePageSelected(0,false);

        // Load-more asks for the next page and refresh returns to page 1; loadData chooses between
        // replacing and appending from currentIndex.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentIndex = 1;

                loadData();
            }
        });


        // Course-type grid with four equal columns.
        WrapContentGridLayoutManager type_layoutManager = new WrapContentGridLayoutManager(_mActivity, 4);
        type_layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        rv_type.setLayoutManager(type_layoutManager);
        rv_type.addItemDecoration(new TypeDecoration());
        mAdapterType = new CommonAdapter();
        mAdapterType.register(ClassTypeBean.class, new ClassTypeViewBinder(this));
        rv_type.setAdapter(mAdapterType);

        // Two-column course list.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(),2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                MultiItemEntity o = classesAdapter.getData().get(position);
                // Item types 8 and 9 take one column, so two sit side by side; every other type
                // spans both columns and fills a row.
                return o.getItemType()==8||o.getItemType()==9? 1:2;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new ClassesDecoration());
        }
        classesAdapter  = new ClassesAdapter(this);
        mRecyclerView.setAdapter(classesAdapter);
        // Routes a row tap by item type. Type 8 opens the class detail with code "0" and type 9
        // opens the py detail with code "2"; other types do nothing.
        classesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiItemEntity item =classesAdapter.getData().get(position);
                int itemType = item.getItemType();
                if (itemType==8){
                    ClassZbIndex index=(ClassZbIndex) item;
                    if (index!=null){
                        startTurn(index.getId()+"","0");
                    }
                }else if(itemType==9) {
                    ClassLbIndex lbIndex=(ClassLbIndex) item;
                    startTurn(lbIndex.getId(),"2");

                }
            }
        });
        // A child-view tap treats the item as a ClassTcIndex and opens its detail with code "1".
        classesAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ClassTcIndex o=(ClassTcIndex) adapter.getData().get(position);
                if (o!=null){
                    startTurn(o.getId()+"","1");
                }
            }
        });
        // Turning off change animations stops rows cross-fading when setList or
        // notifyDataSetChanged rebinds them.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);
    }

    /**
     * Maps a type code to a detail screen pushed on the parent, which must be a MainFragment.
     * Codes "0" and "1" need id to parse as an integer. Code "2" passes the string unchanged in a
     * Bundle under "pyId", and any other code does nothing.
     */
    private void startTurn(String id,String type){
        if ("0".equals(type)) {
            ((MainFragment)getParentFragment()).start(ClassDetailFragment.newInstance(Integer.parseInt(id)));
        } else if ("1".equals(type)) {
            ((MainFragment)getParentFragment()).start(TcDetailFragment.newInstance(Integer.parseInt(id)));
        } else if ("2".equals(type)) {
            Bundle bundle=new Bundle();
            bundle.putString("pyId",id);
            ((MainFragment)getParentFragment()).start(PyDetailFragment.newInstance(bundle));
        }
    }

    /**
     * Requests one page of ten courses for the current grade, subject and version. currentIndex
     * decides the outcome: page 1 replaces the list and ends the refresh, while later pages are
     * appended and end the load-more.
     */
    private void loadData(){
        List<MultiItemEntity> entityList=new ArrayList<>();
        // Rebuilds the version grid from selectMap first, so the version choices match the grade
        // and subject being loaded; it returns early until selectMap is cached.
        refreshBb();
        JSONObject object=new JSONObject();
        // Type and name filters are sent as null; the three ids go out as they are, including 0.
        object.put("lbCurrTypeId",null);
        object.put("gradeId",nianjiId);
        object.put("subjectId",kemuId);
        object.put("lbversionId",banbenId);
        object.put("name",null);
        object.put("page",currentIndex);
        object.put("limit", 10);

        OkGo.<String>post("https://curriculum.example/lbCurriculum/getLbCurriculum")
                .tag(this)
                .upJson(object.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject result = JSON.parseObject(response.body());
                        // Status 0 is success; any other status goes to finishLoadFailed and shows
                        // the server message, or a generic error when it is empty.
                        if (result.getIntValue("status")==0) {
                            JSONObject data = result.getJSONObject("data");
                            boolean hasNextPage = data.getBooleanValue("hasNextPage");
                            JSONArray list = data.getJSONArray("list");
                            Gson gson=new Gson();
                            // The fastjson array is serialized again and parsed by Gson so each
                            // element maps onto ClassLbIndex; every row from this endpoint
                            // therefore has that one type.
                            JsonArray asJsonArray = JsonParser.parseString(list.toString()).getAsJsonArray();
                            for (JsonElement jsonElement : asJsonArray) {
                                ClassLbIndex classLbIndex = gson.fromJson(jsonElement, ClassLbIndex.class);
                                entityList.add(classLbIndex);
                            }

                            if (classesAdapter == null) {
                                classesAdapter = new ClassesAdapter(KcFragment.this);
                            }
                            // For page 1, the refresh ends, and when hasNextPage is false the list
                            // is also marked as having no more data so load-more stops. An empty
                            // first page shows a hint toast.
                            if (currentIndex <= 1) {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh(true);
                                    if (!hasNextPage) {
                                        mRefreshLayout.finishRefreshWithNoMoreData();
                                    }
                                }
                                if (entityList == null || entityList.size() == 0) {
                                    RxToast.normal("暂未找到更多课程，切换查询条件试一下吧！");
                                }
                                classesAdapter.setList(entityList);
                            } else {
                                // Later pages finish the load-more footer. Without a next page,
                                // the footer stays locked to no more data until a filter change
                                // calls resetNoMoreData.
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMore(true);
                                    if (!hasNextPage) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                classesAdapter.addData(entityList);
                            }
                        } else {
                            finishLoadFailed();
                            if(RxDataTool.isNullString(result.getString("msg"))){
                                RxToast.error("加载错误");
                            }else {
                                RxToast.error(result.getString("msg"));
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        finishLoadFailed();
                        RxToast.error("加载错误");
                    }
                });

    }

    /**
     * Undoes the page step of a failed load. A failed page 3 sets currentIndex back to 2, so the
     * next load-more asks for page 3 again; a failed first page only ends the refresh as failed.
     */
    private void finishLoadFailed() {
        if (currentIndex > 1) {
            currentIndex--;
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore(false);
            }
        } else if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(false);
        }
    }

    /**
     * Loads the course types for rv_type. The list always starts with an empty ClassTypeBean
     * placeholder, and server items follow it when present.
     */
    private void initType() {
        OkGo.<DataListResponse<ClassTypeBean>>get("https://curriculum.example/lbCurriculum/getLbcurriculumType")
                .tag(this)
                .execute(new GsonCallback<DataListResponse<ClassTypeBean>>() {

                    @Override
                    public void onSuccess(Response<DataListResponse<ClassTypeBean>> response) {
                        // A non-zero status shows the message but still fills the grid with the
                        // placeholder and any data.
                        if (response.body().getStatus() != 0) {
                            RxToast.error(response.body().getMsg());
                        }
                        Items items = new Items();
                        ClassTypeBean all = new ClassTypeBean();
                        items.add(all);

                        if (response.body() != null && response.body().getData() != null) {
                            items.addAll(response.body().getData());
                        }
                        mAdapterType.setItems(items);
                    }
                });
    }


    /**
     * Fetches every grade with its subjects and builds both the grade list and the grade-name map.
     * It saves both to preferences and re-runs initNavigation to pick the saved grade's subjects.
     */
    private void getData() {
        OkGo.<String>post("https://user.example/User-Server/allSubject")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Creates the map here when none exists yet.
                        if (map==null)
                            map=new ArrayMap<>();
                        JSONObject result = JSON.parseObject(response.body());
                        if (result!=null) {
                            List<NavBean> njItems=new ArrayList<>();
                            JSONArray data = result.getJSONArray("data");
                            int length = data.size();
                            for (int i = 0; i < length; i++) {
                                List<HomeItemIndex> items=new ArrayList<>();
                                JSONObject object = data.getJSONObject(i);
                                String gradeName = object.getString("gradeName");
                                int gradeId = object.getIntValue("gradeId");
                                JSONArray array = object.getJSONArray("subject");
                                int length1 = array.size();
                                for (int j = 0; j < length1; j++) {
                                    JSONObject jsonObject = array.getJSONObject(j);
                                    HomeItemIndex index=new HomeItemIndex();
                                    // subjectId arrives as a string and is parsed to int for
                                    // HomeItemIndex; a non-numeric or missing value throws here.
                                    String subject = jsonObject.getString("subjectId");
                                    String subjectName = jsonObject.getString("subjectName");
                                    index.setItemId(Integer.parseInt(subject));
                                    index.setItem(subjectName);
                                    items.add(index);
                                }
                                // The grade list keeps the server's order.
                                njItems.add(new NavBean(gradeName,gradeId,false));
                                // A repeated gradeName overwrites the earlier grade's subjects in
                                // map.
                                map.put(gradeName,items);
                            }
                            PreferenceUtils.setNjItems(njItems);
                            PreferenceUtils.setHomeItem(map);
                            // Shows the subjects stored under the default grade label until
                            // initNavigation below selects the saved grade.
                            mKmList=map.get("全部年级");
                            mAdapter.notifyDataSetChanged();
                            initNavigation();
                        }
                    }
                });
    }


    /**
     * Rebuilds the version grid for the current grade and subject from the cached tree, and does
     * nothing until selectMap has been fetched. The search matches clickBb's: first matching
     * grade, first matching subject and all its versions, or an empty list.
     */
    private void refreshBb() {
        if (selectMap==null){
            return;
        }
        List<NavBean> items = new ArrayList<>();
        int length = selectMap.size();
        A:
        for (int i = 0; i < length; i++) {
            JSONObject jsonObject = selectMap.getJSONObject(i);
            if (nianjiId == jsonObject.getIntValue("id")) {
                //匹配年级
                JSONArray array = jsonObject.getJSONArray("subjects");
                int length2 = array.size();
                for (int j = 0; j < length2; j++) {
                    JSONObject subject = array.getJSONObject(j);
                    if (kemuId == subject.getIntValue("id")) {
                        //匹配科目
                        JSONArray lbVersions = subject.getJSONArray("lbVersions");
                        int length3 = lbVersions.size();
                        for (int k = 0; k < length3; k++) {
                            JSONObject lbVersion = lbVersions.getJSONObject(k);
                            NavBean banben = new NavBean();
                            int id = lbVersion.getIntValue("id");
                            String name = lbVersion.getString("name");
                            banben.setId(id);
                            banben.setName(name);
                            items.add(banben);
                        }
                        break A;
                    }
                }
                break;
            }
        }
        // Builds the adapter on first use; otherwise swaps its data.
        if (adapter == null) {
            initBbAdapter(items);
        } else {
            adapter.setList(items);
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_kc;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
