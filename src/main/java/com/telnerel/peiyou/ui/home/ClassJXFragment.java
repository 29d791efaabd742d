/*
 * Shows a list of courses or packages, chosen by the type argument. Type 3 shows free lessons in a
 * two-column grid. Types 4 and 5 show courses or packages for an ids string, in a single-column
 * list. initViewAndEvent reads the arguments and sets the title, refresh listener, layout manager
 * and decoration for the type. It then registers one view binder per item class on a shared
 * adapter and loads once. getData posts a JSON body through OkGo and hands the result to the
 * adapter on success. Each successful response also marks the list as having no more data, so
 * load-more is shut off after the first page.
 */
package com.telnerel.peiyou.ui.home;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.model.bean.DataObjectResponse;
import com.telnerel.peiyou.model.bean.home.CzIndex;
import com.telnerel.peiyou.model.bean.home.JingPinIndex;
import com.telnerel.peiyou.model.bean.home.MianFeiIndex;
import com.telnerel.peiyou.ui.home.viewbinder.ClassAllViewBinder;
import com.telnerel.peiyou.ui.home.viewbinder.HomeCzViewBinder;
import com.telnerel.peiyou.ui.home.viewbinder.MianFeiViewBinder;
import com.telnerel.peiyou.ui.pyclass.PyClassDecoration;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.DefaultDecoration;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.List;

import me.drakeet.multitype.Items;

