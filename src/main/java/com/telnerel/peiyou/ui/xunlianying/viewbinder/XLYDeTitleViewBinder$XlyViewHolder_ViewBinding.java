/*
 * Binds the title row holder's single text field by id and releases it on unbind. The lookup
 * throws if the id is absent or the view is not a TextView, and a second unbind throws because the
 * target is cleared first.
 */
package com.telnerel.peiyou.ui.xunlianying.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class XLYDeTitleViewBinder$XlyViewHolder_ViewBinding implements Unbinder {
  private XLYDeTitleViewBinder.XlyViewHolder target;

  public XLYDeTitleViewBinder$XlyViewHolder_ViewBinding(XLYDeTitleViewBinder.XlyViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    XLYDeTitleViewBinder.XlyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
