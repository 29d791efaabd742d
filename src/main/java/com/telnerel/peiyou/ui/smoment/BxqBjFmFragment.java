/*
 * Shows a two-column grid of cover images fetched from the server and, on submit, posts the chosen
 * image id with this screen's class id. initViewAndEvent reads the class id from the arguments,
 * builds the grid, then loads data. The load must follow initRv because its callback fills
 * mAdapter. One BxqFmViewBinder instance is shared: the adapter uses it to render items, and
 * clickSub asks it for the current selection.
 */
package com.telnerel.peiyou.ui.smoment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.ui.pyclass.PyDecoration;
import com.telnerel.peiyou.ui.smoment.bean.BxqFmBean;
import com.telnerel.peiyou.ui.smoment.viewbinder.BxqFmViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

/**
 * Lets the user pick a cover image for the class passed in through newInstance. A successful
 * submit returns RESULT_OK and closes this screen.
 */
public class BxqBjFmFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and initViewAndEvent.
     */
    private static final String CLASSID = "classid";

    @BindView(R.id.rv_fm)
    RecyclerView mRecyclerView;

    private BxqFmViewBinder viewBinder;

    private CommonAdapter mAdapter;

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @OnClick(R.id.tv_sub)
    void clickSub() {
        // Reads the selection from the same binder registered with the adapter. A selection that
        // RxDataTool.isNullString rejects stops here with a warning toast and sends no request.
        String imgId = viewBinder.getSelectId();
        if (RxDataTool.isNullString(imgId)) {
            RxToast.warning("请选择封面");
            return;
        }
        JSONObject object = new JSONObject();
        object.put("classId", classId);
        object.put("imgId", imgId);
        // Only onSuccess is overridden here. The body is the raw response string, parsed below
        // with fastjson.
        OkGo.<String>post("https://api.example/classRing/updateClassRingClassImg")
                .upJson(object.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // fastjson's getIntValue reads a missing status as 0, so a body without
                        // status also takes the success branch.
                        JSONObject object = JSON.parseObject(response.body());
                        // Only status 0 counts as success. The caller gets RESULT_OK before pop,
                        // so it can act on the change as this screen closes.
                        if (object.getIntValue("status") == 0) {
                            RxToast.success("修改成功！");
                            setFragmentResult(RESULT_OK, null);
                            pop();
                        } else if (object.getString("msg") != null) {
                            RxToast.error(object.getString("msg"));
                        } else {
                            RxToast.error("请求失败，请稍后重试");
                        }
                    }
                });
    }

    /**
     * Required way to create this fragment, because initViewAndEvent reads the class id from these
     * arguments and would fail on a null Bundle.
     */
    public static BxqBjFmFragment newInstance(String cid) {
        Bundle args = new Bundle();
        args.putString(CLASSID, cid);
        BxqBjFmFragment fragment = new BxqBjFmFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_fm;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Set once in initViewAndEvent and sent with every submit.
     */
    private String classId;

    @Override
    protected void initViewAndEvent() {
        // Switches the status bar to dark icons for this screen.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        classId = getArguments().getString(CLASSID);
        initRv();
        loadData();
    }

    /**
     * Requests the image list with type 0. On status 0 it replaces all adapter items and redraws
     * the whole list. A null response or body is ignored with no message, and a non-zero status
     * shows the server msg or a fallback text.
     */
    private void loadData() {
        JSONObject object = new JSONObject();
        object.put("type", 0);
        OkGo.<DataListResponse<BxqFmBean>>post("https://api.example/classRing/getClassRingImg")
                .upJson(object.toJSONString())
                .execute(new GsonCallback<DataListResponse<BxqFmBean>>() {
                    @Override
                    public void onSuccess(Response<DataListResponse<BxqFmBean>> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().getStatus() == 0) {
                                mAdapter.setItems(response.body().getData());
                                mAdapter.notifyDataSetChanged();
                            } else {
                                if (response.body().getMsg() != null) {
                                    RxToast.error(response.body().getMsg());
                                } else {
                                    RxToast.error("网络连接中断，请稍后重试");
                                }
                            }
                        }
                    }
                });
    }

    private void initRv() {
        viewBinder = new BxqFmViewBinder();
        mAdapter = new CommonAdapter();
        mAdapter.register(BxqFmBean.class, viewBinder);
        // Two columns, and getSpanSize returns 1 for every position, so each item fills one column
        // and each row holds two items.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(mContext, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // Adds the spacing decoration only when the list has none, so running initRv again on the
        // same RecyclerView would not double the gaps.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new PyDecoration());
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }
}
