/*
 * Lets the user pick papers and courseware from two pager tabs, filtered by grade, subject and
 * textbook version, and returns the combined pick to the previous fragment. The grade comes from a
 * left drawer popup. The subject comes from a MagicIndicator strip fed by a grade-name-to-subjects
 * map, which is cached in preferences or fetched over HTTP. The version comes from a grid loaded
 * over HTTP. Each filter change updates njId, kmId and banbenId and calls refreshData on both
 * child lists, so both children must already be instantiated by the ViewPager. Children report
 * picks through changeCount, and clickCommit merges them, caps them at ten and returns them.
 */
package com.telnerel.peiyou.ui.smoment.sjjy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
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
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.home.HomeItemIndex;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.ui.classes.ClassDrawerPopup;
import com.telnerel.peiyou.ui.home.bean.NavBean;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.pdf.bean.PdfItemBean;
import com.telnerel.peiyou.ui.smoment.bean.SjJyBean;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.SelectDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.macgic.ColorFlipPagerTitleView;
import com.telnerel.peiyou.widget.macgic.ScaleTransitionPagerTitleView;

import java.io.Serializable;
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

public class SjJyDetailFragment extends BaseFragment {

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
    @BindView(R.id.cl_select)
    ConstraintLayout cl_select;
    @BindView(R.id.iv_bb)
    ImageView iv_bb;
    @BindView(R.id.tv_bb)
    TextView tv_bb;
    @BindView(R.id.rv_bb)
    RecyclerView rv_bb;
    @BindView(R.id.btn_commit)
    AppCompatButton btn_commit;

    //教材版本
    private BaseQuickAdapter adapter;
    /**
     * Selected textbook version id. 0 stands for the all-versions entry, which grade and subject
     * changes and loadBb all reset to.
     */
    private int banbenId;
    /**
     * Label shown in tv_bb while the version grid is collapsed.
     */
    private String banbenName;

    /**
     * Child for page 0, created with type 1. Both child references are also captured in
     * instantiateItem so they point at whichever instance the pager attached.
     */
    private SjJyListFragment sjFragment;
    private SjJyListFragment jyFragment;

    /**
     * Subject strip adapter. Its getCount and getTitleView read mKmList on every call, so
     * replacing mKmList and calling notifyDataSetChanged is enough to rebuild the tabs.
     */
    private CommonNavigatorAdapter mAdapter;

    /**
     * Subjects of the current grade, taken from map by grade name.
     */
    private List<HomeItemIndex> mKmList = new ArrayList<>();

    /**
     * njId and kmId are passed to the children as strings. kmId stays 0 when the chosen grade has
     * no subjects.
     */
    private int njId;
    private int kmId;
    private String nianjiName;
    /**
     * Keyed by grade name, not grade id, so every lookup goes through nianjiName.
     */
    private ArrayMap<String, List<HomeItemIndex>> map;
    private ClassDrawerPopup drawerPopupView;

    /**
     * Index of the last tapped subject tab, reused after a grade change so the same position stays
     * selected when the new grade has enough subjects.
     */
    private int prePos;
    /**
     * Drives selection of the subject strip, which is not bound to any ViewPager.
     */
    private FragmentContainerHelper mContain;

    /**
     * Whole selections from the two children, replaced by changeCount and concatenated in
     * clickCommit.
     */
    private List<PdfItemBean> selectBeans1 = new ArrayList<>();
    private List<PdfItemBean> selectBeans2 = new ArrayList<>();

