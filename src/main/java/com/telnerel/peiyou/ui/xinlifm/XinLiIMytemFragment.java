/*
 * Shows a single-column list of XinLiFMBean entries with a count label, a play-all button and a
 * delete action on each item. The presenter pushes pages back through onDataUpdated, whose mode
 * decides whether items replace, extend or seed the adapter, and onRefreshingStateChanged closes
 * the refresh indicators. A delete posts the item id as JSON and, on status 0, removes the
 * matching item locally. Play-all hands the adapter's current list to XinLiDetailActivity, so it
 * starts with whatever has been loaded so far.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.xinliFm.XinLiFMBean;
import com.telnerel.peiyou.ui.xinlifm.viewbinder.XinMyItemViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeThreeDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.macgic.SlideRecyclerView;

import java.io.Serializable;
import java.util.List;

import me.drakeet.multitype.Items;

public class XinLiIMytemFragment extends BaseMvpFragment<XinLiItemPresenter> implements XinLiItemContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    SlideRecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.ll_playAll)
    LinearLayout llPlayAll;
    /**
     * Holds every loaded item. It is created in initViewAndEvent, so the click handlers and
     * callbacks rely on that method having run first.
     */
    private CommonAdapter mAdapter;
    private static final String TYPE = "type";
    private int currentIndex;//当前页号
    /**
     * Read from the fragment arguments in initViewAndEvent and sent as the first argument of
     * pullToRefresh.
     */
    private int type;

    /**
     * 开始播放
     */
    @OnClick(R.id.ll_playAll)
    void clickPlayAll() {
        // With nothing loaded there is nothing to play, so no activity starts.
        if (mAdapter.getItems().size() == 0) {
            return;
        }
        List list = mAdapter.getItems();
        Bundle bundle = new Bundle();
        // The list goes into a Bundle under "DATA", and that Bundle goes into the intent under the
        // same key, so the receiver must unwrap both levels. The cast throws ClassCastException if
        // the adapter's list is not Serializable.
        bundle.putSerializable("DATA", (Serializable) list);
        Intent intent = new Intent(_mActivity, XinLiDetailActivity.class);
        intent.putExtra("DATA", bundle);
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    /**
     * The type is kept in the arguments Bundle, which Android restores when it recreates the
     * fragment. initViewAndEvent reads it back, so a fragment built any other way has null
     * arguments there.
     */
    public static XinLiIMytemFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        XinLiIMytemFragment fragment = new XinLiIMytemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        currentIndex = 1;
        type = getArguments().getInt(TYPE);
        // The title is fixed; type does not change it in this screen.
        tvTitle.setText("我喜欢的");
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // With 2 spans and every position asking for 2, each item fills a whole row, so the grid
        // lays out as one column.
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        };
        // The delete listener reads mAdapter only at click and response time, after
        // initViewAndEvent has assigned it.
        XinMyItemViewBinder xinItemViewBinder = new XinMyItemViewBinder(this);
        xinItemViewBinder.setOnDeleteClickListener(new XinMyItemViewBinder.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(View view, int id, int position) {
                // The request body is a JSON object whose single key, fmId, holds the clicked
                // item's id.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fmId",id);
                PostRequest postRequest = OkGo.<String>post("https://curriculum.service.example/mentality/insertLZClassCollect").tag(this);
                        postRequest.upJson(jsonObject.toJSONString())

                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                JSONObject json = JSON.parseObject(response.body());
                                int status = json.getIntValue("status");
                                // Status 0 is the only success. Any other status shows an error
                                // toast and keeps the item.
                                if (status == 0) {
                                   // The item is matched by id rather than by the position
                                   // argument, and the break removes only the first match.
                                   for (int i = 0; i < mAdapter.getItems().size(); i++) {
                                       // The cast holds because XinLiFMBean is the only class
                                       // registered on this adapter.
                                       if (((XinLiFMBean) mAdapter.getItems().get(i)).getId() == id) {
                                           mAdapter.getItems().remove(i);
                                           break;
                                       }
                                   }
                                   mAdapter.notifyDataSetChanged();
                                   // The reply can arrive after unbind has set the bound views to
                                   // null, hence the check. The list itself is updated either way.
                                   if (tvCount != null) {
                                       tvCount.setText("(共" + mAdapter.getItems().size() + "篇)");
                                   }
                                } else {
                                    RxToast.error("删除失败");
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                // onError only defers to JsonCallback, so a failed request leaves
                                // the list unchanged here.
                                super.onError(response);
                            }
                        });

            }
        });
        layoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DeThreeDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(XinLiFMBean.class, xinItemViewBinder);
        mRecyclerView.setAdapter(mAdapter);
        // The cast below assumes the RecyclerView's animator is a SimpleItemAnimator, otherwise it
        // throws ClassCastException.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        //取消 RecyclerView 默认标识符更新动画
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // The presenter gets the fixed value 1, independently of the type field read above.
        mPresenter.setType(1);
    }

    /**
     * Restarts paging at page 1 and asks the presenter for that page with this fragment's type.
     */
    private void pullToRefresh() {
        currentIndex = 1;
        mPresenter.pullToRefresh(type, currentIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli_fm_myitem;
    }

    @Override
    public void onDataUpdated(Items response, int mode) {
        // mode is one of the presenter's STATE_ constants. An unknown value leaves the adapter
        // alone but still updates the count label.
        switch (mode) {
            // A refresh replaces the whole list, so earlier pages are dropped; e.g. 30 loaded
            // items followed by a 9-item refresh leave 9.
            case XinLiItemPresenter.STATE_REFRESHING:
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                mAdapter.setItems(response);
                mAdapter.notifyDataSetChanged();
                break;
            // Load more appends to the end. Unlike the other branches, it uses mRefreshLayout
            // without a null check.
            case XinLiItemPresenter.STATE_LOAD_MORE:
                // 返回不足 9 条时视为没有更多数据
                if (response.size() < 9) {
                    // A page of, say, 5 items closes loading and turns off further load-more. A
                    // page of 9 or more only closes the indicator, so another page can be
                    // requested.
                    mRefreshLayout.finishLoadMore();
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
                mAdapter.addItems(response);
                // A synthetic ACTION_CANCEL, stamped now at position (0,0), ends any gesture the
                // list was tracking when the new rows arrived; a cancel carries no tap or scroll
                // of its own.
                mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_CANCEL,  //注意这里，要用cancel。
                        0, 0, 0));
                break;
            // The initial load appends instead of replacing, so it relies on the adapter starting
            // empty.
            case XinLiItemPresenter.STATE_INITIAL:
                mAdapter.addItems(response);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
                break;
            default:
                break;
        }
        // The label shows the adapter size after the switch for every mode; e.g. 18 items give
        // "(共18篇)".
        tvCount.setText("(共" + mAdapter.getItems().size() + "篇)");
    }

    @Override
    public void onRefreshingStateChanged(boolean refreshing) {
        // Only false acts, closing both the refresh and load-more indicators. true leaves them as
        // they are.
        if (!refreshing) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoadFailed() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
