/*
 * Shows a pull-to-refresh list of LiZhiBean entries and serves as the view for
 * ShouCangSpPresenter. newInstance stores an item id in the arguments. initViewAndEvent reads that
 * id, sets up the list and refresh layout, and passes the id to the presenter. The presenter
 * answers through onDataUpdated, onRefreshingStateChanged and showLoadFailed. These end the
 * refresh animation and then fill the adapter or switch it to its empty or failure display.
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
import com.telnerel.peiyou.model.bean.lizhi.LiZhiBean;
import com.telnerel.peiyou.ui.lizhi.viewbinder.LiZhiViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeZeroDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

public class ShouCangSpFragment extends BaseMvpFragment<ShouCangSpPresenter> implements ShouCangContract.View {
    /**
     * Argument key under which newInstance stores the item id and initViewAndEvent reads it back.
     */
    private static final String ITEMID = "itemId";

    private int itemId;
    private CommonAdapter mAdapter;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Create the fragment through this method: initViewAndEvent calls getArguments().getInt, which
     * fails when no arguments bundle was set.
     */
    public static ShouCangSpFragment newInstance(int itemId) {
        Bundle args = new Bundle();
        args.putInt(ITEMID, itemId);
        ShouCangSpFragment fragment = new ShouCangSpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        // Fills mPresenter from the app-wide fragment component; initViewAndEvent calls
        // mPresenter, so this must have run first.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected void initViewAndEvent() {
        itemId = getArguments().getInt(ITEMID);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullToRefresh();
            }
        });
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(),2);
        // Every position spans both columns of the two-column grid, so items lay out one per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(LiZhiBean.class, new LiZhiViewBinder(this, 1));
        mRecyclerView.setAdapter(mAdapter);
        //这里通过修改RecyclerView默认的ItemAnimator达到去除Item闪烁的效果
        ((SimpleItemAnimator)mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The id is forwarded, but ShouCangSpPresenter's getIndex sets subjectId to 1 before each
        // request.
        mPresenter.setSubjectId(itemId);
    }

    private void pullToRefresh() {
        // A refresh always passes 0 for both lastTime and lastRank.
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
    public void onDataUpdated(Items items, int operation) {
        // The null check covers a callback that arrives after the view bindings were cleared.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        // The new items always replace the old ones. An empty list sets up the adapter's failure
        // display with the collection image and the empty-collection text at full width, then
        // shows it. A non-empty list redraws.
        mAdapter.setItems(items);
        if (items.size() == 0) {
            mAdapter.refreshLoadFailed(R.drawable.my_img_shoucang, R.string.load_no_sc_en,ViewGroup.LayoutParams.MATCH_PARENT);
            mAdapter.showLoadFailed();
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean running) {
        // Only the stop signal acts: it ends the refresh and marks the layout as having no more
        // data, so load-more stays off after every finished request.
        if (!running) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void showLoadFailed() {
        // The refresh animation is not stopped here; on the presenter's error path,
        // onRefreshingStateChanged(false) follows and stops it.
        mAdapter.showLoadFailed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
