/*
 * Binds the second level of an expandable selection tree. Each MockTjTwoBean row shows its
 * catalogue name, an expand arrow when it has no question count, and a check icon in one of three
 * states. Tapping the check flips the row's selection and pushes the new state down to its
 * MockTjThreeBean children and their MockTjFourBean children. It then adjusts the selected count
 * of the top-level MockTjBean found in the shared ones list at the row's oneIndex. Tapping the row
 * itself expands or collapses it, and payload rebinds only turn the arrow, so refreshOnes must
 * supply that list before any check is tapped.
 */
package com.telnerel.peiyou.ui.questionbank.provider;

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
import com.telnerel.peiyou.ui.questionbank.adapter.ExpandableMockAdapter;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjBean;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjFourBean;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjThreeBean;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjTwoBean;

import java.util.List;

public class MockTwoProvider extends BaseNodeProvider{
    private BaseFragment mFragment;
    private String titleHolderTypeId;
    private String ustype;
    /**
     * Top-level nodes shared with the owning screen; a check click reads the entry at the row's
     * oneIndex to keep its selectSize in step, so this list must line up with those indexes.
     */
    private List<BaseNode> ones;
    public MockTwoProvider(BaseFragment fragment,String ustype,String titleHolderTypeId){
        mFragment=fragment;
        this.ustype=ustype;
        this.titleHolderTypeId=titleHolderTypeId;
    }
    public void refreshOnes(List<BaseNode> ones){
        this.ones=ones;
    }
    public void refreshUsType(String ustype){
        this.ustype=ustype;
    }
    @Override
    public int getItemViewType() {
        // The adapter routes a row to this provider when its item type equals 2.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mock_two;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
        MockTjTwoBean data = (MockTjTwoBean) baseNode;
        TextView tvName=baseViewHolder.getView(R.id.tv_name);
        ImageView ivArrow=baseViewHolder.getView(R.id.iv_arrow);
        ImageView ivCheck=baseViewHolder.getView(R.id.iv_check);
        tvName.setText(data.getCatalogueName());
        // An empty question count marks a row that can be expanded, so it gets the arrow; a row
        // with a count has it hidden.
        if (RxDataTool.isNullString(data.getQuestionNum())){
            setArrowSpin(baseViewHolder,baseNode,true);
            ivArrow.setVisibility(View.VISIBLE);
        }else{
            ivArrow.setVisibility(View.GONE);
        }
        // A leaf row uses its own flag, while a parent row derives the icon from selectSize
        // against allSize: for example 0 of 5 shows monixuan3, 5 of 5 shows monixuan1, and 2 of 5
        // shows monixuan2.
        if (data.getChildren()==null||data.getChildren().size()==0){
            if (data.isSelect()){
                ivCheck.setImageResource(R.drawable.aist_ic_monixuan1);
            }else{
                ivCheck.setImageResource(R.drawable.aist_ic_monixuan3);
            }
        }else{
            if (data.getSelectSize()<=0){
                ivCheck.setImageResource(R.drawable.aist_ic_monixuan3);
            }else if (data.getSelectSize()==data.getAllSize()){
                ivCheck.setImageResource(R.drawable.aist_ic_monixuan1);
            }else{
                ivCheck.setImageResource(R.drawable.aist_ic_monixuan2);
            }
        }
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Selection is toggled first, and every step below reads the new value of
                // isSelect.
                data.setSelect(!data.isSelect());
                if (data.getChildren()!=null){
                    // changedCount counts descendants whose flag differs from the new state,
                    // checked before each one is overwritten, so only real changes move the
                    // top-level count.
                    int changedCount=0;
                    if (data.isSelect()){
                        data.setSelectSize(data.getAllSize());
                    }else{
                        data.setSelectSize(0);
                    }
                    // Example: selecting a row whose child A is already selected and whose child B
                    // is unselected with two unselected children adds 0 for A, 1 for B and 2 for
                    // B's children, so changedCount is 3. An empty but non-null children list
                    // keeps it at 0.
                    for (BaseNode bean : data.getChildren()) {
                        MockTjThreeBean three=(MockTjThreeBean)bean;
                        if (data.isSelect() != three.isSelect()){
                            changedCount++;
                        }
                        // Each child's selectSize is forced to all or nothing to match the new
                        // state, so its three-state icon agrees after the rebind.
                        if (three.getChildren()!=null){
                            if (data.isSelect()){
                                three.setSelectSize(three.getAllSize());
                            }else{
                                three.setSelectSize(0);
                            }
                            for (BaseNode threeNode : three.getChildren()) {
                                MockTjFourBean four=(MockTjFourBean)threeNode;
                                if (data.isSelect() != four.isSelect()){
                                    changedCount++;
                                }
                                four.setSelect(data.isSelect());
                            }
                        }
                        three.setSelect(data.isSelect());
                    }
                    // The top-level count moves by changedCount in the direction of the new state. An
                    // entry of ones that is not a MockTjBean is left unchanged.
                    if (!data.isSelect()){
                        if (ones.get(data.getOneIndex()) instanceof MockTjBean){
                            ((MockTjBean)ones.get(data.getOneIndex())).setSelectSize(((MockTjBean)ones.get(data.getOneIndex())).getSelectSize()-changedCount);
                        }
                    }else{
                        if (ones.get(data.getOneIndex()) instanceof MockTjBean){
                            ((MockTjBean)ones.get(data.getOneIndex())).setSelectSize(((MockTjBean)ones.get(data.getOneIndex())).getSelectSize()+changedCount);
                        }
                    }
                }else{
                    // A row without children counts as a single item, so the top-level count moves
                    // by exactly 1.
                    if (!data.isSelect()){
                        if (ones.get(data.getOneIndex()) instanceof MockTjBean){
                            ((MockTjBean)ones.get(data.getOneIndex())).setSelectSize(((MockTjBean)ones.get(data.getOneIndex())).getSelectSize()-1);
                        }
                    }else{
                        if (ones.get(data.getOneIndex()) instanceof MockTjBean){
                            ((MockTjBean)ones.get(data.getOneIndex())).setSelectSize(((MockTjBean)ones.get(data.getOneIndex())).getSelectSize()+1);
                        }
                    }
                }
                // A full refresh rebinds the parent, sibling and descendant rows whose icons
                // depend on the counts just changed.
                getAdapter().notifyDataSetChanged();
            }
        });
    }
    @Override
    public void convert(BaseViewHolder helper, BaseNode item, List<?> payloads) {
        for (Object payload : payloads) {
            // EXPAND_COLLAPSE_PAYLOAD is the payload onClick passes to collapse and expand, so only the arrow turns
            // and the row is not fully rebound.
            if (payload instanceof Integer && (int) payload == ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item,true);
            }
        }
    }

    /**
     * Shows the arrow only for rows with no question count, pointing it at 90 degrees when
     * expanded and 0 when collapsed. With isAnimate it turns over 100 ms with deceleration,
     * otherwise it snaps; each call in this class passes true.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data,boolean isAnimate) {
        MockTjTwoBean entity = (MockTjTwoBean)data;
        ImageView arrow = helper.getView(R.id.iv_arrow);
        if (RxDataTool.isNullString(entity.getQuestionNum())){
            arrow.setVisibility(View.VISIBLE);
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
            arrow.setVisibility(View.GONE);
        }

    }
    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Passing EXPAND_COLLAPSE_PAYLOAD makes the affected rows update just their arrow through the payload convert.
        // Expanding also collapses the other expanded rows.
        if (((MockTjTwoBean) data).isExpanded()) {
            getAdapter().collapse(position,true,true,ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD);
        } else {
            getAdapter().expandAndCollapseOther(position,false,false,true,true,ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }
    }
}
