/*
 * A result screen for one issue. It shows item, correct and wrong counts, a percentage ring, a
 * five-column grid of question cards, and a content list with images and a remark. The "type"
 * argument picks where the data comes from: 0 posts for one user's submission, 1 parses the
 * "json_data" argument, and any other value posts for a question record. All three paths end in
 * initJsonData, which fills both adapters, sets the remark group's visibility and labels the
 * button. initRvData must run before any data arrives, because initJsonData writes into both
 * adapters.
 */
package com.telnerel.peiyou.ui.smoment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.tamsiree.rxui.view.dialog.RxDialogEditSureCancel;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.home.bean.TitleMore;
import com.telnerel.peiyou.ui.questionbank.QuestCardDecoration;
import com.telnerel.peiyou.ui.questionbank.QuestJxFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestResultViewBinder;
import com.telnerel.peiyou.ui.questionbank.bean.QuestAllBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestXxBean;
import com.telnerel.peiyou.ui.smoment.bean.FjBean;
import com.telnerel.peiyou.ui.smoment.bean.ZyTpBean;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyLsViewBinder;
import com.telnerel.peiyou.ui.smoment.zyvb.ZyPyViewBinder;
import com.telnerel.peiyou.util.JsonCallback;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.macgic.CircleProgressBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;

