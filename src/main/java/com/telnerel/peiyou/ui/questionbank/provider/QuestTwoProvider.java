/*
 * Binds the second-level rows of an expandable question tree and handles taps on them. Each row
 * shows a catalogue name and then either a question count or an arrow. A row with no count acts as
 * an expandable parent, and a row with a count is a leaf. The full bind and the payload bind both
 * go through setArrowSpin. onClick expands or collapses the node with the same payload that the
 * payload bind checks, so the arrow turns when the state flips. A tap on a leaf either opens a
 * detail screen through the parent fragment or asks the host fragment for a dialog, depending on
 * the row's filter flag.
 */
package com.telnerel.peiyou.ui.questionbank.provider;

import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjTwoBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class QuestTwoProvider extends BaseNodeProvider {

    /**
     * Host fragment. Which branch onClick takes decides how it is cast: the filter-"0" branch
     * needs its parent to be a QueTjFragment, and any other flag needs the host itself to be a
     * QueTjItemFragment.
     */
    private BaseFragment mFragment;
    private String ustype;
    /**
     * Copied unchanged into the detail-screen bundle under the key "titleHolderTypeId".
     */
    private String titleHolderTypeId;

    public QuestTwoProvider(BaseFragment fragment, String ustype, String TypeId) {
        this.mFragment = fragment;
        this.ustype = ustype;
        this.titleHolderTypeId = TypeId;
    }

    public void refreshUsType(String type) {
        this.ustype = type;
    }

    @Override
    public int getItemViewType() {
        // The node adapter sends every node reporting item type 2 to this provider, so those nodes
        // must be QuestTjTwoBean instances or the casts below fail.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_quest_two;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        QuestTjTwoBean entity = (QuestTjTwoBean) item;
        TextView name = helper.getView(R.id.tv_name);
        TextView count = helper.getView(R.id.tv_count);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        name.setText(entity.getCatalogueName());
        // A missing count marks a parent row, which shows the arrow turned to its expanded state.
        // Otherwise the count is shown as the number plus the 题 suffix, so "12" becomes "12题".
        if (RxDataTool.isNullString(entity.getQuestionNum())) {
            setArrowSpin(helper, item, true);
            count.setVisibility(View.GONE);
            iv_arrow.setVisibility(View.VISIBLE);
        } else {
            count.setText(entity.getQuestionNum() + "题");
            count.setVisibility(View.VISIBLE);
            iv_arrow.setVisibility(View.GONE);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        // Expand and collapse rebind the row with payload EXPAND_COLLAPSE_PAYLOAD. Other payloads are ignored, so the
        // rest of the row keeps its earlier binding.
        for (Object payload : payloads) {
            // EXPAND_COLLAPSE_PAYLOAD is the expand/collapse payload
            if (payload instanceof Integer && (int) payload == ExpandableQuestAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    /**
     * Brings the arrow and the count in line with the node. On a parent row the arrow turns to 90
     * degrees when expanded and to 0 when collapsed, animated over 100 ms on a decelerating curve
     * when isAnimate is true. On a row with a count the arrow is hidden. Visibility is set here as
     * well as in convert, so a payload bind by itself still leaves the row correct.
     */
    private void setArrowSpin(@NotNull BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        QuestTjTwoBean entity = (QuestTjTwoBean) data;
        ImageView imageView = helper.getView(R.id.iv_arrow);
        TextView count = helper.getView(R.id.tv_count);
        if (RxDataTool.isNullString(entity.getQuestionNum())) {
            imageView.setVisibility(View.VISIBLE);
            count.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.aist_ic_zhankai02);
            if (entity.isExpanded()) {
                if (isAnimate) {
                    ViewCompat.animate(imageView)
                            .setDuration(100)
                            .setInterpolator(new DecelerateInterpolator())
                            .rotation(90f)
                            .start();
                } else {
                    imageView.setRotation(90f);
                }
            } else {
                if (isAnimate) {
                    ViewCompat.animate(imageView)
                            .setDuration(100)
                            .setInterpolator(new DecelerateInterpolator())
                            .rotation(0f)
                            .start();
                } else {
                    imageView.setRotation(0f);
                }
            }
        } else {
            count.setText(entity.getQuestionNum() + "题");
            imageView.setVisibility(View.GONE);
            count.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        QuestTjTwoBean entity = (QuestTjTwoBean) data;
        // Every tap toggles the node first, leaf or not, and any navigation below runs after that.
        if (entity.isExpanded()) {
            // This EXPAND_COLLAPSE_PAYLOAD must match the check in the payload convert, or the arrow will not turn on
            // toggle.
            getAdapter().collapse(position, true, true, ExpandableQuestAdapter.EXPAND_COLLAPSE_PAYLOAD);
        } else {
            getAdapter().expandAndCollapseOther(position, false, false, true, true, ExpandableQuestAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }
        // Only rows with a count navigate; a parent row stops after the toggle.
        if (!RxDataTool.isNullString(entity.getQuestionNum())) {
            // Flag "0" opens the detail screen with type 0 through the parent QueTjFragment. Any
            // other value, null included, asks the host QueTjItemFragment for a dialog with the
            // catalogue id and name.
            if ("0".equals(entity.getIsFilter())) {
                Bundle bundle = new Bundle();
                bundle.putString("titleHolderTypeId", titleHolderTypeId);
                bundle.putString("catalogueIdOrTitleHolderId", entity.getCatalogueId());
                bundle.putString("titleName", entity.getCatalogueName());
                bundle.putInt("type", 0);
                ((QueTjFragment) mFragment.getParentFragment()).start(QuestDetailFragment.newInstance(bundle));
            } else {
                ((QueTjItemFragment) mFragment).showDialog(entity.getCatalogueId(), entity.getCatalogueName());
            }
        }
    }


}
