/*
 * Binds the six view fields of the item row holder by looking each one up by id in the source
 * view, and sets them all back to null in unbind. Each lookup passes a field description so that a
 * missing id, or a view of the wrong class, fails with an exception that names the field. The
 * constructor fills the fields, and unbind may then run only once.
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

public class XinItemViewBinder$XinItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; a null here marks the bindings as already cleared.
   */
  private XinItemViewBinder.XinItemViewHolder target;

  public XinItemViewBinder$XinItemViewHolder_ViewBinding(XinItemViewBinder.XinItemViewHolder target,
      View source) {
    this.target = target;

    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    target.tvBacg = Utils.findRequiredViewAsType(source, R.id.tv_bacg, "field 'tvBacg'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinItemViewBinder.XinItemViewHolder target = this.target;
    // A second unbind finds target null and throws, so the owner must call unbind at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackground = null;
    target.tvBacg = null;
    target.ivImg = null;
    target.ivMore = null;
    target.tvName = null;
    target.tvTeacher = null;
  }
}
