/*
 * Lists documents in a paged, pull-to-refresh RecyclerView for the card type passed in its
 * arguments. The refresh layout's callbacks and refreshData ask PdfListPresenter for a page, with
 * currentIndex as the one-based page number. The presenter answers through onDataUpdated or
 * showLoadFailed. Page 1 replaces the adapter contents and ends the refresh, later pages append
 * and end load-more, and a failed later page is rolled back so the same page is requested again.
 * The filter ids start at "0" and change only through refreshData.
 */
package com.telnerel.peiyou.ui.pdf;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.ui.pdf.bean.PdfItemBean;
import com.telnerel.peiyou.ui.pdf.viewbinder.PdfItemViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

public class PdfListFragment extends BaseMvpFragment<PdfListPresenter> implements PdfListContract.View {
    private static final String CARDID = "card_id";
    private static final String CARDTYPE = "card_type";

    private int type;

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * One-based page number of the request in flight or the last one loaded; onDataUpdated and
     * showLoadFailed read it to tell a refresh result from a load-more result.
     */
    private int currentIndex;
    private CommonAdapter mAdapter;


    private String njId;
    private String kmId;
    private String bbId;

    public static PdfListFragment newInstance(int cardType) {
        Bundle bundle = new Bundle();
        bundle.putInt(CARDTYPE, cardType);
        PdfListFragment fragment = new PdfListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }


    @Override
    protected void initViewAndEvent() {
        // A missing card type falls back to 0.
        type = getArguments().getInt(CARDTYPE, 0);
        // Each filter is sent as "0" until refreshData supplies other ids.
        njId = "0";
        kmId = "0";
        bbId = "0";

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentIndex += 1;
                mPresenter.loadMore(njId,kmId,bbId,currentIndex,type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentIndex = 1;
                mPresenter.pullToRefresh(njId,kmId,bbId,currentIndex,type);
            }
        });

        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // Every item spans both columns, so the two-column grid shows one item per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CommonAdapter();
        // The item binder is given the PdfDetailFragment that the hosting activity finds.
        PdfDetailFragment fragment = _mActivity.findFragment(PdfDetailFragment.class);
        mAdapter.register(PdfItemBean.class, new PdfItemViewBinder(fragment));
        mRecyclerView.setAdapter(mAdapter);
        // The first page is requested through post rather than inline, after the setup above.
        post(new Runnable() {
            @Override
            public void run() {
                currentIndex = 1;
                mPresenter.pullToRefresh(njId,kmId,bbId,currentIndex,type);
            }
        });
    }


    /**
     * Switches to new filter ids and restarts at page 1. Requests tagged with this fragment are
     * cancelled, and the no-more-data flag is reset so loading more works again under the new
     * filter.
     */
    void refreshData(String njId, String kmId, String bbId) {
        OkGo.getInstance().cancelTag(this);
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.resetNoMoreData();
        this.njId = njId;
        this.kmId = kmId;
        this.bbId = bbId;
        currentIndex = 1;
        mPresenter.pullToRefresh(njId,kmId,bbId,currentIndex,type);
    }


    @Override
    public void showLoadFailed() {
        // A failed page above 1 was a load-more, so the counter steps back: if page 3 fails,
        // currentIndex returns to 2 and the next load-more asks for page 3 again.
        if (currentIndex > 1) {
            currentIndex--;
            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(false);
        } else if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {

    }


    @Override
    public void onDataUpdated(Items items, int state, boolean hasNext) {
        if (currentIndex == 1) {
            // The null checks cover results that arrive after unbind has cleared mRefreshLayout.
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                // Without a next page, the layout is put into its no-more-data state, so no
                // further load-more is triggered.
                if (!hasNext) {
                    mRefreshLayout.finishRefreshWithNoMoreData();
                }
            }
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                if (!hasNext) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }

        // Page 1 replaces the list; later pages are appended to it.
        if (currentIndex == 1) {
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.addItems(items);
        }
    }


    @Override
    public void onDestroyView() {
        // Cancels list requests tagged with this fragment before the view is torn down.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
