/*
 * Shows one collection list as a RecyclerView of PDF items inside a pull-to-refresh layout, acting
 * as the view for ShouCangJyPresenter. Pulling down asks the presenter to reload. The presenter
 * answers through onDataUpdated with the whole item list, or through showLoadFailed, and both
 * paths stop the refresh spinner. An empty result shows an empty-state image and message in place
 * of the list.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.ui.pdf.bean.PdfItemBean;
import com.telnerel.peiyou.ui.pdf.viewbinder.PdfItemViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeZeroDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

public class ShouCangJyFragment extends BaseMvpFragment<ShouCangJyPresenter> implements ShouCangContract.View {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    private CommonAdapter mAdapter;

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
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullToRefresh();
            }
        });

        // A two-span grid in which every item spans both columns, so items lay out one per row.
        final WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());

        mAdapter = new CommonAdapter();
        // The enclosing tabs screen, found through the host activity, is handed to the item
        // binder.
        ShouCangFragment fragment = _mActivity.findFragment(ShouCangFragment.class);
        mAdapter.register(PdfItemBean.class, new PdfItemViewBinder(fragment));

        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    private void pullToRefresh() {
        // Both arguments are 0, and the presenter reloads the same full list whatever they are.
        mPresenter.pullToRefresh(0, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDataUpdated(Items items, int state) {
        // The null check covers a reply that arrives after unbind has cleared the bound views.
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
        // Every update replaces the adapter's items wholesale, whatever the state value.
        mAdapter.setItems(items);
        // An empty list configures the adapter's failure view with the collection empty-state
        // image and message at full width, then shows it. Otherwise the whole list is redrawn.
        if (items.size() == 0) {
            mAdapter.refreshLoadFailed(R.drawable.my_img_shoucang, R.string.load_no_sc_en, ViewGroup.LayoutParams.MATCH_PARENT);
            mAdapter.showLoadFailed();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean refreshing) {
        // Only the finished state acts: it stops the refresh and marks that no more pages exist,
        // so load-more stays off.
        if (!refreshing) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoadFailed() {
        // Stops the spinner so that a failed request does not leave it running.
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
        mAdapter.showLoadFailed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
