package com.telnerel.peiyou.widget.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.common.widget.adapter.DefaultAdapterWrapper;
import com.telnerel.peiyou.R;

import java.util.AbstractList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * The app's list adapter: a MultiTypeAdapter whose list can end in one state row.
 * <ul>
 * <li>showLoading(): a "loading" footer while the next page is fetched;</li>
 * <li>showNoMore(): a "no more" footer once the last page is in;</li>
 * <li>showLoadFailed(): on an empty list, the placeholder set by refreshLoadFailed (picture, text,
 * background, height) in place of the rows; under rows, a footer that retries the load.</li>
 * </ul>
 * getItems() is the data alone; getItemCount() counts the state row too, as the RecyclerView must.
 * With an OnLoadMoreListener set, the listener is called when the last data row comes into view
 * (or, with the scroll strategy on, only when the user scrolls it into view), once per load, until
 * loadMoreComplete(), showLoadFailed() or showNoMore() ends that load.
 * setItems() starts a new list and clears the state.
 */
public class CommonAdapter extends MultiTypeAdapter {

    private static final int NONE = 0;
    private static final int LOADING = 1;
    private static final int NO_MORE = 2;
    private static final int FAILED = 3;

    private final StateRow stateRow = new StateRow();
    private List<?> data = new Items();
    private int state = NONE;
    private boolean loading;
    private boolean scrollSaveStrategyEnabled;
    private DefaultAdapterWrapper.OnLoadMoreListener onLoadMoreListener;
    private RecyclerView recyclerView;

    private int failedDrawable;
    private int failedString;
    private int failedColor;
    private int failedHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    /** What the RecyclerView shows: the data, then the state row while one is shown. */
    private final List<Object> rows = new AbstractList<Object>() {
        @Override
        public Object get(int index) {
            return index < data.size() ? data.get(index) : stateRow;
        }

        @Override
        public int size() {
            return data.size() + (isStateShown() ? 1 : 0);
        }
    };

    public CommonAdapter() {
        super();
        super.setItems(rows);
        register(StateRow.class, new StateViewBinder());
    }

    @Override
    public void setItems(@NonNull List<?> items) {
        data = items;
        state = NONE;
        loading = false;
    }

    /** The data rows, without the state row. */
    @NonNull
    @Override
    public List<?> getItems() {
        return data;
    }