public class ClassJXFragment extends BaseFragment {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    /**
     * The back icon pops this fragment off the fragment stack.
     */
    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }




    /**
     * Bundle keys shared by the newInstance factories and initViewAndEvent; changing one means
     * changing both sides.
     */
    private static final String TYPE = "type";
    private int type;
    private static final String NIANJIID = "nianjiId";
    private int nianjiId;
    private static final String SUBJECTID = "subjectId";
    private int subjectId;
    private static final String NAME = "name";
    private String name;
    private static final String IDS = "ids";
    private String ids;

    /**
     * One adapter serves every type; it is created in initViewAndEvent before the first getData,
     * and the response callbacks write into it.
     */
    private CommonAdapter mAdapter;


    /**
     * Factory that stores only type and grade; no ids are put in the arguments, so a type of 4 or
     * 5 created here finds no ids.
     */
    public static ClassJXFragment newInstance(int type, int nianjiId) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putInt(NIANJIID, nianjiId);
        ClassJXFragment fragment = new ClassJXFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Factory for types 4 and 5, whose requests send ids unchanged; nianjiId is not stored and
     * reads back as 0.
     */
    public static ClassJXFragment newInstance(int type, String ids) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putString(IDS, ids);
        ClassJXFragment fragment = new ClassJXFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Factory that also stores a subject id and a name alongside type and grade.
     */
    public static ClassJXFragment newInstance(int type, int nianjiId, int subjectId, String name) {
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        args.putInt(NIANJIID, nianjiId);
        args.putInt(SUBJECTID, subjectId);
        args.putString(NAME, name);
        ClassJXFragment fragment = new ClassJXFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initInject() {
        // Runs the app-wide fragment component's injection on this fragment.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {

        // The page counter starts at 1; refresh sets it back to 1 and load-more adds one.
        currentIndex = 1;

        // getArguments() must have been set by one of the factories; each factory always stores
        // TYPE.
        type = getArguments().getInt(TYPE);
        nianjiId = getArguments().getInt(NIANJIID);

        // Only types 3, 4 and 5 set up the title, listeners, layout manager and decoration here;
        // any other type goes straight to the adapter setup.
        if (type == 3) {
            tvTitle.setText("免费好课");
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    currentIndex++;
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    currentIndex = 1;
                    getData();
                }
            });

            WrapContentGridLayoutManager manager = new WrapContentGridLayoutManager(_mActivity, 2);
            // Every item takes one of the two spans, so items fill the grid two per row.
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            mRecyclerView.setLayoutManager(manager);

            mRecyclerView.addItemDecoration(new PyClassDecoration());
        } else if (type == 4) {
            // ids is read only for types 4 and 5, the two branches whose requests send it.
            ids = getArguments().getString(IDS);
            tvTitle.setText("推荐课程");
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    currentIndex++;
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    currentIndex = 1;
                    getData();
                }
            });
            WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(_mActivity);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.addItemDecoration(new DefaultDecoration());
        } else if (type == 5) {
            ids = getArguments().getString(IDS);
            tvTitle.setText("推荐套餐");
            mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    currentIndex++;
                }

                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    currentIndex = 1;
                    getData();
                }
            });
            WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(_mActivity);
            mRecyclerView.setLayoutManager(manager);
            mRecyclerView.addItemDecoration(new DefaultDecoration());
        }
        // Registers a binder for each item class the three endpoints return: MianFeiIndex from
        // getCurrGK, JingPinIndex from getCurrByIds and CzIndex from getCurrPackageByIds.
        mAdapter = new CommonAdapter();
        mAdapter.register(MianFeiIndex.class, new MianFeiViewBinder(this, 0));
        mAdapter.register(JingPinIndex.class, new ClassAllViewBinder(this, 0));
        mAdapter.register(CzIndex.class, new HomeCzViewBinder(this, 1));
        mRecyclerView.setAdapter(mAdapter);

        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // First load runs directly, without going through the refresh listener.
        getData();

    }

    private int currentIndex;

    /**
     * Picks the endpoint by type: 4 and 5 send ids and get a plain list back, and every other type
     * gets the free-lesson page as an object holding a list.
     */
    private void getData() {
        if (type == 4) {
            JSONObject param = new JSONObject();
            param.put("ids", ids);
            // ids goes into the JSON body as a single string field.
            PostRequest<DataListResponse<JingPinIndex>> post = OkGo.<DataListResponse<JingPinIndex>>post("https://edu.example/curriculum/getCurrByIds").upJson(param.toJSONString());
            post.execute(new GsonCallback<DataListResponse<JingPinIndex>>() {
                @Override
                public void onSuccess(Response<DataListResponse<JingPinIndex>> response) {
                    // The view may already be unbound when the response arrives, since unbind
                    // nulls mRefreshLayout; finishRefreshWithNoMoreData also stops further
                    // load-more.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    Items items = new Items();

                    // A missing body or data leaves items empty, so the list is cleared rather
                    // than keeping old rows.
                    if (response.body() != null && response.body().getData() != null) {

                        List<JingPinIndex> jingPinIndexes = response.body().getData();
                        items.addAll(jingPinIndexes);
                    }

                    mAdapter.setItems(items);
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError(Response<DataListResponse<JingPinIndex>> response) {
                    super.onError(response);
                    // finishRefresh(false) ends the refresh as failed; the adapter keeps whatever
                    // items it already had.
                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
                }
            });
        } else if (type == 5) {
            JSONObject param = new JSONObject();
            param.put("ids", ids);
            // Same flow as type 4, but against the package endpoint, with CzIndex rows rendered by
            // HomeCzViewBinder.
            PostRequest<DataListResponse<CzIndex>> post = OkGo.<DataListResponse<CzIndex>>post("https://edu.example/curriculum/getCurrPackageByIds").upJson(param.toJSONString());
            post.execute(new GsonCallback<DataListResponse<CzIndex>>() {
                @Override
                public void onSuccess(Response<DataListResponse<CzIndex>> response) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }
                    Items items = new Items();

                    // As in type 4, missing data replaces the list with an empty one.
                    if (response.body() != null && response.body().getData() != null) {
                        List<CzIndex> czIndexes = response.body().getData();
                        items.addAll(czIndexes);
                    }

                    mAdapter.setItems(items);
                    mAdapter.notifyDataSetChanged();

                }

                @Override
                public void onError(Response<DataListResponse<CzIndex>> response) {
                    super.onError(response);
                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
                }
            });
        } else {

            // Asks for page 1 with a limit of 100 in one request; the page counter is not part of
            // the body.
            JSONObject param = new JSONObject();
            param.put("page", 1);
            param.put("limit", 100);
            PostRequest<DataObjectResponse<MianFeiIndex>> post = OkGo.<DataObjectResponse<MianFeiIndex>>post("https://edu.example/curriculum/getCurrGK").upJson(param.toJSONString());
            post.execute(new GsonCallback<DataObjectResponse<MianFeiIndex>>() {
                @Override
                public void onSuccess(Response<DataObjectResponse<MianFeiIndex>> response) {

                    if (mRefreshLayout != null) {
                        mRefreshLayout.finishRefresh();
                        mRefreshLayout.finishRefreshWithNoMoreData();
                    }

                    // Unlike the two list branches, a missing body or data leaves the current
                    // items on screen; the rows come from getList on the returned object.
                    if (response.body() != null && response.body().getData() != null) {


                        Items items = new Items();
                        items.addAll(response.body().getData().getList());
                        mAdapter.setItems(items);
                        mAdapter.notifyDataSetChanged();

                    }


                }

                @Override
                public void onError(Response<DataObjectResponse<MianFeiIndex>> response) {
                    super.onError(response);
                    if (mRefreshLayout != null) mRefreshLayout.finishRefresh(false);
                }
            });
        }
    }


    /**
     * The same layout is used for all three types; only title, layout manager and decoration
     * differ.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xinli_fm_tj;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

}
