/*
 * Binds the four TextView fields of a SyghViewBinder.SyghViewHolder to views found by id inside a
 * source view, and later clears them again. The constructor stores the holder and fills each
 * field. unbind may run only once per binding, because a second call finds target already null and
 * throws.
 */
package com.telnerel.peiyou.ui.sygh.binder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class SyghViewBinder$SyghViewHolder_ViewBinding implements Unbinder {
  private SyghViewBinder.SyghViewHolder target;

  public SyghViewBinder$SyghViewHolder_ViewBinding(SyghViewBinder.SyghViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing or its view is not a TextView, and
    // the quoted field name is used in that error message.
    target.tv_bg = Utils.findRequiredViewAsType(source, R.id.tv_bg, "field 'tv_bg'", TextView.class);
    target.tv_count_day = Utils.findRequiredViewAsType(source, R.id.tv_count_day, "field 'tv_count_day'", TextView.class);
    target.tv_count_price = Utils.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tv_count_price'", TextView.class);
    target.tv_day_price = Utils.findRequiredViewAsType(source, R.id.tv_day_price, "field 'tv_day_price'", TextView.class);
  }

  @Override
  public void unbind() {
    SyghViewBinder.SyghViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind call fail fast.
    this.target = null;

    target.tv_bg = null;
    target.tv_count_day = null;
    target.tv_count_price = null;
    target.tv_day_price = null;
  }
}
