/*
 * Builds the whole screen from the argument Bundle, where counts and scores come as strings, then
 * keeps the score current as self-scores arrive. initViewAndEvent lays out one mixed list for the
 * card grid, with a view binder for each row class, and both the span lookup and onEvent depend on
 * that list's order. The fragment registers with EventBus there and unregisters in onDestroyView,
 * so DfEvent reaches it only while its view exists. clickJx passes the question beans and the
 * identifying strings on to QuestJxFragment with type 1.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.ExamResultViewBinder;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestEJxViewBinder;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestEtViewBinder;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestRTViewBinder;
import com.telnerel.peiyou.ui.questionbank.bean.DfEvent;
import com.telnerel.peiyou.ui.questionbank.bean.QuestAllBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestDaTBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxDaBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTBean;
import com.telnerel.peiyou.util.Timeutils;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.List;

import me.drakeet.multitype.Items;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Result of a mock exam: the score (objective plus self-scored analysis questions) out of the
 * paper's full marks, the time used, the graded answer card, and one row per analysis question
 * ("解析题") that leads to its analysis and self-scoring. A saved self-score (DfEvent) updates
 * its row and the score.
 */
public class MockResultFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_score)
    TextView tv_score;
    @BindView(R.id.tv_all_t)
    TextView tv_all_t;
    @BindView(R.id.tv_kg)
    TextView tv_kg;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rv_card)
    RecyclerView rv_card;

    /**
     * Holds the items in this order: the title row at 0, the n questions at 1 to n, then, if there
     * are any, the answer title row and the analysis rows.
     */
    private CommonAdapter mAdapter;
    /**
     * Kept so onEvent can push the new analysis total into the answer title row through refreshFs.
     */
    private QuestEtViewBinder etViewBinder;
    /**
     * Only analysisScore changes after start; showScore always shows the sum of both.
     */
    private int objectiveScore;
    private int analysisScore;

    public static MockResultFragment newInstance(Bundle args) {
        MockResultFragment fragment = new MockResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @OnClick(R.id.btn_jx)
    void clickJx() {
        // Only question beans go on, so the title and analysis rows are dropped and index 0 on the
        // analysis screen is the first question; with no questions the tap does nothing.
        Items questions = new Items();
        for (Object item : mAdapter.getItems()) {
            if (item instanceof QuestAllBean) {
                questions.add(item);
            }
        }
        if (questions.isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("catalogueIdOrTitleHolderId", getArguments().getString("catalogueIdOrTitleHolderId"));
        bundle.putString("titleHolderTypeId", getArguments().getString("titleHolderTypeId"));
        bundle.putString("titleName", getArguments().getString("titleName"));
        bundle.putString("scoreRecordId", getArguments().getString("scoreRecordId"));
        bundle.putSerializable("DATA", questions);
        bundle.putInt("index", 0);
        bundle.putInt("type", 1);
        start(QuestJxFragment.newInstance(bundle));
    }

    @Override
    protected void initInject() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mock_result;
    }

    @Override
    protected void initViewAndEvent() {
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        String catalogueIdOrTitleHolderId = args.getString("catalogueIdOrTitleHolderId");
        String titleHolderTypeId = args.getString("titleHolderTypeId");
        String titleName = args.getString("titleName");
        String scoreRecordId = args.getString("scoreRecordId");
        tv_title.setText(titleName);
        // With testScores "100" the label reads 总分（100分制）, the paper's full marks.
        tv_all_t.setText("总分（" + args.getString("testScores") + "分制）");
        tv_kg.setText("客观题：共" + args.getString("objectiveItemNum") + "题，答对" + args.getString("correctNum")
                + "题，答错" + args.getString("mistakeNum") + "题，得" + args.getString("objectiveItemScore") + "分");
        String duration = args.getString("totalDuration");
        // An empty or null duration leaves the time blank; any other value must be an integer
        // string, or parseInt throws.
        tv_time.setText("用时：" + (RxDataTool.isNullString(duration) ? "" : Timeutils.getTime(Integer.parseInt(duration))));
        // Missing parts count as 0: objective "60" and analysis "" show 60分.
        objectiveScore = toInt(args.getString("objectiveItemScore"));
        analysisScore = toInt(args.getString("analysisScore"));
        showScore();

        // The card title row comes first, so the cells are numbered from position 1.
        Items items = new Items();
        items.add(new QuestTBean());
        List<QuestAllBean> datas = (List<QuestAllBean>) args.getSerializable("DATA");
        items.addAll(datas);
        Items analysisRows = new Items();
        // parentIndex is the place i in DATA, not in items, and it is what onEvent matches the
        // rows against.
        for (int i = 0; i < datas.size(); i++) {
            QuestAllBean bean = datas.get(i);
            if ("解析题".equals(bean.getQuestionTypeName())) {
                QuestJxDaBean row = new QuestJxDaBean();
                row.setParentIndex(i);
                row.setUserResult(bean.getUserResult());
                row.setValue(bean.getValue());
                analysisRows.add(row);
            }
        }
        // Without analysis questions no answer title row is added, and the list ends with the last
        // question cell.
        if (!analysisRows.isEmpty()) {
            items.add(new QuestDaTBean());
            items.addAll(analysisRows);
        }

        WrapContentGridLayoutManager layoutManager = new WrapContentGridLayoutManager(_mActivity, 5);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A question cell takes one of the five columns; title and analysis rows take all
                // five, so each sits on a line of its own.
                return mAdapter.getItems().get(position) instanceof QuestAllBean ? 1 : 5;
            }
        });
        rv_card.setLayoutManager(layoutManager);
        rv_card.addItemDecoration(new QuestCardDecoration());
        mAdapter = new CommonAdapter();
        // Starts the answer title row with the analysis total as given; onEvent later replaces it
        // through refreshFs.
        etViewBinder = new QuestEtViewBinder(args.getString("analysisScore"));
        mAdapter.register(QuestTBean.class, new QuestRTViewBinder());
        mAdapter.register(QuestDaTBean.class, etViewBinder);
        mAdapter.register(QuestAllBean.class, new ExamResultViewBinder(this, catalogueIdOrTitleHolderId,
                titleHolderTypeId, titleName, scoreRecordId, 1));
        mAdapter.register(QuestJxDaBean.class, new QuestEJxViewBinder(this, catalogueIdOrTitleHolderId,
                titleHolderTypeId, titleName, scoreRecordId));
        mAdapter.setItems(items);
        rv_card.setAdapter(mAdapter);
    }

    private void showScore() {
        tv_score.setText((objectiveScore + analysisScore) + "分");
    }

    private static int toInt(String number) {
        // Null or empty gives 0; any other non-numeric text throws NumberFormatException.
        return RxDataTool.isNullString(number) ? 0 : Integer.parseInt(number);
    }

    /**
     * A self-score saved on the analysis screen: parentIndex is the question's place in DATA.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DfEvent event) {
        // Every analysis row with the event's parentIndex gets the new score as text, then the
        // question cell does, then the total grows; e.g. analysisScore 20 and a saved 8 give 28,
        // which is shown in the score and passed to the title row as "28".
        List<?> items = mAdapter.getItems();
        for (Object item : items) {
            if (item instanceof QuestJxDaBean && ((QuestJxDaBean) item).getParentIndex() == event.getParentIndex()) {
                ((QuestJxDaBean) item).setValue(String.valueOf(event.getValue()));
            }
        }
        // Cell 0 is the card title, so the question sits one further on.
        ((QuestAllBean) items.get(event.getParentIndex() + 1)).setValue(String.valueOf(event.getValue()));
        analysisScore += event.getValue();
        showScore();
        etViewBinder.refreshFs(String.valueOf(analysisScore));
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initViewAndEvent, so no DfEvent is delivered to a
        // fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
