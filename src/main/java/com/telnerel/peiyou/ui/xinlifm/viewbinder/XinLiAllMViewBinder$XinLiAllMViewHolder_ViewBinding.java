/*
 * Fills the holder's name and enter text views by required id lookup and nulls them again in
 * unbind. A missing or wrongly typed view throws at bind time, and unbind may run only once.
 */
package com.telnerel.peiyou.ui.xinlifm.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class XinLiAllMViewBinder$XinLiAllMViewHolder_ViewBinding implements Unbinder {
  private XinLiAllMViewBinder.XinLiAllMViewHolder target;

  public XinLiAllMViewBinder$XinLiAllMViewHolder_ViewBinding(
      XinLiAllMViewBinder.XinLiAllMViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvEnter = Utils.findRequiredViewAsType(source, R.id.tv_enter, "field 'tvEnter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinLiAllMViewBinder.XinLiAllMViewHolder target = this.target;
    // A repeated unbind throws because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvEnter = null;
  }
}
