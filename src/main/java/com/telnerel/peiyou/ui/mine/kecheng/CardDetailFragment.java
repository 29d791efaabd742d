/*
 * Shows a study card's courses on two tabs, each page a CardListFragment for the card id taken
 * from the arguments. newInstance stores the card id and the first tab's index, and
 * initViewAndEvent reads them, fills the tab titles, attaches the pager adapter and then builds
 * the indicator. The adapter and the indicator both draw their count and titles from mDataList, so
 * the tabs and the pages stay in step.
 */
package com.telnerel.peiyou.ui.mine.kecheng;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.SizeUtil;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.widget.macgic.ColorFlipPagerTitleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 学习卡详情
 */
public class CardDetailFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and initViewAndEvent.
     */
    private static final String CARDID = "card_id";
    private static final String INDEX = "index";
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The tab titles. Their count sets how many pages and indicator tabs there are.
     */
    private List<String> mDataList = new ArrayList<>();
    private String cardId;
    private int index;

    public static CardDetailFragment newInstance(String cardId, int index) {
        Bundle args = new Bundle();
        args.putString(CARDID, cardId);
        args.putInt(INDEX, index);
        CardDetailFragment fragment = new CardDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // If the arguments lack a key, the card id defaults to "" and the tab to 0. getArguments()
        // itself must not be null, so the fragment should be created through newInstance.
        cardId = getArguments().getString(CARDID, "");
        index = getArguments().getInt(INDEX, 0);
        tv_title.setText("学习卡课程");
        mDataList.add("直播课程");
        mDataList.add("录播课程");
        // The static adapter class reaches the fragment's titles and card id through this weak
        // reference, not through an inner-class reference.
        WeakReference<CardDetailFragment> mW = new WeakReference<>(this);
        MainPagerAdapter mainPagerAdapter = new MainPagerAdapter(getChildFragmentManager(), mW);
        mViewPager.setAdapter(mainPagerAdapter);
        // Called after setAdapter, because the indicator's bind and setCurrentItem act on a pager
        // that already has its pages.
        initIndicator();
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(i));
                simplePagerTitleView.setTextSize(14);
                // Each title is fixed at 120dp wide, so the two tabs take up 240dp.
                simplePagerTitleView.setWidth(SizeUtil.dp2px(120));
                simplePagerTitleView.setNormalColor(CardDetailFragment.this._mActivity.getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(CardDetailFragment.this._mActivity.getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title scrolls the pager, and the ViewPagerHelper binding below
                        // then moves the indicator.
                        mViewPager.setCurrentItem(i);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In MODE_EXACTLY the underline stays at the 20dp width set below, whatever the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(CardDetailFragment.this._mActivity.getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // underline.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // ViewPager clamps the item to the valid range, so an index of 5 with two tabs opens the
        // second tab.
        mViewPager.setCurrentItem(index);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_class_all;
    }


    /**
     * Builds one CardListFragment for each title and recreates pages from saved state as the pager
     * needs them.
     */
    private static class MainPagerAdapter extends FragmentStatePagerAdapter {
        WeakReference<CardDetailFragment> reference;

        MainPagerAdapter(FragmentManager fm, WeakReference<CardDetailFragment> reference) {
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

        @Override
        public Fragment getItem(int position) {
            // Page 0 asks for list type 0 and every other page for type 2, so position 1 gives
            // CardListFragment.newInstance(cardId, 2), not type 1.
            if (position == 0) {
                return CardListFragment.newInstance(reference.get().cardId, position);
            } else {
                return CardListFragment.newInstance(reference.get().cardId, 2);
            }
        }

    }


}
