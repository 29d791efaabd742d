/*
 * Drives a two-level expandable list for TcJYFragment. TcJYBean nodes map to Root2NodeProvider,
 * and CurriculumTextbooks nodes map to Second2NodeProvider, which also gets the fragment and a
 * payfor value. refreshPayfor hands a later payfor to that second provider.
 */
package com.telnerel.peiyou.ui.tcdetail;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.telnerel.peiyou.model.bean.tcdetail.CurriculumTextbooks;
import com.telnerel.peiyou.model.bean.tcdetail.TcJYBean;
import com.telnerel.peiyou.ui.tcdetail.provider.Root2NodeProvider;
import com.telnerel.peiyou.ui.tcdetail.provider.Second2NodeProvider;

import java.util.List;

public class Expandable2ItemAdapter extends BaseNodeAdapter {

    private Second2NodeProvider secondNodeProvider;

    public Expandable2ItemAdapter(TcJYFragment context,String payfor) {
        secondNodeProvider = new Second2NodeProvider(context,payfor);
        addNodeProvider(new Root2NodeProvider());
        addNodeProvider(secondNodeProvider);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // The type comes from the node's class: a TcJYBean gives 0, a CurriculumTextbooks gives 1,
        // and any other node gives -1.
        BaseNode node = data.get(position);
        if (node instanceof TcJYBean) {
            return 0;
        } else if (node instanceof CurriculumTextbooks) {
            return 1;
        }
        return -1;
    }


    public void refreshPayfor(String payfor){
        if(secondNodeProvider != null){
            secondNodeProvider.refreshPayfor(payfor);
        }
    }
}
