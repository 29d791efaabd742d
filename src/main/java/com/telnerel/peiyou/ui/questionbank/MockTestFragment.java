/*
 * Runs a mock-exam setup screen where the user picks a grade, then a subject, then a chapter range
 * and one of three modes before starting the exam. The grade and subject tree is fetched into
 * array and reused by the grade and subject popups. Picking a grade clears the subject and
 * chapters, and picking a subject clears the chapters, so later choices never outlive an earlier
 * one. Chapter ids come back from MockZjFragment through onFragmentResult, after which checkFs
 * asks the server about the current mode and adjusts the per-mode labels and the commit button.
 * The commit button passes the chosen ids and mode on to QuestDetailFragment.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.smoment.bean.ChoseBean;
import com.telnerel.peiyou.ui.smoment.pop.CenterListPopupView;
import com.telnerel.peiyou.util.JsonCallback;

import java.util.ArrayList;
import java.util.List;

public class MockTestFragment extends BaseFragment {
    @BindView(R.id.btn_commit)
    AppCompatButton btn_commit;
    @BindView(R.id.tv_jl)
    TextView tv_jl;
    @BindView(R.id.tv_nj)
    TextView tv_nj;
    @BindView(R.id.tv_km)
    TextView tv_km;
    @BindView(R.id.tv_zj)
    TextView tv_zj;
    @BindView(R.id.cb_1)
    CheckBox cb_1;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_no_1)
    TextView tv_no_1;
    @BindView(R.id.cb_2)
    CheckBox cb_2;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_no_2)
    TextView tv_no_2;
    @BindView(R.id.cb_3)
    CheckBox cb_3;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_no_3)
    TextView tv_no_3;

    /**
     * Current selections as strings, where null means not chosen yet; each is reset to null
     * whenever an earlier selection changes. zjIds is the string the chapter screen returned under
     * IDS, passed on unchanged.
     */
    private String njId, kmId, zjIds;

    /**
     * Returned together with the chapter ids, and forwarded both to the score check and to the
     * exam screen.
     */
    private String titleHolderTypeId;
    /**
     * Selected mode, set only to 1, 2 or 3 to match cb_1 to cb_3; it starts at 1 and is sent as
     * the type of the score check and as cbIndex to the exam screen.
     */
    private int cbIndex = 1;

    @OnClick(R.id.tv_jl)
    void clickHis() {
        start(new MockHisFragment());
    }

    @OnClick(R.id.tv_nj)
    void clickNj() {
        // If the grade list has not arrived yet, this tap only starts a new fetch and shows no
        // popup, so the user must tap again once it succeeds.
        if (array == null)
            initData();
        else {
            List<ChoseBean> data = new ArrayList<>();
            // Builds one popup entry per grade from the gradeId and gradeName of each element of
            // the fetched array.
            for (int i = 0, len = array.size(); i < len; i++) {
                JSONObject json = array.getJSONObject(i);
                ChoseBean bean = new ChoseBean();
                bean.setId(json.getString("gradeId"));
                bean.setName(json.getString("gradeName"));
                data.add(bean);
            }

            new XPopup.Builder(mContext).asCustom(new CenterListPopupView(mContext, 1, null,
                    data, new OnSelectListener() {
                @Override
                public void onSelect(int position, String text) {
                    // Stores the picked list position as a string; clickKm later compares this
                    // value with each gradeId to find that grade's subjects.
                    njId = "" + position;
                    tv_nj.setText(text);
                    // A new grade invalidates the subject and chapters, so both are cleared, their
                    // labels go back to prompts, and the commit button is disabled with its
                    // disabled-state look.
                    kmId = null;
                    zjIds = null;
                    tv_km.setText("请选择考试科目");
                    tv_zj.setText("请选择章节范围(可多选)");
                    btn_commit.setEnabled(false);
                    btn_commit.setText("选择试题范围");
                    btn_commit.setBackgroundColor(Color.parseColor("#EBE8E8"));
                }
            })).show();
        }
    }

    @OnClick(R.id.tv_km)
    void clickKm() {
        if (array == null)
            initData();
        else {
            if (njId != null) {
                List<ChoseBean> data = new ArrayList<>();
                for (int i = 0, len = array.size(); i < len; i++) {
                    JSONObject json = array.getJSONObject(i);
                    // Only the first grade whose gradeId equals njId contributes subjects; if none
                    // matches, data stays empty and the popup opens with no entries.
                    if (njId.equals(json.getString("gradeId"))) {
                        JSONArray array1 = json.getJSONArray("subjects");
                        for (int j = 0, len2 = array1.size(); j < len2; j++) {
                            JSONObject json1 = array1.getJSONObject(j);
                            ChoseBean bean = new ChoseBean();
                            bean.setId(json1.getString("subjectId"));
                            bean.setName(json1.getString("subjectName"));
                            data.add(bean);
                        }
                        break;
                    }
                }

                new XPopup.Builder(mContext).asCustom(new CenterListPopupView(mContext, 1, null,
                        data, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // As with the grade, the list position is kept as kmId and sent as
                        // subjectId to the chapter screen.
                        kmId = "" + position;
                        tv_km.setText(text);
                        zjIds = null;
                        tv_zj.setText("请选择章节范围(可多选)");
                        btn_commit.setEnabled(false);
                        btn_commit.setText("选择试题范围");
                        btn_commit.setBackgroundColor(Color.parseColor("#EBE8E8"));
                    }
                })).show();
            } else {
                RxToast.warning("请选择年级");
            }
        }
    }

    @OnClick(R.id.tv_zj)
    void clickZj() {
        // The chapter screen needs both grade and subject; its answer arrives in onFragmentResult
        // for request code 1.
        if (njId == null || kmId == null) {
            RxToast.warning("请选择年级和科目");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("gradeId", njId);
        bundle.putString("subjectId", kmId);
        startForResult(MockZjFragment.newInstance(bundle), 1);
    }

    @OnClick(R.id.btn_commit)
    void clickContinue() {
        // Guards against a missing grade, subject or chapter selection before the exam screen is
        // opened.
        if (RxDataTool.isNullString(njId) || RxDataTool.isNullString(kmId)
                || RxDataTool.isNullString(zjIds)) {
            RxToast.warning("请选择模拟考试条件！");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("titleHolderTypeId", titleHolderTypeId);
        bundle.putString("catalogueIdOrTitleHolderId", zjIds);
        bundle.putString("titleName", "模拟考试");
        // type 1 and the fixed title go to QuestDetailFragment unchanged, next to the mode in
        // cbIndex.
        bundle.putInt("type", 1);
        bundle.putInt("cbIndex", cbIndex);
        start(QuestDetailFragment.newInstance(bundle));
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mock_test;
    }

    @Override
    protected void initInject() {
    }


    @Override
    protected void initViewAndEvent() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();

        // The grade and subject fetch starts as soon as the view is set up, and array stays null
        // until that request succeeds.
        initView();
        initData();
    }

    private void initView() {
        // The button stays disabled until a chapter range comes back from the chapter screen.
        btn_commit.setEnabled(false);
        // The three checkbox listeners act as a radio group: each resets all label colours,
        // records its mode in cbIndex, checks only its own box and highlights its own label.
        cb_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearView();
                cbIndex = 1;
                cb_1.setChecked(true);
                cb_2.setChecked(false);
                cb_3.setChecked(false);
                tv_1.setTextColor(Color.parseColor("#222222"));

                // Once chapters are chosen, the new mode is checked with the server. The button is
                // enabled at once, and the asynchronous checkFs response may disable it again if
                // the range holds no questions.
                if (!RxDataTool.isNullString(zjIds)) {
                    checkFs();
                    btn_commit.setEnabled(true);
                    btn_commit.setText("开始考试");
                    btn_commit.setBackgroundColor(Color.parseColor("#42C7DB"));
                }
            }
        });
        cb_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearView();
                cbIndex = 2;
                cb_2.setChecked(true);
                cb_1.setChecked(false);
                cb_3.setChecked(false);
                tv_2.setTextColor(Color.parseColor("#222222"));

                if (!RxDataTool.isNullString(zjIds)) {
                    checkFs();
                    btn_commit.setEnabled(true);
                    btn_commit.setText("开始考试");
                    btn_commit.setBackgroundColor(Color.parseColor("#42C7DB"));
                }
            }
        });
        cb_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearView();
                cbIndex = 3;
                cb_3.setChecked(true);
                cb_2.setChecked(false);
                cb_1.setChecked(false);
                tv_3.setTextColor(Color.parseColor("#222222"));

                if (!RxDataTool.isNullString(zjIds)) {
                    checkFs();
                    btn_commit.setEnabled(true);
                    btn_commit.setText("开始考试");
                    btn_commit.setBackgroundColor(Color.parseColor("#42C7DB"));
                }
            }
        });
    }

    /**
     * Resets all three mode labels to the unselected colour before one of them is highlighted.
     */
    private void clearView() {
        tv_1.setTextColor(Color.parseColor("#545252"));
        tv_2.setTextColor(Color.parseColor("#545252"));
        tv_3.setTextColor(Color.parseColor("#545252"));
    }

    /**
     * Grade list with nested subjects from the last successful fetch; while null, the grade and
     * subject taps refetch instead of opening a popup.
     */
    private JSONArray array;

    public void initData() {
        OkGo.<String>get("https://curriculum.example/questionBank/getQuestionBankGradeAndSubject")
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The array is replaced only when status is 0; any other status, and
                        // onError, leave it as it was.
                        if (response != null) {
                            JSONObject jsonObject = JSON.parseObject(response.body());
                            if (jsonObject.getIntValue("status") == 0) {
                                array = jsonObject.getJSONArray("data");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                    }
                });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Handles any request code; only a RESULT_OK result updates the chapter selection.
        if (resultCode == RESULT_OK) {
            zjIds = data.getString("IDS");
            titleHolderTypeId = data.getString("titleHolderTypeId");
            // The count only feeds the label, so an ID_SIZE of 3 shows the prompt with 3 in it.
            int size = data.getInt("ID_SIZE");
            tv_zj.setText("已选择" + size + "节");
            // cbIndex is set only to 1, 2 or 3 in this class, so this branch runs on every
            // successful result, rechecking the score state and enabling the commit button.
            if (cbIndex > 0) {
                checkFs();
                btn_commit.setEnabled(true);
                btn_commit.setText("开始考试");
                btn_commit.setBackgroundColor(Color.parseColor("#42C7DB"));
            }
        }
    }

    /**
     * Posts the mode, holder type and chapter ids to the score endpoint and reads an integer from
     * data. A 0 shows the label for the current mode, 1 hides all the labels, and 2 hides them,
     * disables the commit button and warns that the range has no questions. A non-zero status
     * shows the server msg, or a generic network warning when msg is empty.
     */
    private void checkFs() {
        JSONObject postData = new JSONObject();
        // The mode is sent as a string, so cbIndex 2 becomes "2".
        postData.put("type", cbIndex + "");
        postData.put("titleHolderTypeId", titleHolderTypeId);
        postData.put("catalogueIdOrTitleHolderId", zjIds);
        OkGo.<String>post("https://curriculum.example/questionBank/getQuestionScores")
                .upJson(postData.toJSONString())
                .execute(new JsonCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        JSONObject json = JSON.parseObject(response.body());
                        if (json != null) {
                            if (json.getIntValue("status") == 0) {
                                if (json.getIntValue("data") == 0) {
                                    changeView(true);
                                } else if (1 == json.getIntValue("data")) {
                                    changeView(false);
                                } else if (2 == json.getIntValue("data")) {
                                    changeView(false);
                                    // This response arrives after the caller has already enabled
                                    // the button, so this branch undoes that enabling.
                                    btn_commit.setEnabled(false);
                                    btn_commit.setBackgroundColor(Color.parseColor("#EBE8E8"));
                                    RxToast.warning("该目录下没有试题！");
                                }
                            } else {
                                if (RxDataTool.isNullString(json.getString("msg")))
                                    RxToast.warning("网络异常！");
                                else RxToast.warning(json.getString("msg"));
                            }
                        }
                    }
                });
    }

    /**
     * Hides every tv_no label and then, only when b is true, shows the one for the current mode;
     * with b false all three stay hidden.
     */
    private void changeView(boolean b) {
        tv_no_1.setVisibility(View.INVISIBLE);
        tv_no_2.setVisibility(View.INVISIBLE);
        tv_no_3.setVisibility(View.INVISIBLE);

        if (b) {
            if (cbIndex == 1) tv_no_1.setVisibility(View.VISIBLE);
            if (cbIndex == 2) tv_no_2.setVisibility(View.VISIBLE);
            if (cbIndex == 3) tv_no_3.setVisibility(View.VISIBLE);
        }
    }
}
