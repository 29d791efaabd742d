/*
 * A fragment that shows a paged list of BxqSFbBean entries for one class and subject, loaded from
 * the server 10 at a time. The page number lives in currentIndex, which is shared by the refresh
 * listener, the load-more listener and the response callbacks. Pull-to-refresh resets it to 1, and
 * load-more increments it. The callbacks then read it to decide whether to replace or append the
 * items and which indicator to finish. On a failed load-more the counter is stepped back, so the
 * next attempt requests the same page again.
 */
package com.telnerel.peiyou.ui.smoment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.telnerel.peiyou.ui.smoment.bean.BxqSFbBean;
import com.telnerel.peiyou.ui.smoment.viewbinder.BjDecoration;
import com.telnerel.peiyou.ui.smoment.viewbinder.BxqSBjFbViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

public class BxqZyJdItemFragment extends BaseFragment {
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private CommonAdapter mAdapter;
    /**
     * Both come from the arguments; kmId is sent to the server under the key "subjectId".
     */
    private String classId, kmId;
    /**
     * One-based page number. The callbacks read it when the response arrives, not when the request
     * was sent, so the refresh-or-append choice follows its value at that moment.
     */
    private int currentIndex;

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    /**
     * The caller must supply "title", "classId" and "kmId" in args, because initViewAndEvent reads
     * all three through getArguments() without a null check.
     */
    public static BxqZyJdItemFragment newInstance(Bundle args) {
        BxqZyJdItemFragment fragment = new BxqZyJdItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lizhi;
    }


    @Override
    protected void initViewAndEvent() {
        String title = getArguments().getString("title");
        classId = getArguments().getString("classId");
        kmId = getArguments().getString("kmId");
        tv_title.setText(title + "作业");
        // Reset to page 1 before the first load, so the first response replaces the list instead
        // of appending to it.
        currentIndex = 1;
        initRv();
        loadData();
    }

    private void initRv() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                currentIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                currentIndex = 1;
                loadData();
            }
        });
        // With two spans and every position claiming both, each item fills a whole row.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        // Only adds the decoration when none is attached, so running initRv again on the same
        // RecyclerView does not stack spacing.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new BjDecoration());
        }
        mAdapter = new CommonAdapter();
        mAdapter.register(BxqSFbBean.class, new BxqSBjFbViewBinder(this));
        // Change animations are turned off on the next line. The cast relies on the RecyclerView's
        // item animator being a SimpleItemAnimator.
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Posts classId, subjectId, page and limit as a JSON body. The page value is taken from
     * currentIndex at call time.
     */
    public void loadData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("classId", classId);
        jsonObject.put("subjectId", kmId);
        jsonObject.put("page", currentIndex);
        jsonObject.put("limit", 10);
        OkGo.<DataObjectResponse<BxqSFbBean>>post("https://curriculum.example/classRing/getClassIssueStudentByClassId")
                .upJson(jsonObject.toJSONString())
                .execute(new GsonCallback<DataObjectResponse<BxqSFbBean>>() {
                    @Override
                    public void onSuccess(Response<DataObjectResponse<BxqSFbBean>> response) {
                        // The indicator is finished before any null or status check, so the
                        // spinner stops even when the body is empty or reports an error.
                        if (currentIndex == 1) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        if (mAdapter == null) {
                            return;
                        }
                        if (response == null || response.body() == null) {
                            return;
                        } else if (response.body().getStatus() == 0) {
                            // With no further page, the matching indicator is switched to its
                            // no-more-data state. A later refresh resets currentIndex and starts
                            // again from page 1.
                            if (!response.body().getData().isHasNextPage()) {
                                if (mRefreshLayout != null) {
                                    if (currentIndex == 1) {
                                        mRefreshLayout.finishRefreshWithNoMoreData();
                                    } else {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }
                            // Every returned item is stamped with this fragment's classId, so each
                            // entry carries the class the list was requested for.
                            for (BxqSFbBean bjFbBean : response.body().getData().getList()) {
                                bjFbBean.setClassId(classId);
                            }

                            // Page 1 replaces the list and later pages append. For example, after
                            // three loaded pages of 10, a refresh sets currentIndex to 1 and the
                            // 30 items are replaced by the new 10.
                            if (currentIndex == 1) {
                                mAdapter.setItems(response.body().getData().getList());
                            } else {
                                mAdapter.addItems(response.body().getData().getList());
                            }
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A non-zero status rolls the page back. For example, a failed load of
                            // page 3 leaves currentIndex at 2, so the next pull-up asks for page 3
                            // again. Page 1 is never decremented.
                            if (currentIndex > 1) currentIndex--;
                            if (response.body().getMsg() != null) {
                                RxToast.error(response.body().getMsg());
                            } else {
                                RxToast.error("网络连接中断，请稍后重试");
                            }
                        }
                    }

                    // Both indicators are finished with false to show failure. The page is only
                    // rolled back on the load-more branch, and only when mRefreshLayout is still
                    // bound.
                    @Override
                    public void onError(Response<DataObjectResponse<BxqSFbBean>> response) {
                        super.onError(response);
                        if (mRefreshLayout != null) {
                            if (currentIndex == 1) {
                                mRefreshLayout.finishRefresh(false);
                            } else {
                                mRefreshLayout.finishLoadMore(false);
                                currentIndex--;
                            }
                        }
                        RxToast.error("网络连接中断，请稍后重试");
                    }
                });
    }

    /**
     * These lifecycle overrides only delegate to the superclass.
     */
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
