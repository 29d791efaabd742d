/*
 * Connects the six views of the camp-list holder to their fields by id, each checked against its
 * expected type, and nulls them on unbind. The constructor throws if any id is absent. Unbind
 * clears the target before the fields, so a second call throws instead of running twice.
 */
package com.telnerel.peiyou.ui.xunlianying.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class XLYViewBinder$XlyViewHolder_ViewBinding implements Unbinder {
  private XLYViewBinder.XlyViewHolder target;

  public XLYViewBinder$XlyViewHolder_ViewBinding(XLYViewBinder.XlyViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_is_start = Utils.findRequiredViewAsType(source, R.id.tv_is_start, "field 'tv_is_start'", TextView.class);
    target.tv_end_time = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    target.tv_people_count = Utils.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tv_people_count'", TextView.class);
    target.btn_start = Utils.findRequiredViewAsType(source, R.id.btn_start, "field 'btn_start'", AppCompatButton.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    XLYViewBinder.XlyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_is_start = null;
    target.tv_end_time = null;
    target.tv_people_count = null;
    target.btn_start = null;
    target.iv_type = null;
  }
}
