/*
 * Binds and handles the top level of the four-level MockTj tree. A row shows the title holder name
 * and an expand arrow, unless isFilter is "0" or the bean has a question count. Its check icon is
 * empty, partial or full from selectSize against allSize, or follows the bean's own flag when it
 * has no children. A top-level bean whose children are still null is treated as not yet loaded:
 * both a row tap and a check tap hand its id and adapter position to the owning MockZjItemFragment
 * through loadTjMl. Once children exist, a check tap copies the new flag down the tree and sets
 * each level's counter to its full size or zero, and a row tap expands or collapses the row.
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
import com.telnerel.peiyou.ui.questionbank.MockZjItemFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.ExpandableMockAdapter;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjBean;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjFourBean;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjThreeBean;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjTwoBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MockOneProvider extends BaseNodeProvider {
    /**
     * This is cast to MockZjItemFragment before loadTjMl is called, so the provider must be built
     * with that fragment type or a tap on an unloaded row throws ClassCastException.
     */
    private BaseFragment mFragment;
    private String ustype = "";
    private String titleHolderTypeId = "";

    public MockOneProvider(BaseFragment fragment, String ustype, String titleHolderTypeId) {
        this.mFragment = fragment;
        this.ustype = ustype;
        this.titleHolderTypeId = titleHolderTypeId;
    }

    /**
     * Forces a full rebind of every row through the adapter, so changes made to the beans
     * elsewhere show up.
     */
    public void refreshMl() {
        getAdapter().notifyDataSetChanged();
    }

    public void refreshUsType(String ustype) {
        this.ustype = ustype;
    }

    @Override
    public int getItemViewType() {
        // Type 1 routes MockTjBean rows to this provider.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mock_one;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode baseNode) {
        MockTjBean entity = (MockTjBean) baseNode;
        TextView tvName = helper.getView(R.id.tv_name);
        ImageView ivArrow = helper.getView(R.id.iv_arrow);
        ImageView ivCheck = helper.getView(R.id.iv_check);
        tvName.setText(entity.getTitleHolderName());
        // Only an isFilter of exactly "0" hides the arrow here. Any other value, including null,
        // falls through to setArrowSpin and then to the question-count check.
        if ("0".equals(entity.getIsFilter())) {
            ivArrow.setVisibility(View.GONE);
        } else {
            setArrowSpin(helper, baseNode, true);
            if (RxDataTool.isNullString(entity.getQuestionNum())) {
                ivArrow.setVisibility(View.VISIBLE);
            } else {
                ivArrow.setVisibility(View.GONE);
            }
        }

        // With a non-empty children list the icon follows the counters. For an allSize of 5, a
        // selectSize of 0 or less gives the empty icon, 5 gives the full one, and 1 to 4 give the
        // partial one. A bean with null or empty children uses its own select flag instead.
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
                MockTjBean entity1 = (MockTjBean) baseNode;
                // Without a question count, a bean with null children is loaded instead of
                // toggled. The check tap calls loadTjMl with 1 as its last argument, where the row
                // tap passes 0, and nothing is selected yet.
                if (RxDataTool.isNullString(entity1.getQuestionNum())) {
                    if (entity1.getChildren() == null) {
                        ((MockZjItemFragment) mFragment).loadTjMl(entity1.getTitleHolderId(), helper.getAdapterPosition(), 1);

                    } else {
                        // The bean's flag is flipped first so the cascade copies the new value
                        // down. The two- and three-level counters and the flags below them are set
                        // only where the node's children are non-null, while each level-two flag
                        // is set even when that node's children are null.
                        entity1.setSelect(!entity1.isSelect());
                        if (entity1.getChildren() != null) {
                            entity1.setSelectSize(entity1.isSelect() ? entity1.getAllSize() : 0);
                            for (BaseNode b : entity1.getChildren()) {
                                MockTjTwoBean mockTjTwoBean = (MockTjTwoBean) b;
                                if (mockTjTwoBean.getChildren() != null) {
                                    mockTjTwoBean.setSelectSize(entity1.isSelect() ? mockTjTwoBean.getAllSize() : 0);
                                    for (BaseNode c : mockTjTwoBean.getChildren()) {
                                        MockTjThreeBean mockTjThreeBean = (MockTjThreeBean) c;
                                        if (mockTjThreeBean.getChildren() != null) {
                                            mockTjThreeBean.setSelectSize(entity1.isSelect() ? mockTjThreeBean.getAllSize() : 0);
                                            for (BaseNode d : mockTjThreeBean.getChildren()) {
                                                MockTjFourBean mockTjFourBean = (MockTjFourBean) d;
                                                mockTjFourBean.setSelect(entity1.isSelect());
                                            }
                                        }
                                        mockTjThreeBean.setSelect(entity1.isSelect());
                                    }
                                }
                                mockTjTwoBean.setSelect(entity1.isSelect());
                            }
                        }
                        // Every row under this bean may now need a different icon, so the whole
                        // list is redrawn.
                        getAdapter().notifyDataSetChanged();
                    }
                } else {
                    // With a question count, no load is attempted. If children are null, only the
                    // bean's own flag flips, and convert then shows it through its childless
                    // branch.
                    entity1.setSelect(!entity1.isSelect());
                    if (entity1.getChildren() != null) {
                        // In this branch every level's counter is also set to its getAllSize, or
                        // to 0, so a full selection draws the full icon.
                        entity1.setSelectSize(entity1.isSelect() ? entity1.getAllSize() : 0);
                        for (BaseNode b : entity1.getChildren()) {
                            MockTjTwoBean mockTjTwoBean = (MockTjTwoBean) b;
                            if (mockTjTwoBean.getChildren() != null) {
                                mockTjTwoBean.setSelectSize(entity1.isSelect() ? mockTjTwoBean.getAllSize() : 0);
                                for (BaseNode c : mockTjTwoBean.getChildren()) {
                                    MockTjThreeBean mockTjThreeBean = (MockTjThreeBean) c;
                                    if (mockTjThreeBean.getChildren() != null) {
                                        mockTjThreeBean.setSelectSize(entity1.isSelect() ? mockTjThreeBean.getAllSize() : 0);
                                        for (BaseNode d : mockTjThreeBean.getChildren()) {
                                            MockTjFourBean mockTjFourBean = (MockTjFourBean) d;
                                            mockTjFourBean.setSelect(entity1.isSelect());
                                        }
                                    }
                                    mockTjThreeBean.setSelect(entity1.isSelect());
                                }
                            }
                            mockTjTwoBean.setSelect(entity1.isSelect());
                        }
                    }
                    getAdapter().notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data, @NotNull List<?> payloads) {
        for (Object payload : payloads) {
            // Only payload EXPAND_COLLAPSE_PAYLOAD, the one passed to collapse and expand in onClick, triggers the
            // arrow animation.
            if (payload instanceof Integer && (int) payload == ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                // 进行图标动画
                setArrowSpin(helper, data, true);
            }
        }
    }

    /**
     * Uses the same rule as the other levels: the arrow is visible, and rotated to 90 or 0 degrees
     * from isExpanded, only when there is no question count. It does not look at isFilter.
     */
    private void setArrowSpin(BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        MockTjBean entity = (MockTjBean) data;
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
        MockTjBean entity = (MockTjBean) data;
        // Null children mean the branch has not been fetched, so the tap asks the fragment to load
        // it, with 0 as the last argument, instead of expanding. An empty but non-null list goes
        // on to expand or collapse.
        if (entity.getChildren() == null) {
            ((MockZjItemFragment) mFragment).loadTjMl(entity.getTitleHolderId(), helper.getAdapterPosition(), 0);
        } else {
            if (entity.isExpanded()) {
                getAdapter().collapse(position, true, true, ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD);
            } else {
                getAdapter().expandAndCollapseOther(position, false, false, true, true, ExpandableMockAdapter.EXPAND_COLLAPSE_PAYLOAD);
            }
        }
    }
}
