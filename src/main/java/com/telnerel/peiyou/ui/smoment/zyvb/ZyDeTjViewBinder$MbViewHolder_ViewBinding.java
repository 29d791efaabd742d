/*
 * Wires the eight views of a ZyDeTjViewBinder.MbViewHolder to their layout ids and later clears
 * them again. The constructor looks up each view in source through ButterKnife's Utils, which
 * fails and names the quoted field if a view is missing or has the wrong type. unbind then nulls
 * the same fields, so one instance can unbind only once.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ZyDeTjViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private ZyDeTjViewBinder.MbViewHolder target;

  public ZyDeTjViewBinder$MbViewHolder_ViewBinding(ZyDeTjViewBinder.MbViewHolder target,
      View source) {
    // The target is kept so that unbind can reach the holder's fields, and it doubles as the
    // "still bound" flag.
    this.target = target;

    target.tv_yi_t = Utils.findRequiredViewAsType(source, R.id.tv_yi_t, "field 'tv_yi_t'", TextView.class);
    target.tv_yi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tv_yi'", TextView.class);
    target.iv_yi = Utils.findRequiredViewAsType(source, R.id.iv_yi, "field 'iv_yi'", ImageView.class);
    target.tv_wei_t = Utils.findRequiredViewAsType(source, R.id.tv_wei_t, "field 'tv_wei_t'", TextView.class);
    target.tv_wei = Utils.findRequiredViewAsType(source, R.id.tv_wei, "field 'tv_wei'", TextView.class);
    target.iv_wei = Utils.findRequiredViewAsType(source, R.id.iv_wei, "field 'iv_wei'", ImageView.class);
    target.tv_per_t = Utils.findRequiredViewAsType(source, R.id.tv_per_t, "field 'tv_per_t'", TextView.class);
    target.tv_per = Utils.findRequiredViewAsType(source, R.id.tv_per, "field 'tv_per'", TextView.class);
  }

  @Override
  public void unbind() {
    ZyDeTjViewBinder.MbViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_yi_t = null;
    target.tv_yi = null;
    target.iv_yi = null;
    target.tv_wei_t = null;
    target.tv_wei = null;
    target.iv_wei = null;
    target.tv_per_t = null;
    target.tv_per = null;
  }
}
