/*
 * Connects the five view fields of MianFeiViewBinder.HomeAllViewHolder to child views of the item
 * layout, found by id, and releases them on unbind.
 */
package com.telnerel.peiyou.ui.home.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class MianFeiViewBinder$HomeAllViewHolder_ViewBinding implements Unbinder {
  private MianFeiViewBinder.HomeAllViewHolder target;

  public MianFeiViewBinder$HomeAllViewHolder_ViewBinding(MianFeiViewBinder.HomeAllViewHolder target, View source) {
    this.target = target;

    // Every lookup is required and type-checked. Utils throws with the quoted field description if
    // the id is missing or the view has another class.
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    MianFeiViewBinder.HomeAllViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tv_name = null;
    target.tv_count = null;
    target.tv_price = null;
    target.tv_time = null;
  }
}
