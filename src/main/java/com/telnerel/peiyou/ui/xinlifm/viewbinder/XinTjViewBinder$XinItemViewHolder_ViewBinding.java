/*
 * Fills the four view fields of a list row holder by looking up each id in the given root view and
 * casting it to the field's type, then sets them back to null on unbind. The constructor does all
 * lookups at once, so a missing or wrongly typed view fails when the holder is built. unbind must
 * follow the constructor exactly once.
 */
package com.telnerel.peiyou.ui.xinlifm.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class XinTjViewBinder$XinItemViewHolder_ViewBinding implements Unbinder {
  private XinTjViewBinder.XinItemViewHolder target;

  @UiThread
  public XinTjViewBinder$XinItemViewHolder_ViewBinding(XinTjViewBinder.XinItemViewHolder target,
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
    XinTjViewBinder.XinItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so calls must pair one-to-one with the
    // constructor.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlBackground = null;
    target.ivBacg = null;
    target.tvFmName = null;
    target.tvTeacher = null;
  }
}
