/*
 * Binds and handles the fourth, deepest level of a four-level expandable tree of MockTj beans
 * shown by a BaseNodeAdapter. Each row shows a catalogue name, an expand arrow when the bean has
 * no question count, and a check icon that follows the bean's select flag. Tapping the check icon
 * flips that flag. It then walks from the top-level list handed in through refreshOnes down
 * through the bean's stored one, two and three indices, adds or subtracts one from each ancestor's
 * selectSize, and redraws the list. Tapping the row expands or collapses it, and the payload
 * convert turns the arrow to match.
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

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MockFourProvider extends BaseNodeProvider {
    private BaseFragment mFragment;
    private String ustype = "";
    private String titleHolderTypeId = "";
    /**
     * Root for the index walk in the check listener. It is null until refreshOnes runs, so a check
     * tap before that throws a NullPointerException.
     */
    private List<BaseNode> ones;

    public MockFourProvider(BaseFragment fragment, String ustype, String titleHolderTypeId) {
        this.mFragment = fragment;
        this.ustype = ustype;
        this.titleHolderTypeId = titleHolderTypeId;
    }

    /**
     * Call this with the current top-level MockTjBean list before any check tap, and again
     * whenever that list is replaced, because the stored indices are resolved against it.
     */
    public void refreshOnes(List<BaseNode> ones) {
        this.ones = ones;
    }

    public void refreshUsType(String ustype) {
        this.ustype = ustype;
    }

    @Override
    public int getItemViewType() {
        // The adapter picks a provider by matching this value to a node's item type, so
        // MockTjFourBean rows must report 4 to be bound here.
        return 4;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mock_four;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode baseNode) {
        MockTjFourBean entity = (MockTjFourBean) baseNode;
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        tvName.setText(entity.getCatalogueName());
        // The arrow appears only when RxDataTool.isNullString reports no question count.
        // setArrowSpin then turns it to 90 degrees when the bean is expanded and 0 when collapsed.
        if (RxDataTool.isNullString(entity.getQuestionNum())) {
            setArrowSpin(helper, baseNode, true);
            ivArrow.setVisibility(View.VISIBLE);
        } else {
            ivArrow.setVisibility(View.GONE);
        }
        if (entity.isSelect()) {
            ivCheck.setImageResource(R.drawable.aist_ic_monixuan1);
        } else {
            ivCheck.setImageResource(R.drawable.aist_ic_monixuan3);
        }
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MockTjFourBean entity1 = (MockTjFourBean) baseNode;
                // The flag is flipped first so the branch below reads the new state: unselecting
                // takes one from each ancestor and selecting adds one. Example: oneIndex 0,
                // twoIndex 2 and threeIndex 1 resolve to child 1 of child 2 of ones[0], and each
                // of those three counters moves by exactly one.
                entity1.setSelect(!entity1.isSelect());
                if (!entity1.isSelect()) {
                    MockTjBean mockTjBean = (MockTjBean) ones.get(entity1.getOneIndex());
                    MockTjTwoBean mockTjTwoBean = (MockTjTwoBean) mockTjBean.getChildren().get(entity1.getTwoIndex());
                    MockTjThreeBean mockTjThreeBean = (MockTjThreeBean) mockTjTwoBean.getChildren().get(entity1.getThreeIndex());
                    mockTjThreeBean.setSelectSize(mockTjThreeBean.getSelectSize() - 1);
                    mockTjTwoBean.setSelectSize(mockTjTwoBean.getSelectSize() - 1);
                    mockTjBean.setSelectSize(mockTjBean.getSelectSize() - 1);
                } else {
                    MockTjBean mockTjBean = (MockTjBean) ones.get(entity1.getOneIndex());
                    MockTjTwoBean mockTjTwoBean = (MockTjTwoBean) mockTjBean.getChildren().get(entity1.getTwoIndex());
                    MockTjThreeBean mockTjThreeBean = (MockTjThreeBean) mockTjTwoBean.getChildren().get(entity1.getThreeIndex());
                    mockTjThreeBean.setSelectSize(mockTjThreeBean.getSelectSize() + 1);
                    mockTjTwoBean.setSelectSize(mockTjTwoBean.getSelectSize() + 1);
                    mockTjBean.setSelectSize(mockTjBean.getSelectSize() + 1);
                }
                // A full refresh is used rather than a single-item update because the check icons
                // of the three ancestor rows depend on the counters just changed.
                getAdapter().notifyDataSetChanged();

            }
        });
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data, @NotNull List<?> payloads) {
        for (Object payload : payloads) {
            // EXPAND_COLLAPSE_PAYLOAD is the payload that onClick hands to collapse and expand. Only that payload
            // re-spins the arrow; any other payload leaves the row as it is.
            if (payload instanceof Integer && (int) payload == ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                // 进行图标动画
                setArrowSpin(helper, data, true);
            }
        }
    }

    /**
     * Shows and turns the arrow only for beans without a question count and hides it otherwise.
     * With isAnimate the arrow rotates over 100 ms with deceleration; without it, the arrow jumps
     * straight to the angle.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        MockTjFourBean entity = (MockTjFourBean) data;
        ImageView imageView = helper.getView(R.id.iv_arrow);
        if (RxDataTool.isNullString(entity.getQuestionNum())) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.aist_ic_zhankai02);
            if (entity.isExpanded()) {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(100).setInterpolator(new DecelerateInterpolator()).rotation(90).start();
                } else {
                    imageView.setRotation(90);
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(imageView).setDuration(100).setInterpolator(new DecelerateInterpolator()).rotation(0).start();
                } else {
                    imageView.setRotation(0);
                }
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // The choice rests on the bean's own expanded flag. An open row collapses, and a closed
        // one expands through expandAndCollapseOther with animation and notification on. Both
        // calls pass the same payload.
        if (((MockTjFourBean) data).isExpanded()) {
            // Passing EXPAND_COLLAPSE_PAYLOAD makes this row rebind through the payload convert, which animates the
            // arrow back.
            getAdapter().collapse(position, true, true, ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD);
        } else {
            getAdapter().expandAndCollapseOther(position, false, false, true, true, ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }
    }
}
