/*
 * Shows the FM home as a paged grid of cards that scrolls under pull-to-refresh and load-more. The
 * presenter fetches each page and calls onDataUpdated with the mode that asked for it. This
 * fragment then replaces or appends the rows and settles the SmartRefreshLayout. Pull to refresh
 * resets currentIndex to 1; load more asks for currentIndex + 1, and currentIndex moves forward
 * only when that page arrives. The three entry clicks push item screens by type, and the back icon
 * pops this screen.
 */
package com.telnerel.peiyou.ui.xinlifm;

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
import com.telnerel.peiyou.ui.xinlifm.viewbinder.XinLiAllMViewBinder;
import com.telnerel.peiyou.ui.xinlifm.viewbinder.XinLiFMViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeThreeDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

/**
 * 心理FM home: entries to my liked FM (type 1), recently played (2) and guess-you-like (3), then
 * the recommended FM grid under a "推荐FM" header whose "more" opens the full list.
 */
public class XinLiFMFragment extends BaseMvpFragment<XinLiFMPresenter> implements XinLiFmContract.View {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Its items are read by the span lookup. That is safe because the lookup runs only once the
     * grid lays out, which cannot happen before setAdapter below.
     */
    private CommonAdapter mAdapter;
    /**
     * 1-based page of the recommended list last asked for.
     */
    private int currentIndex;

    public static XinLiFMFragment newInstance() {
        return new XinLiFMFragment();
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @OnClick(R.id.ll_like)
    void clickLike() {
        start(XinLiIMytemFragment.newInstance(1));
    }

    @OnClick(R.id.ll_record)
    void clickRecord() {
        start(XinLiItemFragment.newInstance(2));
    }

    @OnClick(R.id.ll_guess)
    void clickGuess() {
        start(XinLiItemFragment.newInstance(3));
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli_fm;
    }

    @Override
    protected void initViewAndEvent() {
        currentIndex = 1;
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one shown. The presenter does not put the first
                // argument into its request.
                mPresenter.loadMore(0, currentIndex + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset before the request, so the load more after this refresh asks for page 2.
                currentIndex = 1;
                mPresenter.pullToRefresh(0, currentIndex);
            }
        });

        // Three FM cards a row; the header row spans the whole row.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 3 spans, a JpIndexMore row fills a whole row and each card takes a third.
                // So position 0 is the header, and positions 1 to 3 share the first row of cards.
                return mAdapter.getItems().get(position) instanceof JpIndexMore ? 3 : 1;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DeThreeDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(JpIndexMore.class, new XinLiAllMViewBinder(this));
        mAdapter.register(XinLiFMBean.class, new XinLiFMViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void onDataUpdated(Items response, int mode) {
        switch (mode) {
            case XinLiFMPresenter.STATE_INITIAL:
            case XinLiFMPresenter.STATE_REFRESHING:
                // Refresh and first load replace every row, header included.
                mAdapter.setItems(response);
                mAdapter.notifyDataSetChanged();
                // The header is one of the rows, so a full first page holds PAGE_SIZE + 1.
                if (response.size() <= XinLiFMPresenter.PAGE_SIZE) {
                    // For example, 15 cards plus the header make 16 rows and leave load more on.
                    // 14 cards make 15 rows and end paging.
                    mRefreshLayout.finishRefreshWithNoMoreData();
                } else {
                    mRefreshLayout.finishRefresh();
                }
                break;
            case XinLiFMPresenter.STATE_LOAD_MORE:
                // Advanced only when a reply arrives. A failed load more leaves currentIndex as it
                // was, so the next try asks for the same page.
                currentIndex++;
                // Pages after the first carry no header and go after the rows already shown.
                mAdapter.addItems(response);
                mAdapter.notifyDataSetChanged();
                // A page of fewer than 15 cards is the last one, and an empty page ends paging
                // too.
                if (response.size() < XinLiFMPresenter.PAGE_SIZE) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isFinish) {
        // The presenter sends true on subscribe, which needs nothing here. It sends false after a
        // reply or an error, and both indicators are then closed, whichever one was running.
        if (!isFinish) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoadFailed() {

    }
}
