/*
 * Binds the three views of a ZyDeTkViewBinder.MbViewHolder by id and clears them on unbind.
 * Missing views make construction fail with the quoted field name, and a second unbind throws
 * IllegalStateException.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ZyDeTkViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private ZyDeTkViewBinder.MbViewHolder target;

  public ZyDeTkViewBinder$MbViewHolder_ViewBinding(ZyDeTkViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    // v_bg is looked up as a plain View without a type check, since it only takes a click
    // listener.
    target.v_bg = Utils.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.tv_ck = Utils.findRequiredViewAsType(source, R.id.tv_ck, "field 'tv_ck'", TextView.class);
  }

  @Override
  public void unbind() {
    ZyDeTkViewBinder.MbViewHolder target = this.target;
    // A null target means unbind already ran, so the call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.v_bg = null;
    target.tv_count = null;
    target.tv_ck = null;
  }
}
