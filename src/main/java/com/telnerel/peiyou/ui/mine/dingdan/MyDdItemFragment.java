/*
 * One order tab: a RecyclerView in a grid where each MyDdBean fills a whole row, shown through
 * CommonAdapter with MyDdViewBinder. A list arrives either through setData, which shows it at
 * once, or through refreshData, which stores it until the tab is first shown unless it has already
 * been shown. isRefresh is true from view setup until the first visible hint, and an empty list
 * shows the adapter's failure placeholder with the order image and text.
 */
package com.telnerel.peiyou.ui.mine.dingdan;

import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.mine.MyDdBean;
import com.telnerel.peiyou.ui.mine.dingdan.viewbinder.MyDdViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeZeroDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.List;

import me.drakeet.multitype.Items;

public class MyDdItemFragment extends BaseFragment {

    @BindView(R.id.rv) RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh) SmartRefreshLayout mRefreshLayout;

    private CommonAdapter mAdapter;
    private boolean isRefresh;
    private List<MyDdBean> data;

    private static final String ITEMID = "itemId";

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
        // Pure scroll mode gives only overscroll bounce, with no pull to refresh or load more.
        mRefreshLayout.setEnablePureScrollMode(true);
        // Marks the tab as not yet shown since this view was built, so the next visible hint
        // displays the stored list.
        isRefresh = true;
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Two of two spans puts each order on a full row, making the grid a single column.
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());

        mAdapter = new CommonAdapter();
        mAdapter.register(MyDdBean.class, new MyDdViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isRefresh) {
            //只在第一次可见时显示传入的数据
            isRefresh = false;
            if (data != null) {
                Items items = new Items();
                items.addAll(data);
                if (mAdapter != null) {
                    mAdapter.setItems(items);
                    if (items.size() == 0) {
                        // An empty list shows a full-width placeholder instead of rows.
                        mAdapter.refreshLoadFailed(R.drawable.my_img_dingdan, R.string.load_no_dd_en,ViewGroup.LayoutParams.MATCH_PARENT);
                        mAdapter.showLoadFailed();
                    } else {
                            mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mAdapter = new CommonAdapter();
                    mAdapter.setItems(items);
                    mRecyclerView.setAdapter(mAdapter);
                    if (items.size() == 0) {
                        mAdapter.refreshLoadFailed(R.drawable.my_img_dingdan, R.string.load_no_dd_en,ViewGroup.LayoutParams.MATCH_PARENT);
                        mAdapter.showLoadFailed();
                    } else {
                            mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Stores the list for the first visible hint. A tab that has been shown already shows it here.
     */
    public void refreshData(List<MyDdBean> data){
        this.data=data;
        // A tab that has not been shown only keeps the list; the first visible hint displays it
        // later.
        if (!isRefresh && mAdapter != null) {
            setData(data);
        }
    }
    /**
     * Copies the list into a fresh Items each call, so later changes to the caller's list do not
     * reach the adapter; a null list leaves the current rows as they are.
     */
    public void setData(List<MyDdBean> data) {
        if (data != null) {
            Items items = new Items();
            items.addAll(data);
            if (mAdapter != null) {
                mAdapter.setItems(items);
                if (items.size() == 0) {
                    mAdapter.refreshLoadFailed(R.drawable.my_img_dingdan, R.string.load_no_dd_en,ViewGroup.LayoutParams.MATCH_PARENT);
                    mAdapter.showLoadFailed();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            } else {
                mAdapter = new CommonAdapter();
                mAdapter.setItems(items);
                mRecyclerView.setAdapter(mAdapter);
                if (items.size() == 0) {
                    mAdapter.refreshLoadFailed(R.drawable.my_img_dingdan, R.string.load_no_dd_en,ViewGroup.LayoutParams.MATCH_PARENT);
                    mAdapter.showLoadFailed();
                } else {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
