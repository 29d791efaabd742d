/*
 * Shows the teacher's posts in a refreshable, pageable list. initViewAndEvent wires the refresh
 * layout, registers the row binder and loads page 1; each pull-to-refresh or load-more moves
 * currentIndex and calls loadData. loadData's callback compares the requested page with the
 * current currentIndex to decide whether to replace rows, append them or drop the reply.
 * onDestroyView cancels the fragment-tagged requests and nulls mAdapter, which stops loadData and
 * its callbacks once the view is gone.
 */
package com.telnerel.peiyou.ui.smoment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataObjectResponse;
import com.telnerel.peiyou.ui.smoment.bean.BxqFbBean;
import com.telnerel.peiyou.ui.smoment.viewbinder.BjDecoration;
import com.telnerel.peiyou.ui.smoment.viewbinder.BxqFbViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

/**
 * 我的发布: tab 1 of SMomHomeFragment, the teacher's own posts, one row per post and class. Paged:
 * pull-to-refresh reloads page 1 and load-more fetches the next page.
 */
public class SMomFbFragment extends BaseFragment {

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;

    /**
     * Null before the view is created and after onDestroyView; loadData and onSuccess treat null
     * as no view.
     */
    private CommonAdapter mAdapter;
    /**
     * 1-based page number sent as "page". SMomHomeFragment sets it to 1 before loadData() after a
     * new post, so the list is replaced rather than appended to.
     */
    public int currentIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_moment_fb;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Both gestures move currentIndex before loading, so loadData always requests the page
        // that currentIndex names.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request and rolled back in the callback if that page fails.
                currentIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentIndex = 1;
                loadData();
            }
        });
        mAdapter = new CommonAdapter();
        mAdapter.register(BxqFbBean.class, new BxqFbViewBinder(this));
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        // The count check keeps a second divider from being added when this runs again on the same
        // RecyclerView.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new BjDecoration());
        }
        mRecyclerView.setAdapter(mAdapter);
        // Reset so a recreated view starts from page 1 even if earlier load-more left currentIndex
        // higher.
        currentIndex = 1;
        loadData();
    }

    /**
     * Requests 10 rows of page currentIndex. Before the page has a view it does nothing; the list
     * is loaded when the view is made.
     */
    public void loadData() {
        if (mAdapter == null) {
            return;
        }
        // Captured so the callback can compare it with currentIndex, which may change while the
        // request is in flight.
        final int page = currentIndex;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("page", page);
        jsonObject.put("limit", 10);
        OkGo.<DataObjectResponse<BxqFbBean>>post("https://curriculum.example/classRing/getTeacherIssue")
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new GsonCallback<DataObjectResponse<BxqFbBean>>() {
                    @Override
                    public void onSuccess(Response<DataObjectResponse<BxqFbBean>> response) {
                        // A reply for a page above currentIndex is stale. For example, load-more
                        // raised currentIndex to 3 and sent page 3, then a refresh reset it to 1
                        // before the reply came; 3 > 1, so the reply is dropped and the refresh's
                        // own reply fills the list.
                        if (mRefreshLayout == null || mAdapter == null || page > currentIndex) {
                            return;
                        }
                        // The spinner to stop is chosen from currentIndex: 1 means a refresh
                        // ended, any higher value means a load-more ended.
                        if (currentIndex == 1) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        if (response == null || response.body() == null) {
                            return;
                        }
                        // A failed later page is rolled back so the next load-more asks for it
                        // again. With currentIndex 4, a non-zero status leaves 3, and the next
                        // load-more requests 4.
                        if (response.body().getStatus() != 0 && page > 1) {
                            currentIndex--;
                        }
                        if (response.body().getStatus() == 0) {
                            // With no next page, the layout is told there is no more data, which
                            // stops further load-more; the call depends on whether this was a
                            // refresh.
                            if (!response.body().getData().isHasNextPage()) {
                                if (currentIndex == 1) {
                                    mRefreshLayout.finishRefreshWithNoMoreData();
                                } else {
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            // Page 1 replaces the rows, so a refresh, or a reset to 1 after a new
                            // post, never keeps old rows; later pages append.
                            if (currentIndex == 1) {
                                mAdapter.setItems(response.body().getData().getList());
                            } else {
                                mAdapter.addItems(response.body().getData().getList());
                            }
                            mAdapter.notifyDataSetChanged();
                        } else if (response.body().getMsg() != null) {
                            RxToast.error(response.body().getMsg());
                        } else {
                            RxToast.error("网络连接中断，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Response<DataObjectResponse<BxqFbBean>> response) {
                        super.onError(response);
                        // The stale-page rule applies to errors too.
                        if (mRefreshLayout == null || page > currentIndex) {
                            return;
                        }
                        if (currentIndex == 1) {
                            mRefreshLayout.finishRefresh(false);
                        } else {
                            mRefreshLayout.finishLoadMore(false);
                            // The same roll-back as for a failed status, so the next load-more
                            // retries this page; page 1 is never decremented.
                            currentIndex--;
                        }
                        RxToast.error("网络连接中断，请稍后重试");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled and the adapter nulled before super tears down the views,
        // so a late callback sees null and returns.
        OkGo.getInstance().cancelTag(this);
        mAdapter = null;
        super.onDestroyView();
    }
}
