/*
 * Shows the assessment questions one per page and submits the total score. initViewAndEvent
 * creates the adapter and a scroll listener, then getdata fetches the questions. On success, the
 * questions are laid out horizontally with a PagerSnapHelper. The scroll listener tracks
 * currentPosition and updates the buttons, and the buttons scroll to the previous or next page. On
 * the last page, "next" checks that every question has an answer, sums the score, and posts it. A
 * successful reply replaces this fragment with XQResultFragment.
 */
package com.telnerel.peiyou.ui.xueqing;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.model.bean.xqcp.XqDataBean;
import com.telnerel.peiyou.ui.xueqing.viewbinder.XueQingViewBinder;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Description: 心情评测题目界面
 */
public class XQListFragment extends BaseFragment {
    /**
     * Created in initViewAndEvent, but it is given items and attached to the RecyclerView only
     * after getdata succeeds.
     */
    private CommonAdapter adapter;
    @BindView(R.id.tv_pre)
    AppCompatButton tv_pre;
    @BindView(R.id.tv_next)
    AppCompatButton tv_next;
    @BindView(R.id.recyclerView)
    RecyclerView rvXq;
    /**
     * Index of the first fully visible question, updated only in onScrolled and 0 before any
     * scroll. It can be -1 while no page is fully visible mid-swipe.
     */
    private int currentPosition;

    @OnClick(R.id.tv_pre)
    void clickPre() {
        // Scrolls back one page only when a previous page exists. The adapter is not involved, so
        // this works before the data arrive.
        if (rvXq != null && currentPosition > 0) {
            rvXq.smoothScrollToPosition(currentPosition - 1);
        }
    }

    @OnClick(R.id.tv_next)
    void clickNext() {
        if (adapter != null) {
            int count = adapter.getItems().size();
            //切换到下一个测试题
            if (currentPosition < count - 1) {
                rvXq.smoothScrollToPosition(currentPosition + 1);
                return;
            }
            //已是最后一个题目，点击按钮提交
            if (currentPosition != count - 1) {
                return;
            }
            int index = 0;
            int allFs = 0;
            //检查是否全部提交了
            for (XqDataBean dataBean : (List<XqDataBean>) (List) adapter.getItems()) {
                int fs = dataBean.getSelectIndex();
                if (fs < 0) {
                    //当前题目没选择
                    rvXq.smoothScrollToPosition(index);
                    RxToast.warning("填写所有测评后才可以提交！");
                    return; //将题目切换到未选择的位置
                }
                // Each answer adds 5 minus its option index. For example, choices 0, 2 and 4 give
                // 5 + 3 + 1 = 9.
                allFs = allFs + 5 - fs;
                index++;
            }
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("score", allFs);
            // The anonymous callback needs an effectively final copy, because allFs is reassigned
            // in the loop.
            int finalAllFs = allFs;
            OkGo.<String>post("https://api.example/appraisal/getAppraisalResult")
                    .tag(this)
                    .upJson(jsonObject.toJSONString())
                    .execute(new com.telnerel.peiyou.util.JsonCallback() {

                        @Override
                        public void onSuccess(Response<String> response) {
                            // The reply can arrive after the fragment has left, so nothing happens
                            // unless it is still added.
                            if (isAdded()) {
                                String json = response.body();
                                JSONObject result = JSON.parseObject(json);
                                int status = result.getIntValue("status");
                                if (status == 0) {
                                    JSONObject itemData = result.getJSONObject("data");
                                    // startWithPop opens the result screen and removes this one,
                                    // so going back skips the answered questions. The data object
                                    // is passed on as a JSON string.
                                    startWithPop(XQResultFragment.newInstance(finalAllFs, itemData.toJSONString()));
                                } else {
                                    RxToast.error("获取测评结果失败，" + result.getString("msg"));
                                }
                            }//页面不存在
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // An error with no message shows no toast, and this path does not
                            // check isAdded.
                            if (response.message() != null) {
                                RxToast.error("获取测评结果失败，" + response.message());
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.iv_back)
    void clickBckImg() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xueqing_list;
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected void initViewAndEvent() {
        adapter = new CommonAdapter();
        adapter.register(XqDataBean.class, new XueQingViewBinder());
        // Each scroll first resets both buttons to their middle state and then corrects them for
        // the first or last page. The smooth scrolls started by the buttons also pass through
        // here.
        rvXq.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!isAdded()) {
                    return;
                }
                tv_pre.setEnabled(true);
                tv_next.setText("下一题");
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // findFirstCompletelyVisibleItemPosition returns -1 when no item is fully visible,
                // and that value is stored as is.
                currentPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (currentPosition == 0) {
                    tv_pre.setEnabled(false);
                }
                int lastPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
                // When the last question is fully visible, the next button is relabelled as
                // submit. clickNext uses currentPosition, not this label, to decide whether to
                // submit.
                if (lastPosition == mLayoutManager.getItemCount() - 1) {
                    tv_next.setText("提交");
                }
            }
        });
        getdata();
    }

    private void getdata() {
        // 获取所有数据
        OkGo.<String>post("https://api.example/appraisal/getAppraisal")
                .tag(this)
                .execute(new com.telnerel.peiyou.util.JsonCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        // Skips updating views if the fragment was removed before the response
                        // arrived.
                        if (isAdded()) {
                            String json = response.body();
                            JSONObject result = JSON.parseObject(json);
                            int status = result.getIntValue("status");
                            if (status == 0) {
                                JSONArray items = result.getJSONArray("data");
                                Items dataList = new Items();
                                List<XqDataBean> xqDataList = new ArrayList<>();
                                int count = items.size();
                                for (int i = 0; i < count; i++) {
                                    JSONObject itemData = items.getJSONObject(i);
                                    int id = itemData.getIntValue("id");
                                    String topic = itemData.getString("topic");
                                    String option = itemData.getString("option");
                                    XqDataBean dataBean = new XqDataBean();
                                    dataBean.setId(id);
                                    dataBean.setTopic(topic);
                                    dataBean.setOption(option);
                                    // -1 marks the question as unanswered, which the fs < 0 check
                                    // in clickNext relies on.
                                    dataBean.setSelectIndex(-1);
                                    xqDataList.add(dataBean);
                                }
                                dataList.addAll(xqDataList);
                                // The layout manager, items, adapter and snap helper are set only
                                // on success, so a failed load leaves the list empty with no
                                // adapter.
                                LinearLayoutManager mLinearLayoutManager = new WrapContentLinearLayoutManager(getContext());
                                mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                                rvXq.setLayoutManager(mLinearLayoutManager);
                                adapter.setItems(dataList);
                                rvXq.setAdapter(adapter);
                                // The PagerSnapHelper settles each swipe on a single page, so
                                // exactly one question is fully visible once a scroll stops.
                                PagerSnapHelper snapHelper1 = new PagerSnapHelper();
                                snapHelper1.attachToRecyclerView(rvXq);
                            } else {
                                RxToast.error("加载失败:" + result.getString("msg"));
                            }
                        }//页面不存在
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.message() != null) {
                            RxToast.error("加载失败:" + response.message());
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
