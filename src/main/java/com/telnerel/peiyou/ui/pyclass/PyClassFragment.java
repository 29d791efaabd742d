/*
 * Shows a paged, two-column grid of class items and a separate type grid, filtered by three ids
 * and an optional search name. The presenter performs the loads. `pullToRefresh` and `onLoadMore`
 * send it the current ids, name and page, and its results come back through `onDataUpdated`,
 * `showLoadFailed` and `onPyTypeUpdate`. The filter popup is built lazily: the first time, its
 * option lists are fetched from the server, and later the cached popup is reused. Dismissing the
 * popup with `isRefresh()` true copies its chosen ids and labels into this fragment and reloads
 * from page 1.
 */
package com.telnerel.peiyou.ui.pyclass;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.bean.SelectItemResponse;
import com.telnerel.peiyou.model.bean.SelectResponse;
import com.telnerel.peiyou.ui.pyclass.bean.PyItemBean;
import com.telnerel.peiyou.ui.pyclass.bean.PySelectBean;
import com.telnerel.peiyou.ui.pyclass.bean.PyTypeBean;
import com.telnerel.peiyou.ui.pyclass.bean.SelectTitleBean;
import com.telnerel.peiyou.ui.pyclass.pop.PySelectPopup;
import com.telnerel.peiyou.ui.pyclass.viewbinder.PyItemViewBinder;
import com.telnerel.peiyou.ui.pyclass.viewbinder.PyTypeViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.util.ShareUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class PyClassFragment extends BaseMvpFragment<PyItemPresenter> implements
        PyItemContract.View {

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.ev_name)
    EditText ev_name;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_nj)
    TextView tv_nj;
    @BindView(R.id.tv_km)
    TextView tv_km;
    @BindView(R.id.tv_bb)
    TextView tv_bb;
    private CommonAdapter mAdapterClass;
    private CommonAdapter mAdapterType;
    /**
     * The 1-based page last requested. Refresh and search set it to 1, `onLoadMore` increments it,
     * and `showLoadFailed` rolls it back.
     */
    private int currentIndex;
    private PySelectPopup popupView;
    /**
     * Popup option lists, each a `SelectTitleBean` header followed by the options. A non-empty
     * `datasNj` is what lets `clickSelect` skip the fetch.
     */
    private List<MultiItemEntity> datasBb;
    private List<MultiItemEntity> datasNj, datasKm;
    private String bbPostKey, kmPostKey, njPostKey;
    /**
     * Filter ids sent with every refresh and load-more. They start as "0" in `initViewAndEvent`
     * and change only when the popup is dismissed with `isRefresh()`.
     */
    private String njId;
    private String kmId;
    private String bbId;
    /**
     * The search term, kept after a search so that later load-more pages use the same name.
     */
    private String name;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_py_item;
    }

    @OnClick(R.id.tv_search)
    void clickSearch() {
        // Both branches restart from page 1 and clear the no-more-data flag. A non-empty trimmed
        // term is sent as the name, an empty one as null, and both send null for the three filter
        // ids.
        if (!TextUtils.isEmpty(name = ev_name.getText().toString().trim())) {
            currentIndex = 1;
            mRefreshLayout.resetNoMoreData();
            mPresenter.pullToRefresh(null, null, null, null, name, currentIndex);
        } else {
            currentIndex = 1;
            mRefreshLayout.resetNoMoreData();
            mPresenter.pullToRefresh(null, null, null, null, null, currentIndex);
        }
    }

    @OnClick(R.id.ll_select)
    void clickSelect() {
        if (datasNj != null && datasNj.size() != 0) {
            // The popup is created once and reused, so its option lists and initial labels come
            // from the first time it is opened.
            if (popupView == null) {
                popupView = (PySelectPopup) new XPopup.Builder(_mActivity)
                        .atView(toolbar)
                        .setPopupCallback(new SimpleCallback() {

                            @Override
                            public void onCreated() {
                                super.onCreated();
                                // `iv_back` turns to 90 degrees while the popup is open and back
                                // to 0 in `onDismiss`, acting as an open/closed indicator.
                                ViewCompat.animate(iv_back).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(90).start();
                            }

                            @Override
                            public void onShow() {
                                ViewCompat.animate(iv_back).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(90).start();
                            }


                            @Override
                            public void onDismiss() {
                                ViewCompat.animate(iv_back).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0).start();
                                // Only a dismissal the popup marks as a refresh changes the
                                // filters; otherwise the ids, labels and list stay as they were.
                                if (popupView.isRefresh()) {
                                    njId = popupView.getNjId();
                                    tv_nj.setText(popupView.getNjName());
                                    kmId = popupView.getKmId();
                                    tv_km.setText(popupView.getKmName());
                                    bbId = popupView.getBbId();
                                    tv_bb.setText(popupView.getBbName());
                                    currentIndex = 1;
                                    pullToRefresh();
                                }
                            }
                        }).asCustom(new PySelectPopup(_mActivity, datasBb, datasNj,
                                datasKm, njId, kmId, bbId, tv_nj.getText().toString(), tv_km.getText().toString(), tv_bb.getText().toString()));
            }
            popupView.show();
        } else {
            // Fresh empty lists are assigned before the request, and the popup built in the
            // callback receives these same instances.
            datasKm = new ArrayList<>();
            datasNj = new ArrayList<>();
            datasBb = new ArrayList<>();
            // The response holds up to three groups, in order: the first fills `datasNj`, the
            // second `datasKm` and the third `datasBb`. Each group's name becomes that list's
            // header and its entries follow it. If a group is absent, its list stays empty.
            OkGo.<SelectResponse<PySelectBean>>get("https://curriculum.app.example/lbCurriculum/getLbGradeAndSubjectAndVersion/0").tag(this).execute(new GsonCallback<SelectResponse<PySelectBean>>() {
                @Override
                public void onSuccess(Response<SelectResponse<PySelectBean>> response) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        List<PySelectBean> data = response.body().getData().get(0).getData();
                        datasNj.add(new SelectTitleBean(response.body().getData().get(0).getName()));
                        datasNj.addAll(data);
                    }
                    if (response.body().getData() != null && response.body().getData().size() > 1) {
                        List<PySelectBean> data = response.body().getData().get(1).getData();
                        datasKm.add(new SelectTitleBean(response.body().getData().get(1).getName()));
                        datasKm.addAll(data);
                    }
                    if (response.body().getData() != null && response.body().getData().size() > 2) {
                        List<PySelectBean> data = response.body().getData().get(2).getData();
                        datasBb.add(new SelectTitleBean(response.body().getData().get(2).getName()));
                        datasBb.addAll(data);
                    }
                    // Builds the popup with the same callbacks as the cached branch and shows it
                    // as soon as the options arrive.
                    popupView = (PySelectPopup) new XPopup.Builder(_mActivity)
                            .atView(toolbar)
                            .setPopupCallback(new SimpleCallback() {

                                @Override
                                public void onCreated() {
                                    super.onCreated();
                                    ViewCompat.animate(iv_back).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(90).start();
                                }

                                @Override
                                public void onShow() {
                                    ViewCompat.animate(iv_back).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(90).start();
                                }


                                @Override
                                public void onDismiss() {
                                    ViewCompat.animate(iv_back).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0).start();
                                    if (popupView.isRefresh()) {
                                        njId = popupView.getNjId();
                                        tv_nj.setText(popupView.getNjName());
                                        kmId = popupView.getKmId();
                                        tv_km.setText(popupView.getKmName());
                                        bbId = popupView.getBbId();
                                        tv_bb.setText(popupView.getBbName());
                                        currentIndex = 1;
                                        pullToRefresh();
                                    }
                                }
                            }).asCustom(new PySelectPopup(_mActivity, datasBb, datasNj,
                                    datasKm, njId, kmId, bbId, tv_nj.getText().toString(), tv_km.getText().toString(), tv_bb.getText().toString()));
                    popupView.show();
                }
            });
        }
    }

    @OnClick(R.id.tv_share)
    void clickShare() {
        new ShareUtils.ShareBuilder().setId("0").setType(6).setResId(R.mipmap.share_img).setTitle("提升成绩，学对课程是关键")
                .setDescription("同步课程、专题知识、中高考成绩拔高，海量课程名师精讲。").setShareWebAction(_mActivity).build().show();
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        // While the popup is open, back closes it after 200 ms instead of leaving the fragment.
        if (popupView != null && popupView.isShow()) {
            popupView.delayDismiss(200);
        } else {
            pop();
        }
    }

    @Override
    protected void initInject() {
        // Injection has to run before `initViewAndEvent`, because `pullToRefresh` there uses
        // `mPresenter`.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // The ids and name must be set before the first `pullToRefresh`, which sends them to the
        // presenter; "0" is the value sent when no filter is chosen.
        njId = "0";
        kmId = "0";
        bbId = "0";
        name = null;
        initRecycleView();
        pullToRefresh();
        // Type items arrive separately through `onPyTypeUpdate` and fill `rv_type`, not the paged
        // class grid.
        mPresenter.loadPyType();
    }

    private void initRecycleView() {
        currentIndex = 1;
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, `showLoadFailed`
                // steps it back so that the next load-more asks for the same page again.
                currentIndex++;
                mPresenter.loadMore(null, njId, kmId, bbId, name, currentIndex);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                currentIndex = 1;
                PyClassFragment.this.pullToRefresh();
            }
        });

        WrapContentGridLayoutManager manager1 = new WrapContentGridLayoutManager(_mActivity, 2);
        // Every item takes one of the two spans, so both grids always show two items per row.
        final int type_span = 1;
        manager1.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return type_span;
            }
        });
        rv_type.setLayoutManager(manager1);
        rv_type.addItemDecoration(new PyDecoration());
        mAdapterType = new CommonAdapter();
        mAdapterType.register(PyTypeBean.class, new PyTypeViewBinder(this));
        rv_type.setAdapter(mAdapterType);

        WrapContentGridLayoutManager manager2 = new WrapContentGridLayoutManager(_mActivity, 2);
        final int class_span = 1;
        manager2.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return class_span;
            }
        });
        mRecyclerView.setLayoutManager(manager2);
        // `PyClassDecoration` reads span indexes from this grid's `GridLayoutManager` to set its
        // column margins.
        mRecyclerView.addItemDecoration(new PyClassDecoration());
        mAdapterClass = new CommonAdapter();
        mAdapterClass.register(PyItemBean.class, new PyItemViewBinder(this));
        mRecyclerView.setAdapter(mAdapterClass);
    }

    private void pullToRefresh() {
        // Clearing the no-more-data state lets load-more fire again after an earlier result set
        // was fully loaded.
        mRefreshLayout.resetNoMoreData();
        currentIndex = 1;
        mPresenter.pullToRefresh(null, njId, kmId, bbId, name, currentIndex);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the popup means the next view will build a new one instead of reusing a popup
        // tied to the old views.
        if (popupView != null) {
            popupView = null;
        }
    }

    @Override
    public void showLoadFailed() {
        // A page above 1 means a load-more failed: with page 3 failing, `currentIndex` returns to
        // 2, so the next `onLoadMore` asks for page 3 again. Otherwise the failure ends the
        // pull-to-refresh.
        if (currentIndex > 1) {
            currentIndex--;
            if (mRefreshLayout != null) mRefreshLayout.finishLoadMore(false);
        } else if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(false);
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean isRefreshing) {

    }

    @Override
    public void onDataUpdated(Items items, int updateType, int totalCount) {
        // STATE_REFRESHING replaces the list after a refresh and STATE_LOAD_MORE appends a page;
        // other values are ignored.
        if (updateType == PyItemPresenter.STATE_REFRESHING) {
            mAdapterClass.setItems(items);
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
                // Paging stops once the adapter holds at least `totalCount` items; for example, a
                // total of 12 with 12 items loaded disables further load-more.
                if (mAdapterClass.getItems().size() >= totalCount) {
                    mRefreshLayout.finishRefreshWithNoMoreData();
                }
            }
            // An empty first page replaces the grid with the adapter's empty-state image and
            // message instead of a blank list.
            if (items.size() == 0) {
                mAdapterClass.refreshLoadFailed(R.drawable.lb_img_qsy01, R.string.load_no_class_py, ViewGroup.LayoutParams.MATCH_PARENT);
                mAdapterClass.showLoadFailed();
            } else {
                mAdapterClass.notifyDataSetChanged();
            }
        } else if (updateType == PyItemPresenter.STATE_LOAD_MORE) {
            // Appended items follow the existing ones, and the same `totalCount` check decides
            // whether this was the last page.
            mAdapterClass.addItems(items);
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadMore();
                if (mAdapterClass.getItems().size() >= totalCount) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
            // Cancel the ongoing touch gesture after appending items
            mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                    SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0f, 0f, 0));
        }
    }

    @Override
    public void onPyTypeUpdate(Items items) {
        // Replaces the whole type list each time; that list is not paged.
        mAdapterType.setItems(items);
        mAdapterType.notifyDataSetChanged();
    }

    @Override
    public void onBbUpdate(List<PySelectBean> datasBb) {

    }
}
