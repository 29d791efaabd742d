/*
 * Fills and later clears the nine view fields of a XueQingViewBinder.XueQingViewHolder: the card
 * container, three header labels and five option labels. The constructor finds each view by id in
 * source, and unbind sets every field back to null.
 */
package com.telnerel.peiyou.ui.xueqing.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class XueQingViewBinder$XueQingViewHolder_ViewBinding implements Unbinder {
  private XueQingViewBinder.XueQingViewHolder target;

  public XueQingViewBinder$XueQingViewHolder_ViewBinding(XueQingViewBinder.XueQingViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has the wrong class.
    // cvParent must be a ConstraintLayout and the others must be TextViews.
    target.cvParent = Utils.findRequiredViewAsType(source, R.id.cv_parent, "field 'cvParent'", ConstraintLayout.class);
    target.tv_title_index = Utils.findRequiredViewAsType(source, R.id.tv_title_index, "field 'tv_title_index'", TextView.class);
    target.tv_title_bl = Utils.findRequiredViewAsType(source, R.id.tv_title_bl, "field 'tv_title_bl'", TextView.class);
    target.tv_con_title = Utils.findRequiredViewAsType(source, R.id.tv_con_title, "field 'tv_con_title'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
  }

  @Override
  public void unbind() {
    XueQingViewBinder.XueQingViewHolder target = this.target;
    // After the first unbind, target is null, so calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // holder once unbind returns.
    this.target = null;

    target.cvParent = null;
    target.tv_title_index = null;
    target.tv_title_bl = null;
    target.tv_con_title = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
  }
}
