/*
 * Shows the user's collected PdfItemBean entries one per row with pull-to-refresh, fed by
 * ShouCangSjPresenter. initViewAndEvent sets up a two-span grid whose items each take both spans,
 * an adapter whose PDF rows are bound with the ShouCangFragment found in the host activity, and a
 * refresh listener that asks the presenter to reload. The presenter replies through onDataUpdated,
 * onRefreshingStateChanged and showLoadFailed, which end the refresh and show items or the
 * adapter's empty or failure view.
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

public class ShouCangSjFragment extends BaseMvpFragment<ShouCangSjPresenter> implements ShouCangContract.View {

  @BindView(R.id.rv)
  RecyclerView mRecyclerView;
  @BindView(R.id.layout_refresh)
  SmartRefreshLayout mRefreshLayout;

  private CommonAdapter mAdapter;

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
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        pullToRefresh();
      }
    });
    WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(),2);
    gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
        // Taking 2 of 2 spans fills a whole row, so the grid lays out as a single column.
        return 2;
      }
    });
    mRecyclerView.setLayoutManager(gridLayoutManager);
    mRecyclerView.addItemDecoration(new DeZeroDecoration());
    mAdapter = new CommonAdapter();
    // The PDF binder receives the ShouCangFragment looked up in the host activity, not this
    // fragment.
    ShouCangFragment shouCangFragment = _mActivity.findFragment(ShouCangFragment.class);
    mAdapter.register(PdfItemBean.class, new PdfItemViewBinder(shouCangFragment));

    mRecyclerView.setAdapter(mAdapter);
    ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
  }

  private void pullToRefresh() {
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
      // Unlike the Py list, this only ends the refresh and does not mark that there is no more
      // data.
      mRefreshLayout.finishRefresh();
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
    // Only the end of a refresh is acted on; a true value leaves the layout alone.
    if (!refreshing) {
      mRefreshLayout.finishRefresh();
      mRefreshLayout.finishLoadMoreWithNoMoreData();
    }
  }

  @Override
  public void showLoadFailed() {
    // Skips the refresh call when the view fields are null, yet still shows the adapter's failure
    // view.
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
