/*
 * Shows a tree of mock-exam statistics in four levels, one node provider per level, all built from
 * the same fragment and ids. getItemType maps each node's bean class to a view type from 1 to 4,
 * and the node adapter draws that node with the registered provider declaring that type. The two
 * refresh methods pass new state on to the providers so later binds can use it.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjBean;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjFourBean;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjThreeBean;
import com.telnerel.peiyou.ui.questionbank.bean.MockTjTwoBean;
import com.telnerel.peiyou.ui.questionbank.provider.MockFourProvider;
import com.telnerel.peiyou.ui.questionbank.provider.MockOneProvider;
import com.telnerel.peiyou.ui.questionbank.provider.MockThreeProvider;
import com.telnerel.peiyou.ui.questionbank.provider.MockTwoProvider;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ExpandableMockAdapter extends BaseNodeAdapter {

    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    private MockOneProvider oneProvider;
    private MockTwoProvider twoProvider;
    private MockThreeProvider threeProvider;
    private MockFourProvider fourProvider;

    public ExpandableMockAdapter(BaseFragment mFragment, String catalogueIdOrTitleHolderId, String titleHolderTypeId) {
        oneProvider = new MockOneProvider(mFragment, catalogueIdOrTitleHolderId, titleHolderTypeId);
        twoProvider = new MockTwoProvider(mFragment, catalogueIdOrTitleHolderId, titleHolderTypeId);
        threeProvider = new MockThreeProvider(mFragment, catalogueIdOrTitleHolderId, titleHolderTypeId);
        fourProvider = new MockFourProvider(mFragment, catalogueIdOrTitleHolderId, titleHolderTypeId);
        // The node adapter matches getItemType's number against each provider's declared item
        // type, so registration order alone does not decide which provider draws a level.
        addNodeProvider(oneProvider);
        addNodeProvider(twoProvider);
        addNodeProvider(threeProvider);
        addNodeProvider(fourProvider);
    }

    /**
     * The node list goes to the second, third and fourth providers only; the first provider is not
     * given it.
     */
    public void refreshOnes(List<BaseNode> nodes) {
        twoProvider.refreshOnes(nodes);
        threeProvider.refreshOnes(nodes);
        fourProvider.refreshOnes(nodes);
    }

    /**
     * All four providers receive the same string; the adapter keeps no copy of its own.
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
        if (node instanceof MockTjBean) {
            return 1;
        } else if (node instanceof MockTjTwoBean) {
            return 2;
        } else if (node instanceof MockTjThreeBean) {
            return 3;
        } else if (node instanceof MockTjFourBean) {
            return 4;
        }
        // A node of any other class gets -1 instead of a level number.
        return -1;
    }
}
