/*
 * Binds and handles the third level of the four-level MockTj tree. Rows show the catalogue name,
 * an arrow when there is no question count, and a check icon. The icon follows selectSize against
 * allSize when children are loaded and the bean's flag otherwise. A check tap flips the bean and
 * copies the new flag to its level-four children, counting how many actually changed. That count
 * is then added to or subtracted from the level-two and top-level counters, which are reached
 * through the list from refreshOnes and the bean's stored indices. A row tap expands or collapses
 * the row, and the payload convert animates the arrow.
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

public class MockThreeProvider extends BaseNodeProvider {
    private BaseFragment mFragment;
    private String ustype = "";
    private String titleHolderTypeId = "";
    /**
     * Root for the oneIndex and twoIndex walk. It must be set through refreshOnes before any check
     * tap, since the listener reads it without a null check.
     */
    private List<BaseNode> ones;

    public MockThreeProvider(BaseFragment fragment, String ustype, String titleHolderTypeId) {
        this.mFragment = fragment;
        this.ustype = ustype;
        this.titleHolderTypeId = titleHolderTypeId;
    }

    public void refreshOnes(List<BaseNode> ones) {
        this.ones = ones;
    }

    public void refreshUsType(String ustype) {
        this.ustype = ustype;
    }

    @Override
    public int getItemViewType() {
        // Type 3 routes MockTjThreeBean rows to this provider.
        return 3;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mock_three;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode baseNode) {
        MockTjThreeBean entity = (MockTjThreeBean) baseNode;
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        tvName.setText(entity.getCatalogueName());
        // On every full bind setArrowSpin runs with animation, so the arrow turns from whatever
        // angle the reused view held to 90 or 0 degrees.
        if (RxDataTool.isNullString(entity.getQuestionNum())) {
            setArrowSpin(helper, baseNode, true);
            ivArrow.setVisibility(View.VISIBLE);
        } else {
            ivArrow.setVisibility(View.GONE);
        }
        // Uses the same three-way icon as the top level. For an allSize of 3, a selectSize of 0
        // shows the empty icon, 3 the full one, and 1 or 2 the partial one.
        if (entity.getChildren() != null && entity.getChildren().size() != 0) {
            if (entity.getSelectSize() <= 0) {
                ivCheck.setImageResource(R.drawable.aist_ic_monixuan3);
            } else {
                if (entity.getSelectSize() == entity.getAllSize()) {
                    ivCheck.setImageResource(R.drawable.aist_ic_monixuan1);
                } else {
                    ivCheck.setImageResource(R.drawable.aist_ic_monixuan2);
                }
            }
        } else {
            if (entity.isSelect()) {
                ivCheck.setImageResource(R.drawable.aist_ic_monixuan1);
            } else {
                ivCheck.setImageResource(R.drawable.aist_ic_monixuan3);
            }
        }
        ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MockTjThreeBean entity1 = (MockTjThreeBean) baseNode;
                entity1.setSelect(!entity1.isSelect());
                if (entity1.getChildren() != null) {
                    // The bean's own counter becomes the child count or zero, taken from
                    // getChildren().size() rather than getAllSize.
                    entity1.setSelectSize(entity1.isSelect() ? entity1.getChildren().size() : 0);
                    // changedCount records how many leaves really switch, so the ancestors move by
                    // the true difference rather than by the full child count. Example: with 4
                    // children of which 1 is already selected, selecting the bean gives a
                    // changedCount of 3 and adds 3 to the level-two and top-level counters.
                    int changedCount = 0;
                    for (BaseNode b : entity1.getChildren()) {
                        MockTjFourBean mockTjFourBean = (MockTjFourBean) b;
                        // The comparison must come before setSelect on the same child. Done
                        // afterwards, every child would match and the count would stay 0.
                        if (entity1.isSelect() != mockTjFourBean.isSelect()) {
                            changedCount++;
                        }
                        mockTjFourBean.setSelect(entity1.isSelect());
                    }

                    if (!entity1.isSelect()) {
                        // The instanceof check skips the ancestor update when the top-level entry
                        // is not a MockTjBean, including when it is null. ones itself must still
                        // be non-null, and oneIndex must be within its range.
                        if (ones.get(entity1.getOneIndex()) instanceof MockTjBean) {
                            MockTjBean mockTjBean = (MockTjBean) ones.get(entity1.getOneIndex());
                            MockTjTwoBean mockTjTwoBean = (MockTjTwoBean) mockTjBean.getChildren().get(entity1.getTwoIndex());
                            mockTjTwoBean.setSelectSize(mockTjTwoBean.getSelectSize() - changedCount);
                            mockTjBean.setSelectSize(mockTjBean.getSelectSize() - changedCount);
                        }
                    } else {
                        if (ones.get(entity1.getOneIndex()) instanceof MockTjBean) {
                            MockTjBean mockTjBean = (MockTjBean) ones.get(entity1.getOneIndex());
                            MockTjTwoBean mockTjTwoBean = (MockTjTwoBean) mockTjBean.getChildren().get(entity1.getTwoIndex());
                            mockTjTwoBean.setSelectSize(mockTjTwoBean.getSelectSize() + changedCount);
                            mockTjBean.setSelectSize(mockTjBean.getSelectSize() + changedCount);
                        }
                    }
                } else {
                    // With null children the bean counts as one leaf, so each ancestor moves by
                    // exactly one.
                    if (!entity1.isSelect()) {
                        if (ones.get(entity1.getOneIndex()) instanceof MockTjBean) {
                            MockTjBean mockTjBean = (MockTjBean) ones.get(entity1.getOneIndex());
                            MockTjTwoBean mockTjTwoBean = (MockTjTwoBean) mockTjBean.getChildren().get(entity1.getTwoIndex());
                            mockTjTwoBean.setSelectSize(mockTjTwoBean.getSelectSize() - 1);
                            mockTjBean.setSelectSize(mockTjBean.getSelectSize() - 1);
                        }
                    } else {
                        if (ones.get(entity1.getOneIndex()) instanceof MockTjBean) {
                            MockTjBean mockTjBean = (MockTjBean) ones.get(entity1.getOneIndex());
                            MockTjTwoBean mockTjTwoBean = (MockTjTwoBean) mockTjBean.getChildren().get(entity1.getTwoIndex());
                            mockTjTwoBean.setSelectSize(mockTjTwoBean.getSelectSize() + 1);
                            mockTjBean.setSelectSize(mockTjBean.getSelectSize() + 1);
                        }
                    }
                }
                // A full refresh lets the ancestor rows redraw their icons from the counters just
                // changed.
                getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data, @NotNull List<?> payloads) {
        for (Object payload : payloads) {
            // Only payload EXPAND_COLLAPSE_PAYLOAD, the one sent by onClick's collapse and expand, re-spins the arrow.
            if (payload instanceof Integer && (int) payload == ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                // 进行图标动画
                setArrowSpin(helper, data, true);
            }
        }
    }

    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        MockTjThreeBean entity = (MockTjThreeBean) data;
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
        // The bean's own expanded flag picks collapse or expand. The shared payload makes the
        // payload convert rotate the arrow instead of running a full rebind.
        if (((MockTjThreeBean) data).isExpanded()) {
            getAdapter().collapse(position, true, true, ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD);
        } else {
            getAdapter().expandAndCollapseOther(position, false, false, true, true, ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }
    }
}
