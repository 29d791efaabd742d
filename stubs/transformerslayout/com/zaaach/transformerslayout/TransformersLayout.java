/*
 * Stand-in for TransformersLayout (com.zaaach.transformerslayout), which no registry here serves: a grid of items
 * (5 columns, 2 rows a page, filled row by row) in pages that swipe sideways and snap, with a small scroll bar
 * under them when there is more than one page. Items come from a holder creator; taps report the item's index.
 */
package com.zaaach.transformerslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zaaach.transformerslayout.holder.Holder;
import com.zaaach.transformerslayout.holder.TransformersHolderCreator;
import com.zaaach.transformerslayout.listener.OnTransformersItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class TransformersLayout<T> extends LinearLayout {

    private static final int COLUMNS = 5;
    private static final int LINES = 2;

    private final RecyclerView mRecyclerView;
    private final ScrollBar mScrollBar;
    private OnTransformersItemClickListener mItemClickListener;
    private final List<T> mData = new ArrayList<>();
    private TransformersHolderCreator<T> mCreator;

    public TransformersLayout(Context context) {
        this(context, null);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        new PagerSnapHelper().attachToRecyclerView(mRecyclerView);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mScrollBar = new ScrollBar(context);
        LayoutParams barParams = new LayoutParams((int) (36 * density), (int) (3 * density));
        barParams.gravity = Gravity.CENTER_HORIZONTAL;
        barParams.topMargin = (int) (6 * density);
        barParams.bottomMargin = (int) (6 * density);
        addView(mScrollBar, barParams);
        mScrollBar.setVisibility(GONE);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                mScrollBar.invalidate();
            }
        });
    }

    public TransformersLayout<T> addOnTransformersItemClickListener(OnTransformersItemClickListener listener) {
        mItemClickListener = listener;
        return this;
    }

    public void load(List<T> data, TransformersHolderCreator<T> creator) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        mCreator = creator;
        PageAdapter adapter = new PageAdapter();
        mRecyclerView.setAdapter(adapter);
        mScrollBar.setVisibility(adapter.getItemCount() > 1 ? VISIBLE : GONE);
    }

    private class PageHolder extends RecyclerView.ViewHolder {
        final FrameLayout[] cells = new FrameLayout[COLUMNS * LINES];
        final View[] itemViews = new View[COLUMNS * LINES];
        final List<Holder<T>> holders = new ArrayList<>();

        PageHolder(LinearLayout page) {
            super(page);
            for (int line = 0; line < LINES; line++) {
                LinearLayout row = new LinearLayout(page.getContext());
                row.setOrientation(HORIZONTAL);
                page.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                for (int column = 0; column < COLUMNS; column++) {
                    FrameLayout cell = new FrameLayout(page.getContext());
                    row.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                    cells[line * COLUMNS + column] = cell;
                    holders.add(null);
                }
            }
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<PageHolder> {

        @Override
        public int getItemCount() {
            return (mData.size() + COLUMNS * LINES - 1) / (COLUMNS * LINES);
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setOrientation(VERTICAL);
            page.setLayoutParams(new RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new PageHolder(page);
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder pageHolder, int page) {
            for (int k = 0; k < pageHolder.cells.length; k++) {
                final int index = page * COLUMNS * LINES + k;
                FrameLayout cell = pageHolder.cells[k];
                if (index >= mData.size()) {
                    cell.setVisibility(INVISIBLE);
                    continue;
                }
                cell.setVisibility(VISIBLE);
                if (pageHolder.itemViews[k] == null) {
                    View itemView = LayoutInflater.from(cell.getContext()).inflate(mCreator.getLayoutId(), cell, false);
                    cell.addView(itemView);
                    pageHolder.itemViews[k] = itemView;
                    pageHolder.holders.set(k, mCreator.createHolder(itemView));
                }
                pageHolder.holders.get(k).onBind(getContext(), mData, mData.get(index), index);
                pageHolder.itemViews[k].setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemClickListener != null) {
                            mItemClickListener.onItemClick(index);
                        }
                    }
                });
            }
        }
    }

    /** A track with a thumb that shows which part of the pages is in view. */
    private class ScrollBar extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mRect = new RectF();

        ScrollBar(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float radius = getHeight() / 2f;
            mRect.set(0, 0, getWidth(), getHeight());
            mPaint.setColor(0xFFE0E0E0);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            int range = mRecyclerView.computeHorizontalScrollRange();
            int extent = mRecyclerView.computeHorizontalScrollExtent();
            if (range <= 0 || extent >= range) {
                return;
            }
            float thumbWidth = getWidth() * (float) extent / range;
            float left = (getWidth() - thumbWidth) * mRecyclerView.computeHorizontalScrollOffset() / (range - extent);
            mRect.set(left, 0, left + thumbWidth, getHeight());
            mPaint.setColor(0xFF808080);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
    }
}
