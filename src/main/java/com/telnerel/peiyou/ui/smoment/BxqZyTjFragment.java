/*
 * Shows a two-tab screen listing the users who have and have not submitted work for an issue in a
 * class. Tab 0 and tab 1 are BxqZyTjItemFragment pages held in ytjFragment and wtjFragment, and
 * the pager adapter and loadData both read and write those two fields. loadData posts issueId and
 * classId as JSON and lets only a status-0 response through. The body is parsed on an io thread
 * into a BxqZyTjBean, and on the main thread its two lists are handed to the pages.
 * Pull-to-refresh on either page and a successful child result both call loadData again.
 */
package com.telnerel.peiyou.ui.smoment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.smoment.bean.BxqZyTjBean;
import com.telnerel.peiyou.ui.smoment.bean.BxqZyTjItemBean;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.macgic.ColorFlipPagerTitleView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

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

/**
 * The bundle passed to newInstance must carry issueId and classId, and it may carry an int index,
 * because initViewAndEvent and initIndicator read them from the arguments.
 */
public class BxqZyTjFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Tab titles; their count drives both the pager's page count and the indicator's title count.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Page for position 0 (the 已提交 list); wtjFragment is the page for position 1. They are shared
     * by the adapter and loadData, so results reach the pages the pager is showing.
     */
    private BxqZyTjItemFragment ytjFragment;
    private BxqZyTjItemFragment wtjFragment;

    private static final String CLASSID = "classid";
    /**
     * Both ids come from the arguments, are sent in each request and are passed on to both pages
     * with every result.
     */
    private String classId;
    private String issueId ;

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }
    public static BxqZyTjFragment newInstance(Bundle bundle) {
        final BxqZyTjFragment fragment = new BxqZyTjFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // getArguments() is used without a null check, so the fragment has to be created with a
        // bundle.
        issueId = getArguments().getString("issueId");
        classId = getArguments().getString("classId");
        // Titles must be added before setAdapter, because the adapter reads the list size as its
        // page count.
        mDataList.add("已提交");
        mDataList.add("未提交");
        // The static adapter reaches the fragment only through this weak reference, so the adapter
        // itself does not keep the fragment alive.
        WeakReference<BxqZyTjFragment> reference = new WeakReference<>(this);
        MainPagerAdapter mAdapter = new MainPagerAdapter(getChildFragmentManager(),reference);
        // With two pages, an offscreen limit of 1 keeps both pages instantiated, so both can
        // receive data whichever tab is showing.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        // The indicator is built after setAdapter because it binds to the pager and may switch the
        // current page.
        initIndicator();
        // Data is requested last, once the adapter and indicator are in place.
        loadData();
    }

    /**
     * Maps position 0 to ytjFragment and every other position to wtjFragment, creating each page
     * only when its field is still null.
     */
    private static class MainPagerAdapter extends FragmentStatePagerAdapter {
        WeakReference<BxqZyTjFragment> reference;

        MainPagerAdapter(FragmentManager fm,  WeakReference<BxqZyTjFragment> reference) {
            super(fm);
            this.reference = reference;
        }

        @Override
        public int getCount() {
            // Equals the number of tab titles, which is two after initViewAndEvent.
            return reference.get().mDataList.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                if (reference.get().ytjFragment==null){
                    reference.get().ytjFragment = new BxqZyTjItemFragment();
                }
                return reference.get().ytjFragment;
            }

            if (reference.get().wtjFragment==null){
                reference.get().wtjFragment = new BxqZyTjItemFragment();
            }
            return reference.get().wtjFragment;
        }

        /**
         * FragmentStatePagerAdapter can restore a saved page instead of calling getItem, so the
         * instance it returns is written back to the fields. loadData then updates the page that
         * is actually attached.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            BxqZyTjItemFragment fragment = (BxqZyTjItemFragment) super.instantiateItem(container, position);
            if (position == 0) {
                reference.get().ytjFragment = fragment;
            } else {
                reference.get().wtjFragment = fragment;
            }
            return fragment;
        }

    }

    /**
     * Runs one request per call. A successful response passes through map and onNext, and onFinish
     * then completes the stream.
     */
    public void loadData() {

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                // Request body holds exactly two keys, issueId and classId.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("issueId", issueId);
                jsonObject.put("classId", classId);

                OkGo.<String>post("https://curriculum.example/classRing/getClassRingIssueUser")
                        .upJson(jsonObject.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // An empty body emits nothing; the stream still ends through
                                // onFinish.
                                if (!RxDataTool.isNullString(response.body())) {
                                    JSONObject jsonObject = JSON.parseObject(response.body());
                                    // Only status 0 counts as success; any other status shows the
                                    // server's msg, or a generic message when msg is absent, and
                                    // emits nothing.
                                    if (jsonObject.getIntValue("status") == 0) {
                                        emitter.onNext(response.body());
                                    } else {
                                        if (jsonObject.getString("msg") != null) {
                                            RxToast.error(jsonObject.getString("msg"));
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                emitter.onComplete();
                            }
                        });

            }
        }).observeOn(Schedulers.io()).map(new Function<String, BxqZyTjBean>() {
            @Override
            public BxqZyTjBean apply(String s) throws Exception {

                // A missing data object or a missing list leaves the matching list unset on the
                // bean, while the other list is still filled.
                BxqZyTjBean bean = new BxqZyTjBean();
                if (!RxDataTool.isNullString(s)) {
                    JSONObject jsonObject = JSON.parseObject(s);
                    if (jsonObject!=null) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data!=null) {
                            // Each submitted entry is copied field by field as strings;
                            // objectiveItemNum and correctNum are kept as text even when the JSON
                            // holds numbers.
                            JSONArray submitUserList = data.getJSONArray("submitUserList");
                            if (submitUserList != null) {
                                int num = submitUserList.size();
                                List<BxqZyTjItemBean> list = new ArrayList<>();

                                for (int i = 0; i < num; i++) {
                                    JSONObject object = submitUserList.getJSONObject(i);
                                    String userId = object.getString("userId");
                                    String name = object.getString("name");
                                    String img = object.getString("img");
                                    String objectiveItemNum = object.getString("objectiveItemNum");
                                    String correctNum = object.getString("correctNum");
                                    String isRemark = object.getString("isRemark");


                                    BxqZyTjItemBean itemBean = new BxqZyTjItemBean();
                                    itemBean.setUserId(userId);
                                    itemBean.setName(name);
                                    itemBean.setImg(img);
                                    itemBean.setObjectiveItemNum(objectiveItemNum);
                                    itemBean.setCorrectNum(correctNum);
                                    itemBean.setIsRemark(isRemark);

                                    list.add(itemBean);
                                }

                                bean.setSubmitUserList(list);
                            }


                            // Same copy for users who have not submitted, stored separately so
                            // each tab gets its own list.
                            JSONArray noSubmitUserList = data.getJSONArray("noSubmitUserList");
                            if (noSubmitUserList != null) {
                                int num = noSubmitUserList.size();
                                List<BxqZyTjItemBean> list = new ArrayList<>();

                                for (int i = 0; i < num; i++) {
                                    JSONObject object = noSubmitUserList.getJSONObject(i);
                                    String userId = object.getString("userId");
                                    String name = object.getString("name");
                                    String img = object.getString("img");
                                    String objectiveItemNum = object.getString("objectiveItemNum");
                                    String correctNum = object.getString("correctNum");
                                    String isRemark = object.getString("isRemark");

                                    BxqZyTjItemBean itemBean = new BxqZyTjItemBean();
                                    itemBean.setUserId(userId);
                                    itemBean.setName(name);
                                    itemBean.setImg(img);
                                    itemBean.setObjectiveItemNum(objectiveItemNum);
                                    itemBean.setCorrectNum(correctNum);
                                    itemBean.setIsRemark(isRemark);
                                    list.add(itemBean);
                                }

                                bean.setNoSubmitUserList(list);
                            }
                        }
                    }
                }
                return bean;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BxqZyTjBean>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registers the subscription through the base fragment's addDisposable.
                addDisposable(d);
            }

            @Override
            public void onNext(BxqZyTjBean bean) {
                // If the pager has not created the pages yet, they are created here, and getItem
                // later returns these same instances.
                if (ytjFragment==null){
                    ytjFragment = new BxqZyTjItemFragment();
                }
                if (wtjFragment==null){
                    wtjFragment = new BxqZyTjItemFragment();
                }

                // Type 0 marks the submitted list and type 1 the not-submitted list; both pages
                // get the same issueId and classId.
                ytjFragment.setData(bean.getSubmitUserList(),0, issueId, classId);
                wtjFragment.setData(bean.getNoSubmitUserList(),1, issueId, classId);
                // The refresh indicator is finished here as soon as each result arrives.
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                RxToast.error("网络连接中断，请检查网络设置！");
            }

            @Override
            public void onComplete() {
                if(mRefreshLayout!=null){
                    mRefreshLayout.finishRefresh();
                }
                if (ytjFragment != null && ytjFragment.mRefreshLayout != null) {
                    ytjFragment.mRefreshLayout.finishRefresh();
                }
                if (wtjFragment != null && wtjFragment.mRefreshLayout != null) {
                    wtjFragment.mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    private void initIndicator() {
        // Scroll pivot 0.65 sets where the selected title is positioned when the navigator
        // scrolls.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Uses the same title list as the pager, so titles and pages stay one-to-one.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title shows base_555555 when not selected and base_222222 when selected,
                // and tapping it selects the page at the same index.
                SimplePagerTitleView simplePagerTitleView = new ColorFlipPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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

        // Keeps the indicator in step with swipes on the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        // Defaults to -1, so only an explicit index of 1 opens the not-submitted tab; any other
        // value stays on tab 0.
        int index = getArguments().getInt("index", -1);
        if (index == 1) {
            // 设置当前页，模拟点击未提交tab情况
            mViewPager.setCurrentItem(index);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request code 1 returning RESULT_OK passes a RESULT_OK result to the caller and
        // reloads both lists.
        if (resultCode == RESULT_OK && requestCode == 1) {
            // 子页面成功返回后，通知上一级并刷新列表
            setFragmentResult(RESULT_OK, null);
            loadData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_zytj;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
