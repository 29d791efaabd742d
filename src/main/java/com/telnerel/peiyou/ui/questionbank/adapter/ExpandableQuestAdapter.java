/*
 * Shows a four-level tree of question-bank statistics with one node provider per level, each built
 * from the same fragment and ids. getItemType tells the node adapter which registered provider
 * draws a node by mapping its bean class to 1 through 4. refreshUsType is the one way to push a
 * new value to all four providers after construction.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjFourBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjThreeBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjTwoBean;
import com.telnerel.peiyou.ui.questionbank.provider.QuestFourProvider;
import com.telnerel.peiyou.ui.questionbank.provider.QuestOneProvider;
import com.telnerel.peiyou.ui.questionbank.provider.QuestThreeProvider;
import com.telnerel.peiyou.ui.questionbank.provider.QuestTwoProvider;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ExpandableQuestAdapter extends BaseNodeAdapter {

    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    private QuestOneProvider oneProvider;
    private QuestTwoProvider twoProvider;
    private QuestThreeProvider threeProvider;
    private QuestFourProvider fourProvider;

    public ExpandableQuestAdapter(BaseFragment mFragment, String catalogueIdOrTitleHolderId, String titleHolderTypeId) {
        oneProvider = new QuestOneProvider(mFragment, catalogueIdOrTitleHolderId, titleHolderTypeId);
        twoProvider = new QuestTwoProvider(mFragment, catalogueIdOrTitleHolderId, titleHolderTypeId);
        threeProvider = new QuestThreeProvider(mFragment, catalogueIdOrTitleHolderId, titleHolderTypeId);
        fourProvider = new QuestFourProvider(mFragment, catalogueIdOrTitleHolderId, titleHolderTypeId);
        // The node adapter picks a provider by matching its declared item type against
        // getItemType's result, so this order alone does not decide which provider draws a level.
        addNodeProvider(oneProvider);
        addNodeProvider(twoProvider);
        addNodeProvider(threeProvider);
        addNodeProvider(fourProvider);
    }

    /**
     * Each of the four providers receives the same string; the adapter keeps no copy of its own.
     */
    public void refreshUsType(String us) {
        oneProvider.refreshUsType(us);
        twoProvider.refreshUsType(us);
        threeProvider.refreshUsType(us);
        fourProvider.refreshUsType(us);
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof QuestTjBean) {
            return 1;
        } else if (node instanceof QuestTjTwoBean) {
            return 2;
        } else if (node instanceof QuestTjThreeBean) {
            return 3;
        } else if (node instanceof QuestTjFourBean) {
            return 4;
        }
        // Nodes of any other class get -1.
        return -1;
    }
}
