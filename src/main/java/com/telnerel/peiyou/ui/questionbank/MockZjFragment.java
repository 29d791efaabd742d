/*
 * Shows a tabbed question-bank screen. On view setup it reads gradeId and subjectId from the
 * arguments and requests the list of question-bank types over HTTP. The success callback builds
 * one MockZjItemFragment per type and collects the tab titles, then initMagicIndicator1 wires a
 * MagicIndicator tab strip and a ViewPager to them. The pager's adapter serves the prebuilt
 * fragments from mFragments by position, and pager scroll events are forwarded to the indicator so
 * the two stay in step. Tab index and page position are used as the same index into the title list
 * and mFragments, so both must keep the same order and size.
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

/**
 * 刷题测试
 **/
public class MockZjFragment extends BaseFragment {

    /**
     * Set by the generated view binding and set back to null on unbind, which is why the
     * asynchronous callback checks these views for null before using them.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.vp_tj)
    ViewPager viewPager;
    /**
     * Filled in the same loop that builds the title list, so entry i here and title i there
     * describe the same question-bank type.
     */
    private List<MockZjItemFragment> mFragments;
    private String gradeId;
    private String subjectId;

    /**
     * Arguments are expected to carry gradeId and subjectId, which initViewAndEvent reads.
     */
    public static MockZjFragment newInstance(Bundle args) {
        MockZjFragment fragment = new MockZjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quest_xt;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(MockZjFragment.this).statusBarDarkFont(true).init();
        mFragments = new ArrayList<>();
        // A missing key yields null, which is then passed unchanged to every child page.
        gradeId = getArguments().getString("gradeId");
        subjectId = getArguments().getString("subjectId");
        // The request is asynchronous, so tabs and pages appear only after its success callback
        // runs.
        initTvData();
    }

    /**
     * 获取头部
     */
    private void initTvData() {
        // never assigned, so non-"1" types receive a null versionId
        String versionId = null;
        OkGo.<String>get("https://api.example/questionBank/getQuestionBankTypeAndVersion")
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null or empty body skips all handling silently, leaving no tabs and no
                        // pages.
                        if (!RxDataTool.isNullString(response.body())) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            // The expected shape is status 0 for success, with
                            // data.questionBankTypes as an array of objects holding
                            // titleHolderTypeId and titleHolderTypeName.
                            int status = jsonObject.getIntValue("status");
                            if (status == 0) {
                                if (jsonObject != null) {
                                    JSONObject result = jsonObject.getJSONObject("data");
                                    if (result != null) {
                                        JSONArray questionBankTypes = result.getJSONArray("questionBankTypes");
                                        List<QuestTVBean> list = new ArrayList<QuestTVBean>();
                                        if (questionBankTypes != null) {
                                            // The view may already be gone when the response
                                            // arrives, so visibility is changed only while the
                                            // binding is still in place.
                                            if (magicIndicator != null) magicIndicator.setVisibility(View.VISIBLE);
                                            for (int i = 0; i < questionBankTypes.size(); i++) {
                                                JSONObject questionBankType = questionBankTypes.getJSONObject(i);
                                                String type = questionBankType.getString("titleHolderTypeId");
                                                String name = questionBankType.getString("titleHolderTypeName");
                                                list.add(new QuestTVBean(type, name));
                                                Bundle args = new Bundle();
                                                args.putString("titleHolderTypeId", type);
                                                // Type id "1" is given an explicit empty versionId,
                                                // unlike every other type.
                                                if ("1".equals(type)) {
                                                    args.putString("versionId", "");
                                                } else {
                                                    args.putString("versionId", versionId);
                                                }
                                                args.putString("gradeId", gradeId);
                                                args.putString("subjectId", subjectId);

                                                MockZjItemFragment mockItemFragment = MockZjItemFragment.newInstance(args);
                                                // Appended in loop order, so the pager position for
                                                // this type equals i.
                                                mFragments.add(mockItemFragment);
                                            }
                                            // An empty array still passes the null check and makes
                                            // the strip visible, but initMagicIndicator1 returns
                                            // at once for an empty list, so no tabs are built.
                                            initMagicIndicator1(list);
                                        } else {
                                            if (magicIndicator != null) magicIndicator.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                // A non-zero status shows the server's msg, or a generic failure
                                // text when msg is absent.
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
     * 刷题tab
     *
     * @param types
     */
    private void initMagicIndicator1(final List<QuestTVBean> types) {
        // Returns without building anything when there is nothing to show or the views were
        // unbound.
        if (types == null || types.size() == 0 || viewPager == null || magicIndicator == null) {
            return;
        }
        if (viewPager != null) {
            // Child views left from an earlier setup are removed before the new adapter is
            // attached.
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
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(types.get(index).getName());
                clipPagerTitleView.setTextColor(Color.parseColor("#42C7DB"));
                // The size is given as 14dp converted to pixels for the current screen density.
                clipPagerTitleView.setTextSize(UIUtil.dip2px(context, 14));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the pager is moved here; the page-change listener below then moves
                        // the indicator.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator is drawn as a rounded pill inset by 1dp. If the dimension resolves
                // to 56px and the padding to 2px, the line is 52px tall with a 26px radius and
                // sits 2px down.
                float size = context.getResources().getDimension(R.dimen.dp_28);
                float padding = UIUtil.dip2px(context, 1);
                indicator.setLineHeight(size - padding * 2);
                indicator.setRoundRadius((size - padding * 2) / 2);
                indicator.setYOffset(padding);
                indicator.setColors(Color.parseColor("#42C7DB"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Both weak references are dereferenced at once in the adapter's constructor, so the
        // adapter holds ordinary references to this fragment and the list.
        DefaultPagerAdapter adapter = new DefaultPagerAdapter(getChildFragmentManager(), new WeakReference(this), new WeakReference(types));
        viewPager.setAdapter(adapter);
        // Keeps every page except the current one alive offscreen. With a single type the limit is
        // 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(types.size() - 1);
        // Forwarding swipe progress keeps the highlighted tab tracking the page while the user
        // drags.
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


    /**
     * Static nested class, so it holds only the fragment and list given to it rather than an
     * implicit outer instance.
     */
    private static class DefaultPagerAdapter extends FragmentStatePagerAdapter {
        private MockZjFragment mFragment;
        private List<QuestTVBean> types;

        DefaultPagerAdapter(FragmentManager fm, WeakReference<MockZjFragment> weakReference, WeakReference<List<QuestTVBean>> types) {
            super(fm);
            this.mFragment = weakReference.get();
            this.types = types.get();
        }

        @Override
        public int getCount() {
            // The page count comes from the title list, and getItem indexes mFragments with the
            // same position.
            return types.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return types.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instance built in the request callback instead of creating a new
            // fragment for the position.
            return mFragment.mFragments.get(position);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
