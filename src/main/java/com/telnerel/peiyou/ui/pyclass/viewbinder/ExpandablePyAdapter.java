/*
 * Builds a three-level expandable tree list. It registers one provider per node level with the
 * library's node adapter and maps each node's bean class to a level number. The refresh methods
 * pass a new usType or playId to all three providers together, so the levels never hold different
 * values.
 */
package com.telnerel.peiyou.ui.pyclass.viewbinder;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.telnerel.peiyou.ui.pyclass.PyDetailFragment;
import com.telnerel.peiyou.ui.pyclass.bean.NodeOneBean;
import com.telnerel.peiyou.ui.pyclass.bean.NodeThreeBean;
import com.telnerel.peiyou.ui.pyclass.bean.NodeTwoBean;
import com.telnerel.peiyou.ui.pyclass.provider.NodeOneProvider;
import com.telnerel.peiyou.ui.pyclass.provider.NodeThreeProvider;
import com.telnerel.peiyou.ui.pyclass.provider.NodeTwoProvider;

import java.util.List;

public class ExpandablePyAdapter extends BaseNodeAdapter {


    public static final int EXPAND_COLLAPSE_PAYLOAD = 110;

    private NodeOneProvider oneProvider;
    private NodeTwoProvider twoProvider;
    private NodeThreeProvider threeProvider;

    /**
     * Relies on the constructor having created all three providers. Each one gets the same value
     * in the same call.
     */
    public void refreshUsType(String usType){
        oneProvider.refreshUsType(usType);
        twoProvider.refreshUsType(usType);
        threeProvider.refreshUsType(usType);
    }

    public void refreshPlayId(String playId){
        oneProvider.refreshPlayId(playId);
        twoProvider.refreshPlayId(playId);
        threeProvider.refreshPlayId(playId);
    }
    /**
     * Every provider receives the same fragment and ustype. Each is then registered, so the
     * adapter can hand it rows by item type.
     */
    public ExpandablePyAdapter(PyDetailFragment fragment,String ustype) {
        super();
        oneProvider = new NodeOneProvider(fragment,ustype);
        twoProvider = new NodeTwoProvider(fragment,ustype);
        threeProvider = new NodeThreeProvider(fragment,ustype);

        addNodeProvider(oneProvider);
        addNodeProvider(twoProvider);
        addNodeProvider(threeProvider);
    }

    /**
     * The node adapter chooses a provider by this number. The checks run in order, so a node that
     * is an instance of more than one bean class takes the first match. Any other node type gets
     * -1.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof NodeOneBean) {
            return 1;
        } else if (node instanceof NodeTwoBean) {
            return 2;
        } else if (node instanceof NodeThreeBean) {
            return 3;
        }
        return -1;
    }

    

}
