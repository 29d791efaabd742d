/*
 * Binds the six views of a collected-class row into a PyItemViewHolder by resource id, casting
 * each to its field's type, and clears them again in unbind. A lookup throws an exception naming
 * the quoted field if the id is missing or the view has another type. unbind throws on a second
 * call because the first call clears target.
 */
package com.telnerel.peiyou.ui.mine.shoucang.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;
import com.telnerel.peiyou.widget.macgic.AutoFlowLayout;

public class ScPyItemViewBinder$PyItemViewHolder_ViewBinding implements Unbinder {
  private ScPyItemViewBinder.PyItemViewHolder target;

  @UiThread
  public ScPyItemViewBinder$PyItemViewHolder_ViewBinding(ScPyItemViewBinder.PyItemViewHolder target,
      View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.iv_star = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'iv_star'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.aflLayout = Utils.findRequiredViewAsType(source, R.id.afl, "field 'aflLayout'", AutoFlowLayout.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
  }

  @Override
  public void unbind() {
    ScPyItemViewBinder.PyItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.iv_star = null;
    target.tv_name = null;
    target.aflLayout = null;
    target.tv_count = null;
    target.tv_price = null;
  }
}
