/*
 * Shows homework submission progress for one class: a ring with the submitted and issued counts
 * and a percentage, plus a two-column grid of per-subject entries with their not-submitted counts.
 * Two tabs set the type value (0 for the first, 1 for the second), which is sent with classId in a
 * POST request. loadData emits the response body when status is 0 and parses it on an io thread
 * into BxqZyWcJdBean items, pushing the summary numbers to the UI thread along the way. The items
 * then reach the adapter on the main thread. The first tab is selected and loaded from
 * initViewAndEvent, and every tab click reloads.
 */
package com.telnerel.peiyou.ui.smoment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.telnerel.peiyou.ui.pyclass.PyClassDecoration;
import com.telnerel.peiyou.ui.smoment.bean.BxqZyWcJdBean;
import com.telnerel.peiyou.ui.smoment.viewbinder.BxqZyJdViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.macgic.CircleProgressBar;
import com.telnerel.peiyou.widget.macgic.ColorFlipPagerTitleView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class BxqZyJdFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRecycleView;

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;

    @BindView(R.id.rx_progress)
    CircleProgressBar progressBar;

    @BindView(R.id.tv_percent)
    TextView tv_percent;

    @BindView(R.id.tv_count)
    TextView tv_count;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Multi-type adapter with only BxqZyWcJdBean registered, so map must produce items of that
     * type alone.
     */
    private CommonAdapter adapter;
    /**
     * Read from the "classId" argument; sent with each request and also handed to every item's
     * view binder.
     */
    private String classId;
    /**
     * Index of the selected tab, sent as "type" in the request body; starts at 0 to match the tab
     * that initIndicator selects.
     */
    private int type;

    private int progress = 0;

    /**
     * The back arrow closes this fragment.
     */
    @OnClick({R.id.iv_back})
    void clickBckImg() {
        pop();
    }

    public static BxqZyJdFragment newInstance(Bundle args) {

        BxqZyJdFragment fragment = new BxqZyJdFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        classId = getArguments().getString("classId");
        type = 0;
        // The indicator and list are set up before the first load so onNext always has an adapter
        // to fill.
        initIndicator();
        initRecycleView();

        loadData();
    }

    private void initRecycleView() {
        adapter = new CommonAdapter();
        adapter.register(BxqZyWcJdBean.class , new BxqZyJdViewBinder(this , classId));

        WrapContentGridLayoutManager gridLayoutManager = new WrapContentGridLayoutManager(getContext() , 2);
        // Every position spans 1 of the 2 columns, so entries are always laid out two per row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                return 1;
            }
        });

        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.addItemDecoration(new PyClassDecoration());
        mRecycleView.setAdapter(adapter);
    }

    /**
     * Each call builds a new Observable and sends a fresh request with the current classId and
     * type.
     */
    public void loadData() {
        // No subscribeOn is applied, so the body of subscribe and the request start on the thread
        // that calls loadData.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                JSONObject data = new JSONObject();
                data.put("classId" , classId);
                data.put("type" , type);

                OkGo.<String>post("https://api.example/classRing/getClassRingIssueStudentStatictics")
                        .upJson(data.toJSONString())
                        .execute(new JsonCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // Only a non-empty body with status 0 is emitted. Otherwise the
                                // server's msg, or a generic message, is toasted and nothing
                                // reaches the Observer, so the grid and ring keep their previous
                                // values. An empty body shows no toast at all.
                                if (!RxDataTool.isNullString(response.body())) {
                                    JSONObject result = JSON.parseObject(response.body());
                                    if (result.getIntValue("status") == 0) {
                                        e.onNext(response.body());
                                    } else {
                                        if (result.getString("msg") != null) {
                                            RxToast.error(result.getString("msg"));
                                        } else {
                                            RxToast.error("请求失败，请稍后重试");
                                        }
                                    }
                                }
                            }
                        });
            }
        }).observeOn(Schedulers.io()).map(new Function<String, Items>() {
            @Override
            public Items apply(String s) throws Exception {

                // Each missing part (empty body, unparsable object, no data) returns an empty
                // Items, which clears the grid in onNext.
                Items items = new Items();
                if (RxDataTool.isNullString(s)) {
                    return items;
                }

                JSONObject result = JSON.parseObject(s);

                if (result == null) {
                    return items;
                }

                JSONObject dataObject = result.getJSONObject("data");

                if (dataObject == null) {
                    return items;
                }

                String issueNum = dataObject.getString("issueNum");
                String submitNum = dataObject.getString("submitNum");

                progress = 0;
                // map runs on an io thread, so updateProgress moves the view updates onto the UI
                // thread.
                updateProgress(issueNum , submitNum);

                // The summary numbers are pushed before the list is read, so the ring updates even
                // when subjectStaticticsList is absent.
                JSONArray array = dataObject.getJSONArray("subjectStaticticsList");

                if (array == null) {
                    return items;
                }

                // One bean per list entry, kept in server order; the values are stored as strings
                // without any checks.
                for(int i = 0, size = array.size(); i< size; i++){
                    BxqZyWcJdBean zyWcJdBean = new BxqZyWcJdBean();

                    JSONObject object = array.getJSONObject(i);

                    String subjectId = object.getString("subjectId");
                    String subjectName = object.getString("subjectName");
                    String themeColors = object.getString("themeColors");
                    String notSubmitNum = object.getString("notSubmitNum");

                    zyWcJdBean.setSubjectId(subjectId);
                    zyWcJdBean.setSubjectName(subjectName);
                    zyWcJdBean.setThemeColors(themeColors);
                    zyWcJdBean.setNotSubmitNum(notSubmitNum);

                    items.add(zyWcJdBean);
                }

                return items;
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Items>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to addDisposable so the fragment can dispose it.
                addDisposable(d);
            }

            @Override
            public void onNext(Items items) {
                //更新Items数据,如果是更新前或多或少的条目，请自己使用DiffUtil
                adapter.setItems(items);
                //更新Adapter中的数据
                adapter.notifyDataSetChanged();
                // onComplete is called by hand because the emitter in subscribe never signals
                // completion; it ends the refresh when a refresh layout is present.
                onComplete();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();

                // Reached when subscribe or map throws; the request callback itself never calls
                // onError.
                RxToast.error("网络连接中断，请检查网络设置！");
            }

            @Override
            public void onComplete() {
                //数据加载完毕，结束刷新
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    private void initIndicator() {
        List<String> mDataList = new ArrayList<>();
        mDataList.add("今日");
        mDataList.add("全部");

        final FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.65f);
        //设置导航指示器的适配器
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
                simplePagerTitleView.setNormalColor(_mActivity.getResources().getColor(R.color.base_555555));
                simplePagerTitleView.setSelectedColor(_mActivity.getResources().getColor(R.color.base_222222));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tab index doubles as the request type; the indicator is moved first,
                        // then the data is reloaded.
                        type = index;
                        mFragmentContainerHelper.handlePageSelected(index);
                        loadData();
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
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
        // Selects the first tab without a smooth scroll so the indicator starts on the tab that
        // matches type 0.
        mFragmentContainerHelper.handlePageSelected(0, false);
    }

    /**
     * Both strings must be decimal integers. An issueNum of "0" short-circuits to 0%, but a null
     * or non-numeric value makes Integer.parseInt throw inside this runnable on the UI thread,
     * outside the Observer.
     */
    private void updateProgress(String issueNum, String submitNum) {
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // View fields are null-checked because this runnable can run after unbind has
                // cleared them.
                if (tv_count != null) {
                    tv_count.setText(submitNum + "/" + issueNum + "提交数量");
                }

                // Integer division truncates: submitNum 7 of issueNum 9 gives 700 / 9 = 77.
                final int last = "0".equals(issueNum) ? 0 : Integer.parseInt(submitNum) * 100 / Integer.parseInt(issueNum);

                // Scales the percentage to degrees with the same truncation: 77 * 360 / 100 = 277.
                final int angle = last * 360 / 100;

                if (progressBar != null) {
                    progressBar.update(angle);
                }

                if (tv_percent != null) {
                    tv_percent.setText(last + "%");
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_zyjd;
    }

}
