/*
 * Shows the user's classes as a one-item-per-row list, filled by a single GET request when the
 * fragment sets up its views. initViewAndEvent sets the status bar style and builds the list and
 * adapter, then starts the request. The response either fills the adapter or shows an empty-state
 * page. Status 2 clears the app flag, opens the login screen and posts a LogoutEvent. Any non-zero
 * status with a message shows an error toast.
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
import com.telnerel.peiyou.model.bean.classes.ClassDataBean;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.ui.mine.kecheng.viewbinder.MyClassViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeZeroDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;

public class LearnZbFragment extends BaseFragment {

    /**
     * Assigned by LearnZbFragment_ViewBinding; null before binding and after unbind.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    /**
     * Created in initView and read by the request callback, so initView must run before initData.
     */
    private CommonAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.base_refresh_list;
    }

    @Override
    protected void initInject() {

    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // The order matters: initData's callback calls mAdapter, which initView creates.
        initView();

        initData();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    private void initView() {
        // mRefreshLayout is checked for null here and in the callback, so this fragment also works
        // when it is absent.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnablePureScrollMode(true);
        }

        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext(),2);
        // Every position returns 2, the full column count, so the two-column grid shows one
        // full-width item per row; position 0 and position 5 both span 2.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(gridLayoutManager);

        mRecyclerView.addItemDecoration(new DeZeroDecoration());

        //设置adapter
        mAdapter = new CommonAdapter();
        mAdapter.register(ClassDataBean.class, new MyClassViewBinder(_mActivity, 0));
        mRecyclerView.setAdapter(mAdapter);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

    }

    public void initData() {
        OkGo.<DataListResponse<ClassDataBean>>get("https://user.learnapp.example/User-Server/myCurr/4/0")
                .execute(new GsonCallback<DataListResponse<ClassDataBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<ClassDataBean>> response) {
                        // Status 0 is the only success path; body() is read without a null check.
                        if (response.body().getStatus() == 0) {
                            Items itemList = new Items();
                            // Null data leaves the list empty, which leads to the empty-state
                            // branch below.
                            if (response.body().getData() != null) {
                                itemList.addAll(response.body().getData());
                            }

                            // The items are set before checking the size, so an empty result also
                            // clears any earlier rows.
                            mAdapter.setItems(itemList);

                            // With zero items, the adapter's failure view is set to a course image
                            // and a no-class string at MATCH_PARENT, then shown in place of rows.
                            if (itemList.size() == 0) {
                                //无数据时显示空页面
                                mAdapter.refreshLoadFailed(R.drawable.course_img_xuanke, R.string.load_no_class_en, ViewGroup.LayoutParams.MATCH_PARENT);
                                mAdapter.showLoadFailed();
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }


                            // The list is fetched in one request with no paging, so refresh
                            // finishes and the layout is marked as having no more data.
                            if (mRefreshLayout != null) {
                                mRefreshLayout.finishRefresh();
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            // Status 2 signs the user out, and the message check below still runs,
                            // so a message from the server is also toasted.
                            if (response.body().getStatus() == 2) {
                                //去登录
                                PreferenceUtils.setAppFlag(false);
                                // _mActivity may be null if the fragment has detached before the
                                // response arrives; the event is posted either way.
                                if (_mActivity != null) {
                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    _mActivity.startActivity(intent);
                                }
                                EventBus.getDefault().post(new LogoutEvent());
                            }
                            if (response.body().getMsg() != null) {
                                RxToast.error(response.body().getMsg());
                            }
                        }
                    }
                });
    }
}
