/*
 * Shows question-bank categories as swipeable tabs. On setup it reads the grade and subject ids
 * from its arguments, fetches the category list from the server, and builds one child page per
 * category. It then links a pill-shaped tab strip to a ViewPager. The network callback fills
 * mFragments and a list of id/name beans in the same order, so tab i, pager position i and
 * mFragments.get(i) refer to the same category. The strip and pager stay in step through a
 * page-change listener that passes each pager event on to the indicator.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTVBean;
import com.telnerel.peiyou.util.JsonCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class QueTjFragment extends BaseFragment {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_tj)
    ViewPager viewPager;
    /**
     * One page per category, in response order. The pager adapter reads pages from this list by
     * position, so the list must be filled before the adapter is set.
     */
    private List<QueTjItemFragment> mFragments;
    /**
     * Read from the arguments in initViewAndEvent and copied unchanged into every child page's
     * bundle, together with subjectId.
     */
    private String gradeId;
    private String subjectId;

    /**
     * Attaches the caller's bundle. initViewAndEvent later reads the string values "gradeId" and
     * "subjectId" from it.
     */
    public static QueTjFragment newInstance(Bundle args) {
        QueTjFragment fragment1 = new QueTjFragment();
        fragment1.setArguments(args);
        return fragment1;
    }

    /**
     * Wired to the back icon by the generated view binding. pop() leaves this screen.
     */
    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//黑色状态栏字体
                .init();
        // The list is recreated before the request is sent. Both ids are read before initTvData
        // because its callback copies them into every page bundle.
        mFragments = new ArrayList<QueTjItemFragment>();
        gradeId = getArguments().getString("gradeId");
        subjectId = getArguments().getString("subjectId");
        initTvData();
    }

    private void initTvData() {
        // One-element array so the anonymous callback can read it. Each category whose id is not
        // "1" receives versionId[0] as its version id.
        String[] versionId = new String[1];
        OkGo.<String>get("https://curriculum.example/questionBank/getQuestionBankTypeAndVersion")
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The response can arrive after the view's bindings have been set to null,
                        // so the callback stops instead of touching released views.
                        if (magicIndicator == null || viewPager == null) {
                            return;
                        }
                        // An empty body changes nothing on screen and shows no toast.
                        if (!RxDataTool.isNullString(response.body())) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            int status = jsonObject.getIntValue("status");
                            JSONArray types;
                            // Status 0 means success. Any other status shows the server's msg text
                            // as an error toast, or a generic retry message when msg is absent.
                            if (status == 0) {
                                if (jsonObject != null) {
                                    JSONObject data = jsonObject.getJSONObject("data");
                                    if (data != null) {
                                        types = data.getJSONArray("questionBankTypes");
                                        List<QuestTVBean> typeInfo = new ArrayList<>();
                                        // Without a questionBankTypes array the tab strip is
                                        // hidden and no pages are built. An empty array shows the
                                        // strip, but initMagicIndicator1 returns early, so no
                                        // adapter is set.
                                        if (types != null) {
                                            magicIndicator.setVisibility(View.VISIBLE);
                                            // Each entry yields a title bean and a page in the
                                            // same pass, which keeps both lists index-aligned. For
                                            // example, the third entry becomes tab 2 and
                                            // mFragments.get(2).
                                            for (int i = 0; i < types.size(); i++) {
                                                JSONObject jb = types.getJSONObject(i);
                                                String id = jb.getString("titleHolderTypeId");
                                                String name = jb.getString("titleHolderTypeName");
                                                typeInfo.add(new QuestTVBean(id, name));
                                                Bundle bundle = new Bundle();
                                                bundle.putString("titleHolderTypeId", id);
                                                // Category id "1" gets an empty version id; every
                                                // other id gets versionId[0].
                                                if ("1".equals(id)) {
                                                    bundle.putString("versionId", "");
                                                } else {
                                                    bundle.putString("versionId", versionId[0]);
                                                }
                                                bundle.putString("gradeId", gradeId);
                                                bundle.putString("subjectId", subjectId);
                                                QueTjItemFragment queTjItemFragment = QueTjItemFragment.newInstance(bundle);
                                                mFragments.add(queTjItemFragment);
                                            }
                                            // Called after the loop, once mFragments holds one
                                            // page per bean, because the adapter's getItem relies
                                            // on that list.
                                            initMagicIndicator1(typeInfo);
                                        } else {
                                            magicIndicator.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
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
     * Builds the tab strip and the pager from the category beans, which must match mFragments by
     * index and length. It returns without changes on a null or empty list or when either view has
     * been released.
     */
    private void initMagicIndicator1(List<QuestTVBean> types) {
        if (types == null || types.size() == 0) {
            return;
        }
        if (viewPager == null || magicIndicator == null) {
            return;
        }
        // remove
        if (viewPager != null) {
            // Clears the pager's existing child views before a new adapter is attached.
            viewPager.removeAllViews();
        }
        magicIndicator.setBackgroundResource(R.drawable.bg_btn_gray);
        CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return types.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is drawn in teal, and in white where the indicator pill covers it.
                // Tapping a title moves the pager to that title's index.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(types.get(index).getName());
                clipPagerTitleView.setTextColor(Color.parseColor("#42C7DB"));
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 14));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The pill fills the navigator height from R.dimen.dp_28, minus a 1dp border above
                // and below. If that dimen is 56px and 1dp is 2px, the line is 52px tall with a
                // 26px corner radius, lifted by 2px.
                float navigatorHeight = context.getResources().getDimension(R.dimen.dp_28);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#42C7DB"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The child fragment manager keeps the pages nested inside this fragment's lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        WeakReference<QueTjFragment> weakReference = new WeakReference<>(this);
        WeakReference<List<QuestTVBean>> types1 = new WeakReference<>(types);
        // The adapter's constructor reads both weak references straight away and keeps their
        // referents in plain fields.
        DefaultPagerAdapter defaultPagerAdapter = new DefaultPagerAdapter(fragmentManager, weakReference,
                types1);
        viewPager.setAdapter(defaultPagerAdapter);
        // Keeps every other page alive beside the current one, so switching tabs does not rebuild
        // pages. For example, 4 categories give a limit of 3.
        viewPager.setOffscreenPageLimit(types.size() - 1);
        // Forwards every pager event to the indicator so the tab highlight follows swipes as well
        // as taps.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                magicIndicator.onPageScrolled(i, v, i1);
            }

            @Override
            public void onPageSelected(int i) {
                magicIndicator.onPageSelected(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
                magicIndicator.onPageScrollStateChanged(i);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quest_xt;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Serves pages from the outer fragment's mFragments and titles from the bean list. Its count
     * comes from the bean list, so getItem goes out of range if mFragments is shorter.
     */
    private static class DefaultPagerAdapter extends FragmentStatePagerAdapter {
        private QueTjFragment mFragment;
        private List<QuestTVBean> types;

        DefaultPagerAdapter(FragmentManager fm, WeakReference<QueTjFragment> weakReference,
                            WeakReference<List<QuestTVBean>> types1) {
            super(fm);
            mFragment = weakReference.get();
            types = types1.get();
        }

        @Override
        public int getCount() {
            return types.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return types.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the pre-built instance instead of creating one, so the same page object
            // comes back whenever the adapter asks for this position again.
            return mFragment.mFragments.get(position);
        }
    }
}
