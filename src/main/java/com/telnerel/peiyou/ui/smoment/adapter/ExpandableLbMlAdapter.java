/*
 * Drives a three-level expandable picker. Each node bean class maps to a view type, and the
 * provider registered for that type binds, selects and expands its rows. All three providers
 * receive the same popup and image value, so a selection made at any depth lands in the one shared
 * list.
 */
package com.telnerel.peiyou.ui.smoment.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.telnerel.peiyou.ui.pyclass.bean.NodeOneBean;
import com.telnerel.peiyou.ui.pyclass.bean.NodeThreeBean;
import com.telnerel.peiyou.ui.pyclass.bean.NodeTwoBean;
import com.telnerel.peiyou.ui.smoment.pop.LbSpXzPopup;

import java.util.List;

public class ExpandableLbMlAdapter extends BaseNodeAdapter {

  //定义一个点击的标识。用于使得设置完成ImageViw后的动画生效
  public static final int EXPAND_COLLAPSE_PAYLOAD = 110;


  public ExpandableLbMlAdapter(LbSpXzPopup lbSpXzPopup, String currImg) {
    super();
    addNodeProvider(new LbMlOneProvider(lbSpXzPopup, currImg));
    addNodeProvider(new LbMlTwoProvider(lbSpXzPopup, currImg));
    addNodeProvider(new LbMlThreeProvider(lbSpXzPopup, currImg));
  }

  /**
   * The returned numbers must equal each provider's getItemViewType. A node of any other class
   * gets -1.
   */
  @Override
  protected int getItemType(List<? extends BaseNode> data, int position) {
    BaseNode baseNode = data.get(position);
    if (baseNode instanceof NodeOneBean) {
      return 1;
    } else if (baseNode instanceof NodeTwoBean) {
      return 2;
    } else if (baseNode instanceof NodeThreeBean) {
      return 3;
    }
    return -1;
  }
}
