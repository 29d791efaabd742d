/*
 * Drives a two-level expandable list for TcMuluFragment. TcMuluBean nodes map to RootNodeProvider,
 * and CurriculumOutlines nodes map to SecondNodeProvider, which also gets the fragment, payfor and
 * classId. refreshPayfor hands a later payfor value to that second provider.
 */
package com.telnerel.peiyou.ui.tcdetail;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.telnerel.peiyou.model.bean.tcdetail.CurriculumOutlines;
import com.telnerel.peiyou.model.bean.tcdetail.TcMuluBean;
import com.telnerel.peiyou.ui.tcdetail.provider.RootNodeProvider;
import com.telnerel.peiyou.ui.tcdetail.provider.SecondNodeProvider;

import java.util.List;

public class ExpandableItemAdapter extends BaseNodeAdapter {

    private SecondNodeProvider  secondNodeProvider;
    public ExpandableItemAdapter(TcMuluFragment fragment, String payfor, String classId) {
        // Kept in a field so payfor can be changed later. classId is passed only at construction.
        secondNodeProvider = new SecondNodeProvider(fragment,payfor,classId);
        addNodeProvider(new RootNodeProvider());
        addNodeProvider(secondNodeProvider);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // Node classes are checked in order: a TcMuluBean gives 0, a CurriculumOutlines gives 1,
        // and any other node gives -1.
        BaseNode node = data.get(position);
        if (node instanceof TcMuluBean) {
            return 0;
        } else if (node instanceof CurriculumOutlines) {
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
