/*
 * Wires one TextView from an inflated item view into a MbViewHolder and later releases it. The
 * constructor looks the view up once, and unbind may be called only once afterwards.
 */
package com.telnerel.peiyou.ui.smoment.zyvb;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnerel.peiyou.R;

public class ZyDeNrViewBinder$MbViewHolder_ViewBinding implements Unbinder {
  private ZyDeNrViewBinder.MbViewHolder target;

  public ZyDeNrViewBinder$MbViewHolder_ViewBinding(ZyDeNrViewBinder.MbViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyDeNrViewBinder.MbViewHolder target = this.target;
    // A second unbind call ends up here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
