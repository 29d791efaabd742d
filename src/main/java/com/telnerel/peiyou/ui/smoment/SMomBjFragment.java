package com.telnerel.peiyou.ui.smoment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.ui.smoment.bean.BxqBjBean;
import com.telnerel.peiyou.ui.smoment.viewbinder.BjDecoration;
import com.telnerel.peiyou.ui.smoment.viewbinder.BxqBjViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

/**
 * 我的班级: tab 0 of SMomHomeFragment. The home tells it the identity through check(). Identity "1"
 * (teacher view) lists the classes the teacher created, with their running posts, and offers
 * 创建班级. Any other identity lists the classes the user joined as a student, with the count of
 * posts not yet submitted.
 */
public class SMomBjFragment extends BaseFragment {

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_create)
    TextView tv_create;

    private CommonAdapter mAdapter;
    private BxqBjViewBinder viewBinder;

    private String identity;//1 老师，其他 学生
    /**
     * The home's identity reply can arrive before or after this page's view exists, so nothing is
     * loaded until check() has been called once.
     */
    private boolean checked;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_moment_bj;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mAdapter = new CommonAdapter();
        viewBinder = new BxqBjViewBinder(this);
        mAdapter.register(BxqBjBean.class, viewBinder);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext));
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new BjDecoration());
        }
        mRecyclerView.setAdapter(mAdapter);
        if (checked) {
            showIdentity();
            loadData();
        }
    }

    /**
     * Called by SMomHomeFragment with the class-ring identity ("1" teacher view, "0" or empty
     * student view) and the teacher review status, which the list does not depend on.
     */
    public void check(String identity, String status) {
        this.identity = identity;
        this.checked = true;
        if (mAdapter != null) {
            showIdentity();
            loadData();
        }
    }

    private void showIdentity() {
        boolean teacher = "1".equals(identity);
        tv_create.setVisibility(teacher ? View.VISIBLE : View.GONE);
        // Rows and the class detail opened from them follow the same view: "1" teacher, "0" student.
        viewBinder.setSfType(teacher ? "1" : "0");
    }

    /**
     * Reloads the class list of the current identity. Before the page has a view it does nothing;
     * the list is loaded when the view is made.
     */
    public void loadData() {
        if (mAdapter == null || !checked) {
            return;
        }
        String url;
        if ("1".equals(identity)) {//老师
            url = "https://curriculum.example/classRing/getClassRingUserClass";
        } else {
            url = "https://curriculum.example/classRing/getClassRingStudentClass";
        }
        // A reply for the other identity must not overwrite this one, so the earlier request goes.
        OkGo.getInstance().cancelTag(this);
        OkGo.<DataListResponse<BxqBjBean>>get(url)
                .tag(this)
                .execute(new GsonCallback<DataListResponse<BxqBjBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<BxqBjBean>> response) {
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                        if (mAdapter == null || response == null || response.body() == null) {
                            return;
                        }
                        if (response.body().getStatus() == 0) {
                            mAdapter.setItems(response.body().getData());
                            mAdapter.notifyDataSetChanged();
                        } else if (response.body().getMsg() != null) {
                            RxToast.error(response.body().getMsg());
                        } else {
                            RxToast.error("网络连接中断，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Response<DataListResponse<BxqBjBean>> response) {
                        super.onError(response);
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh(false);
                        }
                        RxToast.error("网络连接中断，请稍后重试");
                    }
                });
    }

    /**
     * 创建班级. CreateBjFragment without type "1" creates; request code 2 makes the home reload
     * this list when it returns.
     */
    @OnClick(R.id.tv_create)
    void clickCreate() {
        Bundle bundle = new Bundle();
        bundle.putString("type", "0");
        ((SMomHomeFragment) getParentFragment()).startForResult(CreateBjFragment.newInstance(bundle), 2);
    }

    @Override
    public void onDestroyView() {
        OkGo.getInstance().cancelTag(this);
        mAdapter = null;
        super.onDestroyView();
    }
}
