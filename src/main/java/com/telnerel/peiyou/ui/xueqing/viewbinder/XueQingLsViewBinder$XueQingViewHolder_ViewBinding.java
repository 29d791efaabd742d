/*
 * Fills and later clears the three TextView fields of a XueQingLsViewBinder.XueQingViewHolder. The
 * constructor looks up each view by id in the source view, and unbind sets the fields back to
 * null.
 */
package com.telnerel.peiyou.ui.xueqing.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class XueQingLsViewBinder$XueQingViewHolder_ViewBinding implements Unbinder {
  private XueQingLsViewBinder.XueQingViewHolder target;

  public XueQingLsViewBinder$XueQingViewHolder_ViewBinding(XueQingLsViewBinder.XueQingViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is absent from source or the view is not a
    // TextView. The quoted string names the field in that error.
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
  }

  @Override
  public void unbind() {
    XueQingLsViewBinder.XueQingViewHolder target = this.target;
    // Once unbind has run, this.target is null, so a second call fails here rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time = null;
    target.tv_title = null;
    target.tv_title_content = null;
  }
}
