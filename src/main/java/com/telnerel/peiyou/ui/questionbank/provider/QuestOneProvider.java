/*
 * Binds the top level of the question-bank catalogue tree from QuestTjBean nodes, which are keyed
 * by title holder rather than by catalogue. Children are loaded on demand: tapping a row with no
 * question count and no children asks the hosting QueTjItemFragment to load them for that adapter
 * position. refreshMl then redraws the list once they arrive. Rows with children expand and
 * collapse, with the arrow turned through the payload convert. A row with a count opens the
 * question detail screen when isFilter is "0", and otherwise opens the fragment's dialog.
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
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjBean;

import java.util.List;

public class QuestOneProvider extends BaseNodeProvider {
    private BaseFragment mFragment;
    private String titleHolderTypeId;
    private String ustype;
    public QuestOneProvider(BaseFragment fragment,String ustype,String titleHolderTypeId){
        mFragment=fragment;
        this.ustype=ustype;
        this.titleHolderTypeId=titleHolderTypeId;
    }
    /**
     * Rebinds every row, so children attached to a node after loadTjMl appear.
     */
    public void refreshMl(){
        getAdapter().notifyDataSetChanged();
    }
    public void refreshUsType(String ustype){
        this.ustype=ustype;
    }
    @Override
    public int getItemViewType() {
        // The adapter routes a row here when its item type equals 1.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_quest_one;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        QuestTjBean data = (QuestTjBean) baseNode;
        TextView tvName=baseViewHolder.getView(R.id.tv_name);
        TextView tvCount=baseViewHolder.getView(R.id.tv_count);
        ImageView ivArrow=baseViewHolder.getView(R.id.iv_arrow);
        tvName.setText(data.getTitleHolderName());
        // With isFilter "0" and a question count present, the count is shown and the arrow hidden.
        if ("0".equals(data.getIsFilter()) && !RxDataTool.isNullString(data.getQuestionNum())){
            ivArrow.setVisibility(View.GONE);
            tvCount.setVisibility(View.VISIBLE);
            tvCount.setText(data.getQuestionNum()+"题");
        }else{
            // setArrowSpin applies the arrow or count and the rotation; the visibility lines below
            // then choose the same state again.
            setArrowSpin(baseViewHolder,baseNode,true);
            if (RxDataTool.isNullString(data.getQuestionNum())){
                tvCount.setVisibility(View.GONE);
                ivArrow.setVisibility(View.VISIBLE);
            }else{
                tvCount.setText(data.getQuestionNum()+"题");
                tvCount.setVisibility(View.VISIBLE);
                ivArrow.setVisibility(View.GONE);
            }
        }

    }
    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        for(Object payload:payloads){
            if (payload instanceof Integer &&(int)payload==ExpandableQuestAdapter.EXPAND_COLLAPSE_PAYLOAD){
                setArrowSpin(helper, item,true);
            }
        }
    }

    /**
     * For a row without a question count, shows the arrow at 90 degrees when expanded or 0 when
     * collapsed, animated over 100 ms when isAnimate is set. Otherwise it shows the count as "N题"
     * and hides the arrow.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data,boolean isAnimate) {
        QuestTjBean entity = (QuestTjBean)data;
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
        QuestTjBean one=(QuestTjBean)data;
        // Only rows without a question count have a level below them to load or expand.
        if (RxDataTool.isNullString(one.getQuestionNum())){
            // A null children list means the level below has not been loaded, so the tap loads it
            // instead of expanding; the adapter position tells the fragment which row to attach
            // the result to.
            if (one.getChildren()==null){
                ((QueTjItemFragment)mFragment).loadTjMl(one.getTitleHolderId(),helper.getAdapterPosition());
            }else if (one.isExpanded()) {
                getAdapter().collapse(position,true,true,ExpandableQuestAdapter.EXPAND_COLLAPSE_PAYLOAD);
            } else {
                getAdapter().expandAndCollapseOther(position,false,false,true,true,ExpandableQuestAdapter.EXPAND_COLLAPSE_PAYLOAD);
            }
        }else{
            // isFilter "0" opens the detail screen directly, and any other value, null included,
            // shows the dialog.
            if ("0".equals(one.getIsFilter())){
                Bundle bundle = new Bundle();
                bundle.putString("titleHolderTypeId", titleHolderTypeId);
                // At this level the title holder id and name fill the keys that lower levels fill
                // with catalogue id and name.
                bundle.putString("catalogueIdOrTitleHolderId", one.getTitleHolderId());
                bundle.putString("titleName", one.getTitleHolderName());
                bundle.putInt("type", 0);
                ((QueTjFragment) mFragment.getParentFragment()).start(QuestDetailFragment.newInstance(bundle));
            }else {
                ((QueTjItemFragment)mFragment).showDialog(one.getTitleHolderId(),one.getTitleHolderName());
            }
        }
    }
}
