/*
 * Shows one list of users, either submitted or not submitted, in a grid where every item fills a
 * whole row, for a page inside BxqZyTjFragment. The list contents come only from the parent
 * fragment through setData, which also passes issueId and classId on to the item binder. A
 * pull-to-refresh asks the parent to reload, and the parent then pushes new data to both pages.
 * initViewAndEvent must have run before setData, because it creates mAdapter and viewBinder.
 */
package com.telnerel.peiyou.ui.smoment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.smoment.bean.BxqZyTjItemBean;
import com.telnerel.peiyou.ui.smoment.viewbinder.ZyTjItemViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.List;

public class BxqZyTjItemFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_tz)
    TextView tv_tz;

    private CommonAdapter mAdapter;
    private ZyTjItemViewBinder viewBinder;

    private static final String ITEMID = "itemId";
    /**
     * 0 for the submitted list and 1 for the not-submitted list, as set by the parent in setData.
     */
    private int type;

    private String issueId;
    private String classId;

    @OnClick(R.id.tv_tz)
    void clickTz() {

    }
    /***
     * 提供给外部调用获取一个新的Fragment
     *
     * @param itemId
     * @return
     */
    public static BxqZyTjItemFragment newInstance(int itemId) {
        Bundle args = new Bundle();
        args.putInt(ITEMID, itemId);
        final BxqZyTjItemFragment fragment = new BxqZyTjItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Refreshing does not fetch anything here; it calls the parent's loadData, which requires
        // the parent fragment to be a BxqZyTjFragment.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((BxqZyTjFragment) getParentFragment()).loadData();
            }
        });

        // The grid has 2 spans, and every position returns span size 2, so each item takes a full
        // row and the grid lays out like a single column.
        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            public int getSpanSize(int position) {
                // 这个位置的item占据一行的两个位置
                return 2;
            }
        });

        mRecyclerView.setLayoutManager(gridLayoutManager);

        mAdapter = new CommonAdapter();
        // The binder gets the parent fragment, and setData later gives it issueId and classId.
        viewBinder = new ZyTjItemViewBinder((BxqZyTjFragment) getParentFragment());
        mAdapter.register(BxqZyTjItemBean.class, viewBinder);
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * Replaces all items and redraws the whole list, with no diffing. A null refresh layout or
     * tv_tz is skipped so that setData can run while the view is unbound.
     */
    public void setData(List<BxqZyTjItemBean> data, int type, String issueId, String classId){
        this.type = type;
        this.issueId = issueId;
        this.classId = classId;
        viewBinder.setData(issueId,classId);

        mAdapter.setItems(data);
        mAdapter.notifyDataSetChanged();

        if (mRefreshLayout!=null){
            mRefreshLayout.finishRefresh();
            // Finishes the refresh and also marks that there is no more data to load.
            mRefreshLayout.finishRefreshWithNoMoreData();
        }
        if (tv_tz!=null){
            // tv_tz is hidden every time data arrives, whatever the list size.
            tv_tz.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_zytj_list;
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
    public void onDestroyView() {
        super.onDestroyView();
    }

}
