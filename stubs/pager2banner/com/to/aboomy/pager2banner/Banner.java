/*
 * Stand-in for Pager2Banner's Banner (com.to.aboomy.pager2banner), which no registry here serves: a ViewPager2
 * that turns its pages by itself (from the last back to the first) while shown and not touched, keeps an
 * indicator in step, and can show the neighbouring pages' edges.
 */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages run only from 0 to count-1 with no endless loop, unlike Pager2Banner, which wraps the
 * adapter in extra edge pages so turning keeps scrolling forward. Here getCurrentPager is simply
 * the ViewPager2 item.
 */
public class Banner extends RelativeLayout {

    private static final long DEFAULT_AUTO_TURNING_TIME = 3000;

    private final ViewPager2 mViewPager2;
    private final CompositePageTransformer mPageTransformers = new CompositePageTransformer();
    private Indicator mIndicator;
    private ViewPager2.OnPageChangeCallback mOuterPageChangeListener;
    private boolean mAutoPlay = true;
    private long mAutoTurningTime = DEFAULT_AUTO_TURNING_TIME;
    private boolean mPlaying;

    private final Runnable mTurnTask = new Runnable() {
        @Override
        public void run() {
            int count = itemCount();
            if (count < 2) {
                mPlaying = false;
                return;
            }
            int next = (mViewPager2.getCurrentItem() + 1) % count;
            // From the last page, the jump back to page 0 is unanimated.
            mViewPager2.setCurrentItem(next, next != 0);
            postDelayed(this, mAutoTurningTime);
        }
    };

    private final RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onCountChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onCountChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onCountChanged();
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager2 = new ViewPager2(context);
        mViewPager2.setPageTransformer(mPageTransformers);
        mViewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mIndicator != null) {
                    mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.onPageSelected(position);
                }
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mOuterPageChangeListener != null) {
                    mOuterPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(mViewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = mViewPager2.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(mDataObserver);
        }
        mViewPager2.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mDataObserver);
        }
        onCountChanged();
    }

    public RecyclerView.Adapter getAdapter() {
        return mViewPager2.getAdapter();
    }

    public ViewPager2 getViewPager2() {
        return mViewPager2;
    }

    public int getCurrentPager() {
        return mViewPager2.getCurrentItem();
    }

    public Banner setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (autoPlay) {
            startTurning();
        } else {
            stopTurning();
        }
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        mAutoTurningTime = autoTurningTime;
        return this;
    }

    public Banner setOrientation(int orientation) {
        mViewPager2.setOrientation(orientation);
        return this;
    }

    public Banner setOuterPageChangeListener(ViewPager2.OnPageChangeCallback listener) {
        mOuterPageChangeListener = listener;
        return this;
    }

    public Banner addPageTransformer(ViewPager2.PageTransformer transformer) {
        mPageTransformers.addTransformer(transformer);
        mViewPager2.requestTransform();
        return this;
    }

    /**
     * Shows neighbourWidth of each neighbouring page beside the current one, with pageMargin between pages.
     */
    public Banner setPageMargin(int neighbourWidth, int pageMargin) {
        RecyclerView recyclerView = (RecyclerView) mViewPager2.getChildAt(0);
        int padding = neighbourWidth + pageMargin;
        if (mViewPager2.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            recyclerView.setPadding(padding, 0, padding, 0);
        } else {
            recyclerView.setPadding(0, padding, 0, padding);
        }
        recyclerView.setClipToPadding(false);
        mPageTransformers.addTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public Banner setIndicator(Indicator indicator, boolean attachToBanner) {
        if (mIndicator != null && mIndicator.getView().getParent() == this) {
            removeView(mIndicator.getView());
        }
        mIndicator = indicator;
        if (indicator != null && attachToBanner) {
            View view = indicator.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // Placement is fixed at the bottom centre with a 10dp margin. In Pager2Banner the
            // indicator supplies its own layout params.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(ALIGN_PARENT_BOTTOM);
            params.addRule(CENTER_HORIZONTAL);
            params.bottomMargin = (int) (10 * getResources().getDisplayMetrics().density);
            addView(view, params);
        }
        onCountChanged();
        return this;
    }

    private int itemCount() {
        RecyclerView.Adapter adapter = mViewPager2.getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private void onCountChanged() {
        if (mIndicator != null) {
            mIndicator.initIndicatorCount(itemCount());
            mIndicator.onPageSelected(mViewPager2.getCurrentItem());
        }
        stopTurning();
        startTurning();
    }

    private void startTurning() {
        if (!mAutoPlay || mPlaying || itemCount() < 2 || !isAttachedToWindow()) {
            return;
        }
        mPlaying = true;
        postDelayed(mTurnTask, mAutoTurningTime);
    }

    private void stopTurning() {
        mPlaying = false;
        removeCallbacks(mTurnTask);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(event);
    }
}
