/*
 * Binds the background layout, image, name and teacher views of the FM row holder by required id
 * lookup and nulls them again in unbind. A missing id or a mismatched view class throws an
 * exception naming the field, and a second unbind throws because the target is already null.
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

public class XinLiFMViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind; the null check there relies on it.
   */
  private XinLiFMViewBinder.HomeAllViewHolder target;

  public XinLiFMViewBinder$HomeAllViewHolder_ViewBinding(XinLiFMViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    target.ivBacg = Utils.findRequiredViewAsType(source, R.id.iv_bacg, "field 'ivBacg'", ImageView.class);
    target.tvFmName = Utils.findRequiredViewAsType(source, R.id.tv_fm_name, "field 'tvFmName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XinLiFMViewBinder.HomeAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackground = null;
    target.ivBacg = null;
    target.tvFmName = null;
    target.tvTeacher = null;
  }
}
