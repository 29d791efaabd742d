/*
 * Shows one class's chapters and their outlines in a pull-to-refresh expandable list and, when
 * payFor equals "1", keeps checking outline start times. newInstance stores the class id and
 * payFor as arguments. initViewAndEvent reads them and hands the id to the presenter. Each
 * onDataUpdated rebuilds the tree and adapter from the fetched chapters. startTimeRunnable then
 * walks chapters and outlines through runIndex and runIndexMl, rescheduling itself through a
 * Handler and a weakly held Runnable and asking for fresh data when a wait ends; the lifecycle
 * callbacks pause, resume and tear down that chain.
 */
package com.telnerel.peiyou.ui.tcdetail;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.tcdetail.CurriculumOutlines;
import com.telnerel.peiyou.model.bean.tcdetail.TcMuluBean;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TcMuluFragment extends BaseMvpFragment<TcMuluPresenter> implements TcMuluContract.View {

    /**
     * Argument keys that newInstance writes and initViewAndEvent reads, so both sides must use the
     * same constants.
     */
    private static final String CLASSID = "classid";

    private static final String PAYFOR = "payFor";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    private ExpandableItemAdapter mAdapter;
    private int classId;
    private String payFor;
    /**
     * Set while startTimeRunnable is waiting on a start time, so the first check after the wait
     * triggers one refresh and clears it again.
     */
    private boolean isRefresh;

    /**
     * runIndex is the chapter and runIndexMl the outline inside it that startTimeRunnable checks
     * next. Both survive data reloads, so the walk resumes where it stopped.
     */
    private int runIndex, runIndexMl;

    /**
     * Created lazily by startTimeRunnable and set back to null when the walk passes the last
     * chapter or the view is destroyed.
     */
    private MyHandler myHandler;
    private MyRunnable myRunnable;

    /**
     * Holds the same list instance the presenter delivered, so clearing it in onDestroyView
     * empties that list too.
     */
    private List<TcMuluBean> items;

    private String runTime;

    public static TcMuluFragment newInstance(int classid, String payFor) {
        Bundle args = new Bundle();
        args.putInt(CLASSID, classid);
        args.putString(PAYFOR, payFor);
        TcMuluFragment fragment = new TcMuluFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class_list;
    }

    @Override
    protected void initViewAndEvent() {
        // Arguments are only set by newInstance, so the fragment must be created through it.
        classId = getArguments().getInt(CLASSID);
        payFor = getArguments().getString(PAYFOR);
        isRefresh = false;
        runIndex = 0;
        runIndexMl = 0;
        initData();
    }

    /**
     * Must only be called after onDataUpdated has created mAdapter. It restarts the walk from the
     * current indices.
     */
    public void refreshPayfor(String payfor) {
        payFor = payfor;
        mAdapter.refreshPayfor(payfor);
        mAdapter.notifyDataSetChanged();
        startTimeRunnable();
    }

    private void initData() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullToRefresh();
            }
        });

        mRefreshLayout.setEnableLoadMore(false);

        // Has to run before any load, because the presenter builds its request from this stored
        // id.
        mPresenter.setClassId(classId);
    }

    public void pullToRefresh() {
        // The presenter fetches with the id stored by setClassId, and the result comes back
        // through onDataUpdated or showLoadFailed.
        mPresenter.pullToRefresh(classId, 1);
    }

    @Override
    public void onRefreshingStateChanged(boolean isRefresh) {

    }

    @Override
    public void onDataUpdated(List<TcMuluBean> data, int state) {
        // mRefreshLayout is null once the view binding has been cleared, so a response arriving
        // then skips finishing the refresh.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
        }
        items = data;
        List<BaseNode> list = new ArrayList<>();
        int fsize = items.size();
        for (int i = 0; i < fsize; i++) {
            TcMuluBean chapter = items.get(i);
            // Positions let the adapter locate nodes. For example, the third outline of the second
            // chapter gets position 2 and fposition 1.
            chapter.setPosition(i);

            List<CurriculumOutlines> curriculumOutlines = chapter.getCurriculumOutlines();
            List<BaseNode> sList = new ArrayList<>();
            // A chapter without outlines gets an empty child list rather than none.
            if (curriculumOutlines == null) {
                curriculumOutlines = new ArrayList<>();
            }
            int size = curriculumOutlines.size();
            for (int j = 0; j < size; j++) {
                CurriculumOutlines node = curriculumOutlines.get(j);
                node.setPosition(j);
                node.setFposition(i);
                sList.add(node);
            }
            chapter.setChild(sList);
            // Only the chapters after the first are forced collapsed; the first keeps whatever
            // expanded state its bean carries.
            if (i != 0)
                chapter.setExpanded(false);

            list.add(chapter);
        }

        // A new layout manager and adapter are built on every update, replacing the previous ones
        // along with their state.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());

        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new ExpandableItemAdapter(this, payFor, classId + "");
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setList(list);

        if ("1".equals(payFor)) {
            // Cancels any pending tick before restarting, so a reload does not leave two chains
            // posting.
            if (myHandler != null) {
                myHandler.removeCallbacks(myRunnable);
            }
            startTimeRunnable();
        }
    }

    // Walks the outline items one by one; while the current item's start time is still ahead,
    // polls every 5 seconds, and once it has passed, refreshes the list and moves on.
    private void startTimeRunnable() {
        try {
            if ("1".equals(payFor) && items != null && items.size() > 0) {
                int fsize = items.size();
                int size = 0;
                // A reload with fewer chapters or outlines can leave the indices out of range, so
                // they wrap back to 0 here.
                if (runIndex >= fsize) {
                    runIndex = 0;
                    runIndexMl = 0;
                }
                List<CurriculumOutlines> outlines = items.get(runIndex).getCurriculumOutlines();
                if (outlines != null)
                    size = outlines.size();
                if (runIndexMl >= size)
                    runIndexMl = 0;

                // With no outlines there is no start time, and millionSeconds stays 0. That sends
                // the chapter straight to the advance branch.
                runTime = size > 0 ? outlines.get(runIndexMl).getStartTime() : null;

                // The current time is pushed 1,000,000 ms (1000 s) ahead before the comparison.
                // With a start of 12:00:00, a check at 11:40:00 gives 11:56:40, which is not past
                // the start, so the walk waits 5 s. From 11:43:21 on, the sum exceeds the start
                // and the walk advances.
                long time = new Date().getTime() + 1000000;
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // A start time that does not match the pattern throws ParseException, which is
                // caught below; nothing is posted then, so the chain stops.
                long millionSeconds = size > 0 ? simpleDateFormat.parse(runTime).getTime() : 0;//毫秒
                WeakReference<TcMuluFragment> fragmentWeakReference = new WeakReference<>(this);
                if (time <= millionSeconds) {
                    isRefresh = true;
                    if (myHandler != null) {
                        if (myRunnable == null) {
                            myRunnable = new MyRunnable(fragmentWeakReference);
                        }
                        myHandler.postDelayed(myRunnable, 5000);
                    } else {
                        myHandler = new MyHandler(fragmentWeakReference);
                        myRunnable = new MyRunnable(fragmentWeakReference);
                        myHandler.postDelayed(myRunnable, 5000);
                    }
                } else {
                    if (isRefresh) {
                        // The refresh rebuilds the list through onDataUpdated. There, with payFor
                        // "1", the tick queued below is cancelled and the walk restarts from the
                        // indices advanced here.
                        mPresenter.pullToRefresh(classId, 1);
                        isRefresh = false;
                    }
                    // True on the last outline of a chapter, and also for a chapter with no
                    // outlines, where size - 1 is -1. With outline counts [2, 0] and all times
                    // passed, the walk goes (0,0), then (0,1), then chapter 1, and then resets and
                    // stops.
                    if (runIndexMl >= size - 1) {
                        if (runIndex == fsize - 1) {
                            runIndex = 0;
                            // Passing the last chapter ends the chain, and the next
                            // startTimeRunnable call begins again at chapter 0.
                            if (myHandler != null && myRunnable != null) {
                                myHandler.removeCallbacks(myRunnable);
                                myHandler = null;
                                myRunnable = null;
                            }
                        } else {
                            runIndex = runIndex + 1;
                            if (myHandler != null) {
                                if (myRunnable == null) {
                                    myRunnable = new MyRunnable(fragmentWeakReference);
                                }
                                // Start times that are already reached advance after 1 s, instead
                                // of the 5 s used while waiting.
                                myHandler.postDelayed(myRunnable, 1000);
                            } else {
                                myHandler = new MyHandler(fragmentWeakReference);
                                myRunnable = new MyRunnable(fragmentWeakReference);
                                myHandler.postDelayed(myRunnable, 1000);
                            }
                        }
                        runIndexMl = 0;
                    } else {
                        runIndexMl = runIndexMl + 1;
                        if (myHandler != null) {
                            if (myRunnable == null) {
                                myRunnable = new MyRunnable(fragmentWeakReference);
                            }
                            myHandler.postDelayed(myRunnable, 1000);
                        } else {
                            myHandler = new MyHandler(fragmentWeakReference);
                            myRunnable = new MyRunnable(fragmentWeakReference);
                            myHandler.postDelayed(myRunnable, 1000);
                        }
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadFailed() {
        // Ends the refresh indicator as failed.
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes the pending tick but keeps the handler and runnable, so onResume can post again.
        if (myHandler != null) {
            myHandler.removeCallbacks(myRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (myHandler != null) {
            // Posts again after 5 s whenever a handler exists, whatever delay was pending before
            // the pause.
            myHandler.postDelayed(myRunnable, 5000);
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels and drops the chain before the view goes away, so no tick runs against a
        // destroyed view.
        if (myHandler != null) {
            if (myRunnable != null) {
                myHandler.removeCallbacks(myRunnable);
            }
            myHandler = null;
            myRunnable = null;
        }
        if (items != null) {
            items.clear();
            items = null;
        }
        super.onDestroyView();
    }

    /**
     * Reaches the fragment through a weak reference and re-enters startTimeRunnable, so a queued
     * tick does not itself hold the fragment strongly.
     */
    private static class MyRunnable implements Runnable {

        private WeakReference<TcMuluFragment> reference;

        public MyRunnable(WeakReference<TcMuluFragment> ref) {

            this.reference = ref;

        }

        @Override
        public void run() {

            TcMuluFragment fragment = reference.get();

            fragment.startTimeRunnable();

        }

    }

    /**
     * A Handler on the looper of the thread that creates it. When reached from onDataUpdated, that
     * is the main thread, because the presenter delivers results there.
     */
    private static class MyHandler extends Handler {

        private WeakReference<TcMuluFragment> reference;

        public MyHandler(WeakReference<TcMuluFragment> ref) {

            this.reference = ref;

        }

    }
}
