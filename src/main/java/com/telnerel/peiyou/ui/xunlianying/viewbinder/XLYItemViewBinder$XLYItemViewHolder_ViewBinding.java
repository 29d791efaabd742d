/*
 * Binds the list-item holder's tvName field to the view with id tv_item_name and clears it on
 * unbind. The lookup throws if that view is absent or is not a TextView, and unbind works once per
 * instance.
 */
package com.telnerel.peiyou.ui.xunlianying.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class XLYItemViewBinder$XLYItemViewHolder_ViewBinding implements Unbinder {
  private XLYItemViewBinder.XLYItemViewHolder target;

  public XLYItemViewBinder$XLYItemViewHolder_ViewBinding(XLYItemViewBinder.XLYItemViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    XLYItemViewBinder.XLYItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
