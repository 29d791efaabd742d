/*
 * Paged list of past mock exams, optionally filtered by subject. initViewAndEvent wires the
 * adapter and pull-to-refresh, then loads page 1. loadData posts page, limit and subjectId, and
 * its callback replaces or appends rows and sets the footer's no-more state from the server total.
 * clickKm fetches the subject list, shows a picker, and on a choice sets subjectId and reloads
 * from page 1. page and subjectId are the shared state between these paths.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.DataObjectResponse;
import com.telnerel.peiyou.ui.questionbank.adapter.MockHisViewBinder;
import com.telnerel.peiyou.ui.questionbank.bean.MockHisBean;
import com.telnerel.peiyou.util.GsonCallback;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.util.UrlUtils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import me.drakeet.multitype.Items;

/**
 * 考试记录: the user's past mock exams, newest first, 10 a page, optionally for one subject
 * (the subjects come from the records themselves).
 */
public class MockHisFragment extends BaseFragment {

    @BindView(R.id.tv_km)
    TextView tv_km;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;

    private CommonAdapter mAdapter;
    /**
     * The 1-based page of the latest request. Load-more raises it before loading, and both failure
     * paths lower it again so the next attempt asks for the same page. It never drops below 1.
     */
    private int page;
    /**
     * Subject shown; null for all subjects.
     */
    private String subjectId;

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @OnClick(R.id.tv_km)
    void clickKm() {
        // The subject list is fetched anew on each tap. A status other than 0 shows the server's
        // msg, or a default text if there is none, and no picker opens.
        OkGo.<String>post(UrlUtils.URL_EXAM_HISKM).execute(new JsonCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject object = JSON.parseObject(response.body());
                if (object == null || object.getIntValue("status") != 0) {
                    RxToast.error(object == null || object.getString("msg") == null ? "请求失败，请稍后重试" : object.getString("msg"));
                    return;
                }
                JSONArray subjects = object.getJSONArray("data");
                // A missing data array counts as zero subjects, so the picker then offers only the
                // all-subjects entry.
                int size = subjects == null ? 0 : subjects.size();
                // Slot 0 is the all-subjects entry, so picker position p maps to subjects index
                // p−1. For example, with 3 subjects names has 4 entries, and picking position 2
                // reads subjects index 1.
                String[] names = new String[size + 1];
                names[0] = "全部科目";
                for (int i = 0; i < size; i++) {
                    names[i + 1] = subjects.getJSONObject(i).getString("subjectName");
                }
                new XPopup.Builder(mContext).asCenterList("请选择科目", names, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Position 0 clears the filter to null. fastjson's toJSONString omits null
                        // values by default, so the request in loadData then carries no subjectId
                        // key.
                        subjectId = position == 0 ? null : subjects.getJSONObject(position - 1).getString("subjectId");
                        tv_km.setText(text);
                        // Resetting to page 1 makes the new subject's records replace the old list
                        // instead of being appended to it.
                        page = 1;
                        loadData();
                    }
                }).show();
            }
        });
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mock_his;
    }

    @Override
    protected void initViewAndEvent() {
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(_mActivity));
        mAdapter = new CommonAdapter();
        mAdapter.register(MockHisBean.class, new MockHisViewBinder());
        mAdapter.setItems(new Items());
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request and rolled back by the failure paths.
                page++;
                loadData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData();
            }
        });
        // The first load runs here, without waiting for a pull gesture.
        page = 1;
        loadData();
    }

    /**
     * Page 1 replaces the list, later pages add to it; loading stops once the total is reached.
     */
    private void loadData() {
        JSONObject params = new JSONObject();
        params.put("page", page);
        params.put("limit", 10);
        // The page size of 10 here is also what the no-more check relies on, through the item
        // count against the server's total.
        params.put("subjectId", subjectId);
        OkGo.<DataObjectResponse<MockHisBean>>post(UrlUtils.URL_EXAM_HIS).upJson(params.toJSONString())
                .execute(new GsonCallback<DataObjectResponse<MockHisBean>>() {
                    @Override
                    public void onSuccess(Response<DataObjectResponse<MockHisBean>> response) {
                        // A null view field means the response arrived after the views were
                        // released, so nothing is touched.
                        if (mRefreshLayout == null) {
                            return;
                        }
                        DataObjectResponse<MockHisBean> body = response.body();
                        // A non-zero status or missing data counts as failure. Both the refresh
                        // and the load-more indicators are finished because either one may have
                        // started this request, and the list is left unchanged.
                        if (body == null || body.getStatus() != 0 || body.getData() == null) {
                            RxToast.error(body == null || body.getMsg() == null ? "请求失败，请稍后重试" : body.getMsg());
                            if (page > 1) {
                                page--;
                            }
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                            return;
                        }
                        // The cast holds because initViewAndEvent installs an Items list. Changing
                        // that list type would break this line.
                        Items items = (Items) mAdapter.getItems();
                        if (page == 1) {
                            // Only page 1 clears the rows. Later pages add to what is already
                            // shown, and a null page list adds nothing.
                            items.clear();
                        }
                        if (body.getData().getList() != null) {
                            items.addAll(body.getData().getList());
                        }
                        mAdapter.notifyDataSetChanged();
                        // Compares the accumulated row count with the server's total. For example,
                        // with a total of 23, page 2 leaves 20 rows and more can load, while page
                        // 3 reaches 23 and ends loading.
                        boolean noMore = items.size() >= body.getData().getTotal();
                        if (page == 1) {
                            if (noMore) {
                                mRefreshLayout.finishRefreshWithNoMoreData();
                            } else {
                                mRefreshLayout.finishRefresh();
                                // Clears any no-more state left from an earlier list, such as
                                // another subject's, so load-more works again after a refresh.
                                mRefreshLayout.resetNoMoreData();
                            }
                        } else if (noMore) {
                            mRefreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Response<DataObjectResponse<MockHisBean>> response) {
                        // A network error rolls back the page just like a failed status. Only the
                        // indicators depend on the views being present, while the toast is shown
                        // regardless.
                        if (page > 1) {
                            page--;
                        }
                        if (mRefreshLayout != null) {
                            mRefreshLayout.finishRefresh();
                            mRefreshLayout.finishLoadMore();
                        }
                        RxToast.error("网络连接中断，请检查网络设置！");
                    }
                });
    }
}
