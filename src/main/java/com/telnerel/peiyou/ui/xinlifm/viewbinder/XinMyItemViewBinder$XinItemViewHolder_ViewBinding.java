/*
 * Binds the seven view fields of the "my" list row holder, including the delete button, by
 * required id lookup, and nulls them all in unbind. Each lookup throws an exception naming the
 * field if its id is absent or the view has the wrong class. Because this holder also needs
 * tv_delete, the inflated layout must contain that id. unbind may run once only.
 */
package com.telnerel.peiyou.ui.xinlifm.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class XinMyItemViewBinder$XinItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses that to reject a second call.
   */
  private XinMyItemViewBinder.XinItemViewHolder target;

  public XinMyItemViewBinder$XinItemViewHolder_ViewBinding(
      XinMyItemViewBinder.XinItemViewHolder target, View source) {
    this.target = target;

    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    target.tvBacg = Utils.findRequiredViewAsType(source, R.id.tv_bacg, "field 'tvBacg'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    // This lookup is what makes tv_delete mandatory in the row layout; without it, binding throws.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinMyItemViewBinder.XinItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackground = null;
    target.tvBacg = null;
    target.ivImg = null;
    target.ivMore = null;
    target.tvName = null;
    target.tvTeacher = null;
    target.tvDelete = null;
  }
}