    /**
     * Merges both selections with selectBeans1 first. It refuses when more than ten, and otherwise
     * copies only size, image, id and name into SjJyBean before returning them.
     */
    @OnClick(R.id.btn_commit)
    void clickCommit() {
        List<PdfItemBean> list = new ArrayList<>();
        list.addAll(selectBeans1);
        list.addAll(selectBeans2);
        // For example, 6 + 5 = 11 shows the warning and keeps the screen open, while exactly 10
        // passes.
        if (list.size() > 10) {
            RxToast.warning("已超出最大选择数量！");
            return;
        }

        List<SjJyBean> beans = new ArrayList<>();
        for (PdfItemBean itemBean : list) {
            SjJyBean jyBean = new SjJyBean();
            jyBean.setFileSize(itemBean.getFileSize());
            jyBean.setImg(itemBean.getImg());
            jyBean.setId(itemBean.getId());
            jyBean.setName(itemBean.getName());
            beans.add(jyBean);
        }
        Bundle bundle = new Bundle();
        // The ArrayList is serializable, so the cast holds. The caller reads the list under the
        // key "data".
        bundle.putSerializable("data", (Serializable) beans);
        // The result is set with RESULT_OK before pop so the previous fragment receives it as it
        // returns.
        setFragmentResult(RESULT_OK, bundle);
        pop();
    }

    /**
     * Shows the grade drawer sliding from the left. drawerPopupView is built in initNjKm, so this
     * relies on initViewAndEvent having run.
     */
    @OnClick(R.id.tv_nj)
    void clickNj() {
        new XPopup.Builder(getContext())
                .popupPosition(PopupPosition.Left)
                .hasStatusBarShadow(true) //启用状态栏阴影
                .asCustom(drawerPopupView)
                .show();
    }

    @OnClick(R.id.cl_select)
    void clickBb() {
        // If no versions are loaded yet, the request is sent again. The reply is asynchronous, so
        // the grid can open empty until it arrives.
        if (adapter == null || adapter.getData() == null || adapter.getData().size() == 0) {
            loadBb();
        }
        // Collapsing restores the chosen version name. Expanding shows the collapse label and
        // rebinds the cells so the highlight matches banbenId.
        if (rv_bb.getVisibility() == View.VISIBLE) {
            tv_bb.setText(banbenName);
            iv_bb.setImageResource(R.drawable.course_ic_down);
            rv_bb.setVisibility(View.GONE);
        } else {
            tv_bb.setText("收起");
            iv_bb.setImageResource(R.drawable.course_ic_up);
            rv_bb.setVisibility(View.VISIBLE);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sjjy_detail;
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected void initViewAndEvent() {
        // mDataList must be filled before the pager adapter is set, because its getCount and
        // getPageTitle read it. initIndicator follows setAdapter because ViewPagerHelper binds to
        // the pager.
        tv_title.setText("试卷课件");
        mDataList.add("试卷");
        mDataList.add("课件");
        // The static adapter holds the fragment only weakly. Its methods dereference the reference
        // without a null check, so they rely on the fragment still being alive.
        WeakReference<SjJyDetailFragment> reference = new WeakReference<>(this);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), reference);
        mViewPager.setAdapter(mainPagerAdapter);
        initIndicator();
        initNjKm();
        loadBb();
    }

    /**
     * Two pages. Page 0 is a list created with type 1, and any other position is the list created
     * with type 0.
     */
    private static class MainPagerAdapter extends FragmentStatePagerAdapter {

        WeakReference<SjJyDetailFragment> reference;

        MainPagerAdapter(FragmentManager fm, WeakReference<SjJyDetailFragment> reference) {
            super(fm);
            this.reference = reference;
        }

        @Override
        public int getCount() {
            return reference.get().mDataList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return reference.get().mDataList.get(position);
        }

        /**
         * FragmentStatePagerAdapter can return a fragment restored from saved state without
         * calling getItem. Recording the returned instance keeps sjFragment and jyFragment
         * pointing at the attached children.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                reference.get().sjFragment = (SjJyListFragment) fragment;
            } else {
                reference.get().jyFragment = (SjJyListFragment) fragment;
            }
            return fragment;
        }

        /**
         * Creates each child lazily and reuses a stored instance when one exists.
         */
        @Override
        public Fragment getItem(int pos) {
            if (pos == 0) {
                if (reference.get().sjFragment == null) {
                    reference.get().sjFragment = SjJyListFragment.newInstance(1);
                }
                return reference.get().sjFragment;
            } else {
                if (reference.get().jyFragment == null) {
                    reference.get().jyFragment = SjJyListFragment.newInstance(0);
                }
                return reference.get().jyFragment;
            }
        }

    }

