/*
 * Binds the views of one order row to the fields of MyDdViewBinder.HomeAllViewHolder and clears
 * them again. The constructor looks up each view by id under the row's root view and stores it on
 * the holder, and unbind() nulls the same fields. The holder's constructor creates this binding
 * through ButterKnife.bind.
 */
package com.telnerel.peiyou.ui.mine.dingdan.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MyDdViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private MyDdViewBinder.HomeAllViewHolder target;

  public MyDdViewBinder$HomeAllViewHolder_ViewBinding(MyDdViewBinder.HomeAllViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row layout or the view has
    // another class, so a layout edit that drops or retypes one of these views fails here, when
    // the holder is built.
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    target.tv_cla_name = Utils.findRequiredViewAsType(source, R.id.tv_cla_name, "field 'tv_cla_name'", TextView.class);
    // The field name and the layout id differ here: ivAvatar gets the view with id iv_bacg, and
    // the quoted text names the field for the error message.
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_bacg, "field 'ivAvatar'", ImageView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_order_arrow = Utils.findRequiredViewAsType(source, R.id.tv_order_arrow, "field 'tv_order_arrow'", TextView.class);
    target.tv_tz = Utils.findRequiredViewAsType(source, R.id.tv_tz, "field 'tv_tz'", TextView.class);
    target.rl_arrow = Utils.findRequiredViewAsType(source, R.id.rl_arrow, "field 'rl_arrow'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    MyDdViewBinder.HomeAllViewHolder target = this.target;
    // A second unbind call on the same binding throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_order_time = null;
    target.tv_order_type = null;
    target.tv_cla_name = null;
    target.ivAvatar = null;
    target.tv_order_price = null;
    target.tv_order_arrow = null;
    target.tv_tz = null;
    target.rl_arrow = null;
  }
}
