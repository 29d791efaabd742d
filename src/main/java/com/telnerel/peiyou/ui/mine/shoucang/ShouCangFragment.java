/*
 * Hosts a titled screen with five tabs, each backed by its own list page in a ViewPager, plus an
 * indicator strip whose titles and underline follow the pager. initViewAndEvent fills mDataList
 * with the tab labels first, then installs the pager adapter and the indicator. Both adapters read
 * their counts from that same list, so it must be filled before either is set. Tapping a title
 * moves the pager, and ViewPagerHelper.bind makes pager swipes move the indicator. The back icon
 * calls pop.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import android.content.Context;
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

public class ShouCangFragment extends BaseFragment {
    /**
     * Tab labels in page order. Its size is the tab count for both the pager adapter and the
     * indicator, and label i names page i.
     */
    private List<String> mDataList = new ArrayList<>();
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_class_all;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        tv_title.setText("我的收藏");

        // The order must match getItem, which maps positions 0 to 4 to pages in this same
        // sequence.
        mDataList.add("直播课程");
        mDataList.add("录播课程");
        mDataList.add("励志课堂");
        mDataList.add("试卷");
        mDataList.add("课件");

        // The pager adapter is a static nested class and reaches this fragment only through this
        // weak reference, so the adapter does not hold the fragment strongly.
        WeakReference<ShouCangFragment> reference = new WeakReference<>(this);

        MainPagerAdapter adapter = new MainPagerAdapter(getChildFragmentManager(), reference);
        mViewPager.setAdapter(adapter);

        initIndicator();
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen pages and later recreate them from saved
     * state. For that reason getItem returns a new fragment instance on each call.
     */
    private static class MainPagerAdapter extends FragmentStatePagerAdapter {

        WeakReference<ShouCangFragment> reference;

        MainPagerAdapter(FragmentManager fm, WeakReference<ShouCangFragment> reference) {
            super(fm);
            this.reference = reference;
        }

        @Override
        public int getCount() {
            // The tab count follows mDataList. If a label is added without a matching branch in
            // getItem, its position lands in the final else branch.
            return reference.get().mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 go through newInstance with the arguments 0, 0 and 1. Positions
            // 3 and 4 use no-argument constructors. Any position of 4 or more gets the last page
            // type, so position 5 would also build ShouCangJyFragment.
            if (position == 0) {
                return ShouCangKcFragment.newInstance(0);
            } else if (position == 1) {
                return ShouCangPyFragment.newInstance(0);
            } else if (position == 2) {
                return ShouCangSpFragment.newInstance(1);
            } else if (position == 3) {
                return new ShouCangSjFragment();
            }else {
                return new ShouCangJyFragment();
            }

        }

    }

    private void initIndicator() {

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero titles instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title gets its label, text size 14 and normal and selected colors from
                // resources. Tapping it selects the page with the same index, and this lines up
                // only because titles and pages share mDataList's order.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.base_222222));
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
                // MODE_EXACTLY draws the underline at the fixed line width set below rather than
                // at the title's width. The 2dp and 20dp sizes are converted to pixels for the
                // device density.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                // The two interpolators time the line's leading and trailing edges separately
                // while the pager scrolls.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, keeping the underline
        // and title colors in step with swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
