/*
 * Binds the third level of the question-bank catalogue tree from QuestTjThreeBean nodes. Rows
 * without a question count get an expand arrow that turns with the expanded state, and rows with a
 * count show "N题" instead. Every tap expands or collapses the row first. After that, a row with a
 * count opens QuestDetailFragment through the parent QueTjFragment when isFilter is "0", or calls
 * showDialog on the QueTjItemFragment that hosts the list. Those two casts fix which fragments
 * this provider can be used with.
 */
package com.telnerel.peiyou.ui.questionbank.provider;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tamsiree.rxkit.RxDataTool;
import com.telnerel.peiyou.R;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjFragment;
import com.telnerel.peiyou.ui.questionbank.QueTjItemFragment;
import com.telnerel.peiyou.ui.questionbank.QuestDetailFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.ExpandableQuestAdapter;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjThreeBean;

import java.util.List;

public class QuestThreeProvider extends BaseNodeProvider {
    private BaseFragment mFragment;
    private String titleHolderTypeId;
    private String ustype;
    public QuestThreeProvider(BaseFragment fragment,String ustype,String titleHolderTypeId){
        mFragment=fragment;
        this.ustype=ustype;
        this.titleHolderTypeId=titleHolderTypeId;
    }
    public void refreshUsType(String ustype){
        this.ustype=ustype;
    }
    @Override
    public int getItemViewType() {
        // The adapter routes a row here when its item type equals 3.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_quest_three;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        QuestTjThreeBean data = (QuestTjThreeBean) baseNode;
        TextView tvName=baseViewHolder.getView(R.id.tv_name);
        TextView tvCount=baseViewHolder.getView(R.id.tv_count);
        ImageView ivArrow=baseViewHolder.getView(R.id.iv_arrow);
        tvName.setText(data.getCatalogueName());
        // When there is no count, setArrowSpin already hides the count and shows the arrow, and
        // the two lines after it repeat that.
        if (RxDataTool.isNullString(data.getQuestionNum())){
            setArrowSpin(baseViewHolder,baseNode,true);
            tvCount.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
        }else{
            tvCount.setText(data.getQuestionNum()+"题");
            tvCount.setVisibility(View.VISIBLE);
            ivArrow.setVisibility(View.GONE);
        }
    }
    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        for (Object payload : payloads) {
            // The expand/collapse payload only turns the arrow, leaving name and count as last
            // bound.
            if (payload instanceof Integer && (int) payload == ExpandableQuestAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item,true);
            }
        }
    }

    /**
     * Same rule as convert for arrow against count. An expandable row's arrow rotates to 90
     * degrees when expanded and 0 when collapsed, over 100 ms with deceleration when isAnimate is
     * set; both callers here pass true.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data,boolean isAnimate) {
        QuestTjThreeBean entity = (QuestTjThreeBean)data;
        ImageView arrow = helper.getView(R.id.iv_arrow);
        TextView tvCount=helper.getView(R.id.tv_count);
        if (RxDataTool.isNullString(entity.getQuestionNum())){
            arrow.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.aist_ic_zhankai02);
            if (entity.isExpanded()) {
                if (isAnimate) {
                    ViewCompat.animate(arrow).setDuration(100).setInterpolator(new DecelerateInterpolator()).rotation(90f).start();
                } else {
                    arrow.setRotation(90f);
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(arrow).setDuration(100).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
                } else {
                    arrow.setRotation(0f);
                }
            }
        }else{
            tvCount.setText(entity.getQuestionNum()+"题");
            arrow.setVisibility(View.GONE);
            tvCount.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        QuestTjThreeBean three=(QuestTjThreeBean)data;
        // Expansion toggles whether or not the row carries a count, so a tap on a counted row also
        // runs the adapter's expand or collapse.
        if (three.isExpanded()) {
            getAdapter().collapse(position,true,true,ExpandableQuestAdapter.EXPAND_COLLAPSE_PAYLOAD);
        } else {
            getAdapter().expandAndCollapseOther(position,false,false,true,true,ExpandableQuestAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }
        // A row with a count is a question set. isFilter "0" opens its detail screen, and any
        // other value, null included, shows the dialog keyed by catalogue id and name.
        if (!RxDataTool.isNullString(three.getQuestionNum())){
            if ("0".equals(three.getIsFilter())){
                Bundle bundle = new Bundle();
                // The detail screen gets the titleHolderTypeId given at construction plus this
                // row's catalogue id and name, with type 0.
                bundle.putString("titleHolderTypeId", titleHolderTypeId);
                bundle.putString("catalogueIdOrTitleHolderId", three.getCatalogueId());
                bundle.putString("titleName", three.getCatalogueName());
                bundle.putInt("type", 0);
                ((QueTjFragment) mFragment.getParentFragment()).start(QuestDetailFragment.newInstance(bundle));
            }else {
                ((QueTjItemFragment)mFragment).showDialog(three.getCatalogueId(),three.getCatalogueName());
            }
        }
    }
}
