/*
 * Shows one paged, pull-to-refresh list of PDF items of a single card type inside
 * SjJyDetailFragment, loaded through PdfListPresenter. The page counter currentIndex and the three
 * filter ids are shared state. Refresh, filter changes and the first load reset the counter to 1,
 * load-more advances it, and onDataUpdated reads it to decide whether to replace or append items.
 * Selection changes from SjJyItemViewBinder go through changeCount up to the parent fragment,
 * along with this list's type.
 */
package com.telnerel.peiyou.ui.smoment.sjjy;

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
import com.telnerel.peiyou.ui.pdf.PdfListContract;
import com.telnerel.peiyou.ui.pdf.PdfListPresenter;
import com.telnerel.peiyou.ui.pdf.bean.PdfItemBean;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.List;

import me.drakeet.multitype.Items;

public class SjJyListFragment extends BaseMvpFragment<PdfListPresenter> implements PdfListContract.View {

    private static final String CARDID = "card_id";
    private static final String CARDTYPE = "card_type";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    private CommonAdapter mAdapter;
    private int currentIndex;
    private int type;
    private String njId;
    private String kmId;
    private String bbId;

    public static SjJyListFragment newInstance(int cardType) {
        Bundle bundle = new Bundle();
        bundle.putInt(CARDTYPE, cardType);
        SjJyListFragment fragment = new SjJyListFragment();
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
        Bundle arguments = getArguments();
        // A missing card_type falls back to 0, and the three filters start at "0" until
        // refreshData supplies others.
        type = arguments.getInt(CARDTYPE, 0);
        njId = "0";
        kmId = "0";
        bbId = "0";

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, for example from 2 to 3; showLoadFailed
                // steps it back if that request fails.
                currentIndex++;
                mPresenter.loadMore(njId, kmId, bbId, currentIndex, type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pending requests tagged with this fragment are cancelled, so an older response
                // cannot arrive after the counter is reset to 1.
                OkGo.getInstance().cancelTag(SjJyListFragment.this);
                currentIndex = 1;
                mPresenter.pullToRefresh(njId, kmId, bbId, currentIndex, type);
            }
        });

        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // Every position spans both of the two columns, so each item fills a whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CommonAdapter();
        mAdapter.register(PdfItemBean.class, new SjJyItemViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);

        // The first page is requested through post rather than directly inside this setup method.
        post(new Runnable() {
            @Override
            public void run() {
                currentIndex = 1;
                mPresenter.pullToRefresh(njId, kmId, bbId,currentIndex, type);

            }
        });
    }

    public void changeCount(List<PdfItemBean> selectBeans) {
        // Does nothing when there is no parent; a parent of another type makes the cast throw
        // ClassCastException.
        SjJyDetailFragment parentFragment = (SjJyDetailFragment) getParentFragment();
        if (parentFragment != null) parentFragment.changeCount(selectBeans,type);
    }

    void refreshData(String nj, String bk, String bb) {
        OkGo.getInstance().cancelTag(this);
        // Ending any load-more and clearing the no-more-data state lets load-more work again for
        // the new filters. The filters are stored so later pages use them.
        mRefreshLayout.finishLoadMore();
        mRefreshLayout.resetNoMoreData();
        njId = nj;
        kmId = bk;
        bbId = bb;
        currentIndex = 1;
        mPresenter.pullToRefresh(nj, bk, bb, currentIndex, type);
    }

    @Override
    public void onDataUpdated(Items items, int totalPage, boolean hasMore) {

        // Page 1 finishes the refresh and replaces all items; any later page finishes load-more
        // and appends. mRefreshLayout is checked because the view binding's unbind sets it to
        // null.
        if (currentIndex == 1) {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                if (!hasMore) {
                    mRefreshLayout.finishRefreshWithNoMoreData();//这里需要注意，当没有更多数据的时候需要调用finishRefreshWithNoMoreData()方法重置状态
                }
            }
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                if (!hasMore) mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        if (currentIndex == 1) {
            mAdapter.setItems(items);
            mAdapter.notifyDataSetChanged();

        } else {
            mAdapter.addItems(items);
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {
    }

    @Override
    public void showLoadFailed() {
        // When a later page fails, the counter goes back by one, for example from 3 to 2, so the
        // next load-more asks for page 3 again. A failed first page only ends the refresh as
        // failed.
        if (currentIndex > 1) {
            currentIndex--;
            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(false);
        } else if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onDestroyView() {
        // Requests are cancelled before the base teardown, so no response reaches the list after
        // its views are gone.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }
}
