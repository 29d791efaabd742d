/*
 * Shows a two-level tree built from the same statistics beans as the four-level question adapter,
 * with one provider for each level. getItemType maps the top bean class to 1 and the second to 2,
 * and refreshUsType hands a new value to both providers.
 */
package com.telnerel.peiyou.ui.questionbank.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.telnerel.peiyou.base.BaseFragment;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjBean;
import com.telnerel.peiyou.ui.questionbank.bean.QuestTjTwoBean;
import com.telnerel.peiyou.ui.questionbank.provider.WcOneProvider;
import com.telnerel.peiyou.ui.questionbank.provider.WcTwoProvider;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ExpandableWcAdapter extends BaseNodeAdapter {

    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    private WcOneProvider oneProvider;
    private WcTwoProvider twoProvider;

    public ExpandableWcAdapter(BaseFragment mFragment, String catalogueIdOrTitleHolderId, String titleHolderTypeId) {
        oneProvider = new WcOneProvider(mFragment, catalogueIdOrTitleHolderId, titleHolderTypeId);
        twoProvider = new WcTwoProvider(mFragment, catalogueIdOrTitleHolderId, titleHolderTypeId);
        addNodeProvider(oneProvider);
        addNodeProvider(twoProvider);
    }

    /**
     * Both providers receive the same string.
     */
    public void refreshUsType(String us) {
        oneProvider.refreshUsType(us);
        twoProvider.refreshUsType(us);
    }

    @Override
    protected int getItemType(@NotNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof QuestTjBean) {
            return 1;
        } else if (node instanceof QuestTjTwoBean) {
            return 2;
        }
        // Any node that is neither bean, including the third and fourth level beans used by the
        // four-level adapter, gets -1.
        return -1;
    }
}
