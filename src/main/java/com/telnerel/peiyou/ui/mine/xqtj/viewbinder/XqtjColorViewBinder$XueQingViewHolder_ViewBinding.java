/*
 * Binds the colour swatch card and name text of an XqtjColorViewBinder row holder by id, and
 * clears both fields on unbind.
 */
package com.telnerel.peiyou.ui.mine.xqtj.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class XqtjColorViewBinder$XueQingViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private XqtjColorViewBinder.XueQingViewHolder target;

  public XqtjColorViewBinder$XueQingViewHolder_ViewBinding(XqtjColorViewBinder.XueQingViewHolder target, View source) {
    this.target = target;

    target.cv_color = Utils.findRequiredViewAsType(source, R.id.cv_color, "field 'cv_color'", CardView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    XqtjColorViewBinder.XueQingViewHolder target = this.target;
    // target is nulled on the first call, so a second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cv_color = null;
    target.tv_name = null;
  }
}
