/*
 * Fills the counters and the accuracy from strings in the argument Bundle. The questions of "DATA"
 * are shown as a five-column card whose cells QuestResultViewBinder draws, and the binder is given
 * the identifying strings needed to open the analysis. clickJx sends the adapter's own list to
 * QuestJxFragment starting at index 0, so mAdapter must be set by initViewAndEvent before the
 * button can do anything.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestResultViewBinder;
import com.telnerel.peiyou.ui.questionbank.bean.QuestAllBean;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * Result of a practice: objective questions, correct and wrong counts with the accuracy, and the
 * graded answer card. A cell, or "查看解析" from the first question, opens the analysis.
 */
public class QueResultFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_percent)
    TextView tv_percent;
    @BindView(R.id.tv_all_count)
    TextView tv_all_count;
    @BindView(R.id.tv_true_count)
    TextView tv_true_count;
    @BindView(R.id.tv_wrong_count)
    TextView tv_wrong_count;
    @BindView(R.id.rv_card)
    RecyclerView rv_card;

    private CommonAdapter mAdapter;

    public static QueResultFragment newInstance(Bundle args) {
        QueResultFragment fragment = new QueResultFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @OnClick(R.id.btn_jx)
    void clickJx() {
        // With no questions there is nothing to explain, so the tap is ignored.
        if (mAdapter.getItems().isEmpty()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("catalogueIdOrTitleHolderId", getArguments().getString("catalogueIdOrTitleHolderId"));
        bundle.putString("titleHolderTypeId", getArguments().getString("titleHolderTypeId"));
        bundle.putString("titleName", getArguments().getString("titleName"));
        // The adapter holds only question beans here, so its list goes on as it is, unlike the
        // mock result screen, which filters the list first and also passes scoreRecordId and type.
        bundle.putSerializable("DATA", (Items) mAdapter.getItems());
        bundle.putInt("index", 0);
        start(QuestJxFragment.newInstance(bundle));
    }

    @Override
    protected void initInject() {
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_que_result;
    }

    @Override
    protected void initViewAndEvent() {
        Bundle args = getArguments();
        String titleName = args.getString("titleName");
        tv_title.setText(titleName);
        String all = args.getString("objectiveItemNum");
        String right = args.getString("correctNum");
        tv_all_count.setText(all);
        tv_true_count.setText(right);
        tv_wrong_count.setText(args.getString("mistakeNum"));
        // The accuracy is an integer percentage rounded down: 7 right out of 9 gives 700 / 9 =
        // 77%. Missing counts or a total of 0 leave it at 0%, which avoids dividing by zero.
        int percent = 0;
        if (!RxDataTool.isNullString(all) && !RxDataTool.isNullString(right) && Integer.parseInt(all) > 0) {
            percent = Integer.parseInt(right) * 100 / Integer.parseInt(all);
        }
        tv_percent.setText(percent + "%");

        rv_card.setLayoutManager(new WrapContentGridLayoutManager(_mActivity, 5));
        rv_card.addItemDecoration(new QuestCardDecoration());
        mAdapter = new CommonAdapter();
        // The binder receives this fragment and the same identifying strings that clickJx
        // forwards.
        mAdapter.register(QuestAllBean.class, new QuestResultViewBinder(this,
                args.getString("catalogueIdOrTitleHolderId"), args.getString("titleHolderTypeId"), titleName));
        Items items = new Items();
        // DATA is cast unchecked to a list of QuestAllBean and copied into a new Items list.
        items.addAll((List<QuestAllBean>) args.getSerializable("DATA"));
        mAdapter.setItems(items);
        rv_card.setAdapter(mAdapter);
    }
}
