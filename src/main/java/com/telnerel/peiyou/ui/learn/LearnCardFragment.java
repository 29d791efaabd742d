/*
 * Shows the user's course cards in a single-column list and fills it from one server request when
 * the fragment is lazily initialized. initViewAndEvent sets a dark status-bar font and builds the
 * list, registering CardItemBean with CardItemViewBinder on a CommonAdapter. initData later
 * replaces the adapter's items with the response data. An empty result shows a placeholder in
 * place of the list, and a response status of 2 sends the user to the login screen and posts a
 * LogoutEvent.
 */
package com.telnerel.peiyou.ui.learn;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.mine.kecheng.bean.CardItemBean;
import com.telnerel.peiyou.ui.mine.kecheng.viewbinder.CardItemViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeZeroDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;

public class LearnCardFragment extends BaseFragment{

    /**
     * Filled from the rv_list id of the base_refresh_list layout that getLayoutId returns.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    private CommonAdapter mAdapter;
    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        initView();
    }

    private void initView() {
        // The inherited refresh layout is null-checked; pure scroll mode keeps the overscroll
        // bounce while pull-to-refresh and load-more stay inactive, since the data comes from one
        // request.
        if (mRefreshLayout!= null){
            mRefreshLayout.setEnablePureScrollMode(true);
        }
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(getContext(),2);
        // With a span count of 2 and every position spanning 2, each card fills a whole row, for
        // example position 5 still gets span 2, so the grid acts as one column.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(CardItemBean.class,new CardItemViewBinder(this));
        // After the adapter is set, change animations are turned off so an updated card is redrawn
        // in place instead of cross-faded.
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_list;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        // The base call runs before initData, so the request is sent only when the base class
        // reports lazy initialization, not when the view is built.
        super.onLazyInitView(savedInstanceState);
        initData();
    }

    /**
     * 初始化数据
     */
    public void initData(){
        OkGo.<DataListResponse<CardItemBean>>get("https://user.server.example/User-Server/myCurr/3/0")
                .execute(new GsonCallback<DataListResponse<CardItemBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<CardItemBean>> response) {
                        // Status 0 replaces the list; any other status leaves the current items
                        // untouched.
                        if (response.body().getStatus() == 0){
                            // A fresh Items list means a null data field yields an empty list
                            // rather than keeping old entries.
                            Items items = new Items();
                            if (response.body().getData() != null){
                                items.addAll(response.body().getData());
                            }
                            mAdapter.setItems(items);
                            // With zero items the adapter's failure view gets a placeholder image,
                            // a no-class message and MATCH_PARENT, and is shown; otherwise the
                            // adapter is told its whole data set changed.
                            if (items.size() == 0){
                                mAdapter.refreshLoadFailed(R.drawable.course_img_xuanke,R.string.load_no_class_en,ViewGroup.LayoutParams.MATCH_PARENT);
                                mAdapter.showLoadFailed();
                            }else {
                                mAdapter.notifyDataSetChanged();
                            }
                            if (mRefreshLayout!= null){
                                // Ends any running refresh and marks that no more data exists,
                                // matching the single-page request.
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            }
                        }else {
                            // Status 2 clears the app flag, starts LoginActivity in a new task
                            // from the host activity and posts LogoutEvent on the default
                            // EventBus.
                            if (response.body().getStatus() == 2){
                                PreferenceUtils.setAppFlag(false);
                                Intent intent = new Intent(_mActivity, LoginActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                _mActivity.startActivity(intent);
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            // For every non-zero status the server message, when present, is shown
                            // as an error toast.
                            if (response.body().getMsg()!= null){
                                RxToast.error(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
