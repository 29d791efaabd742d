/*
 * Shows the list of training camps for one grade, which is read from the fragment arguments.
 * initViewAndEvent sets up the pull-to-refresh layout and a grid with a single full-width column,
 * registers the item binder, and then calls getData. getData posts a request for that grade and
 * fills the adapter from the JSON reply. If the list is empty, it shows a placeholder, and on a
 * non-zero status or a network error it shows a toast. Both the first load and every
 * pull-to-refresh use the same request and replace the whole list.
 */
package com.telnerel.peiyou.ui.xunlianying;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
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
import com.telnerel.peiyou.model.bean.xly.XLYBean;
import com.telnerel.peiyou.ui.xunlianying.viewbinder.XLYViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeZeroDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.List;

import me.drakeet.multitype.Items;

public class XLYListFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Grade id taken from the "NJID" argument; getData appends it to the request path.
     */
    private int njId;

    private CommonAdapter mAdapter;


    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    /**
     * The grade id is stored under "NJID", the key initViewAndEvent reads back.
     */
    public static XLYListFragment newInstance(int njId) {
        Bundle args = new Bundle();
        args.putInt("NJID", njId);
        XLYListFragment fragment = new XLYListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xly_list;
    }

    @Override
    protected void initViewAndEvent() {
        // If no "NJID" argument is present, grade 1 is used.
        njId = getArguments().getInt("NJID", 1);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // Left empty because the whole list comes in one request; after a successful load,
            // finishRefreshWithNoMoreData disables further loading.
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getData();
            }
        });
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // The span count is 2 and every position takes 2 spans, so each item fills a full row and
        // the grid shows one column.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.addItemDecoration(new DeZeroDecoration());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new CommonAdapter();
        // Each XLYBean is drawn by XLYViewBinder, which receives this fragment.
        mAdapter.register(XLYBean.class, new XLYViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        // First load; after this, only pull-to-refresh calls getData again.
        getData();
    }

    private void getData() {
        // Tagging with the fragment lets OkGo find and cancel the request by this tag.
        PostRequest request = OkGo.<String>post("https://user.example/User-Server/queryTrainingCamp/" + njId)
                .tag(this);
        request.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The reply can arrive after the fragment is detached; returning here keeps the
                // adapter and views from being touched then.
                if(!isAdded()){ return; }
                JSONObject object = JSON.parseObject(response.body());
                // Status 0 means success; any other status shows the reply's "msg" in a toast.
                if (object.getIntValue("status") == 0) {
                    List<XLYBean> data = JSON.parseArray(object.getString("data"), XLYBean.class);
                    // A missing or empty "data" array shows the no-camps placeholder in place of
                    // an empty list.
                    if (data != null && data.size() != 0) {
                        Items items = new Items();
                        items.addAll(data);
                        mAdapter.setItems(items);
                        mAdapter.notifyDataSetChanged();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            // Ends the refresh and marks that there is no more data, so a
                            // load-more never starts.
                            mRefreshLayout.finishRefreshWithNoMoreData();
                        }
                    } else {
                        mAdapter.refreshLoadFailed(R.drawable.xly_img_nogk, R.string.load_no_xly_en, R.color.white, ViewGroup.LayoutParams.MATCH_PARENT);
                        mAdapter.showLoadFailed();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishRefreshWithNoMoreData();
                        }
                    }
                } else {
                    if (mRefreshLayout != null) {
                        // Passing false ends the refresh animation as failed.
                        mRefreshLayout.finishRefresh(false);
                    }
                    RxToast.error("加载失败，原因：" + object.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh(false);
                }
                // The toast is shown only when the response carries a message.
                if (response.message() != null) {
                    RxToast.error("加载失败，原因：" + response.message());
                }
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
