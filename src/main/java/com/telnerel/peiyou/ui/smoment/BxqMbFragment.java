/*
 * Lists templates of the type passed to newInstance in a two-column grid, and closes itself when a
 * screen started for result with request code 1 reports success. initViewAndEvent reads the type,
 * sets up the adapter with a BxqMbViewBinder given this fragment, then loads the list, which the
 * callback writes into mAdapter. Success from that screen is passed on to this screen's own caller
 * before it pops, so a chain of screens can close together.
 */
package com.telnerel.peiyou.ui.smoment;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataListResponse;
import com.telnerel.peiyou.ui.pyclass.PyDecoration;
import com.telnerel.peiyou.ui.smoment.bean.BxqFmBean;
import com.telnerel.peiyou.ui.smoment.viewbinder.BxqMbViewBinder;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

/**
 * Keeps no state beyond the adapter and the type string, both set up in initViewAndEvent.
 */
public class BxqMbFragment extends BaseFragment {

    @BindView(R.id.rv_mb)
    RecyclerView mRecyclerView;

    private CommonAdapter mAdapter;

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    /**
     * Must be used to create the fragment, because initViewAndEvent reads the type from these
     * arguments under the TYPE key.
     */
    public static BxqMbFragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        BxqMbFragment fragment = new BxqMbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_mb;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    /**
     * Declared after its use in newInstance. As a static constant, it is still set before any
     * method runs.
     */
    private static final String TYPE = "type";

    private String type;

    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        type = getArguments().getString(TYPE);
        initRv();
        loadData();
    }

    /**
     * Sends type as the string given to newInstance, so the server receives a JSON string rather
     * than a number. Status 0 replaces the whole list, a null response or body is ignored, and a
     * non-zero status shows the server msg or a fallback text.
     */
    private void loadData() {
        JSONObject object = new JSONObject();
        object.put("type", type);
        OkGo.<DataListResponse<BxqFmBean>>post("https://api.example/classRing/getClassRingTemplate")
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
        // Unlike the cover screen, the binder is not kept in a field; only the adapter holds it
        // here.
        BxqMbViewBinder viewBinder = new BxqMbViewBinder(this);
        mAdapter = new CommonAdapter();
        mAdapter.register(BxqFmBean.class, viewBinder);
        // Two columns with every item spanning one, so each row holds two templates.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(mContext, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // The guard keeps the spacing decoration from being added twice to the same RecyclerView.
        if (mRecyclerView.getItemDecorationCount() <= 0) {
            mRecyclerView.addItemDecoration(new PyDecoration());
        }
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        // The parent's handling runs before this check.
        super.onFragmentResult(requestCode, resultCode, data);
        // A template picked in the child screen (request 1) closes this screen too
        if (resultCode == RESULT_OK && requestCode == 1) {
            // Passes RESULT_OK with no data Bundle, so the caller sees success but not which
            // template was chosen. Any other result or request code leaves this screen open.
            setFragmentResult(RESULT_OK, null);
            pop();
        }
    }
}
