/*
 * Assigns a HisViewHolder's background image and name views from source by id. unbind nulls both
 * fields and the target, and a second unbind throws IllegalStateException.
 */
package com.telnerel.peiyou.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class HisViewBinder$HisViewHolder_ViewBinding implements Unbinder {
  private HisViewBinder.HisViewHolder target;

  @UiThread
  public HisViewBinder$HisViewHolder_ViewBinding(HisViewBinder.HisViewHolder target, View source) {
    this.target = target;

    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    // Here the field name tvName differs from the view id tv_name it is bound from.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    HisViewBinder.HisViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_bg = null;
    target.tvName = null;
  }
}
