/*
 * Shows one of the FM lists in a three-column grid with pull-to-refresh and load-more, driven by
 * XinLiTjPresenter. newInstance stores the list type in the arguments, and initViewAndEvent reads
 * it back to set the title and passes it with the page index on each presenter call. currentIndex
 * tracks the last requested page: load-more raises it, refresh sets it to 1, and showLoadFailed
 * steps it back so a failed page is asked for again. Results return through onDataUpdated, whose
 * operation state decides whether rows are appended or replace the list.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.home.JpIndexMore;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.ui.xinlifm.viewbinder.XinTjViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeThreeDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

public class XinLiTjFragment extends BaseMvpFragment<XinLiTjPresenter> implements XinLiTjContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private CommonAdapter mAdapter;
    /**
     * Page index of the last request; it starts at 1 and is never lowered below 1 on failure.
     */
    private int currentIndex;
    private int type;
    private static final String TYPE = "type";

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    public static XinLiTjFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        XinLiTjFragment fragment = new XinLiTjFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        currentIndex = 1;
        // Relies on newInstance having set the arguments; a Bundle without the TYPE key reads as
        // 0.
        type = getArguments().getInt(TYPE);
        // Types 0 to 3 each get a title; any other value leaves the layout's own title text.
        if (type == 0) {
            tvTitle.setText("推荐FM");
        } else if (type == 1) {
            tvTitle.setText("我喜欢的");
        } else if (type == 2) {
            tvTitle.setText("最近播放");
        } else if (type == 3) {
            tvTitle.setText("猜你喜欢");
        }
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is made, and showLoadFailed undoes the
                // step if that load fails, e.g. 3 goes back to 2.
                currentIndex++;
                mPresenter.loadMore(type, currentIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentIndex = 1;
                pullToRefresh();
            }
        });

        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // A JpIndexMore item fills the whole row of 3 spans, while any other item, such as
                // a XinLiFMBean, takes one column; mAdapter is assigned further down, before
                // layout asks for span sizes.
                return mAdapter.getItems().get(position) instanceof JpIndexMore ? 3 : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DeThreeDecoration());
        mAdapter = new CommonAdapter();
        // Rows of XinLiFMBean are drawn by XinTjViewBinder, which is given this fragment.
        mAdapter.register(XinLiFMBean.class,
                new XinTjViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        // 禁掉RecyclerView样式动画，防止刷新一整行
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


    }

    private void pullToRefresh() {
        currentIndex = 1;
        mPresenter.pullToRefresh(type, currentIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli_fm_tj;
    }

    @Override
    public void onDataUpdated(Items items, int operationState, int totalSize) {
        // The branch follows the operation state the presenter attached to this result, not any
        // field of the fragment.
        switch (operationState) {
            case XinLiTjPresenter.STATE_INITIAL:
                // The initial load appends to whatever the adapter already holds; only the refresh
                // branch replaces the list.
                mAdapter.addItems(items);
                // mRefreshLayout becomes null once the view bindings are cleared, so a result
                // arriving after that only updates the adapter.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    // Once the adapter holds at least totalSize rows the layout is told no more
                    // data exists, e.g. 30 rows held with totalSize 30 stops further load-more.
                    if (mAdapter.getItems().size() >= totalSize) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                break;

            case XinLiTjPresenter.STATE_REFRESHING:
                mAdapter.setItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    if (mAdapter.getItems().size() >= totalSize) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                // The whole list is rebound because setItems swapped in a new set of rows.
                mAdapter.notifyDataSetChanged();
                break;

            case XinLiTjPresenter.STATE_LOAD_MORE:
                mAdapter.addItems(items);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                    if (mAdapter.getItems().size() >= totalSize) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // A synthetic ACTION_CANCEL is sent to the RecyclerView after the append,
                // cancelling any touch gesture it is still tracking from the load-more pull.
                mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
                break;

            case XinLiTjPresenter.STATE_NORMAL:
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {
        // Only the end of a request is acted on; both indicators are stopped because the callback
        // does not say whether a refresh or a load-more ran.
        if (!isRefreshing) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoadFailed() {
        // Keeps currentIndex at 1 or above: a failed first page stays at 1, and a failed page 4
        // goes back to 3 so the next load-more asks for it again.
        if (currentIndex > 1) {
            currentIndex--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
