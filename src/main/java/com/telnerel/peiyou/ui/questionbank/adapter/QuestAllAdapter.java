/*
 * Renders each QuestAllBean row as a nested list for answering. For every bind, convert builds a
 * fresh QuestAdapter inside the row's rv1 RecyclerView. It fills that adapter with a topic bean,
 * followed by either an answer pair (for type name "解析题") or the bean's own option beans. Clicks
 * inside the child list, other than on the topic at position 0, are forwarded to this adapter's
 * item-child click listener. Before forwarding, text typed into an answer item is copied back onto
 * the parent bean, so the answer is kept on the row's data.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.QuestDecoration;
import com.telnerel.peiyou.ui.questionbank.bean.QuestAllBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestDaTBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxDaBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTmBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestXxBean;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;
import com.telnerel.peiyou.widget.macgic.HorizontalRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部
 */

public class QuestAllAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public QuestAllAdapter() {
        // Only view type 28 is registered, so items reporting any other type have no layout in
        // this adapter.
        addItemType(28, R.layout.item_q_all);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case 28:
                initTM(helper, item);
                break;
        }
    }


    private void initTM(BaseViewHolder helper, MultiItemEntity item) {
        QuestAllBean bean = (QuestAllBean) item;

        HorizontalRecyclerView mRecyclerView = helper.getView(R.id.rv1);
        // A new layout manager is set on every bind, because recycled rows reuse the same
        // RecyclerView instance.
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        // Recycled rows keep their decorations, so without this check each rebind would stack one
        // more QuestDecoration.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new QuestDecoration());
        }

        // A new child adapter is created per bind, so no answer state lives in it; anything to
        // keep must be written back to the beans.
        QuestAdapter decAdapter = new QuestAdapter("0");
        mRecyclerView.setAdapter(decAdapter);

        List<MultiItemEntity> list = new ArrayList<>();

        QuestTmBean tmBean = new QuestTmBean();
        tmBean.setId(bean.getQuestionId());
        tmBean.setQuestionTypeName(bean.getQuestionTypeName());
        tmBean.setQuestionTypeId(bean.getQuestionTypeId());
        tmBean.setTopic(bean.getTopic());
        // The row's adapter position is stored as parent index, so row 3 yields children with
        // parentIndex 3 and listeners can find their row.
        tmBean.setParentIndex(helper.getAdapterPosition());
        list.add(tmBean);

        if ("解析题".equals(bean.getQuestionTypeName())) {
            QuestDaTBean daTBean = new QuestDaTBean();
            list.add(daTBean);

            QuestJxDaBean jxDaBean = new QuestJxDaBean();
            jxDaBean.setParentIndex(helper.getAdapterPosition());
            jxDaBean.setUserResult(bean.getUserResult());
            list.add(jxDaBean);
        } else {
            for (QuestXxBean option : bean.getOptionList()) {
                list.add(option);
            }
        }

        decAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Position 0 always holds the topic bean, so taps on it are dropped and never
                // forwarded.
                if (position > 0) {
                    // Only an EditText on a QuestJxDaBean carries typed text; its user result is
                    // copied to the row bean so the answer survives rebinding.
                    if (view instanceof EditText) {
                        Object o = adapter.getData().get(position);
                        if (o instanceof QuestJxDaBean) {
                            QuestJxDaBean jxDaBean = (QuestJxDaBean) adapter.getData().get(position);
                            bean.setUserResult(jxDaBean.getUserResult());
                        }
                    }
                    // The outer child-click listener is called without a null check, so it has to
                    // be registered before the user can tap here.
                    getOnItemChildClickListener().onItemChildClick(adapter, view, position);
                }
            }
        });

        decAdapter.setList(list);

    }

}
