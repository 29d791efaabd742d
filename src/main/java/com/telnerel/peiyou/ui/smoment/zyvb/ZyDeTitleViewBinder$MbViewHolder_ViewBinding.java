/*
 * Binds the title TextView and the ImageView of a ZyDeTitleViewBinder row to its holder, and nulls
 * both on unbind so the holder stops referencing them.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ZyDeTitleViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private ZyDeTitleViewBinder.MbViewHolder target;

  public ZyDeTitleViewBinder$MbViewHolder_ViewBinding(ZyDeTitleViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // A missing or mistyped view throws here, naming the field in the message, instead of leaving
    // a null field for onBindViewHolder.
    target.iv_km = Utils.findRequiredViewAsType(source, R.id.iv_km, "field 'iv_km'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyDeTitleViewBinder.MbViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_km = null;
  }
}
