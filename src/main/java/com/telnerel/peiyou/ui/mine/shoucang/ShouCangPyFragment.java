/*
 * Shows the user's collected PyItemBean entries in a two-column grid with pull-to-refresh, driven
 * by ShouCangPyPresenter. newInstance stores an item id in the fragment arguments.
 * initViewAndEvent reads the id back, builds the grid, decoration and adapter, wires the refresh
 * listener and passes the id to the presenter. The presenter replies through onDataUpdated,
 * onRefreshingStateChanged and showLoadFailed, which end the refresh and show either items or the
 * adapter's empty or failure view.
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
import com.telnerel.peiyou.ui.mine.shoucang.viewbinder.ScPyItemViewBinder;
import com.telnerel.peiyou.ui.pyclass.PyClassDecoration;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

public class ShouCangPyFragment extends BaseMvpFragment<ShouCangPyPresenter> implements ShouCangContract.View {
  /**
   * Bundle key under which newInstance stores the item id and initViewAndEvent reads it.
   */
  private static final String ITEMID = "itemId";

  @BindView(R.id.rv)
  RecyclerView mRecyclerView;
  @BindView(R.id.layout_refresh)
  SmartRefreshLayout mRefreshLayout;

  private int itemId;
  private CommonAdapter mAdapter;

  /**
   * The id goes into arguments rather than a field because Android keeps fragment arguments when
   * it re-creates the fragment.
   */
  public static ShouCangPyFragment newInstance(int itemId) {

    Bundle args = new Bundle();
    args.putInt(ITEMID, itemId);
    ShouCangPyFragment fragment = new ShouCangPyFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void initInject() {
    App.getInstance().getFragmentComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_class_list;
  }

  @Override
  protected void initViewAndEvent() {
    // This line assumes the fragment was made by newInstance. Without arguments, getArguments()
    // returns null and this line throws.
    itemId = getArguments().getInt(ITEMID);

    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pullToRefresh();
      }
    });
    WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(),2);
    // Every position takes one of the two spans, so items sit two to a row.
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        return 1;
      }
    });

    mRecyclerView.setLayoutManager(gridLayoutManager);
    mRecyclerView.addItemDecoration(new PyClassDecoration());
    mAdapter = new CommonAdapter();
    mAdapter.register(PyItemBean.class, new ScPyItemViewBinder(_mActivity));
    mRecyclerView.setAdapter(mAdapter);
    ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    // The id reaches the presenter before any refresh can start.
    mPresenter.setSubjectId(itemId);
  }

  private void pullToRefresh() {
    // Both arguments are zero; the presenter's pullToRefresh does not read them.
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
    if (mRefreshLayout != null) {
      // Ends the refresh and also marks that there is nothing more to load, since every response
      // carries the whole list.
      mRefreshLayout.finishRefreshWithNoMoreData();
    }
    mAdapter.setItems(items);
    // An empty list switches the adapter to the collection-empty image and text at full width,
    // instead of notifying a list change.
    if (items.size() == 0) {
      mAdapter.refreshLoadFailed(R.drawable.my_img_shoucang, R.string.load_no_sc_en, ViewGroup.LayoutParams.MATCH_PARENT);
      mAdapter.showLoadFailed();
    } else {
      mAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void onRefreshingStateChanged(boolean refreshing) {
    // Only the end of a refresh is acted on; a true value changes nothing on screen.
    if (!refreshing) {
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  @Override
  public void showLoadFailed() {
    // The binding's unbind nulls mRefreshLayout, so this check skips the call once views are gone,
    // while the adapter still shows the failure view.
    if (mRefreshLayout != null) {
      mRefreshLayout.finishRefresh();
    }
    mAdapter.showLoadFailed();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }
}