    /** Appends the rows to the data and shows them. */
    @SuppressWarnings("unchecked")
    public void addItems(List<?> items) {
        boolean hadState = isStateShown();
        int start = data.size();
        ((List<Object>) data).addAll(items);
        if (state == FAILED) {
            // The load worked after all; a failed footer would now be wrong.
            state = NONE;
        }
        if (hadState != isStateShown()) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, items.size());
        }
    }

    public void setOnLoadMoreListener(DefaultAdapterWrapper.OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * On: the next page is asked for only when the user scrolls to the end, never because a short
     * list already shows its last row, which saves requests. Off (the default): as soon as the last
     * row comes into view.
     */
    public void setScrollSaveStrategyEnabled(boolean enabled) {
        this.scrollSaveStrategyEnabled = enabled;
    }

    public void showLoading() {
        loading = true;
        setState(LOADING);
    }

    public void showNoMore() {
        loading = false;
        setState(NO_MORE);
    }

    public void showLoadFailed() {
        loading = false;
        setState(FAILED);
    }

    /** Ends the current load; a "loading" footer goes away, a "no more" one stays. */
    public void loadMoreComplete() {
        loading = false;
        if (state == LOADING) {
            setState(NONE);
        }
    }

    /**
     * What showLoadFailed() shows on an empty list.
     *
     * @param drawableRes the picture
     * @param stringRes   the text under it
     * @param height      the height of the placeholder, as a layout height (-1 fills the list)
     */
    public void refreshLoadFailed(int drawableRes, int stringRes, int height) {
        refreshLoadFailed(drawableRes, stringRes, 0, height);
    }

    /** As above, on a background of colorRes (0 for none). */
    public void refreshLoadFailed(int drawableRes, int stringRes, int colorRes, int height) {
        failedDrawable = drawableRes;
        failedString = stringRes;
        failedColor = colorRes;
        failedHeight = height;
        if (state == FAILED) {
            notifyDataSetChanged();
        }
    }

    private boolean isStateShown() {
        if (state == FAILED) {
            // Under rows, a failed load shows a footer only when it can be retried.
            return data.isEmpty() || onLoadMoreListener != null;
        }
        return state != NONE && (state == LOADING || !data.isEmpty());
    }

    private void setState(int newState) {
        state = newState;
        if (isStateShown()) {
            fullSpanInGrid();
        }
        // The caller may have changed the data without telling the list, so everything is redrawn.
        notifyDataSetChanged();
    }

    /** In a grid the state row takes the whole width, whatever the list's own lookup says. */
    private void fullSpanInGrid() {
        if (recyclerView == null || !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        if (lookup instanceof StateSpanLookup) {
            return;
        }
        grid.setSpanSizeLookup(new StateSpanLookup(grid, lookup));
    }

    private class StateSpanLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup inner;

        StateSpanLookup(GridLayoutManager grid, GridLayoutManager.SpanSizeLookup inner) {
            this.grid = grid;
            this.inner = inner;
        }

        @Override
        public int getSpanSize(int position) {
            return position >= data.size() ? grid.getSpanCount() : inner.getSpanSize(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.removeOnChildAttachStateChangeListener(attachListener);
        this.recyclerView = null;
        super.onDetachedFromRecyclerView(recyclerView);
    }

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if ((dx > 0 || dy > 0) && rv.getLayoutManager() instanceof LinearLayoutManager) {
                int last = ((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition();
                if (last >= data.size() - 1) {
                    requestMore(rv);
                }
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    RecyclerView rv = recyclerView;
                    if (!scrollSaveStrategyEnabled && rv != null
                            && rv.getChildAdapterPosition(view) == data.size() - 1) {
                        requestMore(rv);
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                }
            };

    private void requestMore(RecyclerView rv) {
        if (onLoadMoreListener == null || loading || data.isEmpty() || state == NO_MORE || state == FAILED) {
            return;
        }
        loading = true;
        // Called from a layout or scroll pass, where the list may not be changed: the listener
        // runs right after it.
        rv.post(new Runnable() {
            @Override
            public void run() {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    private void retry() {
        if (onLoadMoreListener != null && !loading) {
            loading = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    /** The item that stands for the state row. */
    private static final class StateRow {
    }

    private class StateViewBinder extends ItemViewBinder<StateRow, StateViewHolder> {

        @NonNull
        @Override
        protected StateViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            LinearLayout root = new LinearLayout(parent.getContext());
            root.setOrientation(LinearLayout.VERTICAL);
            root.setGravity(Gravity.CENTER);
            int pad = parent.getResources().getDimensionPixelOffset(R.dimen.margin_normal);
            root.setPadding(pad, pad, pad, pad);
            ImageView image = new ImageView(parent.getContext());
            root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView text = new TextView(parent.getContext());
            text.setTextColor(parent.getResources().getColor(R.color.base_999999));
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = pad;
            root.addView(text, textParams);
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new StateViewHolder(root, image, text);
        }

        @Override
        protected void onBindViewHolder(@NonNull StateViewHolder holder, @NonNull StateRow item) {
            View root = holder.itemView;
            ViewGroup.LayoutParams params = root.getLayoutParams();
            root.setOnClickListener(null);
            root.setClickable(false);
            root.setBackgroundColor(Color.TRANSPARENT);
            holder.image.setVisibility(View.GONE);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            if (state == LOADING) {
                holder.text.setText("正在加载…");
            } else if (state == NO_MORE) {
                holder.text.setText("没有更多了");
            } else if (data.isEmpty()) {
                // The empty-list placeholder.
                params.height = failedHeight;
                if (failedDrawable != 0) {
                    holder.image.setImageResource(failedDrawable);
                    holder.image.setVisibility(View.VISIBLE);
                }
                if (failedString != 0) {
                    holder.text.setText(failedString);
                } else {
                    holder.text.setText("加载失败");
                }
                if (failedColor != 0) {
                    root.setBackgroundColor(root.getResources().getColor(failedColor));
                }
                if (onLoadMoreListener != null) {
                    root.setOnClickListener(v -> retry());
                }
            } else {
                holder.text.setText("加载失败，点击重试");
                root.setOnClickListener(v -> retry());
            }
            root.setLayoutParams(params);
        }
    }

    private static class StateViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView text;

        StateViewHolder(View itemView, ImageView image, TextView text) {
            super(itemView);
            this.image = image;
            this.text = text;
        }
    }
}
