/*
 * Shows past assessment results as a paged list with pull-to-refresh and load-more. currentIndex
 * is the page counter shared by every path: refresh resets it to 1, and load-more raises it before
 * the request is sent. getData posts the page with a limit of 6 and turns each returned entry into
 * an XqLsDataBean. It then replaces the adapter's items (type 0) or appends to them, and uses the
 * server's total to stop further paging. loadFailed ends the pending refresh or load-more and
 * rolls the page back after a failed load-more.
 */
package com.telnerel.peiyou.ui.xueqing;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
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
import com.telnerel.peiyou.model.bean.xqcp.XqLsDataBean;
import com.telnerel.peiyou.ui.xueqing.viewbinder.XueQingLsViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

/**
 * 测评历史
 */
public class XueQingLsFragment extends BaseFragment {

    private static final String CLASSID = "classid";

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.layout_refresh) SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv) RecyclerView mRecyclerView;

    /**
     * Holds XqLsDataBean rows drawn by XueQingLsViewBinder. A refresh replaces its items and a
     * load-more appends to them.
     */
    private CommonAdapter mAdapter;//适配器

    /**
     * 1-based page number of the last page asked for.
     */
    private int currentIndex; //当前页码

    /**
     * 返回
     */
    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    /**
     * 返回2
     */
    @OnClick(R.id.btn_back)
    void clickBckBtn() {
        pop();
    }

    public static XueQingLsFragment newInstance() {
        Bundle args = new Bundle();
        XueQingLsFragment fragment = new XueQingLsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xueqing_ls;
    }

    @Override
    protected void initViewAndEvent() {

        // Set before the first getData(0) so the initial load asks for page 1.
        currentIndex = 1;

        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page moves forward before the request. After page 1, a load-more asks for
                // page 2, and if it fails, loadFailed returns the counter to 1.
                currentIndex++;
                getData(1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                currentIndex = 1;
                getData(0);
            }
        });

        // The span count is 2, but every item spans 2, so each row holds one full-width item.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int p) {
                return 2;
            }
        });

        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new CommonAdapter();
        mAdapter.register(XqLsDataBean.class, new XueQingLsViewBinder());
        mRecyclerView.setAdapter(mAdapter);
        // The first load runs as a refresh, so it replaces the adapter's items.
        getData(0);
    }

    /**
     * 历史测评，type 为 0 时刷新，否则加载更多
     */
    private void getData(final int type){
        // Request body, for example {"page":2,"limit":6}.
        JSONObject requestObj = new JSONObject();
        requestObj.put("page", currentIndex);
        requestObj.put("limit", 6);//每页6条
        OkGo.<String>post("https://api.example/appraisal/getAppraisalUserHistory")
                .tag(this)
                .upJson(requestObj.toJSONString())
                .execute(new JsonCallback(){
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject returnObj = JSON.parseObject(response.body());
                        int status = returnObj.getIntValue("status");
                        if(status == 0){
                            JSONObject dataObj = returnObj.getJSONObject("data");
                            // Count across all pages. It is compared with the items held to decide
                            // when paging ends.
                            int total = dataObj.getIntValue("total");//总共条数
                            Items mDataItems = new Items();
                            JSONArray lists =  dataObj.getJSONArray("list");
                            for (int i=0; i<lists.size(); i++){
                                JSONObject listObj = lists.getJSONObject(i);
                                String scoreVerdictId = listObj.getString("scoreVerdictId");
                                String scoreVerdictContent = listObj.getString("scoreVerdictContent");
                                String itemType = listObj.getString("type");
                                String createTime = listObj.getString("createTime");
                                XqLsDataBean itemsBean = new XqLsDataBean();
                                itemsBean.setCreateTime(createTime);
                                itemsBean.setScoreVerdictContent(scoreVerdictContent);
                                itemsBean.setScoreVerdictId(scoreVerdictId);
                                itemsBean.setType(itemType);
                                mDataItems.add(itemsBean);
                            }
                            if (type == 0){
                                // On refresh the new page becomes the whole list. With total 6 and
                                // 6 items returned, 6 >= 6 marks no more data straight away.
                                mAdapter.setItems(mDataItems);
                                // The response can arrive after unbind has set the view fields to
                                // null, so each view is checked first.
                                if (null != mRefreshLayout) {
                                    mRefreshLayout.finishRefresh();
                                    if (mAdapter.getItems().size() >= total) mRefreshLayout.finishRefreshWithNoMoreData();
                                }
                                mAdapter.notifyDataSetChanged();
                            }else{
                                mAdapter.addItems(mDataItems);
                                if (null != mRefreshLayout) {
                                    mRefreshLayout.finishLoadMore();
                                    // With total 14, the pages bring the count to 6, then 12, then
                                    // 14. Only the third page reaches 14 >= 14 and stops further
                                    // load-more.
                                    if (mAdapter.getItems().size() >= total) mRefreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                if (null != mRecyclerView) {
                                    // A synthetic ACTION_CANCEL ends any touch gesture still in
                                    // progress on the list once the new items are appended.
                                    mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                                            SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0));
                                }
                            }
                        }else{
                            // A non-zero status is handled like a network error: the server's msg
                            // is shown and the pending refresh or load-more is ended.
                            RxToast.error("加载失败，原因：" + returnObj.getString("msg"));
                            loadFailed(type);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        String errMsg = response.message();
                        if (null != errMsg) RxToast.error("加载失败，原因：" + response.message());
                        loadFailed(type);
                    }
                });
    }

    /**
     * 加载失败：恢复页码并结束刷新或加载更多
     */
    private void loadFailed(int type) {
        // Only load-more advanced the page, so only it is rolled back. A refresh has already set
        // the page to 1.
        if (type != 0) currentIndex--;
        if (null != mRefreshLayout) {
            if (type == 0) mRefreshLayout.finishRefresh();
            else mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
