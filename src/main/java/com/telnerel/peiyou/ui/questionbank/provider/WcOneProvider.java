/*
 * Binds the first-level rows of an expandable question tree and handles taps on them. A row's look
 * depends on its filter flag and its question count. Flag "0" always shows the count. Under any
 * other flag, a missing count shows an arrow and a present count shows the count. setArrowSpin is
 * shared by the full bind and the payload bind, and onClick toggles parent rows with the payload
 * the payload bind listens for. A row with a count instead opens a list screen through the parent
 * QuestBankFragment, with a TYPE value picked by the class of the host fragment.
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
import com.telnerel.peiyou.ui.questionbank.QuestBankFragment;
import com.telnerel.peiyou.ui.questionbank.QuestJxListFragment;
import com.telnerel.peiyou.ui.questionbank.WrongQueFragment;
import com.telnerel.peiyou.ui.questionbank.adapter.ExpandableWcAdapter;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WcOneProvider extends BaseNodeProvider {

    /**
     * Host fragment. Its class decides TYPE in onClick, and its parent must be a QuestBankFragment
     * for navigation to work.
     */
    private BaseFragment mFragment;
    private String ustype;

    public WcOneProvider(BaseFragment fragment, String ustype, String TypeId) {
        this.mFragment = fragment;
        this.ustype = ustype;
    }

    /**
     * Rebinds every row with no payload, so each row goes through the full convert and each parent
     * arrow is animated again to its current state.
     */
    public void refreshMl() {
        getAdapter().notifyDataSetChanged();
    }

    public void refreshUsType(String type) {
        this.ustype = type;
    }

    @Override
    public int getItemViewType() {
        // Item type 1 sends first-level nodes here, and the casts below need them to be
        // QuestTjBean instances. Each item type maps to only one provider in the adapter.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_quest_wc_one;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        QuestTjBean entity = (QuestTjBean) item;
        TextView name = helper.getView(R.id.tv_name);
        TextView count = helper.getView(R.id.tv_count);
        ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        name.setText(entity.getTitleHolderName());

        // Flag "0" hides the arrow and shows the count even when the count is missing.
        // setArrowSpin is not called for these rows on a full bind.
        if ("0".equals(entity.getIsFilter())) {
            iv_arrow.setVisibility(View.GONE);
            count.setVisibility(View.VISIBLE);
            count.setText(entity.getQuestionNum() + "题");
        } else {
            // Turns the arrow to match the expanded state. The visibility set below agrees with
            // what setArrowSpin chose: arrow for a missing count, count otherwise.
            setArrowSpin(helper, item, true);
            if (RxDataTool.isNullString(entity.getQuestionNum())) {
                count.setVisibility(View.GONE);
                iv_arrow.setVisibility(View.VISIBLE);
            } else {
                count.setText(entity.getQuestionNum() + "题");
                count.setVisibility(View.VISIBLE);
                iv_arrow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        // Payload EXPAND_COLLAPSE_PAYLOAD comes from the toggle in onClick. Only the arrow and count are refreshed,
        // not the name.
        for (Object payload : payloads) {
            // EXPAND_COLLAPSE_PAYLOAD is the expand/collapse payload
            if (payload instanceof Integer && (int) payload == ExpandableWcAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    /**
     * On a parent row (no count) the arrow turns to 90 degrees when expanded or 0 when collapsed,
     * animated over 100 ms when isAnimate is true. On a row with a count, the count is shown (for
     * example "5" as "5题") and the arrow is hidden. The filter flag is not read here.
     */
    private void setArrowSpin(@NotNull BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        QuestTjBean entity = (QuestTjBean) data;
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
        QuestTjBean entity = (QuestTjBean) data;
        // Here a tap either toggles or navigates, never both. A missing count toggles the node,
        // and a present count opens the list screen.
        if (RxDataTool.isNullString(entity.getQuestionNum())) {
            if (entity.isExpanded()) {
                // The EXPAND_COLLAPSE_PAYLOAD payload must match the check in the payload convert so the arrow follows
                // the state.
                getAdapter().collapse(position, true, true, ExpandableWcAdapter.EXPAND_COLLAPSE_PAYLOAD);
            } else {
                getAdapter().expandAndCollapseOther(position, false, false, true, true, ExpandableWcAdapter.EXPAND_COLLAPSE_PAYLOAD);
            }
        } else {
            // Both name keys receive the title holder name, and both ids come from the title
            // holder fields of this first-level node.
            Bundle bundle = new Bundle();
            bundle.putString("titleHolderTypeName", entity.getTitleHolderName());
            bundle.putString("catalogueIdOrTitleHolderName", entity.getTitleHolderName());
            bundle.putString("titleHolderTypeId", entity.getTitleHolderTypeId());
            bundle.putString("catalogueIdOrTitleHolderId", entity.getTitleHolderId());
            // TYPE is 0 when the host is a WrongQueFragment and 1 for any other host.
            if (mFragment instanceof WrongQueFragment) {
                bundle.putInt("TYPE", 0);
            } else {
                bundle.putInt("TYPE", 1);
            }
            ((QuestBankFragment) mFragment.getParentFragment()).start(QuestJxListFragment.newInstance(bundle));
        }
    }


}
