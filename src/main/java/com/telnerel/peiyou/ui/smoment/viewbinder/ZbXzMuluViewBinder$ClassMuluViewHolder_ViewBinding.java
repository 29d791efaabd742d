/*
 * Fills a ClassMuluViewHolder's name and add/remove TextViews from the views with matching ids in
 * a row, and nulls them in unbind. A missing id or wrong view type throws while binding, and a
 * second unbind throws because target is already null.
 */
package com.telnerel.peiyou.ui.smoment.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ZbXzMuluViewBinder$ClassMuluViewHolder_ViewBinding implements Unbinder {
  private ZbXzMuluViewBinder.ClassMuluViewHolder target;

  @UiThread
  public ZbXzMuluViewBinder$ClassMuluViewHolder_ViewBinding(
      ZbXzMuluViewBinder.ClassMuluViewHolder target, View source) {
    this.target = target;

    target.tvMuluName = Utils.findRequiredViewAsType(source, R.id.tv_mulu_name, "field 'tvMuluName'", TextView.class);
    target.tv_add_del = Utils.findRequiredViewAsType(source, R.id.tv_add_del, "field 'tv_add_del'", TextView.class);
  }

  @Override
  public void unbind() {
    ZbXzMuluViewBinder.ClassMuluViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMuluName = null;
    target.tv_add_del = null;
  }
}
