/*
 * Binds the subject name and duration texts of an XqtjKmViewBinder row holder by id, and clears
 * both fields on unbind.
 */
package com.telnerel.peiyou.ui.mine.xqtj.viewbinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class XqtjKmViewBinder$XueQingViewHolder_ViewBinding implements Unbinder {
  private XqtjKmViewBinder.XueQingViewHolder target;

  public XqtjKmViewBinder$XueQingViewHolder_ViewBinding(XqtjKmViewBinder.XueQingViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_dur = Utils.findRequiredViewAsType(source, R.id.tv_dur, "field 'tv_dur'", TextView.class);
  }

  @Override
  public void unbind() {
    XqtjKmViewBinder.XueQingViewHolder target = this.target;
    // target also serves as the bound flag: once it is null, another unbind throws
    // IllegalStateException instead of touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_dur = null;
  }
}