    /**
     * Wires the grade drawer, builds the subject strip, then picks the starting grade name. The
     * name falls back to "全部年级" when the saved grade id is not positive, no grade list is stored,
     * or no stored grade has that id.
     */
    private void initNjKm() {
        njId = 0;
        kmId = 0;

        drawerPopupView = new ClassDrawerPopup(mContext);
        drawerPopupView.setOnAdapterClickListener(new ClassDrawerPopup.OnAdapterClickListener() {
            @Override
            public void onAdapterClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Clears the no-more-data state of the refresh layout, when there is one, before
                // the lists reload.
                if (mRefreshLayout != null) {
                    mRefreshLayout.resetNoMoreData();
                }

                // A new grade always resets the textbook version to "全版本" (id 0). kmId follows the
                // selected subject tab.
                banbenName = "全版本";
                banbenId = 0;
                tv_bb.setText(banbenName);

                NavBean navBean = (NavBean) adapter.getData().get(position);
                njId = navBean.getId();
                nianjiName = navBean.getName();
                tvClasses.setText(nianjiName);

                if (mKmList == null) {
                    mKmList = new ArrayList<>();
                } else {
                    mKmList.clear();
                }
                // When the grade has no stored subjects, the map is reloaded from preferences and
                // the lookup is tried once more.
                mKmList = map.get(nianjiName);
                if (mKmList == null || mKmList.size() == 0) {
                    map = PreferenceUtils.getHomeItem();
                    mKmList = map.get(nianjiName);
                }
                // Keeps the selected position in range. With prePos 5 and a grade of three
                // subjects, prePos becomes 0 and kmId takes the first subject's item id. The else
                // branch is reached only when the list is empty, giving kmId 0.
                if (prePos >= mKmList.size()) {
                    prePos = 0;
                }
                if (prePos < mKmList.size()) {
                    // The false argument moves the indicator without animation.
                    mContain.handlePageSelected(prePos, false);
                    kmId = mKmList.get(prePos).getItemId();
                } else {
                    kmId = 0;
                }
                mAdapter.notifyDataSetChanged();

                sjFragment.refreshData("" + njId, "" + kmId, "" + banbenId);
                jyFragment.refreshData("" + njId, "" + kmId, "" + banbenId);
            }
        });