public class BxqZyPyFragment extends BaseFragment {
    @BindView(R.id.rx_progress)
    CircleProgressBar progressBar;
    @BindView(R.id.gr_py)
    Group gr_py;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_true_count)
    TextView tv_true_count;
    @BindView(R.id.tv_wrong_count)
    TextView tv_wrong_count;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_card)
    RecyclerView rv_card;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.btn_py)
    AppCompatButton btn_py;
    /**
     * Backs the card grid with QuestAllBean items. Its list is also handed to QuestJxFragment when
     * the button opens that screen.
     */
    private CommonAdapter mAdapter;
    /**
     * Holds at most one image entry (ZyTpBean) followed by at most one remark entry (TitleMore).
     */
    private CommonAdapter contentAdapter;
    private String classId;
    private String issueId;
    private String userId;
    private String titleName;
    private int progress = 0;
    /**
     * When the argument is absent, it defaults to 0. Any value other than 0 or 1 takes the getdata
     * path.
     */
    private int type;//0老师 1学生

    /**
     * Expects "classId", "issueId" and "type", plus "userId" and "titleName" for type 0 or
     * "json_data" for type 1.
     */
    public static BxqZyPyFragment newInstance(Bundle args) {
        BxqZyPyFragment fragment = new BxqZyPyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    /**
     * For type 0 this opens a remark dialog. For any other type it opens QuestJxFragment with the
     * current cards, starting at index 0.
     */
    @OnClick(R.id.btn_py)
    void clickPy() {
        if (type == 0) {
            //写评语
            RxDialogEditSureCancel rxDialogEditSureCancel = new RxDialogEditSureCancel(mContext);
            rxDialogEditSureCancel.setTitle("请输入评语");
            rxDialogEditSureCancel.getTitleView().setTextColor(Color.parseColor("#212121"));
            rxDialogEditSureCancel.getTitleView().setTypeface(Typeface.DEFAULT);
            // The sure button is hidden and the cancel button is relabelled and given its own
            // listener, so it becomes the dialog's only action.
            rxDialogEditSureCancel.getSureView().setVisibility(View.GONE);
            // The remark field is prefilled with a default text, so confirming without typing
            // still submits a non-empty remark.
            rxDialogEditSureCancel.getEditText().setText("已阅");
            rxDialogEditSureCancel.findViewById(R.id.textView10).setVisibility(View.GONE);
            rxDialogEditSureCancel.getCancelView().setText("确定");
            rxDialogEditSureCancel.getCancelView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String pingyu = rxDialogEditSureCancel.getEditText().getText().toString().trim();
                    // The text is trimmed first, so an empty or whitespace-only remark only shows
                    // a warning and the dialog stays open.
                    if (RxDataTool.isNullString(pingyu)) {
                        RxToast.warning("请输入评语！");
                    } else {
                        // The dialog is closed before the request is sent, so a failed post leaves
                        // no dialog to retry from.
                        rxDialogEditSureCancel.cancel();
                        JSONObject object = new JSONObject();
                        object.put("issueId", issueId);
                        object.put("userId", userId);
                        object.put("classId", classId);
                        object.put("remark", pingyu);
                        OkGo.<String>post("https://curriculum.example/classRing/updateClassRingIssueUser")
                                .upJson(object.toJSONString())
                                .execute(new JsonCallback() {
                                    @Override
                                    public void onSuccess(Response<String> response) {
                                        // A status of 0 counts as success. Any other status shows
                                        // the server's msg, or a fixed fallback when msg is
                                        // missing.
                                        JSONObject jsonObject = JSON.parseObject(response.body());
                                        if (jsonObject.getIntValue("status") == 0) {
                                            RxToast.success("添加成功！");
                                            // Reports RESULT_OK to the previous fragment,
                                            // then reloads so the new remark replaces the remark
                                            // prompt.
                                            setFragmentResult(RESULT_OK, null);
                                            loadData();
                                        } else {
                                            if (jsonObject.getString("msg") != null) {
                                                RxToast.error(jsonObject.getString("msg"));
                                            } else {
                                                RxToast.error("请求失败，请稍后重试");
                                            }
                                        }
                                    }
                                });
                    }
                }
            });
            rxDialogEditSureCancel.show();
        } else {
            Bundle bundle = new Bundle();
            // Both ids are passed as empty strings. Only the title, the card list and the start
            // index carry data.
            bundle.putString("catalogueIdOrTitleHolderId", "");
            bundle.putString("titleHolderTypeId", "");
            bundle.putString("titleName", titleName);
            // The cast requires the list returned by mAdapter.getItems() to be Serializable.
            bundle.putSerializable("DATA", (Serializable) mAdapter.getItems());
            bundle.putInt("index", 0);
            start(QuestJxFragment.newInstance(bundle));
        }
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_bxq_zy_py;
    }


    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        classId = getArguments().getString("classId");
        issueId = getArguments().getString("issueId");
        type = getArguments().getInt("type", 0);
        // This runs before titleName is read for type 0, so the card binder is constructed while
        // titleName is still null.
        initRvData();
        if (type == 0)//老师
        {
            userId = getArguments().getString("userId");
            titleName = getArguments().getString("titleName");
            tv_title.setText(titleName);
            loadData();
        } else if (type == 1)//学生直接展示结果即可
        {
            tv_title.setText("答题结果");
            // Type 1 parses its data synchronously and fills the screen without any request.
            JSONObject parseObject = JSONObject.parseObject(getArguments().getString("json_data"));
            initJsonData(parseObject);
        } else {
            tv_title.setText("答题结果");
            getdata();
        }

    }

    /**
     * Posts issueId and classId without a userId. An empty body is ignored and nothing is shown.
     */
    private void getdata() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("issueId", issueId);
        jsonObject.put("classId", classId);
        OkGo.<String>post("https://curriculum.example/classRing/getUserClassQuestionRecord")
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!RxDataTool.isNullString(response.body())) {
                            JSONObject object = JSON.parseObject(response.body());
                            if (object.getIntValue("status") == 0) {
                                JSONObject jsonObject = object.getJSONObject("data");
                                initJsonData(jsonObject);
                            } else {
                                if (object.getString("msg") != null) {
                                    RxToast.error(object.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }

                    }
                });
    }

    /**
     * fastjson's getIntValue returns 0 for a missing key. For example, objectiveItemNum 10 and
     * correctNum 7 give a wrong count of 3, and the ring shows 70%.
     */
    private void initJsonData(JSONObject object) {
        int allCount = object.getIntValue("objectiveItemNum");
        int trueCount = object.getIntValue("correctNum");
        int wrongCount = allCount - trueCount;
        addTimeMill(allCount + "", trueCount + "", wrongCount + "");
        Items items = new Items();
        //题目数据
        JSONArray array = object.getJSONArray("userQuestionList");
        // Without userQuestionList the card grid is cleared to empty.
        if (array != null) {
            int size = array.size();
            for (int i = 0; i < size; i++) {
                JSONObject jsonObject = array.getJSONObject(i);
                // Gson builds each question from its raw JSON, then its option list is rebuilt by
                // hand so every option starts unselected.
                QuestAllBean bean = new Gson().fromJson(jsonObject.toJSONString(), QuestAllBean.class);
                //选项数据
                JSONArray optionList = jsonObject.getJSONArray("optionList");
                if (optionList != null) {
                    List<QuestXxBean> options = new ArrayList<>();
                    int size2 = optionList.size();
                    for (int j = 0; j < size2; j++) {
                        JSONObject json = optionList.getJSONObject(j);
                        String option = json.getString("option");
                        String value = json.getString("value");
                        QuestXxBean questXxBean = new QuestXxBean();
                        questXxBean.setOption(option);
                        questXxBean.setValue(value);
                        questXxBean.setSelect(false);
                        // parentIndex records the position of the question that owns the option.
                        // For example, every option of the third question gets 2.
                        questXxBean.setParentIndex(i);
                        options.add(questXxBean);
                    }
                    bean.setOptionList(options);
                }
                items.add(bean);
            }
        }
        //设置数据
        mAdapter.setItems(items);
        mAdapter.notifyDataSetChanged();
        Items items1 = new Items();
        //图片
        JSONArray imgList = object.getJSONArray("imgList");
        if (imgList != null && imgList.size() > 0) {
            // The remark check below always sets gr_py again, so its final visibility depends only
            // on whether a remark exists.
            gr_py.setVisibility(View.GONE);
            ZyTpBean m = new ZyTpBean();
            List<FjBean> fjBeans = new ArrayList<>();
            int size3 = imgList.size();
            for (int i = 0; i < size3; i++) {
                String s = imgList.getString(i);
                FjBean fjBean = new FjBean();
                fjBean.setPath(s);
                fjBeans.add(fjBean);
            }
            m.setTpList(fjBeans);
            items1.add(m);
        }
        //评语
        String remark = object.getString("remark");
        // An empty remark shows the gr_py group. A non-empty one hides the group and appends a
        // TitleMore entry after any images.
        if (RxDataTool.isNullString(remark)) {
            gr_py.setVisibility(View.VISIBLE);
        } else {
            gr_py.setVisibility(View.GONE);
            items1.add(new TitleMore("老师评语", remark, 0, ""));
        }
        contentAdapter.setItems(items1);
        contentAdapter.notifyDataSetChanged();
        // Type 0 gets the write-remark label. Every other type, including the getdata path, gets
        // the view-analysis label.
        if (type == 0) {
            btn_py.setText("写评语");
        } else {
            btn_py.setText("查看解析");
        }
    }

    /**
     * Takes the counts as strings. Example: 7 of 10 gives count 70 and add 252 degrees, shown as
     * 70%. With 1 of 3, count 33 and add 118, shown as 33%.
     */
    private void addTimeMill(String allCount, String trueCount, String wrongCount) {
        // The counts are only written while tv_all_count is bound, because this can run from a
        // network callback after the view is gone.
        if (tv_all_count != null) {
            tv_all_count.setText(allCount);
            tv_true_count.setText(trueCount);
            tv_wrong_count.setText(wrongCount);
        }
        // Zero correct or zero total shows 0% and returns early without updating progressBar.
        if ("0".equals(trueCount) || "0".equals(allCount)) {
            tv_percent.setText("0%");
            return;
        }
        int count = 0;
        if (!"0".equals(allCount)) {
            // Integer division truncates the percentage; for example, 2 of 3 gives 66, not 67.
            count = (Integer.parseInt(trueCount) * 100) / Integer.parseInt(allCount);
        }
        int total = (100 * 360) / 100;
        int add = (360 * count) / 100;
        if (progressBar != null) {
            progressBar.update(add);
        }
        if (tv_percent != null) {
            tv_percent.setText(count + "%");
        }
    }

    private void initRvData() {
        // Five columns, and each card takes one span.
        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(_mActivity, 5);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv_card.setLayoutManager(layoutManager);
        mAdapter = new CommonAdapter();
        mAdapter.register(QuestAllBean.class, new QuestResultViewBinder(this, "", "", titleName));
        // The decoration is added without a count check, unlike the list fragment, so each call
        // adds another decoration.
        rv_card.addItemDecoration(new QuestCardDecoration());
        rv_card.setAdapter(mAdapter);
        //下面的内容区域rv
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(_mActivity);
        rv_content.setLayoutManager(linearLayoutManager);
        contentAdapter = new CommonAdapter();
        // The image entry maps to ZyPyViewBinder and the remark entry to ZyLsViewBinder, which
        // keeps the order built in initJsonData.
        contentAdapter.register(ZyTpBean.class, new ZyPyViewBinder(this));
        contentAdapter.register(TitleMore.class, new ZyLsViewBinder());
        rv_content.setAdapter(contentAdapter);
    }

    /**
     * Posts issueId, classId and userId. It runs when a type 0 screen opens and again after a
     * remark is saved.
     */
    private void loadData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("issueId", issueId);
        jsonObject.put("classId", classId);
        jsonObject.put("userId", userId);
        OkGo.<String>post("https://curriculum.example/classRing/getClassRingIssueUserSubmit")
                .upJson(jsonObject.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        if (!RxDataTool.isNullString(response.body())) {
                            JSONObject object = JSON.parseObject(response.body());
                            if (object.getIntValue("status") == 0) {
                                JSONObject jsonObject = object.getJSONObject("data");
                                initJsonData(jsonObject);
                            } else {
                                if (object.getString("msg") != null) {
                                    RxToast.error(object.getString("msg"));
                                } else {
                                    RxToast.error("请求失败，请稍后重试");
                                }
                            }
                        }

                    }
                });
    }


    /**
     * Only delegates to the superclass.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
