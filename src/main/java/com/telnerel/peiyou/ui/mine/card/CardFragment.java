/*
 * Shows the user's cards in a full-width list filtered by a status type, with pull-to-refresh
 * loading through the presenter. Choosing a filter in a reusable popup updates the type field and
 * the header label, then triggers a refresh whose listener asks the presenter for that type. The
 * presenter answers through onDataUpdated or showLoadFailed. EventBus registration in
 * initViewAndEvent is paired with unregistration in onDestroyView. A successful payment event
 * reloads the list, and an info-change event re-shows the last user info popup.
 */
package com.telnerel.peiyou.ui.mine.card;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseMvpFragment;
import com.telnerel.peiyou.model.event.InFoChanfeEvent;
import com.telnerel.peiyou.model.event.PayEvent;
import com.telnerel.peiyou.ui.mine.card.pop.CardSelectPopup;
import com.telnerel.peiyou.ui.mine.card.pop.UserInfoPopup;
import com.telnerel.peiyou.ui.mine.card.viewbinder.CardTypeViewBinder;
import com.telnerel.peiyou.ui.mine.kecheng.bean.CardItemBean;
import com.telnerel.peiyou.ui.mine.userinfo.UserWanShanFragment;
import com.telnerel.peiyou.ui.pay.PayFragment;
import com.telnerel.peiyou.ui.xunlianying.OnSubmitClick;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeZeroDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardFragment extends BaseMvpFragment<CardTypePresenter> implements CardTypeContract.View {
    private static final String CLASSID = "classid";

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_type)
    TextView tv_type;

    /**
     * Current filter: the values 0, 1, 2 and 3 each pick a header label, and 3 is the starting
     * all-cards filter. It is also the first argument sent to the presenter on every refresh.
     */
    private int type;
    private CommonAdapter mAdapter;
    /**
     * Built once on the first tap and reused, so the same dismiss callback and popup instance
     * serve every later opening.
     */
    private CardSelectPopup popupView;
    /**
     * Held so an info-change event can show the same popup again.
     */
    private UserInfoPopup infoPopup;

    @OnClick(R.id.tv_bind_card)
    void clickBind(){
      start(new CardBindFragment());
    }
    @OnClick(R.id.iv_back)
    void clickBckImg(){
        pop();
    }

    @OnClick(R.id.cl_select)
    void clickSelect(){
        if (popupView == null) {
            popupView = (CardSelectPopup) new XPopup.Builder(_mActivity)
                    .atView(toolbar)
                    .setPopupCallback(new SimpleCallback(){
                        @Override
                        public void onDismiss() {
                            // Only a dismissal the popup flags as needing a refresh changes the
                            // filter. The label shows a blank count until the reload reports the
                            // real size.
                            if (popupView.isRefresh()) {
                                type = popupView.getType();
                                if (type == 0){
                                    tv_type.setText("已过期(共  张)");
                                }else if(type == 1){
                                    tv_type.setText("待续费(共  张)");
                                }else if(type == 2){
                                    tv_type.setText("已续费(共  张)");
                                }else if(type == 3){
                                    tv_type.setText("全部(共  张)");
                                }
                                // Goes through the refresh layout rather than calling the
                                // presenter directly, so the spinner shows and the listener runs
                                // pullToRefresh with the new type.
                                mRefreshLayout.autoRefresh();
                            }
                        }
                    })
                    .asCustom(new CardSelectPopup(_mActivity));
        }
        popupView.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_card;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        EventBus.getDefault().register(this);
        // Set before the autoRefresh at the end of this method reads it.
        type = 3;
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pullToRefresh();
            }
        });
        WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(getContext(), 2);
        // Every position spans both of the 2 columns, so cards lay out one per row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });

        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(CardItemBean.class, new CardTypeViewBinder(this));
        mRecyclerView.setAdapter(mAdapter);
        // Initial load, which the listener set above turns into pullToRefresh.
        mRefreshLayout.autoRefresh();
    }

    private void pullToRefresh(){
        // Sends the current filter and is called only from the refresh listener.
        mPresenter.pullToRefresh(type,0);
    }

    @Override
    public void onDataUpdated(Items items, int screenType) {
        // The label reads the type field, not screenType, so it reflects the filter set when the
        // result arrives. For example, type 1 with 4 items shows the pending-renewal label with a
        // count of 4.
        if (type == 0){
            tv_type.setText("已过期(共"+items.size()+"张)");
        }else if(type == 1){
            tv_type.setText("待续费(共"+items.size()+"张)");
        }else if(type == 2){
            tv_type.setText("已续费(共"+items.size()+"张)");
        }else if(type == 3){
            tv_type.setText("全部(共"+items.size()+"张)");
        }
        // The layout field is nulled when bindings are cleared, so a result arriving after the
        // view is gone skips these calls.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            // After ending the spinner, the layout is marked as having no more data to load.
            mRefreshLayout.finishRefreshWithNoMoreData();
        }

        mAdapter.setItems(items);
        // An empty result shows the adapter's failure view, with the no-card image and text at
        // full height, instead of an empty list.
        if (items.size() == 0){
            mAdapter.refreshLoadFailed(R.drawable.course_img_xuanke,R.string.load_no_card,ViewGroup.LayoutParams.MATCH_PARENT);
            mAdapter.showLoadFailed();
        }else {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshingStateChanged(boolean refreshing) {

    }

    public void showUserInfo(Bundle bundle){
        // The popup reports a choice as a string. "0" starts PayFragment with the caller's bundle,
        // "1" starts UserWanShanFragment with argument 1, and any other value does nothing.
        infoPopup = new UserInfoPopup(_mActivity, new OnSubmitClick() {
            @Override
            public void onSubSuccess(String info,String id) {
                if ("0".equals(info)) {
                    start(PayFragment.newInstance(bundle));
                }else if ("1".equals(info)){
                    start(UserWanShanFragment.newInstance(1));
                }
            }
        });

        new XPopup.Builder(_mActivity)
                .asCustom(infoPopup)
                .show();
    }

    @Override
    public void showLoadFailed() {
        // Passing false ends the spinner as a failed refresh. The null check covers calls made
        // after bindings are cleared.
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
        mAdapter.showLoadFailed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event) {
      // Only a successful payment reloads, and it goes through autoRefresh so the current filter
      // is reused.
      if (event.isPaySuccess()) {
          mRefreshLayout.autoRefresh();
      }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(InFoChanfeEvent event){
        // Re-shows the last popup built in showUserInfo. Nothing happens if showUserInfo has not
        // run yet.
        if (infoPopup !=null) {
            new XPopup.Builder(_mActivity)
                    .asCustom(infoPopup)
                    .show();
        }
    }

    @Override
    public void onDestroyView() {
        // Matches the register call in initViewAndEvent, so a recreated view can register again
        // without EventBus rejecting a duplicate registration.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
