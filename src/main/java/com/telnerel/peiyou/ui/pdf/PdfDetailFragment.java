/*
 * Hosts a two-page viewer of paper and courseware lists, filtered by grade, subject and textbook
 * version. The grade comes from a side drawer, the subject from a tab strip and the version from a
 * collapsible grid. Each of these controls writes its choice into the shared fields njId, kmId and
 * banbenId and then calls refreshData on both list fragments with all three ids as strings.
 * Subjects per grade come from a grade-name map cached in PreferenceUtils, fetched from the server
 * only when no cache exists. Versions are fetched on start and again when the grid is opened while
 * empty.
 */
package com.telnerel.peiyou.ui.pdf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.common.util.SizeUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.home.HomeItemIndex;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.ui.classes.ClassDrawerPopup;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.SelectDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.macgic.ColorFlipPagerTitleView;
import com.telnerel.peiyou.widget.macgic.ScaleTransitionPagerTitleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.greenrobot.eventbus.EventBus;

public class PdfDetailFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.mc_nj)
    MagicIndicator mc_nj;
    @BindView(R.id.tv_nj)
    TextView tvClasses;
    @BindView(R.id.tv_bb)
    TextView tv_bb;
    @BindView(R.id.rv_bb)
    RecyclerView rv_bb;
    @BindView(R.id.iv_bb)
    ImageView iv_bb;
    @BindView(R.id.cl_select)
    ConstraintLayout cl_select;

    /**
     * Titles of the two pager pages. Both the top indicator and MainPagerAdapter take their page
     * count from this list, so index 0 is the papers page and index 1 the courseware page.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Drives selection on the subject strip mc_nj. No ViewPager is bound to that strip, so every
     * selection change has to go through handlePageSelected.
     */
    private FragmentContainerHelper mContain;
    private CommonNavigatorAdapter mAdapter;
    /**
     * Index of the last subject tab the user tapped. It is kept across grade changes and reset to
     * 0 only when the new grade has fewer subjects.
     */
    private int prePos;
    /**
     * Subject lists keyed by grade name, not grade id. The same name string is shown in tvClasses
     * and used to look up the list here.
     */
    private ArrayMap<String, List<HomeItemIndex>> map;
    /**
     * Subject list of the current grade. It backs the subject strip, so its order gives the tab
     * indexes that prePos and kmId refer to.
     */
    private List<HomeItemIndex> mKmList = new ArrayList<>();
    private int njId;
    /**
     * Filter ids sent to both list fragments. 0 is the value used before anything is chosen.
     */
    private int kmId;
    private String nianjiName;
    /**
     * Set by MainPagerAdapter when the pager creates or restores its pages. The filter handlers
     * call them directly, so they must already be non-null when a filter changes.
     */
    private PdfListFragment sjFragment;
    private PdfListFragment jyFragment;
    private ClassDrawerPopup drawerPopupView;
    /**
     * Version grid adapter. It stays null until the first successful version response, so its
     * users check it before use.
     */
    private BaseQuickAdapter adapter;
    /**
     * Selected textbook version. It is reset to 0 with the label 全版本 whenever the grade or subject
     * changes, so each new subject starts unfiltered by version.
     */
    private int banbenId;
    private String banbenName;

    /**
     * Opens the grade drawer from the left. drawerPopupView is created in initNjKm, so this click
     * relies on initViewAndEvent having run first.
     */
    @OnClick(R.id.tv_nj)
    void clickNj(){
        new XPopup.Builder(getContext()).popupPosition(PopupPosition.Left)
                .hasStatusBarShadow(true). asCustom(drawerPopupView).show();
    }

    /**
     * Toggles the version grid. The label shows 收起 while the grid is open and goes back to the
     * current version name when it closes.
     */
    @OnClick(R.id.cl_bb)
    void clickBb(){
        // Reloads the versions when none are held, for example after an earlier failed request.
        // The request is asynchronous, so the grid can open empty and fill in later.
        if(adapter==null||adapter.getData()==null||adapter.getData().size()==0){
            loadBb();
        }
        if(rv_bb.getVisibility() == View.VISIBLE){
            tv_bb.setText(banbenName);
            iv_bb.setImageResource(R.drawable.course_ic_down);
            rv_bb.setVisibility(View.GONE);
        }else{
            tv_bb.setText("收起");
            iv_bb.setImageResource(R.drawable.course_ic_up);
            rv_bb.setVisibility(View.VISIBLE);
            // the version list is loaded asynchronously and may not exist yet
            if(adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.iv_back)
    void clickBckImg(){
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Builds the pager first, so the list fragments can be created, then the page tabs, then the
     * grade and subject filters. The version request is started last.
     */
    @Override
    protected void initViewAndEvent() {
        tv_title.setText("试卷课件");
        mDataList.add("试卷");
        mDataList.add("课件");

        WeakReference<PdfDetailFragment> reference = new WeakReference<>(this);
        // The adapter is static and gets only a weak reference, so it keeps no strong reference to
        // this fragment.
        MainPagerAdapter viewPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), reference);
        mViewPager.setAdapter(viewPagerAdapter);
        initIndicator();
        initNjKm();
        loadBb();
    }


    /**
     * Sets up the grade drawer and the subject strip. The starting grade is the saved grade id.
     * The name falls back to "全部年级" when no id is saved (id 0 or below), no grade list is
     * cached, or the saved id is not in that list.
     */
    private void initNjKm(){
        njId = 0;
        kmId = 0;
        drawerPopupView = new ClassDrawerPopup(getContext());
        // Runs when a grade is picked in the drawer. It resets the version filter, switches the
        // subject strip to that grade's subjects, picks a subject tab, and refreshes both lists
        // once with the new ids.
        drawerPopupView.setOnAdapterClickListener(new ClassDrawerPopup.OnAdapterClickListener() {
            @Override
            public void onAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //重置上拉加载控件
                if (mRefreshLayout != null) {
                    mRefreshLayout.resetNoMoreData();
                }
                // A grade change drops any chosen version, so the label and banbenId go back to
                // 全版本 and 0 together.
                banbenName="全版本";
                banbenId=0;
                tv_bb.setText(banbenName);
                NavBean bean = (NavBean) adapter.getData().get(position);
                njId = bean.getId();
                nianjiName = bean.getName();
                tvClasses.setText(nianjiName);

                if(mKmList==null){
                    mKmList = new ArrayList<>();
                }else {
                    mKmList.clear();
                }
                // The subject list is taken from the in-memory map by the grade's display name. If
                // that gives null or an empty list, the map is reloaded from preferences and
                // looked up again.
                mKmList = map.get(nianjiName);
                if(mKmList==null||mKmList.size()==0){
                    map = PreferenceUtils.getHomeItem();
                    mKmList = map.get(nianjiName); }

                // Keeps the previous subject position when the new grade has enough subjects. For
                // example, with prePos 5 and a grade with 3 subjects, prePos becomes 0 and kmId
                // becomes the first subject's id.
                if(prePos>=mKmList.size()){
                    prePos=0;
                }

                // With an empty subject list, prePos is 0 and 0 < 0 fails, so kmId falls back to
                // 0.
                if(prePos<mKmList.size()){
                    // false selects without the scroll animation. kmId follows the selected tab.
                    mContain.handlePageSelected(prePos, false);
                    kmId = mKmList.get(prePos).getItemId();
                }else {
                    kmId = 0;
                }
                // notifyDataSetChanged rebuilds the tabs for the new subject list.
                mAdapter.notifyDataSetChanged();

                sjFragment.refreshData(njId+"",kmId+"",banbenId+"");
                jyFragment.refreshData(njId+"",kmId+"",banbenId+"");
            }
        });


        // The strip adapter reads mKmList each time, so after the list is swapped, a
        // notifyDataSetChanged is enough to show new tabs.
        mContain = new FragmentContainerHelper();
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mKmList == null ? 0 : mKmList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each subject title is wrapped in a badge container. The inner view scales and
                // changes colour with selection.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mKmList.get(index).getItem());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_807A7A));
                simplePagerTitleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        // A tap remembers the position for later grade changes and moves the
                        // indicator with animation. It also clears the version filter before
                        // refreshing both lists with the tapped subject's id.
                        prePos = index;
                        mContain.handlePageSelected(index);
                        //重置
                        banbenName="全版本";
                        banbenId=0;
                        tv_bb.setText(banbenName);
                        kmId = mKmList.get(index).getItemId();
                        sjFragment.refreshData(njId+"",kmId+"",banbenId+"");
                        jyFragment.refreshData(njId+"",kmId+"",banbenId+"");
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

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

        // The strip starts with tab 0 selected even though kmId stays 0, so the first refresh from
        // the lists runs with no subject id set.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(mAdapter);
        mc_nj.setNavigator(commonNavigator);
        mContain.attachMagicIndicator(mc_nj);
        mContain.handlePageSelected(0,false);
        banbenName="全版本";
        // The starting grade is the saved id. The name lookup below turns it into the key used for
        // the subject map.
        njId = PreferenceUtils.getNianji();
        map = new ArrayMap<>();
        if(njId>0){
            List<NavBean> njItems = PreferenceUtils.getNjItems();
            if(njItems!=null){
                nianjiName="全部年级";
                for(NavBean bean:njItems){
                    if(njId==bean.getId()) {
                        nianjiName = bean.getName();
                        break;
                    }
                }
            }else {
                nianjiName="全部年级";
            }
        }else {
            nianjiName="全部年级";
        }
        tvClasses.setText(nianjiName);
        // With no cached map, the subjects come from the network and getData fills mKmList later.
        // Otherwise the saved grade's list is shown at once. That list can be null if the name is
        // missing from the map, and the strip then shows zero tabs.
        map = PreferenceUtils.getHomeItem();
        if(map==null){
            getData();
        }else {
            mKmList = map.get(nianjiName);
            mAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Fetches all grades with their subjects and stores both the grade list and the
     * name-to-subjects map in preferences. It then shows the subjects under the 全部年级 key. The
     * request is tagged with this fragment, so it can be cancelled by that tag.
     */
    private void getData() {
        OkGo.<String>post("https://user.app.example/User-Server/allSubject") // 请求方式和请求url
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if(map==null){
                            map = new ArrayMap<>();
                        }
                        JSONObject jsonObject = JSON.parseObject(response.body());
                        if(jsonObject!=null){
                            List<HomeItemIndex> indexList;
                            List<NavBean> nj = new ArrayList<>();
                            JSONArray data = jsonObject.getJSONArray("data");
                            // Each element of data is one grade with gradeName, gradeId and a
                            // subject array. A missing data or subject array is not checked for.
                            int sizeNj = data.size();
                            for(int i=0;i<sizeNj;i++){
                                indexList = new ArrayList<>();
                                JSONObject njItem = data.getJSONObject(i);
                                String nianjiName = njItem.getString("gradeName");
                                int nianjiId = njItem.getIntValue("gradeId");
                                JSONArray subjectArray = njItem.getJSONArray("subject");
                                int size = subjectArray.size();
                                for(int j= 0;j<size;j++){
                                    JSONObject subjectObject = subjectArray.getJSONObject(j);
                                    HomeItemIndex bean1 = new HomeItemIndex();
                                    // subjectId arrives as a string and is turned into an int with
                                    // Integer.parseInt, so a non-numeric id throws
                                    // NumberFormatException inside the callback.
                                    String subjectId = subjectObject.getString("subjectId");
                                    String subjectName = subjectObject.getString("subjectName");
                                    bean1.setItemId(Integer.parseInt(subjectId));
                                    bean1.setItem(subjectName);
                                    indexList.add(bean1);
                                }
                                nj.add(new NavBean(nianjiName, nianjiId, false));
                                // The map is keyed by name. Two grades with the same name leave
                                // only the later subject list in the map, but both still appear in
                                // the grade list.
                                map.put(nianjiName, indexList);
                            }
                            PreferenceUtils.setNjItems(nj);
                            PreferenceUtils.setHomeItem(map);
                            // Only the 全部年级 entry is shown after the fetch, whatever grade name
                            // was set in initNjKm.
                            mKmList =  map.get("全部年级");
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Requests the textbook versions and builds the grid from them. banbenId is cleared before the
     * request, so a reload drops any highlighted version.
     */
    private void loadBb() {
        banbenId = 0;
        OkGo.<String>get("https://curriculum.app.example/textbook/getTextbookVersions") // 请求方式和请求url
                .tag(this)
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(final Response<String> response) {
                        if(response!=null&&response.body()!=null){
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            // Status 0 means success. An absent data array leaves the grid as it
                            // was.
                            if (jsonObject.getIntValue("status") == 0) {
                                JSONArray data = jsonObject.getJSONArray("data");
                                List<NavBean> bbularData = new ArrayList<>();
                                if (data != null) {
                                    int sizeNj = data.size();
                                    for (int i = 0; i < sizeNj; i++) {
                                        JSONObject bbItem = data.getJSONObject(i);
                                        int id = bbItem.getIntValue("id");
                                        String name = bbItem.getString("name");
                                        bbularData.add(new NavBean(name,id,false));
                                    }
                                    initBbAdapter(bbularData);
                                }
                            }else {
                                // Status 2 clears the app flag, opens the login screen in a new
                                // task and broadcasts a LogoutEvent. Any non-zero status also
                                // shows the server message, or a generic retry message when msg is
                                // absent.
                                if (2 == jsonObject.getIntValue("status")) {
                                    PreferenceUtils.setAppFlag(false);

                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);

                                    EventBus.getDefault().post(new LogoutEvent());
                                }
                                if (jsonObject.getString("msg") != null) {
                                    RxToast.error(jsonObject.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Creates a fresh adapter over the given versions each time it is called and shows them four
     * per row. The item matching banbenId gets the accent colour and light background, and every
     * other item gets the gray style.
     */
    private void initBbAdapter(List<NavBean> bbularData) {
        (adapter = new BaseQuickAdapter<NavBean,BaseViewHolder>(R.layout.item_select_py,bbularData){
            @Override
            protected void convert(BaseViewHolder helper, NavBean item) {
                helper.setText(R.id.tv_select,item.getName());
                if(banbenId==item.getId()) {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(),R.color.colorAccent));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_normal_light);
                }
                else {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(),R.color.base_222222));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }

            @Override
            protected void convert(BaseViewHolder helper, NavBean item, List payloads) {
                super.convert(helper, item, payloads);
                if(banbenId==item.getId()) {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(),R.color.colorAccent));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_normal_light);
                }
                else {
                    helper.setTextColor(R.id.tv_select,ContextCompat.getColor(getContext(),R.color.base_222222));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        }).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The item is read from the field adapter, which is the same object as the
                // listener's adapter argument. It stores the version, rebinds the grid to move the
                // highlight, closes it and refreshes both lists with the current grade and
                // subject.
                NavBean bean = (NavBean) PdfDetailFragment.this.adapter.getData().get(position);
                banbenId = bean.getId();
                banbenName = bean.getName();
                tv_bb.setText(banbenName);
                PdfDetailFragment.this.adapter.notifyDataSetChanged();
                iv_bb.setImageResource(R.drawable.course_ic_down);
                rv_bb.setVisibility(View.GONE);
                sjFragment.refreshData(njId+"",kmId+"",banbenId+"");
                jyFragment.refreshData(njId+"",kmId+"",banbenId+"");
            }
        });

        // Every item takes one span, so the four-column grid shows four versions per row.
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // initBbAdapter can run more than once, so the decoration is added only when none exists
        // and spacing does not stack.
        if (rv_bb.getItemDecorationCount() == 0) {
            rv_bb.addItemDecoration(new SelectDecoration());
        }
        rv_bb.setLayoutManager(gridLayoutManager);
        rv_bb.setAdapter(adapter);
    }


    /**
     * Builds the papers/courseware tab bar. Tapping a title moves the pager, and ViewPagerHelper
     * moves the indicator back when the pager is swiped.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setWidth(SizeUtil.dp2px(120));
                simplePagerTitleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        };
        commonNavigator.setAdapter(adapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    /**
     * Supplies the two list fragments, type 1 for position 0 and type 0 for every other position.
     * It writes them back into the host's sjFragment and jyFragment fields. Every method calls
     * reference.get() without a null check, so the host fragment must still be alive.
     */
    private static class MainPagerAdapter extends FragmentStatePagerAdapter {
        WeakReference<PdfDetailFragment> reference;

        MainPagerAdapter(FragmentManager fm, WeakReference<PdfDetailFragment> reference) {
            super(fm);
            this.reference = reference;
        }

        @Override
        public int getCount() {
            // The page count follows mDataList, which holds two titles after initViewAndEvent.
            return reference.get().mDataList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return reference.get().mDataList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            // getItem makes each fragment only once and reuses the stored instance after that.
            if(position==0){
                if (reference.get().sjFragment == null) {
                    reference.get().sjFragment = PdfListFragment.newInstance(1);
                }
                return reference.get().sjFragment;
            }
            if (reference.get().jyFragment == null) {
                reference.get().jyFragment = PdfListFragment.newInstance(0);
            }
            return reference.get().jyFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter returns an already-held or restored fragment here without
            // calling getItem. Storing the result keeps sjFragment and jyFragment pointing at the
            // fragments on screen, so refreshData reaches the visible lists.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if(position==0){
                reference.get().sjFragment = (PdfListFragment) fragment;
            }else {
                reference.get().jyFragment = (PdfListFragment) fragment;
            }
            return fragment;
        }
    }


    @Override
    public void onDestroyView() {
        // Only the base class teardown runs here. The version and subject requests tagged with
        // this fragment are not cancelled in this method.
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pdf_detail;
    }

}
