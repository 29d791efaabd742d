/*
 * Lists pending join requests for one class. newInstance stores the class id in the arguments, and
 * initViewAndEvent reads it, sets up the refresh layout and list, then loads. loadData posts the
 * class id and puts the returned items into a CommonAdapter whose BxqSqBean rows are drawn by
 * BxqSqViewBinder. Pull-to-refresh repeats the same request. On leaving, a change reported by that
 * binder is passed back as a fragment result.
 */
package com.telnerel.peiyou.ui.smoment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.ui.smoment.bean.BxqSqBean;
import com.telnerel.peiyou.ui.smoment.viewbinder.BjDecoration;
import com.telnerel.peiyou.ui.smoment.viewbinder.BxqSqViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

/**
 * 待通过
 */

public class BxqSqFragment extends BaseFragment {


    /**
     * Argument key for the class id; initViewAndEvent reads the same text as a literal.
     */
    private final static String CLASSID = "classid";

    public static BxqSqFragment newInstance(String classId) {
        Bundle args = new Bundle();
        args.putString(CLASSID, classId);
        BxqSqFragment fragment = new BxqSqFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lizhi;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    private CommonAdapter mAdapter;

    private String classId;
    private BxqSqViewBinder viewBinder;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @OnClick(R.id.iv_back)
    void clickBckImg(){
        pop();
    }
    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        // The key here is written out literally and equals CLASSID; changing the constant alone
        // would break this lookup.
        classId = getArguments().getString("classid");
        tv_title.setText("待通过");
        // initRv must run before loadData because the success callback uses mAdapter, which initRv
        // creates.
        initRv();
        loadData();
    }

    private void loadData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("classId", classId);
        PostRequest<DataListResponse<BxqSqBean>> request = OkGo.post("https://curriculum.school-app.example/classRing/getClassRingUserApplyClass");
        request.upJson(jsonObject.toJSONString()).execute(new GsonCallback<DataListResponse<BxqSqBean>>() {
            @Override
            public void onSuccess(Response<DataListResponse<BxqSqBean>> response) {
                // The check covers a response that arrives after unbind has cleared
                // mRefreshLayout.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    // There is no paging, so load-more is switched off as soon as each refresh
                    // finishes.
                    mRefreshLayout.finishRefreshWithNoMoreData();
                }
                if (response == null || response.body() == null) {

                } else {
                    // Status 0 means success; any other status shows the server's message, or a
                    // fixed network-error text when that message is null.
                    if (response.body().getStatus() == 0) {
                        // The whole list is replaced on each success, so a refresh shows the
                        // server's current set rather than appending to it.
                        mAdapter.setItems(response.body().getData());
                        mAdapter.notifyDataSetChanged();
                    } else if (response.body().getMsg() != null) {
                        RxToast.error(response.body().getMsg());
                    } else {
                        RxToast.error("网络连接中断，请稍后重试");
                    }
                }
            }

            @Override
            public void onError(Response<DataListResponse<BxqSqBean>> response) {
                super.onError(response);
                // finishRefresh(false) ends the spinner as a failed refresh; the toast still shows
                // even when the view is gone.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                }
                RxToast.error("网络连接中断，请稍后重试");
            }
        });
    }

    private void initRv() {
        // Only refresh does anything; onLoadMore is left empty.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        viewBinder = new BxqSqViewBinder();
        mAdapter = new CommonAdapter();
        // Each BxqSqBean row is drawn by this single binder instance, the same one onDestroyView
        // asks about changes.
        mAdapter.register(BxqSqBean.class, viewBinder);
        final WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(mContext);
        mRecyclerView.addItemDecoration(new BjDecoration());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroyView() {
        // The binder is kept in a field so its change flag can still be read here as the view is
        // torn down.
        if (viewBinder != null && viewBinder.isChange()) {
            // RESULT_OK goes back to the starting fragment only when viewBinder reports a change.
            setFragmentResult(RESULT_OK, null);
            // The binder is dropped only after the result is set, so a later onDestroyView on this
            // fragment finds it null and sets no result again.
            viewBinder=null;
        }
        super.onDestroyView();
    }
}