        mContain = new FragmentContainerHelper();
        // Each tab shows one subject of mKmList. The indicator is a short rounded line in the
        // primary colour.
        mAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mKmList == null ? 0 : mKmList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The title is wrapped in a BadgePagerTitleView container.
                BadgePagerTitleView titleContainer = new BadgePagerTitleView(context);
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setText(mKmList.get(index).getItem());
                pagerTitleView.setTextSize(16);
                pagerTitleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_807A7A));
                pagerTitleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));
                // Tapping a subject remembers its index for later grade changes, moves the
                // indicator, resets the version to all, and reloads both lists with the new
                // subject id.
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        prePos = index;
                        mContain.handlePageSelected(index);
                        banbenName = "全版本";
                        banbenId = 0;
                        tv_bb.setText(banbenName);
                        kmId = mKmList.get(index).getItemId();

                        sjFragment.refreshData("" + njId, "" + kmId, "" + banbenId);
                        jyFragment.refreshData("" + njId, "" + kmId, "" + banbenId);
                    }
                });
                titleContainer.setInnerPagerTitleView(pagerTitleView);
                return titleContainer;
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

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(mAdapter);
        mc_nj.setNavigator(commonNavigator);
        mContain.attachMagicIndicator(mc_nj);
        // The first subject tab starts selected, without animation.
        mContain.handlePageSelected(0, false);

        banbenName = "全版本";
        njId = PreferenceUtils.getNianji();
        map = new ArrayMap<>();
        if (njId > 0) {
            List<NavBean> njItems = PreferenceUtils.getNjItems();
            if (njItems != null) {
                nianjiName = "全部年级";
                for (NavBean navBean : njItems) {
                    if (njId == navBean.getId()) {
                        nianjiName = navBean.getName();
                        break;
                    }
                }
            } else {
                nianjiName = "全部年级";
            }
        } else {
            nianjiName = "全部年级";
        }
        tvClasses.setText(nianjiName);
        // When no subject map is cached, it is fetched from the server. Otherwise the current
        // grade's subjects are shown at once.
        map = PreferenceUtils.getHomeItem();
        if (map == null) {
            getData();
        } else {
            mKmList = map.get(nianjiName);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Posts to the subject endpoint and parses the "data" array, where each grade carries its own
     * "subject" array. It builds the grade list and the name-to-subjects map, saves both to
     * preferences, and shows the subjects stored under "全部年级".
     */
    private void getData() {
        // The tag(this) call lets these requests be cancelled as a group through OkGo by this
        // fragment's tag.
        OkGo.<String>post("https://user.app.example/User-Server/allSubject")
                .tag(this)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The map is created only when missing, so grades from this reply are added to or
                // overwrite existing entries by name.
                if (map == null) {
                    map = new ArrayMap<>();
                }

                JSONObject jsonObject = JSON.parseObject(response.body());
                if (jsonObject != null) {
                    List<NavBean> list = new ArrayList<>();
                    JSONArray data = jsonObject.getJSONArray("data");
                    int size = data.size();
                    for (int i = 0; i < size; i++) {
                        List<HomeItemIndex> itemIndices = new ArrayList<>();
                        JSONObject jo = data.getJSONObject(i);
                        String gradeName = jo.getString("gradeName");
                        int gradeId = jo.getIntValue("gradeId");
                        JSONArray itemArray = jo.getJSONArray("subject");
                        int itemSize = itemArray.size();
                        for (int j = 0; j < itemSize; j++) {
                            JSONObject itemJo = itemArray.getJSONObject(j);
                            HomeItemIndex itemIndex = new HomeItemIndex();
                            String subjectId = itemJo.getString("subjectId");
                            String subjectName = itemJo.getString("subjectName");
                            // subjectId arrives as a string and is parsed to int. A non-numeric
                            // value throws NumberFormatException inside the callback.
                            itemIndex.setItemId(Integer.parseInt(subjectId));
                            itemIndex.setItem(subjectName);
                            itemIndices.add(itemIndex);
                        }
                        // The grade list is stored with name, id and an unselected flag, in the
                        // same order as the reply.
                        list.add(new NavBean(gradeName, gradeId, false));
                        map.put(gradeName, itemIndices);
                    }
                    PreferenceUtils.setNjItems(list);
                    PreferenceUtils.setHomeItem(map);
                    mKmList = map.get("全部年级");
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Resets the version id to all and requests the version list. Status 0 with a data array
     * builds a fresh grid adapter. Any other status shows the server message or a fallback toast.
     */
    private void loadBb() {
        banbenId = 0;
        OkGo.<String>get("https://curriculum.app.example/textbook/getTextbookVersions").tag(this)
                .execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null && response.body() != null) {
                    JSONObject json = JSON.parseObject(response.body());
                    int status = json.getIntValue("status");
                    if (status == 0) {
                        JSONArray data = json.getJSONArray("data");
                        List<NavBean> list = new ArrayList<>();
                        if (data != null) {
                            // Each version becomes a NavBean of name and id, keeping the reply
                            // order.
                            for (int i = 0, l = data.size(); i < l; i++) {
                                JSONObject jsonObject = data.getJSONObject(i);
                                int id = jsonObject.getIntValue("id");
                                String name = jsonObject.getString("name");
                                NavBean entity = new NavBean(name, id, false);
                                list.add(entity);
                            }
                            initBbAdapter(list);
                        }
                    } else {
                        // status 2: login expired, go back to login
                        if (2 == json.getIntValue("status")) {
                            // Clears the app flag, opens the login screen in a new task, and
                            // broadcasts LogoutEvent so other listeners can react.
                            PreferenceUtils.setAppFlag(false);
                            Intent intent = new Intent(_mActivity, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            _mActivity.startActivity(intent);
                            EventBus.getDefault().post(new LogoutEvent());
                        }
                        if (json.getString("msg") != null) {
                            RxToast.error(json.getString("msg"));
                        } else {
                            RxToast.error("请求失败，请稍后重试");
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a new adapter on each successful load. A cell is highlighted exactly when its id
     * equals banbenId, so rebinding after banbenId changes moves the highlight.
     */
    private void initBbAdapter(List<NavBean> list) {
        adapter = new BaseQuickAdapter<NavBean, BaseViewHolder>(R.layout.item_select_py, list) {
            @Override
            protected void convert(BaseViewHolder helper, NavBean item) {
                helper.setText(R.id.tv_select, item.getName());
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
                super.convert(helper, item, payloads);
                if (banbenId == item.getId()) {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.colorAccent));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_normal_light);
                } else {
                    helper.setTextColor(R.id.tv_select, ContextCompat.getColor(getContext(), R.color.base_222222));
                    helper.setBackgroundResource(R.id.tv_select, R.drawable.bg_btn_gray);
                }
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int positions) {
                super.onBindViewHolder(holder, positions);
            }
        };
        // Selecting a version stores its id and name, rebinds every cell to move the highlight,
        // collapses the grid, and reloads both lists with the current grade and subject.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the item through the fragment's adapter field, which is the adapter this
                // listener is attached to.
                NavBean item = (NavBean) SjJyDetailFragment.this.adapter.getData().get(position);
                banbenId = item.getId();
                adapter.notifyDataSetChanged();
                banbenName = item.getName();
                tv_bb.setText(banbenName);
                iv_bb.setImageResource(R.drawable.course_ic_down);
                rv_bb.setVisibility(View.GONE);
                sjFragment.refreshData("" + njId, "" + kmId, "" + banbenId);
                jyFragment.refreshData("" + njId, "" + kmId, "" + banbenId);
            }
        });
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(getContext(), 4);
        // Every cell takes one of four spans, giving four versions per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // loadBb can succeed more than once, so the decoration is added only on the first pass to
        // avoid stacking spacing.
        if (rv_bb.getItemDecorationCount() == 0) {
            rv_bb.addItemDecoration(new SelectDecoration());
        }
        rv_bb.setLayoutManager(manager);
        rv_bb.setAdapter(adapter);
    }

    /**
     * Pager titles whose order matches page positions. They are filled once in initViewAndEvent.
     */
    private final List<String> mDataList = new ArrayList<>();

    /**
     * Builds the page tabs at a fixed width of 120 dp. Tapping a tab switches the pager, and
     * ViewPagerHelper keeps the indicator in step with swipes.
     */
    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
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
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * type 0 (the courseware list) replaces selectBeans1 and any other type (the paper list) replaces selectBeans2. The
     * whole list is swapped, not merged, so the child must always pass its full current selection.
     */
    public void changeCount(List<PdfItemBean> selectBeans, int type) {
        if (type == 0) {
            this.selectBeans1 = selectBeans;
        } else {
            this.selectBeans2 = selectBeans;
        }
        // The total is recounted after the swap. Above ten the warning shows, but the button still
        // displays the full count, for example "完成 (已选11项)".
        int size = selectBeans1.size() + selectBeans2.size();
        if (size > 10) {
            RxToast.warning("已超出最大选择数量！");
        }
        btn_commit.setText("完成 (" + "已选" + size + "项" + ")");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
