/*
 * Shows the user's orders in four tabs, a ViewPager of MyDdItemFragment pages with a
 * MagicIndicator title bar above it. On view setup it registers with EventBus, builds the tab
 * titles and the four page fragments, wires the pager adapter and the indicator, and then fetches
 * every order in one request. A response with orders goes in full to the first tab and is split by
 * status into the other three. A failure response with status 2 clears the app flag, opens
 * LoginActivity and posts LogoutEvent. A successful PayEvent refetches, and onDestroyView cancels
 * this fragment's requests and unregisters it.
 */
package com.telnerel.peiyou.ui.mine.dingdan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.mine.MyDdBean;
import com.telnerel.peiyou.model.event.LogoutEvent;
import com.telnerel.peiyou.model.event.PayEvent;
import com.telnerel.peiyou.ui.login.LoginActivity;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.util.PreferenceUtils;
import com.telnerel.peiyou.widget.macgic.ColorFlipPagerTitleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyDdFragment extends BaseFragment {
    private static final String CLASSID = "classid";

    private MainPagerAdapter adapter;
    /**
     * Tab titles; its size is the page count for both the pager adapter and the indicator adapter,
     * so the four entries added in initViewAndEvent decide how many tabs exist.
     */
    private List<String> mDataList = new ArrayList<>();

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @OnClick(R.id.iv_back) void clickBckImg() {
        pop();
    }

    /**
     * Page fragments by pager position: 0 gets every order, 1 gets status "1", 2 gets status "0",
     * 3 gets any other status.
     */
    private MyDdItemFragment qbFragment;
    private MyDdItemFragment yzfFragment;
    private MyDdItemFragment dzfFragment;
    private MyDdItemFragment qxFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_class_all;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        tvTitle.setText("我的订单");
        // Paired with the unregister in onDestroyView; while registered, onEvent receives PayEvent
        // on the main thread.
        EventBus.getDefault().register(this);

        mDataList.add("全部");
        mDataList.add("已支付");
        mDataList.add("待支付");
        mDataList.add("已取消");

        qbFragment = new MyDdItemFragment();
        yzfFragment = new MyDdItemFragment();
        dzfFragment = new MyDdItemFragment();
        qxFragment = new MyDdItemFragment();

        // 创建ViewPager适配器
        WeakReference<MyDdFragment> reference = new WeakReference<>(this);
        // The adapter reaches this fragment's titles and page fragments only through this weak
        // reference, because MainPagerAdapter is a static class.
        adapter = new MainPagerAdapter(getChildFragmentManager(), reference);
        // A limit of 4 keeps every one of the four pages within range of any current page, so
        // FragmentStatePagerAdapter never destroys them while swiping and the four fields stay the
        // live pages.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(adapter);

        // 初始化指示器
        initIndicator();
        // Runs after the adapter and indicator exist, because the response handler hands lists to
        // the page fragments and notifies the adapter.
        getdata();
    }

    private void getdata() {
        // Tagged with this fragment so that cancelTag in onDestroyView drops a request still in
        // flight.
        OkGo.<DataListResponse<MyDdBean>>post("https://user.example/User-Server/myBuyOrder")
                .tag(this)
                .execute(new GsonCallback<DataListResponse<MyDdBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<MyDdBean>> response) {
                        // Only a non-null body with a non-empty list takes this branch; an empty
                        // list falls through to the no-orders toast below.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().size() != 0) {
                            List<MyDdBean> data = response.body().getData();
                            List<MyDdBean> mlist=new ArrayList<>();
                            List<MyDdBean> dlist=new ArrayList<>();
                            List<MyDdBean> qlist=new ArrayList<>();

                            // The all tab is filled at once. The other three show their lists
                            // on first visibility, or at once if already shown. The loop below
                            // sets the display flag on the same bean objects this tab now holds.
                            qbFragment.setData(data);
                            // Example: statuses "1","0","1","2" give two orders to the second tab
                            // and one each to the third and fourth, while the first tab holds all
                            // four.
                            for(MyDdBean b:data){
                                b.setXianshi(true);
                                String status = b.getStatus();
                                if(status.equals("1")){
                                    mlist.add(b);
                                }else if(status.equals("0")){
                                    dlist.add(b);
                                }else{
                                    qlist.add(b);
                                }
                            }

                            // refreshData only stores a list for a tab not yet shown; a tab
                            // already shown displays it at once.
                            yzfFragment.refreshData(mlist);
                            dzfFragment.refreshData(dlist);
                            qxFragment.refreshData(qlist);
                            if (mViewPager != null && adapter != null)
                                adapter.notifyDataSetChanged();
                        }  else {
                            // 失败或无数据
                            if (response.body() != null && response.body().getStatus() != 0) {
                                // Status 2 logs the user out: it clears the app flag, starts
                                // LoginActivity in a new task and tells other subscribers through
                                // LogoutEvent, and the error toast below still shows its message.
                                if (2 == response.body().getStatus()) {
                                    PreferenceUtils.setAppFlag(false);
                                    Intent intent = new Intent(_mActivity, LoginActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    EventBus.getDefault().post(new LogoutEvent());
                                }
                                RxToast.error(response.body().getMsg());
                            } else {
                                // Reached for a null body, for status 0 with no orders, and for
                                // any response without a list.
                                RxToast.normal("暂无订单");
                            }
                        }
                    }
                });
    }

    private void initIndicator() {
        // Each title is given a quarter of the first returned value as its width, e.g. 1080 gives
        // 270, so the four tabs share that span evenly.
        Integer[] widthAndHeight = Utils.getWidthAndHeight(getActivity().getWindow());

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setWidth(widthAndHeight[0]/4);

                simplePagerTitleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicking a title moves the pager; the bind call at the end of this
                        // method carries pager scrolling back to the indicator.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20 dp width set below instead of
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(_mActivity.getResources().getColor(R.color.colorPrimary));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Every method dereferences the weak reference, and getItem returns the fragments created in
     * initViewAndEvent instead of new instances, so data set on those fields reaches the visible
     * pages.
     */
    private static class MainPagerAdapter extends FragmentStatePagerAdapter {

        WeakReference<MyDdFragment> reference;

        MainPagerAdapter(FragmentManager fm, WeakReference<MyDdFragment> reference) {
            super(fm);
            this.reference = reference;
        }

        @Override
        public int getCount() {
            return reference.get().mDataList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return reference.get().mDataList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return reference.get().qbFragment;
            } else if (position == 1) {
                return reference.get().yzfFragment;
            } else if (position == 2) {
                return reference.get().dzfFragment;
            } else {
                return reference.get().qxFragment;
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayEvent event){
        if (event.isPaySuccess()){
            getdata();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests before unregistering, so neither a late response nor a PayEvent
        // reaches a destroyed view.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
