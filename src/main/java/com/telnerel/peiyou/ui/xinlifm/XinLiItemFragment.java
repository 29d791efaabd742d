/*
 * Shows a single-column list of XinLiFMBean entries, titled by the type passed to newInstance,
 * with a count label and a play-all button. initViewAndEvent builds the list and passes the same
 * type to the presenter. The presenter's pages then arrive through onDataUpdated, whose mode
 * selects replace, append or initial fill. Play-all sends the currently loaded items to
 * XinLiDetailActivity.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.ui.xinlifm.viewbinder.XinItemViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeThreeDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.io.Serializable;
import java.util.List;

import me.drakeet.multitype.Items;

public class XinLiItemFragment extends BaseMvpFragment<XinLiItemPresenter> implements XinLiItemContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_playAll)
    LinearLayout llPlayAll;
    /**
     * Created in initViewAndEvent; clickPlayAll and onDataUpdated rely on it already existing.
     */
    private CommonAdapter mAdapter;
    private static final String TYPE = "type";
    private int currentIndex;//当前页号
    private int type;

    /**
     * 开始播放
     */
    @OnClick(R.id.ll_playAll)
    void clickPlayAll() {
        // An empty list starts nothing, since there is nothing to play.
        if (mAdapter.getItems().size() == 0) {
            return;
        }
        List list = mAdapter.getItems();
        Bundle bundle = new Bundle();
        // The list sits in a Bundle under "DATA" inside the intent extra "DATA", so the receiver
        // unwraps two levels. The cast throws ClassCastException if the list is not Serializable.
        bundle.putSerializable("DATA", (Serializable) list);
        Intent intent = new Intent(_mActivity, XinLiDetailActivity.class);
        intent.putExtra("DATA", bundle);
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    /**
     * The type is kept in the arguments Bundle, which Android restores on recreation.
     * initViewAndEvent reads it back, so this is the way the fragment should be created.
     */
    public static XinLiItemFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        XinLiItemFragment fragment = new XinLiItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        currentIndex = 1;
        type = getArguments().getInt(TYPE);

        // Type 2 and type 3 each set their own title; any other type keeps the title from the
        // layout.
        if(type==2){
            tvTitle.setText("最近播放");
        }else if(type==3){
            tvTitle.setText("猜你喜欢");
        }

        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // Two spans with every item taking both make each item a full-width row.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        };
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DeThreeDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(XinLiFMBean.class, new XinItemViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        // The cast below assumes a SimpleItemAnimator and throws ClassCastException otherwise.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        //取消 RecyclerView 默认标识符更新动画
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // The presenter uses the same type as the title and as pullToRefresh.
        mPresenter.setType(type);
    }

    /**
     * Resets paging to page 1 and requests that page for the current type.
     */
    private void pullToRefresh() {
        currentIndex = 1;
        mPresenter.pullToRefresh(type, currentIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli_fm_item;
    }

    @Override
    public void onDataUpdated(Items response, int mode) {
        // An unknown mode changes no items but still updates the count label.
        switch (mode) {
            // A refresh replaces everything; e.g. 27 shown items and a refresh returning 9 leave
            // 9.
            case XinLiItemPresenter.STATE_REFRESHING:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                mAdapter.setItems(response);
                mAdapter.notifyDataSetChanged();
                break;
            // Appends a page at the end. Unlike the other branches, it uses mRefreshLayout without
            // a null check.
            case XinLiItemPresenter.STATE_LOAD_MORE:
                // 返回不足 9 条时视为没有更多数据
                if (response.size() < 9) {
                    // Fewer than 9 items, e.g. 4, ends load-more for good. 9 or more only closes
                    // the indicator.
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                mAdapter.addItems(response);
                // The ACTION_CANCEL at the current time and at (0,0) ends any touch sequence in
                // progress after the append.
                mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL,  //注意这里，要用cancel。
                        0, 0, 0));
                break;
            case XinLiItemPresenter.STATE_INITIAL:
                // The first page is appended, so it relies on the adapter starting empty.
                mAdapter.addItems(response);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                break;
            default:
                break;
        }
        // The label follows the adapter size after any mode; e.g. 11 items read "(共11篇)".
        tvCount.setText("(共" + mAdapter.getItems().size() + "篇)");
    }

    @Override
    public void onRefreshingStateChanged(boolean refreshing) {
        // Only false closes the refresh and load-more indicators; true changes nothing.
        if (!refreshing) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoadFailed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
