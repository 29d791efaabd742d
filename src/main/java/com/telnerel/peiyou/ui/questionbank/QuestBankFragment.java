/*
 * Hosts a three-tab screen: a ViewPager whose pages are Dagger-injected fragments, and a
 * MagicIndicator tab strip that shows an icon and a label for each tab. initViewAndEvent fills
 * mDataList with the three titles. The pager adapter and the navigator adapter both read that list
 * for their counts and titles, so it must be filled before either adapter is attached.
 * ViewPagerHelper ties the indicator to the pager so that swipes and tab taps stay in step.
 * Tapping the tab that is already current calls that page's own reload method.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class QuestBankFragment extends BaseFragment {

    /**
     * These are the selected icons by tab index, and CHANNELS_UNSELECT holds the deselected ones
     * in the same order; the title listener indexes both with the tab position, so each must be at
     * least as long as mDataList.
     */
    private static final int[] CHANNELS_SELECT = new int[]{
            R.drawable.aist_ic_tk01,
            R.drawable.aist_ic_ctj01,
            R.drawable.aist_ic_scj01,
    };
    private static final int[] CHANNELS_UNSELECT = new int[]{
            R.drawable.aist_ic_tk02,
            R.drawable.aist_ic_ctj02,
            R.drawable.aist_ic_scj02};
    /**
     * The injected instances serve as the pager pages. The tab click handler reloads the page the
     * adapter holds, which after a restore is the restored page, not these.
     */
    @Inject
    StockFragment stockFragment;
    @Inject
    WrongQueFragment wrongQueFragment;
    @Inject
    CollectQueFragment collectQueFragment;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Tab titles shared by both adapters; its size of three sets both the page count and the tab
     * count.
     */
    private List<String> mDataList = new ArrayList<>();

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quest_bank;
    }

    @Override
    protected void initInject() {
        // Dagger fills the three page fields here; they must be set before the pager adapter's
        // getItem asks for them.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Requests dark status bar text and icons.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initView();
    }
    private void initView(){
        // The order of these titles fixes the page order: index 0, 1 and 2 must match the cases in
        // getItem, the casts in the click handler and the icon arrays.
        mDataList.add("题库");
        mDataList.add("错题集");
        mDataList.add("收藏夹");
        // The adapter holds this fragment only weakly, and the child fragment manager scopes the
        // pages to this fragment.
        final DefaultPagerAdapter mAdapter = new DefaultPagerAdapter(getChildFragmentManager(),new WeakReference<QuestBankFragment>(this));
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page alive whichever one is current; from
        // page 0, pages 1 and 2 are both in range.
        mViewPager.setOffscreenPageLimit(2);
        final CommonNavigator commonNavigator = new CommonNavigator(_mActivity);
        // Adjust mode spreads the tabs over the navigator's width instead of scrolling them.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own icon-and-text layout, and the listener below captures
                // these views to recolor them when selection changes.
                View customLayout = LayoutInflater.from(context).inflate(R.layout.simple_pager_title_layout, null);
                final ImageView titleImg = customLayout.findViewById(R.id.title_img);
                final TextView titleText = customLayout.findViewById(R.id.title_text);
                titleText.setText(mDataList.get(index));
                commonPagerTitleView.setContentView(customLayout);

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#42C7DB"));
                        titleImg.setImageResource(CHANNELS_SELECT[index]);

                    }
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        titleText.setTextColor(Color.parseColor("#999999"));
                        titleImg.setImageResource(CHANNELS_UNSELECT[index]);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping the already selected tab reloads that page
                        if (mViewPager.getCurrentItem() == index){
                            // When the adapter already holds a page for this position,
                            // instantiateItem returns that page, and this is how the live page is
                            // reached. The casts must follow getItem's order: 0 is StockFragment,
                            // 1 is WrongQueFragment, and anything else is CollectQueFragment.
                            Fragment page = (Fragment) mAdapter.instantiateItem(mViewPager, index);
                            if (index == 0){
                                ((StockFragment) page).initData();
                            }else if (index ==1){
                                ((WrongQueFragment) page).initNjKm();
                            }else {
                                ((CollectQueFragment) page).initNjKm();
                            }
                        }

                        // For a different tab this switches pages, and ViewPagerHelper then moves
                        // the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                    // No indicator is drawn; selection shows only through the title colors and
                    // icons.
                    return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator, which in turn fires the
        // onSelected and onDeselected callbacks above.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }


    /**
     * Static, so it keeps no hidden outer reference. Titles and pages are read through the weak
     * reference, which must still resolve whenever the pager queries the adapter.
     */
    private static class DefaultPagerAdapter extends FragmentStatePagerAdapter {
        WeakReference<QuestBankFragment> reference;
        DefaultPagerAdapter(FragmentManager fm, WeakReference<QuestBankFragment> reference) {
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
            // Positions 0, 1 and 2 map to the three injected pages; any other position yields
            // null, and the count of three keeps the pager from asking for one.
            if (position == 0) {
                return reference.get().stockFragment;
            } else if (position == 1) {
                return reference.get().wrongQueFragment;
            } else if (position == 2) {
                return reference.get().collectQueFragment;
            } else {
                return null;
            }
        }
    }
}
