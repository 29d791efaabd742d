/*
 * Binds the single label of an XqtjKmBottomViewBinder row holder by id and clears it on unbind; a
 * second unbind throws IllegalStateException.
 */
package com.telnerel.peiyou.ui.mine.xqtj.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class XqtjKmBottomViewBinder$XueQingViewHolder_ViewBinding implements Unbinder {
  private XqtjKmBottomViewBinder.XueQingViewHolder target;

  public XqtjKmBottomViewBinder$XueQingViewHolder_ViewBinding(XqtjKmBottomViewBinder.XueQingViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming 'tv_name' if the row layout lacks that id or the view is not a
    // TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    XqtjKmBottomViewBinder.XueQingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
  }
}
