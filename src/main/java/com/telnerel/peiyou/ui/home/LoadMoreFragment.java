/*
 * Shows a titled two-column grid of content items, which either pages in from a server endpoint or
 * is filled once from a list passed in the arguments. initViewAndEvent reads the arguments, and
 * initRecycleView then wires the refresh and load-more listener, the span lookup and tap routing.
 * When "type" is "0", autoRefresh fires onRefresh, which calls loadData for page 1. Each response
 * becomes ItemBean entries whose item type (20, 21 or 22) decides both the column span and which
 * detail screen a tap opens. Listeners set currentIndex before each request, and
 * stopRefreshIndicator rolls it back when a load-more fails.
 */
package com.telnerel.peiyou.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.cladetail.ClassDetailFragment;
import com.telnerel.peiyou.ui.home.bean.ItemBean;
import com.telnerel.peiyou.ui.home.viewbinder.MoreAdapter;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.tcdetail.TcDetailFragment;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.HomeMoreDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class LoadMoreFragment extends BaseFragment {

    @BindView(R.id.csl)
    ConstraintLayout csl;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private MoreAdapter mAdapter;
    /**
     * One-based page number sent as "page"; a value of 1 or less marks the running request as a
     * refresh that replaces the list, and anything larger marks a load-more that appends to it.
     */
    private int currentIndex;
    /**
     * Only "0" selects server paging; any other value, null included, shows the "content" list
     * from the arguments with no network call.
     */
    private String type;
    private String title;
    /**
     * Sent to the server as "type", while contentId below is sent as "contentStyleId".
     */
    private String typeId;
    private String contentId;

    /**
     * The bundle must carry "type", "title", "typeId" and "contentId", plus a serializable List of
     * ItemBean under "content" whenever "type" is not "0".
     */
    public static LoadMoreFragment newInstance(Bundle args){
        LoadMoreFragment fragment = new LoadMoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBckImg(){
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_lizhi;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        csl.setBackgroundColor(Color.parseColor("#fffaf7f7"));
        // getArguments() returns null when no bundle was set, so this line needs the bundle given
        // to newInstance.
        type = getArguments().getString("type");
        title = getArguments().getString("title");
        typeId = getArguments().getString("typeId");
        contentId = getArguments().getString("contentId");
        tv_title.setText(title);
        initRecycleView();
    }

    private void initRecycleView() {
        currentIndex = 1;
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If it fails, stopRefreshIndicator steps
                // it back: after page 2 loads, a load-more asks for 3, and on failure currentIndex
                // returns to 2, so the next pull asks for 3 again.
                currentIndex++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes loadData's success path replace the list and finish the
                // refresh indicator rather than the load-more one.
                currentIndex = 1;
                loadData();
            }
        });
        final WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(_mActivity, 2);
        // Items of type 22 take both columns, a full row; every other item takes one column.
        // mAdapter is read when layout asks, and it is assigned below before any layout can
        // happen.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int p = 2;
                MultiItemEntity multiItemEntity = mAdapter.getData().get(position);
                if (multiItemEntity.getItemType() == 22){
                    p = 2;
                }else{
                    p = 1;
                }
                return p;
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addItemDecoration(new HomeMoreDecoration());
        mAdapter = new MoreAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MultiItemEntity multiItemEntity = mAdapter.getData().get(position);
                int type = multiItemEntity.getItemType();
                // The cast holds because both ways of filling the adapter add only ItemBean
                // objects.
                ItemBean itemBean = (ItemBean)multiItemEntity;
                // Type 21 passes contentId as a String, while types 20 and 22 parse it with
                // Integer.parseInt, which throws NumberFormatException on a null or non-numeric
                // id. Items of any other type ignore taps.
                if (type == 21){
                    String id = itemBean.getContentId();
                    Bundle bundle = new Bundle();
                    bundle.putString("pyId", id);
                    start(PyDetailFragment.newInstance(bundle));
                }else if(type == 20){
                    String cladeId = itemBean.getContentId();
                    start(ClassDetailFragment.newInstance(Integer.parseInt(cladeId)));
                }else if (type == 22){
                    String tcId = itemBean.getContentId();
                    start(TcDetailFragment.newInstance(Integer.parseInt(tcId)));
                }

            }
        });
        // For "0", autoRefresh runs onRefresh, which loads page 1. Otherwise pure scroll mode
        // turns off pull-to-refresh and load-more, and the passed list is shown once, with every
        // item forced to type 21: half width, and opening PyDetailFragment when tapped.
        if ("0".equals(type)){
            mRefreshLayout.autoRefresh();
        }else{
            mRefreshLayout.setEnablePureScrollMode(true);
            List<MultiItemEntity> list = new ArrayList<>();
            // The unchecked cast expects a List of ItemBean; if "content" is absent, itemBeans is
            // null and the loop below throws NullPointerException.
            List<ItemBean> itemBeans = (List<ItemBean>)getArguments().getSerializable("content");
            if (mAdapter == null){
                mAdapter = new MoreAdapter();
            }
            for (ItemBean itemBean:itemBeans){
                itemBean.setItemType(21);
                list.add(itemBean);
            }
            mAdapter.setList(list);
        }
    }

    /**
     * Posts a JSON body with contentStyleId, type, the current page and a fixed page size of 10.
     * The callback either fills the adapter or ends the indicator through stopRefreshIndicator.
     */
    private void loadData(){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("contentStyleId", contentId);
        jsonObject.put("type", typeId);
        jsonObject.put("page", currentIndex);
        jsonObject.put("limit", 10);
        OkGo.<String>post("https://curriculum.example/contentStyle/getContentStyleContent")
                .tag(this)
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // A null response, a null parse result or a missing "data" object returns
                        // without touching the list, after finishing the refresh indicator.
                        if (response == null){
                            stopRefreshIndicator();
                            return;
                        }
                        JSONObject respObj = JSON.parseObject(response.body());
                        if (respObj == null){
                            stopRefreshIndicator();
                            return;
                        }

                        // Only status 0 is treated as success; any other status shows the server's
                        // "msg", or a fixed load-failed message when that is empty, and then ends
                        // the indicator.
                        if (respObj.getIntValue("status") == 0){
                            JSONObject body = respObj.getJSONObject("data");
                            if (body == null) {
                                stopRefreshIndicator();
                                return;
                            }
                            // getBooleanValue yields false when "hasNextPage" is missing, so a
                            // missing flag is treated as the last page.
                            boolean hasNextPage = body.getBooleanValue("hasNextPage");
                            JSONArray contentList = body.getJSONArray("list");

                            List<MultiItemEntity> list = new ArrayList<>();
                            // A missing "list" counts as an empty page: on a refresh it clears the
                            // adapter, and on a load-more it appends nothing.
                            int size = contentList == null ? 0 : contentList.size();
                            if (contentList != null && size > 0){
                                for (int i=0; i < size; i++){
                                    JSONObject jsonObject = contentList.getJSONObject(i);
                                    String type = jsonObject.getString("type");
                                    ItemBean itemBean = new ItemBean();
                                    itemBean.setContentStyleId(jsonObject.getString("contentStyleId"));
                                    itemBean.setContentId(jsonObject.getString("contentId"));
                                    itemBean.setType(jsonObject.getString("type"));
                                    itemBean.setName(jsonObject.getString("name"));
                                    itemBean.setImg(jsonObject.getString("img"));
                                    itemBean.setImgGIF(jsonObject.getString("imgGIF"));
                                    itemBean.setLabel(jsonObject.getString("label"));
                                    itemBean.setTitle(jsonObject.getString("title"));
                                    itemBean.setOutlineId(jsonObject.getString("outlineId"));
                                    //是否购买
                                    itemBean.setPurchase(jsonObject.getString("purchase"));
                                    itemBean.setPrice(jsonObject.getString("price"));
                                    itemBean.setUstype(jsonObject.getString("ustype"));
                                    itemBean.setSubjectNum(jsonObject.getString("subjectNum"));
                                    itemBean.setOutlineNum(jsonObject.getString("outlineNum"));
                                    itemBean.setCurriculumStart(jsonObject.getString("curriculumStart"));
                                    itemBean.setListenNum(jsonObject.getString("listenNum"));    //试听人数

                                    // Server type "0" maps to item type 20, "1" to 22 (full width)
                                    // and "2" to 21. Any other value sets no item type, so such an
                                    // item's span and tap handling depend on ItemBean's own
                                    // default.
                                    if ("0".equals(type)){    //课程
                                        itemBean.setItemType(20);
                                    }else if ("1".equals(type)){

                                        itemBean.setItemType(22);
                                    }else if ("2".equals(type)){
                                        itemBean.setItemType(21);
                                    }
                                    list.add(itemBean);
                                }
                            }
                            if (mAdapter == null) {
                                mAdapter = new MoreAdapter();
                            }
                            // On the first page the refresh indicator is finished, and if there is
                            // no next page load-more is shut off as well, so a one-page result
                            // can't be pulled for more. Later pages end the load-more indicator
                            // and append instead of replacing.
                            if (currentIndex <= 1) {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishRefresh(true);
                                    if (!hasNextPage) {
                                        mRefreshLayout.finishRefreshWithNoMoreData();
                                    }
                                }
                                mAdapter.setList(list);
                            } else {
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.finishLoadMore(true);
                                    if (!hasNextPage) {
                                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                                    }
                                }

                                mAdapter.addData(list);
                            }
                        }else {
                            if (RxDataTool.isNullString(respObj.getString("msg"))){
                                RxToast.error("加载失败，请检查网络");
                            }else{
                                RxToast.error(respObj.getString("msg"));
                            }
                            stopRefreshIndicator();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs first, so JsonCallback's own error handling still
                        // happens before the indicator is stopped.
                        super.onError(response);
                        stopRefreshIndicator();
                    }
                });
    }

    /**
     * Ends whichever indicator the current request started, marking it failed. For a load-more it
     * also decrements currentIndex so that page is requested again. The null check covers a
     * response that arrives after unbind has cleared mRefreshLayout.
     */
    private void stopRefreshIndicator(){
        if (mRefreshLayout == null) {
            return;
        }
        if (currentIndex <= 1) {
            mRefreshLayout.finishRefresh(false);
        } else {
            mRefreshLayout.finishLoadMore(false);
            currentIndex--;
        }
    }
}
