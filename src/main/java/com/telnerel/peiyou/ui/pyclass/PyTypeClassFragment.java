/*
 * Shows a paged two-column list of courses for one category, given as typeId in the arguments,
 * under a collapsing header whose title and share button fade in as it scrolls. Three filters
 * drive each request: a grade picked in a left drawer, a subject picked from indicator tabs built
 * from a cached grade-to-subjects map, and a version picked from a panel built from a
 * grade/subject/version tree fetched on demand. Every filter change resets the page to 1 and goes
 * through pullToRefresh, which rebuilds the version list and asks the presenter for page 1.
 * Load-more asks for the next page. The presenter answers through onDataUpdated and
 * showLoadFailed, which fill the list and settle the refresh layout.
 */
package com.telnerel.peiyou.ui.pyclass;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.home.HomeItemIndex;
import com.telnerel.peiyou.ui.classes.ClassDrawerPopup;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;
import com.telnerel.peiyou.ui.pyclass.bean.PySelectBean;
import com.telnerel.peiyou.ui.pyclass.viewbinder.PyItemViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.util.ShareUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.SelectDecoration;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * Implements the presenter's view callbacks; mPresenter, used for every list request, is inherited
 * from BaseMvpFragment.
 */
public class PyTypeClassFragment extends BaseMvpFragment<PyItemPresenter> implements PyItemContract.View {

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.mc_nj)
    MagicIndicator mc_nj;
    @BindView(R.id.tv_nj)
    TextView tvClasses;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.cl_bb)
    ConstraintLayout cl_bb;
    @BindView(R.id.iv_bb)
    ImageView iv_bb;
    @BindView(R.id.rv_bb)
    RecyclerView rv_bb;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.tv_bb)
    TextView tv_bb;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Maps a grade name to its subject list. It is loaded from preferences or built by getData,
     * and the 全部年级 key supplies the first tab set.
     */
    private ArrayMap<String, List<HomeItemIndex>> map;
    /**
     * Subjects of the selected grade. Its size is the tab count, and an index into it gives
     * kemuId. It is assigned straight from map.get, so it is the list object stored in map.
     */
    private List<HomeItemIndex> mKmList = new ArrayList<>();
    private FragmentContainerHelper mContain;
    private CommonNavigatorAdapter mAdapter;
    private ClassDrawerPopup drawerPopupView;
    /**
     * These are the current filters, sent to the presenter as strings; 0 is the value set
     * alongside the all-grades and all-versions labels. prePos is the last tapped tab index,
     * reused when the grade changes.
     */
    private int kemuId, nianjiId, banbenId, prePos;
    private String nianjiName, banbenName;
    private CommonAdapter mAdapterClass;
    private String title;
    private String typeId;
    /**
     * Version panel adapter, created lazily by initBbAdapter.
     */
    private BaseQuickAdapter adapter;
    /**
     * Grade/subject/version tree from the server, fetched on the first version-panel click and
     * kept for later lookups. It stays null until then, so refreshBb does nothing before that
     * click.
     */
    private JSONArray selectMap;
    @BindView(R.id.cl_nj)
    ConstraintLayout cl_nj;
    @BindView(R.id.iv_back)
    ImageView iv_back;

    /**
     * The bundle must carry title, typeId and imgUrl, all read in initViewAndEvent.
     */
    public static PyTypeClassFragment newInstance(Bundle args) {
        PyTypeClassFragment fragment = new PyTypeClassFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @OnClick(R.id.cl_nj)
    void clickNj() {
        // Opens the grade drawer built in initSelect, sliding in from the left; its item clicks
        // are handled in initSelect.
        new XPopup.Builder(getContext()).popupPosition(PopupPosition.Left).hasStatusBarShadow(true).
                asCustom(drawerPopupView).show();
    }

    @OnClick(R.id.cl_bb)
    void clickBb() {
        // On the first open, fetches the tree for this typeId and keeps it in selectMap. Later
        // opens reuse it without a request.
        if (selectMap == null || selectMap.size() == 0) {
            OkGo.<String>get("https://curriculum.learnapp.example/lbCurriculum/getLbGradeSubjectVersion/" + typeId)
                    .tag(this)//
                    .execute(new JsonCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            if (response.body() != null) {
                                JSONObject jsonObject = JSON.parseObject(response.body());
                                // Only status 0 counts as success; otherwise the msg, when
                                // present, is shown as an error toast.
                                if (jsonObject.getIntValue("status") == 0) {
                                    selectMap = jsonObject.getJSONArray("data");
                                    List<NavBean> navBeanList = new ArrayList<>();
                                    //找到班级和学科
                                    int mNjSize = selectMap.size();
                                    // Finds the grade whose id equals nianjiId, then its subject
                                    // whose id equals kemuId, and turns that subject's lbVersions
                                    // into NavBeans. Both breaks stop at the first match, and no
                                    // match leaves the list empty. Example: nianjiId 3 and kemuId
                                    // 12 pick grade 3's subject 12 and list its versions.
                                    for (int i = 0; i < mNjSize; i++) {
                                        JSONObject item = selectMap.getJSONObject(i);
                                        if (nianjiId == item.getIntValue("id")) {
                                            JSONArray array = item.getJSONArray("subjects");
                                            int mKmSize = array.size();
                                            for (int j = 0; j < mKmSize; j++) {
                                                JSONObject kemuItem = array.getJSONObject(j);
                                                if (kemuId == kemuItem.getIntValue("id")) {
                                                    JSONArray mBbJson = kemuItem.getJSONArray("lbVersions");
                                                    int bbSize = mBbJson.size();
                                                    for (int k = 0; k < bbSize; k++) {
                                                        JSONObject bbItem = mBbJson.getJSONObject(k);
                                                        NavBean bean = new NavBean();
                                                        bean.setId(bbItem.getIntValue("id"));
                                                        bean.setName(bbItem.getString("name"));
                                                        navBeanList.add(bean);
                                                    }
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                    // This branch always builds a new adapter, replacing any
                                    // earlier one on rv_bb.
                                    initBbAdapter(navBeanList);
                                } else if (jsonObject.getString("msg") != null) {
                                    RxToast.error(jsonObject.getString("msg"));
                                }
                            }
                        }
                    });
        } else {
            // Same lookup as above, run against the cached tree.
            List<NavBean> navBeanList = new ArrayList<>();
            //找到班级和学科
            int mNjSize = selectMap.size();
            for (int i = 0; i < mNjSize; i++) {
                JSONObject item = selectMap.getJSONObject(i);
                if (nianjiId == item.getIntValue("id")) {
                    JSONArray array = item.getJSONArray("subjects");
                    int mKmSize = array.size();
                    for (int j = 0; j < mKmSize; j++) {
                        JSONObject kemuItem = array.getJSONObject(j);
                        if (kemuId == kemuItem.getIntValue("id")) {
                            JSONArray mBbJson = kemuItem.getJSONArray("lbVersions");
                            int bbSize = mBbJson.size();
                            for (int k = 0; k < bbSize; k++) {
                                JSONObject bbItem = mBbJson.getJSONObject(k);
                                NavBean bean = new NavBean();
                                bean.setId(bbItem.getIntValue("id"));
                                bean.setName(bbItem.getString("name"));
                                navBeanList.add(bean);
                            }
                            break;
                        }
                    }
                    break;
                }
            }
            // Reuses the existing adapter when there is one, swapping in the new data.
            if (adapter == null) {
                initBbAdapter(navBeanList);
            } else {
                adapter.setList(navBeanList);
                adapter.notifyDataSetChanged();
            }
        }

        // The panel toggles right away, even while the first fetch is still pending. Collapsing
        // restores the selected version's name and anchors cl_bb under app_bar. Expanding shows
        // the collapse label and anchors cl_bb under rv_bb, so it stays below the open panel.
        if (rv_bb.getVisibility() == View.VISIBLE) {
            tv_bb.setText(banbenName);
            iv_bb.setImageResource(R.drawable.course_ic_down);
            rv_bb.setVisibility(View.GONE);
            CoordinatorLayout.LayoutParams params2 = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
            params2.setAnchorId(R.id.app_bar);
            cl_bb.setLayoutParams(params2);
        } else {
            tv_bb.setText("收起");
            iv_bb.setImageResource(R.drawable.course_ic_up);
            rv_bb.setVisibility(View.VISIBLE);
            CoordinatorLayout.LayoutParams params2 = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
            params2.setAnchorId(R.id.rv_bb);
            cl_bb.setLayoutParams(params2);
        }
    }

    @OnClick(R.id.tv_share)
    void clickShare() {
        // Opens a share dialog on the host activity with a fixed title, description and image; the
        // id and type values are passed as given.
        new ShareUtils.ShareBuilder().setId("0").setType(6).setResId(R.mipmap.share_img).setTitle("提升成绩，学对课程是关键")
                .setDescription("同步课程、专题知识、中高考成绩拔高，海量课程名师精讲。").setShareWebAction(_mActivity).build().show();
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_py_type;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Order matters here. The list and refresh listener must exist before the first
        // pullToRefresh. initSelect must run before initNavigation, which calls
        // notifyDataSetChanged on the tab adapter that initSelect creates.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        title = getArguments().getString("title");
        typeId = getArguments().getString("typeId");
        initRecycleView();
        // The first request uses the default 0 filters, since initNavigation has not set anything
        // yet; refreshBb does nothing because selectMap is still null.
        pullToRefresh();
        String imgUrl = getArguments().getString("imgUrl");
        Glide.with(this).load("https://media.learnapp.example/" + imgUrl).into(iv_bg);
        // Title and share start invisible and fade in as the header collapses.
        tv_title.setAlpha(0);
        tv_share.setAlpha(0);
        tv_title.setText(title);
        // For typeId "7" the grade and version selectors are hidden; requests still send the
        // current ids.
        if ("7".equals(typeId)) {
            cl_nj.setVisibility(View.GONE);
            cl_bb.setVisibility(View.GONE);
        } else {
            cl_nj.setVisibility(View.VISIBLE);
            cl_bb.setVisibility(View.VISIBLE);
        }
        initSelect();
        initNavigation();
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // Alpha is the collapsed fraction: the offset is 0 when the header is expanded and
                // -totalScrollRange when it is fully collapsed. Example: a range of 300 and an
                // offset of -150 give 0.5.
                Float f = (Float.valueOf(Math.abs(i))) / (Float.valueOf(appBarLayout.getTotalScrollRange()));
                //设置渐变
                tv_title.setAlpha(f);
                tv_share.setAlpha(f);
            }
        });
    }


    private void initRecycleView() {
        // Pages are 1-based.
        currentIndex = 1;
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the next page with the current filters; showLoadFailed steps the
                // counter back if this request fails.
                currentIndex += 1;
                mPresenter.loadMore(typeId, "" + nianjiId, "" + kemuId, "" + banbenId, null, currentIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentIndex = 1;
                pullToRefresh();
            }
        });
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(_mActivity, 2);
        // Every item takes one of the two columns.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new PyClassDecoration());
        mAdapterClass = new CommonAdapter();
        mAdapterClass.register(PyItemBean.class, new PyItemViewBinder(this));
        mRecyclerView.setAdapter(mAdapterClass);
    }


    private void initNavigation() {
        // Resets grade and version to the all entries but leaves kemuId as it was.
        banbenName = "全版本";
        nianjiId = 0;
        nianjiName = "全部年级";
        map = new ArrayMap<>();
        tvClasses.setText(nianjiName);
        // Replaces the empty map with the cached one; a null result means nothing is cached yet.
        map = PreferenceUtils.getHomeItem();
        if (map == null) {
            // getData fetches and stores the map, then calls this method again, which takes the
            // cached path.
            getData();
        } else {
            // The tabs start with the subjects listed under the all-grades key.
            mKmList = map.get(nianjiName);
            mAdapter.notifyDataSetChanged();
        }
    }

    private int currentIndex;

    private void initSelect() {
        // mContain drives the indicator's selected position without a pager; tab taps and grade
        // picks move it through handlePageSelected.
        mContain = new FragmentContainerHelper();
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mKmList == null ? 0 : mKmList.size();//mKmList的长度即tab页的数量
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);//初始化
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                // pos and index hold the same value, and both are captured by the click listener.
                final int pos = index;
                simplePagerTitleView.setText(mKmList.get(index).getItem());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_807A7A));//未选中的颜色
                simplePagerTitleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));//选中的颜色
                //点击事件
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab tap resets paging and sets the version filter back to all. It
                        // records the tab as prePos, selects the tapped subject as kemuId and
                        // reloads page 1.
                        if (mRefreshLayout != null)
                            mRefreshLayout.resetNoMoreData();
                        currentIndex = 1;
                        prePos = index;
                        mContain.handlePageSelected(index);
                        banbenName = "全版本";
                        banbenId = 0;
                        tv_bb.setText(banbenName);
                        kemuId = mKmList.get(pos).getItemId();
                        pullToRefresh();
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);//设置指示器的模式
                indicator.setLineHeight(UIUtil.dip2px(context, 3));//设置指示器的高度
                indicator.setLineWidth(UIUtil.dip2px(context, 10));//设置指示器的宽度
                indicator.setRoundRadius(UIUtil.dip2px(context, 4));//设置指示器的圆角半径
                indicator.setStartInterpolator(new AccelerateInterpolator());//设置指示器移动时的动态效果
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));//设置指示器移动时的动态效果
                indicator.setColors(_mActivity.getResources().getColor(R.color.colorPrimary));//设置指示器的颜色
                return indicator;
            }

        };
        CommonNavigator commonNavigator = new CommonNavigator(this.getContext());//初始化
        commonNavigator.setAdapter(mAdapter);//关联adapter
        mc_nj.setNavigator(commonNavigator);//指示器绑定commonNavigator
        mContain.attachMagicIndicator(mc_nj);//绑定ContainHelper
        // Selects the first tab without animation.
        mContain.handlePageSelected(0, false);//设置默认位置
        drawerPopupView = new ClassDrawerPopup(getContext());
        drawerPopupView.setOnAdapterClickListener(new ClassDrawerPopup.OnAdapterClickListener() {
            @Override
            public void onAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // On a grade pick in the drawer, paging and the version filter are reset, and the
                // tabs switch to the subjects stored under that grade's name.
                if (mRefreshLayout != null)
                    mRefreshLayout.resetNoMoreData();
                currentIndex = 1;
                banbenName = "全版本";
                banbenId = 0;
                tv_bb.setText(banbenName);
                NavBean bean = (NavBean) adapter.getData().get(position);
                nianjiId = bean.getId();
                nianjiName = bean.getName();
                tvClasses.setText(nianjiName);
                if (mKmList == null)
                    mKmList = new ArrayList<>();
                else {
                    mKmList.clear();
                }
                mKmList = map.get(nianjiName);
                // If the name has no entries in map, map is reloaded from preferences and the name
                // is looked up again.
                if (mKmList == null || mKmList.size() == 0) {
                    map = PreferenceUtils.getHomeItem();
                    mKmList = map.get(nianjiName);
                }
                // Keeps the previous tab index when the new grade has at least that many subjects
                // and otherwise falls back to 0. With an empty subject list, prePos becomes 0, the
                // check below fails, the indicator is left alone and kemuId goes back to 0.
                if (prePos >= mKmList.size()) {
                    prePos = 0;
                }
                if (prePos < mKmList.size()) {
                    mContain.handlePageSelected(prePos, false);
                    kemuId = mKmList.get(prePos).getItemId();
                } else {
                    kemuId = 0;
                }
                // Redraws the tabs for the new subject list before loading page 1.
                mAdapter.notifyDataSetChanged();
                pullToRefresh();
            }
        });
    }

    /**
     * Fetches every grade with its subjects. It builds the grade list and the
     * grade-name-to-subjects map, and stores both in preferences.
     */
    private void getData() {
        OkGo.<String>post("https://user.learnapp.example/User-Server/allSubject")//
                .tag(this)//
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (map == null) {
                            map = new ArrayMap<>();
                        }
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if (jsonObject != null) {
                            List<NavBean> njBean = new ArrayList<>();
                            JSONArray dataArr = jsonObject.getJSONArray("data");
                            int njSize = dataArr.size();
                            // Grades are keyed by name, so two grades with the same name leave
                            // only the later subject list in map, though both still appear in
                            // njBean.
                            for (int i = 0; i < njSize; i++) {
                                List<HomeItemIndex> kmBean = new ArrayList<>();
                                JSONObject data = dataArr.getJSONObject(i);
                                String gradeName = data.getString("gradeName");
                                int gradeId = data.getIntValue("gradeId");
                                JSONArray dataArr2 = data.getJSONArray("subject");
                                int kmSize = dataArr2.size();
                                for (int j = 0; j < kmSize; j++) {
                                    JSONObject data2 = dataArr2.getJSONObject(j);
                                    HomeItemIndex bean = new HomeItemIndex();
                                    String id = data2.getString("subjectId");
                                    String kmName = data2.getString("subjectName");
                                    // subjectId arrives as a string; a non-numeric value makes
                                    // parseInt throw NumberFormatException.
                                    bean.setItemId(Integer.parseInt(id));
                                    bean.setItem(kmName);
                                    kmBean.add(bean);
                                }
                                NavBean njBean2 = new NavBean(gradeName, gradeId, false);
                                njBean.add(njBean2);
                                map.put(gradeName, kmBean);
                            }
                            PreferenceUtils.setNjItems(njBean);
                            PreferenceUtils.setHomeItem(map);
                            // Shows the all-grades subject tabs at once; initNavigation then
                            // rereads the stored map.
                            mKmList = map.get("全部年级");
                            mAdapter.notifyDataSetChanged();
                            initNavigation();
                        }
                    }
                });
    }

    /**
     * Rebuilds the version list for the current grade and subject from the cached tree, and does
     * nothing without that tree. pullToRefresh calls it on every run, so the panel always matches
     * the filters.
     */
    private void refreshBb() {
        if (selectMap != null) {
            List<NavBean> navBeanList = new ArrayList<>();
            //找到班级和学科
            int mNjSize = selectMap.size();
            for (int i = 0; i < mNjSize; i++) {
                JSONObject item = selectMap.getJSONObject(i);
                if (nianjiId == item.getIntValue("id")) {
                    JSONArray array = item.getJSONArray("subjects");
                    int mKmSize = array.size();
                    for (int j = 0; j < mKmSize; j++) {
                        JSONObject kemuItem = array.getJSONObject(j);
                        if (kemuId == kemuItem.getIntValue("id")) {
                            JSONArray mBbJson = kemuItem.getJSONArray("lbVersions");
                            int bbSize = mBbJson.size();
                            for (int k = 0; k < bbSize; k++) {
                                JSONObject bbItem = mBbJson.getJSONObject(k);
                                NavBean bean = new NavBean();
                                bean.setId(bbItem.getIntValue("id"));
                                bean.setName(bbItem.getString("name"));
                                navBeanList.add(bean);
                            }
                            break;
                        }
                    }
                    break;
                }
            }
            if (adapter == null) {
                initBbAdapter(navBeanList);
            } else {
                adapter.setList(navBeanList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Creates the version-panel adapter and shows it in a four-column grid.
     */
    private void initBbAdapter(List<NavBean> navBeanList) {
        adapter = new BaseQuickAdapter<NavBean, BaseViewHolder>(R.layout.item_select_py, navBeanList) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

            }

            @Override
            protected void convert(BaseViewHolder helper, NavBean item) {
                helper.setText(R.id.tv_select, item.getName());
                // The item whose id equals banbenId is highlighted; every other item gets the
                // plain style.
                if (banbenId == item.getId()) {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.colorAccent));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_normal_light);
                } else {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.base_222222));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, NavBean item, List<?> payloads) {
                // Payload binds apply the same highlight, so partial updates keep it.
                super.convert(helper, item, payloads);
                if (banbenId == item.getId()) {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.colorAccent));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_normal_light);
                } else {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.base_222222));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Picking a version stores it, redraws the highlight and reloads page 1. It then
                // collapses the panel, with cl_bb anchored back under app_bar.
                NavBean bean = (NavBean) adapter.getData().get(position);
                banbenId = bean.getId();
                banbenName = bean.getName();
                tv_bb.setText(banbenName);
                if (mRefreshLayout != null)
                    mRefreshLayout.resetNoMoreData();
                adapter.notifyDataSetChanged();
                currentIndex = 1;
                pullToRefresh();
                iv_bb.setImageResource(R.drawable.course_ic_down);
                rv_bb.setVisibility(View.GONE);
                CoordinatorLayout.LayoutParams params2 = (CoordinatorLayout.LayoutParams) cl_bb.getLayoutParams();
                params2.setAnchorId(R.id.app_bar);
                cl_bb.setLayoutParams(params2);
            }
        });
        WrapContentGridLayoutManager wrapContentGridLayoutManager = new WrapContentGridLayoutManager(getContext(), 4);
        wrapContentGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // initBbAdapter can run more than once, so the decoration is added only the first time.
        if (rv_bb.getItemDecorationCount() == 0) {
            rv_bb.addItemDecoration(new SelectDecoration());
        }
        rv_bb.setLayoutManager(wrapContentGridLayoutManager);
        rv_bb.setAdapter(adapter);
    }

    /**
     * Every filter change ends here: the version list is refreshed, any no-more-data flag is
     * cleared, and page 1 is requested with the ids as strings.
     */
    private void pullToRefresh() {
        refreshBb();
        mRefreshLayout.resetNoMoreData();
        currentIndex = 1;
        mPresenter.pullToRefresh(typeId, "" + nianjiId, "" + kemuId, "" + banbenId, null, currentIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Does nothing; list content arrives through onDataUpdated.
     */
    @Override
    public void onPyTypeUpdate(Items items) {

    }

    @Override
    public void onBbUpdate(List<PySelectBean> beans) {
    }

    /**
     * STATE_REFRESHING replaces the list and ends a refresh. STATE_LOAD_MORE appends and ends a
     * load-more. STATE_INITIAL and any other type are ignored.
     */
    @Override
    public void onDataUpdated(Items items, int type, int totalCount) {
        switch (type) {
            case PyItemPresenter.STATE_INITIAL:
                break;
            case PyItemPresenter.STATE_REFRESHING:
                mAdapterClass.setItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    // The total is compared with the items now held. For example, with totalCount
                    // 20 and 20 items shown, load-more is switched off.
                    if (mAdapterClass.getItems().size() >= totalCount) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                // An empty first page shows the no-course placeholder instead of the list.
                if (items.size() == 0) {
                    mAdapterClass.refreshLoadFailed(R.drawable.lb_img_qsy01, R.string.load_no_class_py, ViewGroup.LayoutParams.MATCH_PARENT);
                    mAdapterClass.showLoadFailed();
                } else {
                    mAdapterClass.notifyDataSetChanged();
                }
                break;
            case PyItemPresenter.STATE_LOAD_MORE:
                mAdapterClass.addItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                    if (mAdapterClass.getItems().size() >= totalCount) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Sends a synthetic ACTION_CANCEL to the list, so any touch sequence still in
                // progress there ends after the append.
                mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                break;
            default:
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean active) {

    }

    @Override
    public void showLoadFailed() {
        // A failed load-more steps the page back, so with currentIndex at 3 the next pull asks for
        // page 3 again. A failed refresh just ends the refresh as failed.
        if (currentIndex > 1) {
            currentIndex--;
            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(false);
        } else if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(false);
        }
    }
}
