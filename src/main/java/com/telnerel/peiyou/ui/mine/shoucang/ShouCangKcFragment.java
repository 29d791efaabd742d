/*
 * Shows a collection list of course items in a pull-to-refresh RecyclerView, as the view for
 * ShouCangKcPresenter. newInstance stores an item id in the arguments, and initViewAndEvent reads
 * it back, builds the list, then passes the id to the presenter as the subject id. Refreshes go
 * through the presenter, which answers via onDataUpdated or showLoadFailed. An empty result shows
 * an empty-state image and message instead of rows.
 */
package com.telnerel.peiyou.ui.mine.shoucang;

import android.os.Bundle;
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
import com.telnerel.peiyou.model.bean.home.HomeItemBean;
import com.telnerel.peiyou.ui.mine.shoucang.viewbinder.ScClassViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeZeroDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

public class ShouCangKcFragment extends BaseMvpFragment<ShouCangKcPresenter> implements ShouCangContract.View {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;


    private CommonAdapter mAdapter;

    /**
     * The argument key written by newInstance and read back in initViewAndEvent.
     */
    private static final String ITEMID = "itemId";

    private int itemId;

    /**
     * Putting the id in the arguments Bundle lets it survive when the pager recreates this
     * fragment from saved state.
     */
    public static ShouCangKcFragment newInstance(int itemId) {
        final Bundle bundle = new Bundle();
        bundle.putInt(ITEMID, itemId);
        ShouCangKcFragment fragment = new ShouCangKcFragment();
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

        // This requires creation through newInstance, since a bare constructor leaves no arguments
        // to read. The tabs screen passes 0 here.
        itemId = getArguments().getInt(ITEMID);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullToRefresh();
            }
        });

        // Two spans with every item spanning both, so the result is a single-column list.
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
        mAdapter.register(HomeItemBean.class, new ScClassViewBinder(this,1));

        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


        // The presenter receives the id that newInstance stored only after the list and adapter
        // are set up.
        mPresenter.setSubjectId(itemId);

    }

    private void pullToRefresh() {
        // Asks the presenter for a fresh list, with both arguments 0.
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
        // The refresh layout is checked for null because it is cleared on unbind and a reply can
        // arrive afterward.
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
        // The adapter's items are replaced wholesale on each update, whatever the state value.
        mAdapter.setItems(items);
        // An empty list sets the failure view to the collection empty-state image and message at
        // full width and shows it. A non-empty list is redrawn in full.
        if (items.size() == 0) {
            mAdapter.refreshLoadFailed(R.drawable.my_img_shoucang, R.string.load_no_sc_en, ViewGroup.LayoutParams.MATCH_PARENT);
            mAdapter.showLoadFailed();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean refreshing) {
        // Only the finished state acts, stopping the refresh and disabling further load-more.
        if (!refreshing) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoadFailed() {
        // Shows the adapter's failure view in place of the list.
        mAdapter.showLoadFailed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
