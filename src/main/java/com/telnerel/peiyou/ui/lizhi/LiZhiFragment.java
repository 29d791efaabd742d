/*
 * Shows a paged list of LiZhiBean rows with pull-to-refresh and load-more, driven by
 * LiZhiPresenter. The page number lives in currentIndex: refresh resets it to 1, load-more
 * increments it before asking the presenter, and a failed load steps it back. The presenter
 * answers through onDataUpdated with a state code that decides whether rows are replaced or
 * appended, and whether the footer shows that no more data remains. The fragment also listens on
 * EventBus for LiZhiEvent changes to one row's like, collect and comment counts, between
 * initViewAndEvent and onDestroyView.
 */
package com.telnerel.peiyou.ui.lizhi;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.lizhi.LiZhiBean;
import com.telnerel.peiyou.model.event.LiZhiEvent;
import com.telnerel.peiyou.ui.lizhi.viewbinder.LiZhiViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeZeroDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiZhiFragment extends BaseMvpFragment<LiZhiPresenter> implements LiZhiContract.View {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Adapter holding the rows. Only LiZhiBean is registered, and onEvent casts positions to that
     * type.
     */
    private CommonAdapter mAdapter;

    /**
     * The 1-based number of the last page requested. It is sent to the presenter as the page
     * parameter.
     */
    private int currentIndex;

    private static final String CLASSID = "classid";

    public static LiZhiFragment newInstance() {
        Bundle args = new Bundle();
        LiZhiFragment fragment = new LiZhiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // This register call is paired with the unregister in onDestroyView. EventBus throws if
        // the same subscriber is registered twice without an unregister in between.
        EventBus.getDefault().register(this);
        currentIndex = 1;
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter is increased before the request is made. If the request fails,
                // showLoadFailed steps it back. For example, after page 2 has loaded, load-more
                // asks for 3; on failure currentIndex returns to 2, so the next attempt asks for 3
                // again. The class id is always passed as 0.
                currentIndex++;
                mPresenter.loadMore(0, currentIndex);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                currentIndex = 1;
                pullToRefresh();
            }
        });

        WrapContentGridLayoutManager mLayoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // Every position spans both columns, so the two-column grid shows one item per row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(LiZhiBean.class, new LiZhiViewBinder(this, 0));
        mRecyclerView.setAdapter(mAdapter);

        // Turns off the cross-fade RecyclerView plays for changed items. The cast relies on the
        // list's default item animator being a SimpleItemAnimator.
        SimpleItemAnimator animator = (SimpleItemAnimator) mRecyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);

        // Only the page is set here. The presenter's loadData sends this page value when it runs.
        mPresenter.setPage(currentIndex);
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    private void pullToRefresh() {
        currentIndex = 1;
        mPresenter.pullToRefresh(0, currentIndex);
    }

    @Override
    public void onDataUpdated(Items data, int state, int allCount) {
        switch (state) {
            case LiZhiPresenter.STATE_INITIAL:
                mAdapter.addItems(data);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    if (mAdapter.getItems().size() >= allCount) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }

                break;
            case LiZhiPresenter.STATE_REFRESHING:
                // A refresh replaces the whole list and then redraws every row.
                mAdapter.setItems(data);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                    if (mAdapter.getItems().size() >= allCount) {
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                }
                mAdapter.notifyDataSetChanged();
                break;
            case LiZhiPresenter.STATE_LOAD_MORE:
                mAdapter.addItems(data);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore();
                    if (mAdapter.getItems().size() >= allCount) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // After appending, a synthetic ACTION_CANCEL is dispatched to the list, which ends
                // any touch gesture the list is currently tracking.
                mRecyclerView.dispatchTouchEvent(
                        MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                                MotionEvent.ACTION_CANCEL, 0, 0, 0));
                break;

            default:
                break;
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isUpdatingData) {
        if (!isUpdatingData) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showLoadFailed() {
        // Only pages after the first are rolled back, so a failed refresh or initial load leaves
        // currentIndex at 1.
        if (currentIndex > 1) {
            currentIndex--;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lizhi;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LiZhiEvent event) {
        int index = event.getIndex();
        int commonCount = event.getCommonCount();
        LiZhiBean bean = (LiZhiBean) mAdapter.getItems().get(index);
        int collect = bean.getCollect();
        int great = bean.getGreat();
        int collectNumJ = bean.getCollectNumJ();
        int praiseCount = bean.getPraiseCount();

        if (event.isZan()) {
            if (great == 0) {
                praiseCount++;
            }
            bean.setGreat(1);
        } else {
            if (great == 1) {
                praiseCount--;
            }
            bean.setGreat(0);
        }
        if (event.isCollect()) {
            if (collect == 0) {
                collectNumJ++;
            }
            bean.setCollect(1);
        } else {
            if (collect == 1) {
                collectNumJ--;
            }
            bean.setCollect(0);
        }
        bean.setCommentNum(commonCount);
        bean.setCollectNumJ(collectNumJ);
        bean.setPraiseCount(praiseCount);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes first, so no event reaches onEvent after the adapter below has been
        // set to null.
        EventBus.getDefault().unregister(this);
        if (mRefreshLayout != null) {
            mRefreshLayout = null;
        }
        if (mAdapter != null) {
            mAdapter.getItems().clear();
            mAdapter = null;
        }
        super.onDestroyView();
    }
}
