/*
 * Shows the answer card for the question list passed in "DATA". Each question becomes one cell in
 * a five-column grid, and QuestCardViewBinder, which is given this fragment, draws and handles
 * each cell. The back icon only pops this fragment.
 */
package com.telnerel.peiyou.ui.questionbank;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnerel.peiyou.App;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.QuestCardViewBinder;
import com.telnerel.peiyou.ui.questionbank.bean.QuestAllBean;
import com.telnerel.peiyou.widget.adapter.CommonAdapter;
import com.telnerel.peiyou.widget.adapter.WrapContentGridLayoutManager;

import java.util.List;

import me.drakeet.multitype.Items;

/**
 * 答题卡: one numbered cell per question of "DATA", filled when the question has an answer.
 * Tapping a cell closes the card and jumps the answer screen to that question.
 */
public class QueCardFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_card)
    RecyclerView rv_card;

    public static QueCardFragment newInstance(Bundle args) {
        QueCardFragment fragment = new QueCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.iv_back)
    void clickBack() {
        pop();
    }

    @Override
    protected void initInject() {
        // Injects this fragment through the fragment component held by the App instance.
        App.getInstance().getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_que_card;
    }

    @Override
    protected void initViewAndEvent() {
        tv_title.setText(getArguments().getString("titleName"));
        // DATA must be a List of QuestAllBean; the cast is unchecked, and a null value would fail
        // in addAll below.
        List<QuestAllBean> datas = (List<QuestAllBean>) getArguments().getSerializable("DATA");
        rv_card.setLayoutManager(new WrapContentGridLayoutManager(_mActivity, 5));
        rv_card.addItemDecoration(new QuestCardDecoration());
        CommonAdapter adapter = new CommonAdapter();
        adapter.register(QuestAllBean.class, new QuestCardViewBinder(this));
        // The questions are copied into a new Items list, so the adapter does not share the
        // argument's list.
        Items items = new Items();
        items.addAll(datas);
        adapter.setItems(items);
        rv_card.setAdapter(adapter);
    }
}
