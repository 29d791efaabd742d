/*
 * Binds second-level rows that show a catalogue name and, when one is present, a question count,
 * with no arrow. The full bind and the payload bind both go through setArrowSpin, which in this
 * class only shows or hides the count. Every tap toggles the node with the payload the payload
 * bind checks. A row with a count then also opens a list screen through the parent
 * QuestBankFragment.
 */
package com.telnerel.peiyou.ui.questionbank.provider;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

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
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjTwoBean;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class WcTwoProvider extends BaseNodeProvider {

    private BaseFragment mFragment;
    private String ustype;

    public WcTwoProvider(BaseFragment fragment, String ustype, String TypeId) {
        this.mFragment = fragment;
        this.ustype = ustype;
    }

    public void refreshUsType(String type) {
        this.ustype = type;
    }

    @Override
    public int getItemViewType() {
        // The adapter sends nodes of item type 2 here, and the casts below need them to be
        // QuestTjTwoBean instances.
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_quest_wc_two;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        QuestTjTwoBean entity = (QuestTjTwoBean) item;
        TextView name = helper.getView(R.id.tv_name);
        TextView count = helper.getView(R.id.tv_count);
        name.setText(entity.getCatalogueName());
        // A missing count hides the count view. A present one is shown with the 题 suffix, so "3"
        // becomes "3题".
        if (RxDataTool.isNullString(entity.getQuestionNum())) {
            setArrowSpin(helper, item, true);
            count.setVisibility(View.GONE);

        } else {
            count.setText(entity.getQuestionNum() + "题");
            count.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode item, @NotNull List<?> payloads) {
        // An EXPAND_COLLAPSE_PAYLOAD payload from toggling re-syncs only the count.
        for (Object payload : payloads) {
            // EXPAND_COLLAPSE_PAYLOAD is the expand/collapse payload
            if (payload instanceof Integer && (int) payload == ExpandableWcAdapter.EXPAND_COLLAPSE_PAYLOAD) {
                setArrowSpin(helper, item, true);
            }
        }
    }

    /**
     * Updates only the count view: it is hidden when the count is missing and shown as the number
     * plus the 题 suffix otherwise. isAnimate does not change the result.
     */
    private void setArrowSpin(@NotNull BaseViewHolder helper, BaseNode data, boolean isAnimate) {
        QuestTjTwoBean entity = (QuestTjTwoBean) data;
        TextView count = helper.getView(R.id.tv_count);
        if (RxDataTool.isNullString(entity.getQuestionNum())) {
            count.setVisibility(View.GONE);
        } else {
            count.setText(entity.getQuestionNum() + "题");
            count.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        QuestTjTwoBean entity = (QuestTjTwoBean) data;
        // Each tap toggles the node first, leaf or not, and the navigation below runs after that.
        if (entity.isExpanded()) {
            getAdapter().collapse(position, true, true, ExpandableWcAdapter.EXPAND_COLLAPSE_PAYLOAD);
        } else {
            getAdapter().expandAndCollapseOther(position, false, false, true, true, ExpandableWcAdapter.EXPAND_COLLAPSE_PAYLOAD);
        }
        // Only rows with a count navigate; a row without one stops after the toggle.
        if (!RxDataTool.isNullString(entity.getQuestionNum())) {
            Bundle bundle = new Bundle();
            // The list screen receives the title holder name and type id along with this row's
            // catalogue name and id.
            bundle.putString("titleHolderTypeName", entity.getTitleHolderName());
            bundle.putString("catalogueIdOrTitleHolderName", entity.getCatalogueName());
            bundle.putString("titleHolderTypeId", entity.getTitleHolderTypeId());
            bundle.putString("catalogueIdOrTitleHolderId", entity.getCatalogueId());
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
