/*
 * Fragment that shows one training camp's topics as a horizontal strip of numbered tabs above a
 * ViewPager holding one XLYItemFragment per topic. getRvData fetches the topics for itemId, tags
 * each with the camp id, index and total, and selects the first unanswered one. It fills the strip
 * and only then builds the pager. prePos holds the selected index and mDataList the shared topic
 * list; page swipes and XLYItemEvent posts both move the selection, rescroll the strip and refresh
 * it. EventBus registration in initViewAndEvent is undone in onDestroyView.
 */
package com.telnerel.peiyou.ui.xunlianying;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.xly.XLYTitleBean;
import com.telnerel.peiyou.model.event.XLYItemEvent;
import com.telnerel.peiyou.ui.xunlianying.viewbinder.XLYItemViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CenterLayoutManager;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeTitleDecoration;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 训练营题目详情
 */
public class XLYDetailFragment extends BaseFragment {
    @BindView(R.id.toolbar) Toolbar toolbar;

    /**
     * Passed unchanged to every XLYItemFragment; defaults to 0 when absent from the arguments.
     */
    private int type;

    /**
     * Training camp id from the arguments, -1 when missing. It is used in the query URL and copied
     * into every topic as its xlyId.
     */
    private int itemId;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.rv_tm) RecyclerView rvTm;

    private MainPagerAdapter adapter;
    private CommonAdapter mAdapter;
    /**
     * Backs both the strip adapter and the pager adapter and is returned live by getAllData, so
     * positions match across the strip, the pager and events.
     */
    private List<XLYTitleBean> mDataList = new ArrayList<>();

    private CenterLayoutManager layoutManager;

    /**
     * Index of the selected topic in mDataList; each selection change clears this entry before
     * moving it.
     */
    private int prePos;

    @OnClick(R.id.iv_back) void clickBckImg() {
        pop();
    }


    /**
     * initViewAndEvent reads the arguments back under the same ITEMID and ITEMTYPE keys.
     */
    public static XLYDetailFragment newInstance(int itemId,int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("ITEMID",itemId);
        bundle.putInt("ITEMTYPE",type);
        XLYDetailFragment fragment = new XLYDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_xly_detail;
    }

    @Override protected void initViewAndEvent() {
        //软键盘弹出时平移窗口
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        EventBus.getDefault().register(this);
        itemId = getArguments().getInt("ITEMID",-1);
        type = getArguments().getInt("ITEMTYPE",0);
        prePos = 0;

        initRv();
        // initRv must run first, because the response handler fills mAdapter, which initRv
        // creates.
        getRvData();
    }
    private void  getRvData(){
        PostRequest request= OkGo.<String>post("https://user.app.example/User-Server/queryTopic/"+itemId).tag(this);
        request.execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject resultJson= JSON.parseObject(response.body());
                // This response uses a lowercase status key. 0 means success; any other value
                // shows the msg field.
                if(resultJson.getIntValue("status")==0){
                    List<XLYTitleBean> allTopics=JSON.parseArray(resultJson.getString("data"),XLYTitleBean.class);
                    boolean calSelect=false;
                    int allSize=allTopics.size();
                    Items items = new Items();
                    for (int i=0;i<allSize;i++){
                        XLYTitleBean bean = allTopics.get(i);
                        // Each topic gets the camp id as a string, its zero-based index and the
                        // total count.
                        bean.setXlyId(itemId+"");
                        bean.setPosition(i);
                        bean.setAllSize(allTopics.size());
                        // Picks the first topic whose isAnswer is "0". For isAnswer values 1, 0,
                        // 0, index 1 is selected and prePos becomes 1, while the later unanswered
                        // topic stays unselected.
                        if(bean.getIsAnswer().equals("0")&& !calSelect) {
                            prePos=i;
                            bean.setSelect(true);
                            calSelect=true;
                        }
                        else{
                            bean.setSelect(false);
                        }

                        // The tab label is the one-based index, so index 0 shows "1".
                        bean.setName((i + 1) + "");
                        // Entries are appended without clearing mDataList first.
                        mDataList.add(bean);
                    }
                    // 没有未答的题目时默认选中第一题
                    if(!calSelect){
                        prePos=0;
                        if(!mDataList.isEmpty()){
                            mDataList.get(0).setSelect(true);
                        }
                    }
                    items.addAll(mDataList);
                    mAdapter.setItems(items);
                    mAdapter.notifyDataSetChanged();
                    // The pager is built only after data arrives, since its adapter sizes itself
                    // from mDataList.
                    initViewPage();
                }else{
                    RxToast.error("加载失败，原因："+resultJson.getString("msg"));
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(response.message()!=null){
                    RxToast.error("加载失败，原因："+response.message());
                }
            }
        });
    }
    public List<XLYTitleBean> getAllData(){
        return mDataList;
    }

    private void initRv() {
        layoutManager = new CenterLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        rvTm.setLayoutManager(layoutManager);
        rvTm.addItemDecoration(new DeTitleDecoration());
        mAdapter = new CommonAdapter();
        mAdapter.register(XLYTitleBean.class, new XLYItemViewBinder());
        rvTm.setAdapter(mAdapter);
        ((SimpleItemAnimator) rvTm.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Runs on the main thread; the event position must be a valid index into mDataList.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(XLYItemEvent itemEvent) {
        layoutManager.smoothScrollToPosition(rvTm,
                new RecyclerView.State(), itemEvent.getPosition());
        mDataList.get(prePos).setSelect(false);
        prePos = itemEvent.getPosition();
        mDataList.get(prePos).setSelect(true);
        mAdapter.notifyDataSetChanged();
        // Changing the page also fires onPageSelected, which repeats the same selection update for
        // the same position.
        mViewPager.setCurrentItem(prePos, true);
    }

    private void initViewPage() {
        // Returns when the fragment is no longer added, since the response may arrive after it has
        // been detached.
        if (!isAdded()) return;
        adapter = new MainPagerAdapter(getChildFragmentManager());
        if (mViewPager != null) {
            // The offscreen limit equals the topic count, so every topic page is kept alive
            // instead of being recreated when swiped away.
            mViewPager.setOffscreenPageLimit(mDataList == null ? 0: mDataList.size());
            mViewPager.setAdapter(adapter);
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {
                }

                @Override public void onPageSelected(int position) {
                    layoutManager.smoothScrollToPosition(rvTm,
                            new RecyclerView.State(), position);
                    mDataList.get(prePos).setSelect(false);
                    prePos = position;
                    mDataList.get(prePos).setSelect(true);
                    mAdapter.notifyDataSetChanged();
                }

                @Override public void onPageScrollStateChanged(int state) {

                }
            });
            // Opens on the topic picked in getRvData. At index 0 the pager is already there, so no
            // page-change callback fires.
            mViewPager.setCurrentItem(prePos, true);
        }
    }

    private class MainPagerAdapter extends FragmentStatePagerAdapter {

        MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override public int getCount() {
            return mDataList.size();
        }

        @Override public CharSequence getPageTitle(int position) {
            return mDataList.get(position).getName();
        }

        @Override public Fragment getItem(int position) {
            // Each page is built from its topic bean and the shared type.
            return XLYItemFragment.newInstance(mDataList.get(position),type);
        }
    }

    @Override public void onDestroyView() {
        // Unregisters before the view is torn down, so onEvent cannot run against released views.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
