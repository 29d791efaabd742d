/*
 * Builds the review view of each QuestAllBean row as a nested QuestJxAdapter list. The list is
 * assembled in this order: the topic, then options annotated with correctness, correct answer and
 * user answer, then a correct-answer line when one exists. For "解析题" rows it adds the answer
 * display and, if the row is unscored and this adapter's type is 1, a self-scoring prompt and
 * score item carrying the exam record id. The list always ends with either the analysis text or
 * the "解析：无" placeholder. The constructor's scoreRecordId and type stay fixed for the adapter's
 * life.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.ui.questionbank.QuestDecoration;
import com.telnerel.peiyou.ui.questionbank.bean.QuestAllBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestDaTBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxDaBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxDfBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestJxTitleBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTmBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestXxBean;
import com.telnerel.peiyou.widget.adapter.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部
 */

public class QuestAllJxAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    //考试记录id
    private String scoreRecordId;
    /**
     * Only the value 1 enables the self-scoring items for unscored analysis questions.
     */
    private int type;

    public QuestAllJxAdapter(String scoreRecordId, int type) {
        addItemType(28, R.layout.item_q_all);
        this.scoreRecordId = scoreRecordId;
        this.type = type;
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


        RecyclerView mRecyclerView = helper.getView(R.id.rv1);
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new QuestDecoration());
        }
        QuestJxAdapter decAdapter = new QuestJxAdapter();
        // The child adapter is set to type 1 whatever value this adapter's own type field holds.
        decAdapter.setType(1);
        mRecyclerView.setAdapter(decAdapter);

        List<MultiItemEntity> list = new ArrayList<>();

        QuestTmBean tmBean = new QuestTmBean();
        tmBean.setId(bean.getQuestionId());
        tmBean.setQuestionTypeName(bean.getQuestionTypeName());
        tmBean.setQuestionTypeId(bean.getQuestionTypeId());
        tmBean.setTopic(bean.getTopic());
        tmBean.setParentIndex(helper.getAdapterPosition());
        list.add(tmBean);


        // Each option object from the row is written to in place, so its correctness, correct
        // value and user answer also stay on bean.getOptionList() after binding.
        for (QuestXxBean option : bean.getOptionList()) {
            option.setIsCorrect(bean.getIsCorrect());
            option.setTrueValue(bean.getResult());
            option.setUserResult(bean.getUserResult());
            list.add(option);
        }


        // The correct-answer line appears only when a result is present, e.g. result "A" yields
        // "正确答案：A".
        if (!RxDataTool.isNullString(bean.getResult())) {
            QuestJxTitleBean titleBean = new QuestJxTitleBean("正确答案：" + bean.getResult());
            list.add(titleBean);
        }

        if ("解析题".equals(bean.getQuestionTypeName())) {
            QuestDaTBean daTBean = new QuestDaTBean();
            daTBean.setType(1);
            list.add(daTBean);

            QuestJxDaBean jxDaBean = new QuestJxDaBean();
            jxDaBean.setUserResult(bean.getUserResult());
            jxDaBean.setValue(bean.getValue());
            jxDaBean.setParentIndex(helper.getAdapterPosition());
            list.add(jxDaBean);


            // Self-scoring is offered only while the row has no score value and the adapter was
            // built with type 1; a scored row shows just the answer.
            if (RxDataTool.isNullString(bean.getValue())) {
                if (type == 1) {
                    QuestJxTitleBean titleBean4 = new QuestJxTitleBean("自主打分(满分10分)：");

                    list.add(titleBean4);

                    QuestJxDfBean dfBean = new QuestJxDfBean();
                    // The score item starts at 1 and carries the row index and exam record id, so
                    // the scoring item can tell which question and record it belongs to.
                    dfBean.setValue(1);
                    dfBean.setParentIndex(helper.getAdapterPosition());
                    dfBean.setScoreRecordId(scoreRecordId);
                    list.add(dfBean);
                }
            }
        }

        // One of the two analysis branches always runs: either the "无" placeholder, or a title
        // followed by the analysis body.
        if (RxDataTool.isNullString(bean.getAnalysis())) {
            QuestJxTitleBean titleBean1 = new QuestJxTitleBean("解析：无");
            list.add(titleBean1);
        } else {
            QuestJxTitleBean titleBean2 = new QuestJxTitleBean("解析：");
            list.add(titleBean2);
            QuestJxBean jxBean = new QuestJxBean(bean.getAnalysis());
            list.add(jxBean);
        }


        decAdapter.setList(list);

    }

}
