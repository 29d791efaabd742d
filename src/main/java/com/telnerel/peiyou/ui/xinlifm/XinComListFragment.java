/*
 * Lists the comments for one FM item, chosen by the id passed to newInstance. initViewAndEvent
 * reads that id and sets up pull-to-refresh. It uses a two-column grid in which every row spans
 * both columns, registers binders for the write box, the sort header and the comment rows, then
 * calls getdata. getdata posts the id, page, limit and sort as JSON, and on success it rebuilds or
 * extends the adapter's items. EventBus events change the sort or ask for a reload. The fragment
 * registers with EventBus when its views are set up and unregisters in onDestroyView, after
 * posting its own exit event.
 */
package com.telnerel.peiyou.ui.xinlifm;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.common.Common;
import com.telnerel.peiyou.model.bean.common.CommonWrite;
import com.telnerel.peiyou.model.bean.common.Commonsort;
import com.telnerel.peiyou.ui.common.viewbinder.CommonViewBinder;
import com.telnerel.peiyou.ui.common.viewbinder.CommonWriViewBinder;
import com.telnerel.peiyou.ui.common.viewbinder.CommonsortViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DeZeroDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XinComListFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the FM id and initViewAndEvent reads it back.
     */
    private static final String FMID = "fmid";

    private CommonAdapter mAdapter;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 当前加载第？页的数据
     */
    private int currentIndex;
    /**
     * Order sent with each request. It starts at 2 and is replaced by the type of every Commonsort
     * event.
     */
    private int sort;
    /**
     * FM id sent with every request and handed to the write-box and comment binders.
     */
    private int fmId;
    /**
     * initViewAndEvent reads the id from the arguments, so the fragment must be created here;
     * without arguments getArguments() returns null and the read fails.
     */
    public static XinComListFragment newInstance(int fmId) {
        Bundle args = new Bundle();
        args.putInt(FMID,fmId);
        XinComListFragment fragment = new XinComListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.iv_back})
    void clickBckImg(){
        pop();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli_fm_tj;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        // Registration comes before the first request, so sort and reload events posted from the
        // rows reach this fragment.
        EventBus.getDefault().register(this);
        fmId = getArguments().getInt(FMID);
        // Page and sort go back to their start values each time the view is built.
        currentIndex = 1;
        sort = 2;
        tvTitle.setText("FM评论");
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only closes the footer in its no-more-data state. The null check
                // covers a callback that runs after unbind has cleared the view fields.
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh starts again at page 1 with reType 0, so the list is rebuilt with its
                // two header rows.
                currentIndex = 1;
                getdata(0);
            }
        });
        GridLayoutManager layoutManager = new WrapContentGridLayoutManager(getContext(), 2);
        // Each position spans both of the two columns, which gives one item per row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 2;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new DeZeroDecoration());
        mAdapter = new CommonAdapter();
        // Each bean class maps to one binder, and the adapter picks the binder by the class of
        // each item.
        mAdapter.register(CommonWrite.class,new CommonWriViewBinder(this,1,fmId));
        mAdapter.register(Commonsort.class, new CommonsortViewBinder());
        mAdapter.register(Common.class,new CommonViewBinder(1,fmId));
        mRecyclerView.setAdapter(mAdapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        getdata(0);
    }


    /**
     * reType 0 replaces the whole list and puts a CommonWrite row and a Commonsort header before
     * the comments. Any other value appends comments only and marks the list as having no more
     * data. Every call in this class passes 0.
     */
    private void getdata(final int reType) {
        JSONObject js = new JSONObject();
        js.put("fmId", fmId);
        js.put("page", currentIndex);
        js.put("limit",100);
        js.put("sort",sort);
        // tag(this) links the request to this fragment, so OkGo can cancel it by that tag.
        OkGo.<String>post("https://api.example/mentality/getComment")
                .tag(this)
                .upJson(js.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Responses that arrive after the fragment has left its activity are
                        // dropped, because its views may be gone.
                        if (isAdded()) { //判断绑定了activity
                            JSONObject json = JSON.parseObject(response.body());
                            // A status of 0 means the data arrived. Any other status closes the
                            // refresh and shows an error toast.
                            if (json.getIntValue("status") == 0) {
                                //成功请求到数据
                                JSONObject jsonObject = json.getJSONObject("data");
                                JSONArray jsonArray = jsonObject.getJSONArray("list");
                                Items items = new Items();
                                if (reType == 0) {
                                    CommonWrite commonWrite = new CommonWrite();
                                    items.add(commonWrite);

                                    Commonsort commonsort = new Commonsort(1);
                                    items.add(commonsort);
                                }
                                Gson gson = new Gson();
                                JsonParser parser = new JsonParser();
                                // The fastjson array is turned back into text and parsed again
                                // with Gson, so that each element maps to Common through Gson. For
                                // example, three comments with reType 0 give the items
                                // CommonWrite, Commonsort, c1, c2, c3.
                                JsonArray Jarray = parser.parse(jsonArray.toString()).getAsJsonArray();
                                for (JsonElement obj : Jarray) {
                                    Common common1 = gson.fromJson(obj, Common.class);
                                    items.add(common1);
                                }
                                if (reType == 0) {
                                    mRefreshLayout.finishRefresh();
                                    // After the items are replaced, every visible row is redrawn.
                                    mAdapter.setItems(items);
                                    mAdapter.notifyDataSetChanged();
                                } else {
                                    mRefreshLayout.finishLoadMore();
                                    mRefreshLayout.finishLoadMoreWithNoMoreData();

                                    mAdapter.addItems(items);
                                }

                            } else {
                                mRefreshLayout.finishRefresh();
                                RxToast.error("加载错误");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The error can arrive after unbind, so the refresh layout is
                        // null-checked. The toast is shown only when the response carries a
                        // message.
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                        }
                        if (response.message() != null) {
                            RxToast.error("加载错误，原因："+response.message());
                        }
                    }
                });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(com.telnerel.peiyou.model.bean.common.Common common) {
        // Only id -3 reloads, and the current sort is kept. The -4 event this fragment posts in
        // onDestroyView also arrives here and is ignored.
        if (common.getId() == -3) {
            //刷新
            getdata(0);
        }
    }
    /**
     * The sort header's taps: 0 by time, 1 by praise; the list is loaded again in that order.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Commonsort commonsort) {
        // currentIndex is not reset here. getdata(0) still replaces the list.
        sort = commonsort.getType();
        getdata(0);
    }

    @Override
    public void onDestroyView() {
        // The event is posted while this fragment is still registered, so subscribers, this one
        // included, receive the -4 id before it unregisters.
        com.telnerel.peiyou.model.bean.common.Common common = new Common();
        common.setId(-4);
        EventBus.getDefault().post(common);
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
