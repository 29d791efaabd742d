/*
 * Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), which no registry here
 * serves: a tab strip built from a CommonNavigatorAdapter, with the indicator drawn behind the titles. The titles
 * scroll sideways (keeping the current one at scrollPivotX of the width) or, in adjust mode, share the width.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The indicator is always drawn behind the titles in this stub; the library's options such as
 * setIndicatorOnTop, setSkimOver and setFollowTouch are not offered.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private float mScrollPivotX = 0.5f;
    private boolean mAttached;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<IPagerTitleView> mTitles = new ArrayList<>();
    private final List<PositionData> mPositions = new ArrayList<>();

    private int mCurrentIndex;
    private int mScrollPosition;
    private float mScrollOffset;
    private float mLastScroll;
    /** How far the pager is on each title, 0..1; -1 before the title has been told anything. */
    private float[] mEnterPercents = new float[0];

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter == adapter) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        if (mAttached) {
            rebuild();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    @Override
    public void onAttachToMagicIndicator() {
        mAttached = true;
        rebuild();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        mAttached = false;
    }

    private void rebuild() {
        removeAllViews();
        mTitles.clear();
        mPositions.clear();
        mIndicator = null;

        FrameLayout content = new FrameLayout(getContext());
        FrameLayout indicatorContainer = new FrameLayout(getContext());
        content.addView(indicatorContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(mTitleContainer, new FrameLayout.LayoutParams(
                mAdjustMode ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (mAdjustMode) {
            mScrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            mScrollView.setFillViewport(true);
            mScrollView.addView(content, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }

        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            mTitles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams params = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, params);
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator instanceof View) {
                indicatorContainer.addView((View) mIndicator, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        mEnterPercents = new float[count];
        Arrays.fill(mEnterPercents, -1f);
        if (mCurrentIndex < count) {
            onPageSelected(mCurrentIndex);
            onPageScrolled(mCurrentIndex, 0f, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mPositions.clear();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View title = mTitleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = title.getLeft();
            data.top = title.getTop();
            data.right = title.getRight();
            data.bottom = title.getBottom();
            // This stub finds content edges by measuring a TextView's text, either the title
            // itself or a single child nested one level at a time; the library instead asks titles
            // that implement IMeasurablePagerTitleView, and otherwise uses the title's own edges.
            int[] content = contentBounds(title);
            data.contentLeft = title.getLeft() + content[0];
            data.contentRight = title.getLeft() + content[1];
            mPositions.add(data);
        }
        if (mIndicator != null) {
            mIndicator.onPositionDataProvide(mPositions);
            mIndicator.onPageScrolled(mScrollPosition, mScrollOffset, 0);
        }
        scrollToCurrent();
    }

    /** Left and right of what a title shows (its text), relative to the title. */
    private static int[] contentBounds(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            float width = textView.getPaint().measureText(textView.getText().toString());
            float center = view.getWidth() / 2f;
            return new int[]{(int) (center - width / 2), (int) (center + width / 2)};
        }
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 1) {
            View child = ((ViewGroup) view).getChildAt(0);
            int[] inner = contentBounds(child);
            return new int[]{child.getLeft() + inner[0], child.getLeft() + inner[1]};
        }
        return new int[]{0, view.getWidth()};
    }

    private void scrollToCurrent() {
        if (mScrollView == null || mPositions.isEmpty()) {
            return;
        }
        int last = mPositions.size() - 1;
        PositionData current = mPositions.get(Math.min(mScrollPosition, last));
        PositionData next = mPositions.get(Math.min(mScrollPosition + 1, last));
        float center = current.centerX() + (next.centerX() - current.centerX()) * mScrollOffset;
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() * mScrollPivotX), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        float scroll = position + positionOffset;
        boolean leftToRight = scroll >= mLastScroll;
        mLastScroll = scroll;
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            float percent = i == position ? 1f - positionOffset : i == position + 1 ? positionOffset : 0f;
            float old = mEnterPercents[i];
            if (percent == old) {
                continue;
            }
            mEnterPercents[i] = percent;
            IPagerTitleView title = mTitles.get(i);
            if (old >= 0 ? percent > old : percent > 0) {
                title.onEnter(i, count, percent, leftToRight);
            } else {
                title.onLeave(i, count, 1f - percent, leftToRight);
            }
        }
        scrollToCurrent();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        int count = mTitles.size();
        for (int i = 0; i < count; i++) {
            if (i == position) {
                mTitles.get(i).onSelected(i, count);
            } else {
                mTitles.get(i).onDeselected(i, count);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mIndicator != null) {
            mIndicator.onPageScrollStateChanged(state);
        }
    }
}
